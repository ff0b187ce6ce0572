/*
 * Adapts an SESananiProgressBar to the SEProgressInterface that the scheduler reports to. The
 * constructor creates and shows the bar at once, so close must follow every construction.
 */
package com.alvanex.schedulers.autoschedule.sanani;

import com.alvanex.cse.interfaces.SEProgressInterface;
import com.alvanex.schedulers.autoschedule.sanani.util.SESananiProgressBar;

public class SESananiProgress
    implements SEProgressInterface
{
    private SESananiProgressBar progress_ = null;
    /**
     * Caches the last value set, so getProgress never queries the bar.
     */
    private int progressValue = 0;
    public SESananiProgress()
    {
        progress_ = new SESananiProgressBar();
        progress_.setObjectType("AUTOSCHEDULE", 100);
        progress_.initDisplay();
    }

    /**
     * The caption is ignored and never reaches the bar.
     */
    public void setCaption(String s)
    {
    }

    public void setProgress(int i)
    {
        progress_.setProgress(i);
        progressValue = i;
    }

    public void setEndRange(int i)
    {
        progress_.setMax(i);
    }

    public boolean isCanceled()
    {
        return progress_.isCanceled();
    }

    public int getProgress()
    {
        return progressValue;
    }

    public void close()
    {
        progress_.close();
    }
}
