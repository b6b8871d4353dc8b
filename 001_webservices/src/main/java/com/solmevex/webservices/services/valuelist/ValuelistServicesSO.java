package com.solmevex.webservices.services.valuelist;

import com.solmevex.appfound.common.DataTypeEnum;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.simplesetup.ILoadSimpleSetupDefinitionData;
import com.solmevex.appfound.simplesetup.ISimpleSetupDefinitionData;
import com.solmevex.appfound.simplesetup.common.data.SSetUpData;
import com.solmevex.appfound.simplesetup.common.data.SSetUpNameData;
import com.solmevex.appfound.simplesetup.common.data.SSetUpValuesListData;
import com.solmevex.appfound.simplesetup.common.data.SimpleSetupDefinitionData;
import com.solmevex.appfound.simplesetup.server.bo.SSetUpException;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.DuplicateKeyException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.Transform;
import com.solmevex.webservices.types.domain.PrimitiveType;
import com.solmevex.webservices.types.domain.PrimitiveTypeValue;
import com.solmevex.webservices.types.domain.Value;
import com.solmevex.webservices.types.domain.Valuelist;
import com.solmevex.webservices.types.domain.ValuelistDescriptor;
import com.solmevex.webservices.types.domain.ValuelistDescriptors;
import com.solmevex.webservices.types.domain.ValuelistOrigin;
import com.solmevex.webservices.types.domain.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This is the Value List Services Service delegate that provides methods to
 * Manage the valuelist. which includes retriveal, add values/update value
 */
public class ValuelistServicesSO {

    private static final ILogger m_log = Logger.getLogger(ValuelistServicesSO.class);
    /* This variable store SimpleSetUpBO */
    private SimpleSetUpBO m_simpleSetupBO = SimpleSetUpBO.getInstance();
    
