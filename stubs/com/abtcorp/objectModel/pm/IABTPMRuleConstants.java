// Stand-in for the host program's constants (see README.md); the values are the stand-in's own.
package com.abtcorp.objectModel.pm;

public interface IABTPMRuleConstants extends com.abtcorp.idl.IABTPMRuleConstants
{
}
