package com.solmevex.webservices.services.custompropertydefinition;

import com.solmevex.appfound.bocustom.ICustomPropertyDefinition;
import com.solmevex.appfound.common.DataTypeEnum;
import com.solmevex.appfound.contractmanager.btv.FormEntryTypeEnum;
import com.solmevex.webservices.types.domain.CustomPropertyAppliesTo;
import com.solmevex.webservices.types.domain.CustomPropertyDefinition;
import com.solmevex.webservices.types.domain.CustomPropertyDefinitionReference;
import com.solmevex.webservices.types.domain.CustomPropertyValueType;
import com.solmevex.webservices.types.domain.EntryType;

/**
 * Static converters from the custom property data of the platform to the SOAP response types.
 */
public class Transform {

	/**
	 * The definition as the service answers it; its value list is given by id.
	 */
	public static CustomPropertyDefinition ICustomPropertyDefinition2CustomPropertyDefinition(ICustomPropertyDefinition cp)
	{
		CustomPropertyDefinition definition = new CustomPropertyDefinition();
		CustomPropertyDefinitionReference ref = new CustomPropertyDefinitionReference();
		ref.setName(cp.getName());
		definition.setReference(ref);
		definition.setLabel(cp.getLabel());
		definition.setDescription(cp.getDescription());
		definition.setAppliesTo(CustomPropertyAppliesTo.fromString(cp.getObjectType().toString()));
		definition.setType(DataType2CustomPropertyValueType(cp.getDataType()));
		definition.setEntryType(FormEntryType2EntryType(cp.getDataEntryType()));
		definition.setValuelistId(cp.getSimpleSetupId());
		definition.setIncludeInOwnerSearch(cp.getSearchable());
		definition.setAlwaysUpdateUponAmendmentActivation(cp.isUpdatedOnAmendmentActivation());
		return definition;
	}

	/**
	 * A currency holds a decimal amount, so it maps to Decimal. Null, or a type not listed, gives
	 * null.
	 */
	public static CustomPropertyValueType DataType2CustomPropertyValueType(DataTypeEnum dataType)
	{
		if (dataType == DataTypeEnum.STRING)
			return CustomPropertyValueType.String;
		if (dataType == DataTypeEnum.DECIMAL || dataType == DataTypeEnum.CURRENCY)
			return CustomPropertyValueType.Decimal;
		if (dataType == DataTypeEnum.DATE)
			return CustomPropertyValueType.Date;
		return null;
	}

	private static EntryType FormEntryType2EntryType(FormEntryTypeEnum entryType)
	{
		if (entryType == FormEntryTypeEnum.FREE_FORM)
			return EntryType.EnteredValue;
		if (entryType == FormEntryTypeEnum.LIST_OF_VALUES)
			return EntryType.ListOfValues;
		if (entryType == FormEntryTypeEnum.FREE_FORM_LOV)
			return EntryType.Both;
		return null;
	}
}
