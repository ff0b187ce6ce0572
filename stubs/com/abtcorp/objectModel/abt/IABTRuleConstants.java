// Stand-in for the host program's constants (see README.md); the values are the stand-in's own.
package com.abtcorp.objectModel.abt;

public interface IABTRuleConstants extends com.abtcorp.idl.IABTRuleConstants
{
}
