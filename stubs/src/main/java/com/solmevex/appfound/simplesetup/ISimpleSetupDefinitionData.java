// Stand-in for the platform's simple-setup definition: a value list, or one value of a list.
package com.solmevex.appfound.simplesetup;

import com.solmevex.appfound.common.DataTypeEnum;

public interface ISimpleSetupDefinitionData
{
    String getId();

    String getName();

    DataTypeEnum getDataType();
}
