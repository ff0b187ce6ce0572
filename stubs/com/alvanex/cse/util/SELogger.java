// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse.util;

/**
 * The engine's log: its messages go to the logger that the caller sets, and nowhere before one is
 * set.
 */
public abstract class SELogger
{
    private static SELogger logger_ = null;

    public static void setLogger(SELogger logger)
    {
        logger_ = logger;
    }

    public static void info(String message)
    {
        if (logger_ != null)
            logger_.log(message);
    }

    protected abstract void log(String message);
}
