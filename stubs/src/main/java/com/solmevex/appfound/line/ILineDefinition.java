// Stand-in for the platform's line definition: a type of line a template's contracts can hold.
package com.solmevex.appfound.line;

public interface ILineDefinition
{
    String getId();

    String getName();

    /** The fields of the line (IFieldDefinition), in order. */
    java.util.List getFields();

    /** Whether lines of this type come from a sourcing system. */
    boolean isSourcingLine();
}
