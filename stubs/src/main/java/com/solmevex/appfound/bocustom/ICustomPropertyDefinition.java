// Stand-in for the platform's custom property definition.
package com.solmevex.appfound.bocustom;

import com.solmevex.appfound.common.DataTypeEnum;
import com.solmevex.appfound.contractmanager.btv.FormEntryTypeEnum;

public interface ICustomPropertyDefinition
{
    String getId();

    String getName();

    String getLabel();

    String getDescription();

    CustomPropertyObjectTypeEnum getObjectType();

    DataTypeEnum getDataType();

    FormEntryTypeEnum getDataEntryType();

    boolean getSearchable();

    boolean isUpdateEnabled();

    String getSimpleSetupId();

    String getSimpleSetupName();

    boolean isUpdatedOnAmendmentActivation();
}
