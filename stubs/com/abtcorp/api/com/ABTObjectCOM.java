// Stand-in for the host program's COM bridge (see README.md); not the host's own code.
package com.abtcorp.api.com;

import com.abtcorp.idl.ABTObjectID;
import com.abtcorp.idl.IABTObject;

public class ABTObjectCOM implements IABTObjectCOM
{
    private final Object object_;

    public ABTObjectCOM(Object object)
    {
        object_ = object;
    }

    public Object getObject()
    {
        return object_;
    }

    public ABTObjectID getID()
    {
        return ((IABTObject) object_).getID();
    }
}
