// Stand-in for the host program's object model (see README.md); not the host's own code.
package com.abtcorp.idl;

import com.abtcorp.core.ABTValue;
import com.abtcorp.core.IABTValue;

import java.util.HashMap;
import java.util.Map;

/**
 * An in-memory host object. It keeps no values per parameter, so getWithParameters gives what
 * getValue gives.
 */
public class ABTObject extends ABTValue implements IABTObject
{
    private final ABTObjectSpace space_;
    private final String type_;
    private final ABTObjectID id_;
    private final Map<String, IABTValue> values_ = new HashMap<>();

    public ABTObject(ABTObjectSpace space, String type)
    {
        space_ = space;
        type_ = type;
        id_ = new ABTObjectID(space.nextID());
    }

    public IABTValue getValue(String name)
    {
        return values_.get(name);
    }

    public IABTValue setValue(String name, IABTValue value)
    {
        values_.put(name, value);
        return null;
    }

    public IABTValue getWithParameters(String name, IABTHashTable parameters)
    {
        return getValue(name);
    }

    public ABTObjectID getID()
    {
        return id_;
    }

    public ABTObjectSpace getObjectSpace()
    {
        return space_;
    }

    public String getObjectType()
    {
        return type_;
    }
}
