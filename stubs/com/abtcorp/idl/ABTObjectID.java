// Stand-in for the host program's object model (see README.md); not the host's own code.
package com.abtcorp.idl;

public class ABTObjectID
{
    private final long local_;

    public ABTObjectID(long local)
    {
        local_ = local;
    }

    public long getLocal()
    {
        return local_;
    }
}
