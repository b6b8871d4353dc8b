/*
 * Presents a web-service CreateData request as an ICustomPropertyDefinition, so the property
 * manager can create a definition from it. Most getters read the wrapped request each time they
 * are called and map its wire values to domain enums; null Boolean flags become false. The id,
 * update-enabled and simple-setup-name getters, which have nothing to read for a new definition,
 * return null or false.
 */
package com.solmevex.webservices.services.custompropertydefinition;

import com.solmevex.appfound.bocustom.CustomPropertyObjectTypeEnum;
import com.solmevex.appfound.bocustom.ICustomPropertyDefinition;
import com.solmevex.appfound.common.DataTypeEnum;
import com.solmevex.appfound.contractmanager.btv.FormEntryTypeEnum;

public class CustomPropertyDefinitionAdapter implements ICustomPropertyDefinition
{

   /**
    * The request the getters read from, kept by reference, so later changes to it show through
    * this adapter.
    */
   private CreateData data;

   public CustomPropertyDefinitionAdapter(CreateData data)
   {
      this.data = data;
   }

   public CustomPropertyObjectTypeEnum getObjectType()
   {
      // A request with no appliesTo yields null instead of an enum lookup.
      if ( data.getAppliesTo() != null )
      {
         return CustomPropertyObjectTypeEnum.get( data.getAppliesTo().getValue() );
      }
      return null;
   }

   public DataTypeEnum getDataType()
   {
      // A missing type, or one matching none of the three branches, falls through to null.
      if ( data.getType() != null )
      {
         if ( data.getType().getValue() == DataTypeEnum.DATE.toString() )
            return DataTypeEnum.DATE;
         else if  ( data.getType().getValue() == DataTypeEnum.DECIMAL.toString() )
            return DataTypeEnum.DECIMAL;
         else if ( data.getType().getValue() == DataTypeEnum.STRING.toString() )
            return DataTypeEnum.STRING;
      }

      return null;
   }

   public String getName()
   {
      return data.getName();
   }

   public String getLabel()
   {
      return data.getLabel();
   }

   public String getDescription()
   {
      return data.getDescription();
   }

   public boolean getSearchable()
   {
      // A missing include-in-owner-search flag counts as not searchable.
      return data.getIncludeInOwnerSearch() == null ? false : data.getIncludeInOwnerSearch().booleanValue();
   }

   public FormEntryTypeEnum getDataEntryType()
   {
      // Any entry type other than the two named values maps to the combined free-form and list
      // option; only a missing entry type gives null.
      if ( data.getEntryType() != null )
      {
         if ( data.getEntryType().getValue()  == "EnteredValue" )
           return  FormEntryTypeEnum.FREE_FORM ;
         else if ( data.getEntryType().getValue()  == "ListOfValues" )
           return  FormEntryTypeEnum.LIST_OF_VALUES ;
         else
            return FormEntryTypeEnum.FREE_FORM_LOV;
      }
      return null;
   }

   public String getId() {
      return null;
   }

   public boolean isUpdateEnabled() {
      return false;
   }

   /**
    * The request's value list id serves as the simple-setup id.
    */
   public String getSimpleSetupId() {
      return data.getValuelistId();
   }

   public String getSimpleSetupName() {
      return null;
   }

   public boolean isUpdatedOnAmendmentActivation()
   {
      // A missing flag means the definition is not updated on amendment activation.
      return data.getAlwaysUpdateUponAmendmentActivation() == null ? false : data.getAlwaysUpdateUponAmendmentActivation().booleanValue();
   }
}
