package com.alvanex.schedulers.autoschedule.sanani.util;

import com.alvanex.cse.util.SELogger;

import java.util.logging.Logger;

/**
 * The scheduler's logger. The engine's messages go through java.util.logging, under this
 * package's name.
 */
public class SESananiLogger extends SELogger
{
	private static final SESananiLogger instance_ = new SESananiLogger();

	private final Logger logger_ = Logger.getLogger(SESananiLogger.class.getPackage().getName());

	private SESananiLogger()
	{
	}

	/**
	 * getInstance
	 *
	 * Returns the one instance.
	 */
	public static SESananiLogger getInstance()
	{
		return instance_;
	}

	protected void log(String message)
	{
		logger_.info(message);
	}
}