    /**
	 * Creates a instance of this class
	 * 
	 * @return an instance of this class.
	 */
	synchronized public static ValuelistServicesSO createInstance() {
		// Every call returns a new instance, and each instance takes SimpleSetUpBO.getInstance()
		// when it is constructed.
		return new ValuelistServicesSO();
	}
    
    
    /**
     * Retrives the contents of the requested valuelist, its details and values
     * from Simple setup.
     * 
     * @param uc Object which contains the user's info dertail
     * @param valueListName name of the valuelist to retrieve.
     * @return ValueList contains details and values.
     * @throws ObjectNotFoundException throw When Valuelist for particular name is not found.
     */
    public GetResponse get(IUserInfo uc,
            String valueListName) throws ObjectNotFoundException {
    	
        Valuelist valueList = new Valuelist();
        try{
	        SSetUpData parent = null;
	        SSetUpData data = null;
	        //get the parent valueList for the specified name.
	        parent = m_simpleSetupBO.getByName(valueListName);
	        //If parent is null throw the ObjectNotFound Exception.
	        if(parent == null) {
	            // The message starts with the list name, followed by text in the user's language.
	            throw new ObjectNotFoundException(valueListName +ResourceManager.getString("error.admin.webService.valueListNotFound"
                        ,I18NUtil.getLocaleById(uc.getLanguageId().toString())));
	        }
	        // get the value list
	        List list = m_simpleSetupBO.getSimpleSetupValuesList(parent.getPkid());             
	        valueList.setId(parent.getPkid());
	        valueList.setName(parent.getName());
	        valueList.setDescription(parent.getDescription());
	        valueList.setType(DataTypeEnumToPrimitiveType(parent.getDataType()));	        
	        // Only a stored value of 1 means system origin. Every other value, 0 included, maps to
	        // User. Active follows the same rule, where 1 means true.
	        valueList.setOrigin(parent.getSystem() == 1 ?ValuelistOrigin.System:ValuelistOrigin.User);
	        valueList.setIsActive(parent.getActive() == 1? true: false);
	        
	        Value value = null;
	        Values values = new Values(); 
	        
	        ArrayList tmpList = new ArrayList();
	        // Iterate through list
	        Iterator iter = list.iterator();
	        SSetUpValuesListData valueData = null;
	        while(iter.hasNext()) {
	            valueData = (SSetUpValuesListData)iter.next();
	            //value objesct actullay represents each value in the valueList.	            
	            value = new Value();
	            value.setValueId(valueData.getId());
	            value.setDescription(valueData.getDescription());
	            value.setIsActive(valueData.isActive());
	            
	            // The Value objects that represent the value , can be of any
	            // four types. so in order to satisfy this we have an object names
	            // PrimitiveTypeValue than can represents all the four types.
	            PrimitiveTypeValue pValue = new PrimitiveTypeValue();
	            // Switches on the ordinal: 0 string, 1 date, 2 decimal, 3 currency. Currency and
	            // decimal both read the decimal value, and dates are shifted to the user's time
	            // zone. Any other ordinal leaves pValue with no field set.
	            switch(valueData.getDataType().ord) {
	                case 3: // currency
	                    pValue.setCurrencyValue(valueData.getDecimalValue());
	                    break;
	                case 1: // date
	                    pValue.setDateValue(Transform.convertToClientTimezone(valueData.getDateValue(),uc.getTimeZone()));
	                    break;
	                case 2: // decimal
	                    pValue.setNumberValue(valueData.getDecimalValue());
	                    break;
	                case 0: // string
	                    pValue.setStringValue(valueData.getStringValue());
	                    break;
	            }
	            // set the primitive type
	            value.setValue(pValue);
	            tmpList.add(value);
	        }
	        // set the Values in the valeus object
	        values.setValue((Value[])tmpList.toArray(new Value[]{}));
	        // set the values to the value list.
	        valueList.setValues(values);	       
        
        } catch(SSetUpException e){
            // Setup failures leave as the unchecked SystemException. The ObjectNotFoundException
            // thrown above is not caught and reaches the caller unchanged.
            throw new SystemException(e);
        }

	    //Setup the required response object.
        GetResponse response = new GetResponse();
        response.setResponseData(valueList);
        
        return response;
    }
    /**
     * Retrives the list of Valuelist Descripters, which happens to be simple setup names.
     * @param uc  Object which contains User's info details.
     * @return List of Valuelist Descripters , 
     * either System Defined or User defined(created by Admin).
     * @throws SystemException throws if exception is encountered in iterating names from SimpleSetup.
     */
    public GetTypesResponse getTypes(IUserInfo uc) {
        ValuelistDescriptors descriptors = new ValuelistDescriptors();
        try {
            // Every name returned by the setup layer becomes one descriptor, in iteration order.
            // None are filtered by origin or active state.
            IDataIterator iter = m_simpleSetupBO.getAllNames();
            SSetUpNameData data = null;
            ArrayList list = new ArrayList();
            ValuelistDescriptor desc = null;
            
            while(iter.hasNext()) {
                data = (SSetUpNameData)iter.next();
                desc = new ValuelistDescriptor();
                desc.setName(data.getName());
                desc.setDescription(data.getDescription());
                // Type, origin and active use the same mappings as get().
                desc.setType(DataTypeEnumToPrimitiveType(data.getDataType()));
                desc.setOrigin(data.getSystem() == 1 ?ValuelistOrigin.System:ValuelistOrigin.User);
                desc.setIsActive(data.getActive() == 1 ?true:false);
                list.add(desc);
            }
            descriptors.setValuelistDescriptor((ValuelistDescriptor[])list.toArray(new ValuelistDescriptor[]{}));
        } catch(SSetUpException e){
            // Setup failures and persistence failures both leave as the unchecked SystemException.
            throw new SystemException(e);
        } catch(PersistenceException e) {
            throw new SystemException(e);
        }
        GetTypesResponse response = new GetTypesResponse();
        response.setResponseData(descriptors);
        
        return response;
    }
    /**
     * This method used to add new values to the parent valueList.
     * 
     * @param uc Object which contains User's info details.
     * @param data AddValuesRequestData that contains the valuelist id and the values, description, isActive information.
     * @return AddValuesResponse that contains the valid and the invalid values.
     * @throws ObjectNotFoundException throws when the given id is not found in the SimpleSetup.
     */
    public AddValuesResponse addValues(IUserInfo uc,
            AddValuesRequestData data) throws ObjectNotFoundException {
        ISimpleSetupDefinitionData definitionData = null;
        //Get the parent valeu list, if we did not get any of the throw ObjectNotFound Exception        
        try {
            ILoadSimpleSetupDefinitionData setupDefinitionData = m_simpleSetupBO.loadSimpleSetupDefinition(data.getValuelistId());
            // A null load result, a null definition or a definition with a null id all count as
            // not found.
            if(setupDefinitionData == null || setupDefinitionData.getSimpleSetupDefinitionData() == null
                ||setupDefinitionData.getSimpleSetupDefinitionData().getId() == null) {
                throw new ObjectNotFoundException(ResourceManager.getString("error.admin.webService.noValuelistFoundForValuelistId",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString()))+ data.getValuelistId());
            }
            definitionData = setupDefinitionData.getSimpleSetupDefinitionData();
        } catch(SystemException e){
            throw new ObjectNotFoundException(ResourceManager.getString("error.admin.webService.noValuelistFoundForValuelistId",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString())) + data.getValuelistId());
        }
        
        // The request must carry values data with a non-null array. An empty array gives two empty
        // result lists.
        AddValueData[] addValuesData =  data.getValuesData().getAddValueData();
        //Array for valiad list
        ArrayList validList = new ArrayList(addValuesData.length);
        //Array Lsit for invalid list
        ArrayList inValidList = new ArrayList(addValuesData.length);
        // Iterate through the List
        for(int i =0 ; i<addValuesData.length ; i++) {
            try {
                createSimpleSetupValue(definitionData, addValuesData[i],uc);
                //If no exception is thrown, add to the valid List
                validList.add(addValuesData[i]);
            } catch (DuplicateKeyException e) {
                //If DuplicateKeyExcption is thrown add to the list of invalid entries with fault String
                inValidList.add(createAddValueDataWithFaultMessage(ResourceManager.getString("error.admin.webService.duplicateValueFound",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString())),
                        addValuesData[i]));
            } catch (DataValidationException e) {
                //if DataValidationException is thrown add to the list of invalid entris with fault string
                inValidList.add(createAddValueDataWithFaultMessage(ResourceManager.getString("error.admin.webService.dataValidationException",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString()))+e.toString(),
                        addValuesData[i]));
            } 
        }
        
        //trim to exact size
        validList.trimToSize();
        inValidList.trimToSize();
        //Setup the AddValuesResponseData        
        AddValuesResponseData  valuesResponseData = new AddValuesResponseData();
        
        // The arrays are sized exactly, so toArray fills them in place and keeps request order.
        AddValueDataWithFaultMessage[] dataWithFaultMessage = new AddValueDataWithFaultMessage[inValidList.size()];
        //set the array of AddValueDataWithFaultMessage to AddValuesDataWithFaultMessage
        inValidList.toArray(dataWithFaultMessage);        
        valuesResponseData.setInvalidValuesData(new AddValuesDataWithFaultMessage(dataWithFaultMessage));
        
        AddValueData[] validValues = new AddValueData[validList.size()];
        //set the ArrayList to AddValuesData array
        validList.toArray(validValues);
        valuesResponseData.setValidValuesData(new AddValuesData(validValues));
        
        return new AddValuesResponse(valuesResponseData);
        
    }
   /**
    * Creates a simple setup valuelist values.   
    * @param definitionData definition of the parent valuelist, type, description etc..
    * @param addValueData AddValueData contains List value  
    * @param uc Object which contains User's info details.
    * @throws DuplicateKeyException  Iff the given Value is duplicate
    * @throws DataValidationException Iff the type is inValid, the data type for parent and the values is different.
    */
    private void createSimpleSetupValue(ISimpleSetupDefinitionData definitionData,
            AddValueData addValueData,IUserInfo uc) throws DuplicateKeyException, DataValidationException {
        // chek what data type of the parent valuelist.
        if(definitionData.getDataType() == DataTypeEnum.DECIMAL ){
            // Value should be number type
            if(addValueData.getValue().getNumberValue() == null) {
                throw new DataValidationException(ResourceManager.getString("error.admin.webService.numberTypeValue",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            }
        } else if(definitionData.getDataType() == DataTypeEnum.STRING ) {
            // Value should be String type
            if(addValueData.getValue().getStringValue() == null) {
                throw new DataValidationException(ResourceManager.getString("error.admin.webService.stringTypeValue",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            }
        }
        // Call to the Simple Setup BO , encapsulates the AddValueData into ValueListPropertiesAdapter .
        ValueListPropertiesAdapter adapter  =  new ValueListPropertiesAdapter(addValueData,definitionData);
        // Only DECIMAL and STRING lists are checked above. Values for lists of any other type
        // reach the setup layer unchecked here.
        try {
            m_simpleSetupBO.createSimpleSetupValue(adapter);
        } catch(SSetUpException e) {
            // A failure inside the setup layer becomes a validation error, so addValues lists that
            // value as invalid instead of failing the whole request.
            throw new DataValidationException(e.getMessage());
        }
    }
    
   /**
    * creates a AddValueDataWithFaultMessage object from AddValueData.
    * @param faultMsg fault Message that needs to be set.
    * @param addValueData AddValueData object from which the detail is to be got.
    * @return AddValueDataWithFaultMessage  with values and the specified fault message
    */ 
    private AddValueDataWithFaultMessage createAddValueDataWithFaultMessage (String faultMsg,
            AddValueData addValueData) {
        AddValueDataWithFaultMessage dataWithFaultMessage  = new AddValueDataWithFaultMessage();
        dataWithFaultMessage.setFaultMessage(faultMsg);
        dataWithFaultMessage.setDescription(addValueData.getDescription());
        dataWithFaultMessage.setIsActive(addValueData.getIsActive());
        dataWithFaultMessage.setValue(addValueData.getValue());
        return dataWithFaultMessage;
    }
    /**
     * Updates the description and the active status of a valuelist.
     * Nothing is done when the given values are the same as the stored ones.
     * @param uc ser details.
     * @param propertiesData contain infor about the value to be updated.
     * @throws ObjectNotFoundException Thrown if no object is found.
     * @throws DataValidationException Thrown if the updation cannot be done.
     */
    public void updateProperties(IUserInfo uc, UpdatePropertiesData propertiesData)
    		throws ObjectNotFoundException, DataValidationException
    {
        SimpleSetupDefinitionData	definitionData	= m_simpleSetupBO.getSimpleSetupDefinitionData(propertiesData.getValuelistId());
        // A definition with a null id counts as missing, the same as a null result.
        if (definitionData==null || definitionData.getId()==null) 	{
        	throw new ObjectNotFoundException(propertiesData.getValuelistId() + 
        										ResourceManager.getString("error.admin.webService.valueListNotFound",
        										I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
        
        // check if there is anything to update
        if (!checkForRequiresUpdate(propertiesData, definitionData.getDescription(), definitionData.isActive())) 	{
        	return;
        }

        // apply the changes to the definition data
        if (propertiesData.getDescription()!=null)	{
        	definitionData.setDescription(propertiesData.getDescription());
        }
        if (propertiesData.getIsActive()!=null) {
        	// A system-defined list with no parent id rejects any change that carries isActive,
        	// even one equal to the stored flag. The description set above is then not saved,
        	// since the throw comes before the update call.
        	if (definitionData.isSystemDefined() && definitionData.getParentId()==null)	{
        		throw new DataValidationException(ResourceManager.getString("error.admin.webService.systemDefinedValuelistStatusCannotUpdated",
        											I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        	}
        	definitionData.setActive(propertiesData.getIsActive().booleanValue());
        }

        m_simpleSetupBO.updateSimpleSetupDefinition(definitionData);
    }
    
    /**
     * Updates the description and the active status of the values of a valuelist.
     * 
     * @param uc Object which contains User's info details.
     * @param requestData contains the parent valuelist id and the values to update.
     * @return UpdateValuesResponse that contains the valid and the invalid values.
     * @throws ObjectNotFoundException Thrown if the parent valuelist is not found.
     * @throws DataValidationException Thrown if the request contains a value twice.
     */
    public UpdateValuesResponse updateValues(IUserInfo uc, UpdateValuesRequestData requestData)
    	throws ObjectNotFoundException, DataValidationException
    {
        SimpleSetupDefinitionData	parentDefinitionData = 	m_simpleSetupBO.getSimpleSetupDefinitionData(requestData.getValuelistId());    	
        if (parentDefinitionData==null || parentDefinitionData.getId()==null)	{
        	throw new ObjectNotFoundException(ResourceManager.getString("error.admin.webService.parentValueListNotFound",
        										I18NUtil.getLocaleById(uc.getLanguageId().toString()))+ 
        										requestData.getValuelistId());
        }
        
        // Maps each current child id to its data, so each request entry needs one lookup.
        Iterator valueIt = m_simpleSetupBO.getSimpleSetupValuesList(parentDefinitionData.getId()).iterator();
        
        HashMap	validChildMap = new HashMap(); 
        while (valueIt.hasNext())	{
        	SSetUpValuesListData valueData = (SSetUpValuesListData) valueIt.next();
        	validChildMap.put(valueData.getId(), valueData);
        }
        
        ArrayList	validValueList 				= new ArrayList();
        ArrayList	validValueListToUpdate 		= new ArrayList();
        ArrayList	invalidValueList 			= new ArrayList();
        
        //To check the duplicate value found in the request.
        HashMap	mapToFindDuplicateValue = new HashMap();

        // Entries are handled in request order, and both result lists keep that order.
        UpdatePropertiesData[] updateValueData = requestData.getValuesData().getUpdateValueData(); 
        for (int i=0; i<updateValueData.length; i++) 	{
        	UpdatePropertiesData updatePropertiesData = updateValueData[i];
        	        	
        	//If DUplicate value found in the Map, throw the DataValidation Exception.
        	Object duplicateObj = mapToFindDuplicateValue.put(updatePropertiesData.getValuelistId(), updatePropertiesData);
            if(duplicateObj != null) {
                throw new DataValidationException(ResourceManager.getString("error.admin.webService.duplicateValueFoundInTheRequest",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            }
            
        	// Only ids found among this parent's current values are updated. Any other id is
        	// returned as invalid, so a value cannot be changed through a different parent.
        	SSetUpValuesListData	valueDataFromBO = (SSetUpValuesListData) validChildMap.get(updatePropertiesData.getValuelistId());
        	
        	if (valueDataFromBO!=null) // child aailable in valid child map
        	{
	        	// check if there is anything to update
	            if (!checkForRequiresUpdate(updatePropertiesData, valueDataFromBO.getDescription(), valueDataFromBO.isActive())) {
	    	        //transforming to Message with fault 
	    	        UpdateValueDataWithFaultMessage dataWithFaultMessage = transformToMessgaeWithFaultMsg(updatePropertiesData
    	            		,ResourceManager.getString("error.admin.webService.nothingToUpdateInValuelist",
                             I18NUtil.getLocaleById(uc.getLanguageId().toString())));

	    	        invalidValueList.add(dataWithFaultMessage);
	    	        
	            } else { // some thing to update
	            	// update the child entiry
		        	if (updatePropertiesData.getDescription()!=null) {
		        		valueDataFromBO.setDescription(updatePropertiesData.getDescription());
		        	}
		        	if (updatePropertiesData.getIsActive()!=null) {
		        		valueDataFromBO.setActive(updatePropertiesData.getIsActive().booleanValue());
		        	} 
		        	// Only the fields given in the request are changed, and a null description or
		        	// isActive keeps the stored one. The copy sent on carries the id, the
		        	// description and active as 1 or 0.
		        	validValueListToUpdate.add(transformToSSetUpData(valueDataFromBO));
		        	
		        	validValueList.add(updatePropertiesData);	            	
	            }
        	}
        	else // valid child map does not have the child data, so indicating reason.
        	{
		        //If it reaches here, there is no sSetUpData found for the valueListId to update
		        UpdateValueDataWithFaultMessage dataWithFaultMessage = transformToMessgaeWithFaultMsg(updatePropertiesData
		                ,ResourceManager.getString("error.admin.webService.valuelistDoesnnotBelongToThisParent",
		                I18NUtil.getLocaleById(uc.getLanguageId().toString())));
		        
		        invalidValueList.add(dataWithFaultMessage);
		    } 
         }
        
        //Code for updating
 		try {
 			// All changed values go to the setup layer in one call after the loop. The call runs
 			// even when the list is empty. A PersistenceException becomes a SystemException with
 			// the localized message, and no response is built.
 			m_simpleSetupBO.updateValues(requestData.getValuelistId(), validValueListToUpdate);
 		} catch (PersistenceException e) {
 			throw new SystemException(ResourceManager.getString("error.admin.webService.exceptionOccuredWhileUpdatingValues",
                    I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
        
        UpdateValuesResponse response = new UpdateValuesResponse();
        
        UpdateValuesResponseData	responseData = new UpdateValuesResponseData();
        
        UpdateValueDataWithFaultMessage[] updateValueDataWithFaultMessage 
        								= new UpdateValueDataWithFaultMessage[invalidValueList.size()];
        
        //set the invalid list into the array
        invalidValueList.toArray(updateValueDataWithFaultMessage);
        responseData.setInvalidValuesData(new UpdateValuesDataWithFaultMessage(updateValueDataWithFaultMessage));

        //Need to set the ArrayList to Objects Array        
        UpdatePropertiesData[] propertiesDatas = new UpdatePropertiesData[validValueList.size()];
        validValueList.toArray(propertiesDatas);
        responseData.setValidValuesData(new UpdateValuesData(propertiesDatas));
        
        response.setUpdateValuesResponseData(responseData);
        
        return response;
    }
    
    /**
     * This is converts the UpdateValueDataWithFaultMessage  object
     * @param updatePropertiesData this contrains data for updation. 
     * @param faultMsg faultMessage This needs to be set to the DataWithFaultMessage.
     * @return UpdateValueDataWithFaultMessage object with data from passed UpdatePropertiesData and faultMsg.
     */
    private static UpdateValueDataWithFaultMessage transformToMessgaeWithFaultMsg(
            UpdatePropertiesData updatePropertiesData,String faultMsg) {
        UpdateValueDataWithFaultMessage dataWithFaultMessage = new UpdateValueDataWithFaultMessage();
        dataWithFaultMessage.setValuelistId(updatePropertiesData.getValuelistId());
        dataWithFaultMessage.setDescription(updatePropertiesData.getDescription());
        dataWithFaultMessage.setIsActive(updatePropertiesData.getIsActive());
        dataWithFaultMessage.setFaultMessage(faultMsg);
        
        return dataWithFaultMessage;
    }
    /**
     * converted to the simple sepup data from SSetUpValuesListData, 
     * to insure this can be passed on to smple setup.
     * @param updatePropertiesData contains the data.
     * @return SSetUpData contains converted data.
     */
    private static SSetUpData transformToSSetUpData(SSetUpValuesListData updatePropertiesData) {
    	SSetUpData	sSetUpData = new SSetUpData();
    	sSetUpData.setPkid(updatePropertiesData.getId());
    	sSetUpData.setDescription(updatePropertiesData.getDescription());
    	sSetUpData.setActive(updatePropertiesData.isActive()?1:0);
    	
    	return sSetUpData;
    }

    /**
     * This method checks that there is any update required for a valuelist property.
     * compraes the description to the BO description ans isActive is different.
     * @param updatePropertiesData to get the detail
     * @param DBdescription description in DB
     * @param isActiveInDB value in db
     * @return true \ false depending on whether update propertie is different form the available.
     */
    private boolean checkForRequiresUpdate(UpdatePropertiesData updatePropertiesData,
    										String DBdescription, boolean isActiveInDB) 
    {
        // A null description or isActive keeps the stored one, so it asks for no change. With
        // stored ("A", true): requests ("A", TRUE), ("A", null) and (null, TRUE) give false,
        // ("B", null) and (null, FALSE) give true.
        boolean descriptionNeedsUpdate = true;
        boolean activeNeedsUpdate = true;
       
        if ((updatePropertiesData.getDescription()==null) || 
        		(updatePropertiesData.getDescription()!=null && DBdescription!=null && 
        				DBdescription.equals(updatePropertiesData.getDescription())))
        {
        	descriptionNeedsUpdate = false;
        }

        if ( (updatePropertiesData.getIsActive()==null) || (updatePropertiesData.getIsActive().booleanValue()==isActiveInDB)	)	{
            activeNeedsUpdate = false;
        }        
        
        // Uses the non-short-circuit OR. Both flags are already set, so the result is the same as
        // with ||.
        return (descriptionNeedsUpdate | activeNeedsUpdate);        
    }
    
    /**
     * converts the passed in datatypee enumerator to Primitive type
     * @param enumer data type to convert
     * @return PrimitiveType equivalent to the passed in enumerator
     */
    private PrimitiveType DataTypeEnumToPrimitiveType(DataTypeEnum enumer) {
        PrimitiveType primitiveType = null;
        
        // Uses the same ordinal mapping as get(). An ordinal outside 0 to 3 returns null, and a
        // null enumer throws NullPointerException.
        switch(enumer.ord) {
            case 3: // currency
	            primitiveType = PrimitiveType.Currency;
	            break;
	        case 1: // date
	            primitiveType = PrimitiveType.Date;
	            break;
	        case 2: // decimal
	            primitiveType = PrimitiveType.Decimal;
	            break;
	        case 0: // string
	            primitiveType = PrimitiveType.String;
	            break;            
        }
        
        return primitiveType;
    }
}
