// Stand-in for the platform's line definition as an editor shows it, with its fields
// (IFieldDefinitionForEditing).
package com.solmevex.appfound.line.values;

import java.util.List;

public interface ILineDefinitionForEditing
{
    String getId();

    String getName();

    String getLabel();

    List getFields();
}
