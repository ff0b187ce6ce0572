// Stand-in for the maker's scheduling engine (see README.md); written from its callers here.
package com.alvanex.cse.interfaces;

/**
 * What a run reports its progress to, and asks whether the user canceled.
 */
public interface SEProgressInterface
{
    public void setCaption(String caption);

    public void setProgress(int progress);

    public void setEndRange(int endRange);

    public boolean isCanceled();

    public int getProgress();

    public void close();
}
