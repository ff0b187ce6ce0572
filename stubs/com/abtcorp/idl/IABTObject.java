// Stand-in for the host program's object model (see README.md); not the host's own code.
package com.abtcorp.idl;

import com.abtcorp.core.IABTValue;

/**
 * An object of the host's project model: a type name, an id and named attribute values.
 */
public interface IABTObject extends IABTValue
{
    /** The attribute's value, or null when it was never set. */
    public IABTValue getValue(String name);

    /** Sets the attribute; null on success. */
    public IABTValue setValue(String name, IABTValue value);

    public IABTValue getWithParameters(String name, IABTHashTable parameters);

    public ABTObjectID getID();

    public ABTObjectSpace getObjectSpace();

    public String getObjectType();
}
