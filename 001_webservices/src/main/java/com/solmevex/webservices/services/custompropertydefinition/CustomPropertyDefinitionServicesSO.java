/*
 * Service object that carries out the custom property definition operations through the custom
 * property manager and the simple-setup business object. get finds a definition's id by scanning
 * all definitions for an exact name match and then loads the full definition. search lists the
 * name and label of every definition. create checks the request's entry type, value list, name and
 * label before passing it to the manager through CustomPropertyDefinitionAdapter. Failures leave
 * as SystemException, except an unknown name in get, which leaves as ObjectNotFoundException.
 */
package com.solmevex.webservices.services.custompropertydefinition;

import com.solmevex.appfound.bocustom.ICustomPropertyDefinition;
import com.solmevex.appfound.bocustom.server.bo.CustomPropertyManagerBO;
import com.solmevex.appfound.common.BOCustomPropertiesSortingType;
import com.solmevex.appfound.common.DuplicateNameException;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.simplesetup.ILoadSimpleSetupDefinitionData;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.types.domain.CustomPropertyDefinitionDescriptor;
import com.solmevex.webservices.types.domain.CustomPropertyDefinitionDescriptors;
import com.solmevex.webservices.types.domain.CustomPropertyDefinitionReference;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomPropertyDefinitionServicesSO
{
    private static final ILogger m_log = Logger.getLogger(CustomPropertyDefinitionServicesSO.class);

    private CustomPropertyManagerBO m_customPropertyManager = CustomPropertyManagerBO.createInstance();

    private SimpleSetUpBO m_simpleSetupBO = SimpleSetUpBO.getInstance();

    /**
     * createInstance
     *
     * @return a new CustomPropertyDefinitionServicesSO
     */
    public static synchronized CustomPropertyDefinitionServicesSO createInstance()
    {
        // Returns a new object on every call; nothing is cached or shared.
        return new CustomPropertyDefinitionServicesSO();
    }

    public GetResponse get(IUserInfo uc, String name)  throws ObjectNotFoundException
    {
	    try
        {
           // Sorted by name in ascending order; the scan below stops at the first exact match.
           IDataIterator iter = m_customPropertyManager.getAllCustomProperties(BOCustomPropertiesSortingType.BO_NAME.toString(), "asc");
           String id = null;

           // Stops as soon as an id is found. A null iterator is treated as having no definitions,
           // so the lookup ends in the not-found case.
           while( id == null && iter != null && iter.hasNext() )
           {
                ICustomPropertyDefinition cp = (ICustomPropertyDefinition)iter.next();

                // The match is exact and case-sensitive.
                if( cp.getName().equals(name) )
                   id = cp.getId();
           }

           if ( id == null )
           {
              // The name fills the first placeholder of the localized message; the other three are
              // empty.
              throw new ObjectNotFoundException(I18NUtil.getFormattedMessage("error.admin.webService.propertyNameNotFound", name, "", "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
           }

           // The scan yields only the id; the full definition is loaded by id for the response.
           ICustomPropertyDefinition cp = m_customPropertyManager.loadCustomPropertyDefinition(uc, id);

           GetResponse response = new GetResponse();
           response.setResponseData(Transform.ICustomPropertyDefinition2CustomPropertyDefinition(cp));
           return response;
        }
        catch (ObjectNotFoundException e)
        {
    	  // Rethrown unchanged so the EJB can tell it apart from other failures, which are wrapped
    	  // below.
    	  throw e;
        }
        catch (Exception e)
        {
          throw new SystemException(e);
        }
    }

    public CreateResponse create(IUserInfo uc, CreateData data)
    {
        // Any entry type other than EnteredValue needs a value list that exists and whose data
        // type matches the property type; an EnteredValue property must not name a value list.
        if ( !data.getEntryType().getValue().equals("EnteredValue") )
        {
          if( data.getValuelistId() == null )
          {
            throw new SystemException(ResourceManager.getString("error.admin.webService.valueListIdCannotEmptyIfEntryTypeIsListOfValuesOrBoth",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
          }

          ILoadSimpleSetupDefinitionData validateDataType = m_simpleSetupBO.loadSimpleSetupDefinition(data.getValuelistId());

          if( validateDataType.getSimpleSetupDefinitionData() == null )
          {
            throw new SystemException(ResourceManager.getString("error.admin.webService.invalidValuelistId",I18NUtil.getLocaleById(uc.getLanguageId().toString()))+ data.getValuelistId() );
          }

          // The list's data type is converted to a property value type and compared, as a string,
          // with the requested type value.
          if( !( Transform.DataType2CustomPropertyValueType(validateDataType.getSimpleSetupDefinitionData().getDataType()).toString().equals(data.getType().getValue() ) ) )
          {
            throw new SystemException(I18NUtil.getFormattedMessage("error.admin.webService.valuelistDataTypeDoesNotMatchPropertyType", data.getValuelistId(), data.getType().toString(), "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
          }

        }
        else
        {
          if( data.getValuelistId() != null )
             throw new SystemException(ResourceManager.getString("error.admin.webService.valuelistIdNotRequired",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }

        if( data.getName() == null )
        {
             throw new SystemException(ResourceManager.getString("error.admin.webService.namecannotEmptyForCreationOfCustomPropertyDefinition",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
        else
        {
          // isValid allows at most 30 characters: a lowercase letter followed by lowercase
          // letters, digits or underscores.
          if ( !isValid(data.getName()) )
          {
               throw new SystemException(ResourceManager.getString("error.admin.webService.invalidCustomPropertyDefinitionName",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
          }
        }

        if( data.getLabel() == null )
        {
             throw new SystemException(ResourceManager.getString("error.admin.webService.labelcannotEmptyForCreationOfCustomPropertyDefinition",I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }


        // All checks run before the manager sees the request; the adapter reads the request's
        // fields only when the manager calls its getters.
        ICustomPropertyDefinition props = new CustomPropertyDefinitionAdapter(data);

        try
        {
            String id = m_customPropertyManager.createCustomPropertyDefinition(props);
            CreateResponse response = new CreateResponse();
            response.setId(id);
            return response;
        }
        catch (DuplicateNameException e)
        {
            // The duplicate is kept as the cause, which the EJB checks in order to raise
            // DuplicateNameFault.
            throw new SystemException(e.getMessage(), e);
        }

    }

    /**
     * Lists the name and label of every custom property definition.
     */

    public SearchResponse search(IUserInfo uc, SearchData data)
    {
	    try
        {
           IDataIterator iter = m_customPropertyManager.getAllCustomProperties(BOCustomPropertiesSortingType.BO_NAME.toString(), "asc");
           // The iterator is prefetched before count is read; count then sizes the array, and the
           // loop fills one slot per definition.
           iter.prefetch();
           new ArrayList();
           CustomPropertyDefinitionDescriptor[] descs = new CustomPropertyDefinitionDescriptor[iter.count()];

           CustomPropertyDefinitionDescriptor desc = null;
           CustomPropertyDefinitionReference ref = null;
           int i=0;

           // Each definition becomes a descriptor that holds a reference carrying only the name,
           // plus the label.
           while( iter != null && iter.hasNext() )
           {
                ICustomPropertyDefinition cp = (ICustomPropertyDefinition)iter.next();
                ref =  new CustomPropertyDefinitionReference();
                ref.setName(cp.getName());
                desc = new CustomPropertyDefinitionDescriptor();
                desc.setReference(ref);
                desc.setLabel(cp.getLabel());

                descs[i] = desc;

                i++;
           }

           SearchResponse response = new SearchResponse();
           response.setResponseData(new CustomPropertyDefinitionDescriptors(descs));
           return response;
        }
        catch (Exception e)
        {
             throw new SystemException(e);
        }
     }


    /**
     * Accepts codes that start with a lowercase ASCII letter, followed by lowercase letters,
     * digits or underscores, up to 30 characters in all. For example, order_2 passes, while Order,
     * 2nd and the empty string fail.
     */
    public static boolean isValid(String code)
    {
       boolean retVal = false;

       try
       {
          if ( code != null && code.length() > 30 )
             return false;

          String supportedFormats = "[a-z][0-9a-z_]*" ;
          // Splitting on commas allows several patterns, any one of which may match; with this
          // single pattern the loop runs once.
          String[] formats  =   supportedFormats.split(",");
          Pattern p = null;
          Matcher m = null;
          for ( int i = 0 ; i < formats.length ; i++ )
          {
             p    	     = Pattern.compile(formats[i]);
             m    	     = p.matcher(code);
             System.out.println(m);
             if ( m.matches() )
             {
             	retVal = true;
             	break;
             }
          }
       }
       catch(Exception exp)
       {
        retVal = false;
        exp.printStackTrace();
       }
       return retVal;
    }

}
