/*
 * Integer codes for two separate sets: field value types (FT_*) and object types (OT_*). The shown
 * object-type codes, 131 to 169, all lie above FT_LAST_VALUE (129), so apart from the shared -1
 * invalid marker the two sets never overlap.
 */
package com.alvanex.schedulers.autoschedule.sanani;

public interface SESananiConstants
{
	// Field Types.
	public static final int FT_INVALID =	(-1);
	public static final int FT_NULL =		0;
	public static final int FT_STRING =	1;
	public static final int FT_DATE =		2;
	public static final int FT_BOOLEAN = 	3;
	public static final int FT_INT =		4;
	public static final int FT_SHORT = 	5;
	public static final int FT_BYTE =		7;
	public static final int FT_DOUBLE =	8;
	public static final int FT_CURVE =		9;
	public static final int FT_CALENDAR =	10;
	public static final int FT_TIME =		11;

	/**
	 * FT_END and FT_OBJECT_TYPE sit well apart from the value types 0 to 11.
	 */
	public static final int FT_END = 				128;
	public static final int FT_OBJECT_TYPE = 		129;
	/**
	 * The bounds span 0 to 129, which includes codes with no named constant (6 and 12 to 127), so
	 * a range check on these bounds alone accepts them.
	 */
	public static final int FT_FIRST_VALUE = 		FT_NULL;
	public static final int FT_LAST_VALUE =			FT_OBJECT_TYPE;

	// Object Types.
	public static final int OT_INVALID =  			(-1);
	/**
	 * The object-type codes are not contiguous: 145 is followed by 169.
	 */
	public static final int OT_RESOURCE = 			131;
	public static final int OT_PROJECT =			132;
	public static final int OT_TEAM =				133;
	public static final int OT_TASK = 				134;
	public static final int OT_ASSIGNMENT = 		135;
	public static final int OT_DEPENDENCY = 		136;
	public static final int OT_CONSTRAINT = 		137;
	public static final int OT_DELIVERABLE = 		138;
	public static final int OT_DELIVERABLE_LINK = 	139;
	public static final int OT_NOTE =				140;
	public static final int OT_CALENDAR =			141;
	public static final int OT_CHARGECODE =			142;
	public static final int OT_SITE =				143;
	public static final int OT_TIMEPERIOD = 		144;
	public static final int OT_SUBPROJECT = 		145;
	public static final int OT_BASELINE = 			169;
}
