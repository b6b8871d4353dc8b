// Stand-in for the platform's stored line with its field values (IFieldInstance).
package com.solmevex.appfound.line.values;

import java.util.List;

public interface ILineInstance
{
    ILineDefinitionForEditing getLineDefinition();

    List getValues();
}
