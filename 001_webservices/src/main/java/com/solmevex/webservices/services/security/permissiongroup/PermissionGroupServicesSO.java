/*
 * Implements the permission-group web service operations on top of the authorization and admin
 * business objects: reading one group, creating a group, searching groups, and adding or removing
 * member permissions. Callers pass permissions by name. getPermissionIds turns the names into ids
 * through PermissionGroupBO and rejects any id already in the list. checkForValidPermissions then
 * asks the selector service whether each name is an active permission of the group's appliesTo
 * object type. The add and remove operations rebuild the full member-id list from the stored group
 * plus the request, then save the complete list in one call.
 */
package com.solmevex.webservices.services.security.permissiongroup;

import com.solmevex.app.admin.security.IPermissionGroupAdminData;
import com.solmevex.app.admin.security.server.bo.SecurityAdminServicesBO;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizableObjectsEnum;
import com.solmevex.infra.authorization.IPermissionGroupEditorData;
import com.solmevex.infra.authorization.server.bo.PermissionGroupBO;
import com.solmevex.infra.authorization.server.persistence.PermissionIdData;
import com.solmevex.infra.common.CreateException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.IPageView;
import com.solmevex.infra.common.IdData;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.common.exception.ObjectNotFoundPersistenceException;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.selectors.client.forms.PermissionSelectCriteriaForm;
import com.solmevex.infra.selectors.server.bo.SelectorServicesBO;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.infra.utility.UUIDGenerator;
import com.solmevex.infra.utility.format.StringFormatter;
import com.solmevex.webservices.services.organization.organization.PaginationParameters;
import com.solmevex.webservices.services.utility.EnumTransform;
import com.solmevex.webservices.types.domain.PermissiongroupDescriptor;
import com.solmevex.webservices.types.domain.PermissiongroupDescriptors;
import com.solmevex.webservices.types.domain.PermissiongroupPermissions;
import com.solmevex.webservices.types.domain.PermissiongroupReference;

import java.util.ArrayList;
import java.util.List;

public class PermissionGroupServicesSO 
{
  private static final ILogger m_log = Logger.getLogger(PermissionGroupServicesSO.class);
  private PermissionGroupBO m_permissionGroupBO;
  /**
   * Unlike the other two business objects, this one is fetched when the field initializes, before
   * the constructor body runs; only search uses it.
   */
  private SecurityAdminServicesBO m_securityAdminServicesBO = SecurityAdminServicesBO.getInstance();
  private SelectorServicesBO m_selectorServicesbo;

  public PermissionGroupServicesSO()
  {
    m_permissionGroupBO = PermissionGroupBO.getInstance();
    m_selectorServicesbo = SelectorServicesBO.getInstance();
  }
  
  /**
   * Despite its name and the synchronized modifier, each call returns a fresh instance; no
   * instance is cached here.
   */
  public synchronized static PermissionGroupServicesSO createInstance()
  {
    return new PermissionGroupServicesSO();
  }

  /**
   * Wraps the reference id in an IdData, loads the group with the caller's context, and converts
   * the editor data to the response type through Transform; a missing group surfaces as the
   * exceptions declared by the load.
   */
  public GetResponse get(IUserInfo uc, PermissiongroupReference ref)
                     throws ObjectNotFoundException, PersistenceException
  {
    IdData idData = new IdData(ref.getId());

    IPermissionGroupEditorData permissionData = m_permissionGroupBO.loadPermissionGroup(uc, idData);

    GetResponse response = new GetResponse();

    response.setResponseData(Transform.permissionGroupMemberData2Permissiongroup(uc, permissionData));

    return response;
  }

  /**
   * Builds the properties of a new group, resolves and checks the requested permissions, then
   * hands them to PermissionGroupBO, which returns the id wrapped in the response reference. Every
   * validation step runs before the create call, so a rejected request reaches no create call.
   */
  public CreateResponse create(IUserInfo uc, CreateData data)
        throws CreateException, PersistenceException, DuplicateNameException, ValidationException, ObjectNotFoundException
  {               
    PermissionGroupProperties props = new PermissionGroupProperties();
      
    // The id is generated here rather than by the business object.
    props.setId(UUIDGenerator.getInstance().getStringUUID());
    props.setName(data.getName());
    props.setDescription(data.getDescription());

    // validate effective dates
    try {
      validateDate(data, uc);
    } catch (ValidationException e) {
      // Date-order failures are reported as CreateException, while the permission checks below
      // throw ValidationException directly.
      throw new CreateException(e.getMessage(),e);
    }
    
    java.util.Date convertedDate = null;
    // Start and end are converted separately, each combining its date and time fields and shifting
    // from the user's time zone to the server's; an absent date leaves that bound unset on the
    // properties.
    if (data.getEffectiveStartDate() != null) { 
        convertedDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(data.getEffectiveStartDate(), data.getEffectiveStartTime(), uc.getTimeZone());
        props.setStartDate(convertedDate);
    }
    if (data.getEffectiveEndDate() != null) {
        convertedDate = com.solmevex.webservices.common.Transform.convertToServerTimezone(data.getEffectiveEndDate(), data.getEffectiveEndTime(), uc.getTimeZone());
        props.setEndDate(convertedDate);
    }
    // check for appliesTo permission field, if not defaulted to contract permissions
    if (data.getAppliesTo() == null) {
        // Requests without appliesTo produce a contract permission group; this type also drives
        // the applicability check below.
        props.setAppliedTo(AuthorizableObjectsEnum.CONTRACT);
    }
    else {
        props.setAppliedTo(EnumTransform.appledTo2AuthorizableObjectsEnum(data.getAppliesTo()));
    }
    PermissiongroupPermissions permissions = data.getPermissions();
    List permissionIds = new ArrayList();
    if (permissions != null) {
        String[] permissionNames = permissions.getPermissionName();
        // Starts from an empty list, so only duplicates within the request itself raise
        // DuplicateNameException here.
        permissionIds = getPermissionIds(permissionIds, permissionNames, uc);
        // A name that matches no permission yields no id, leaving the list shorter than the name
        // array; for example three names with one unknown give two ids and this error. Equal sizes
        // are also what lets checkForValidPermissions index the names by the id count.
        if (permissionIds.size() != permissionNames.length) {
            throw new ValidationException(ResourceManager.getString("error.admin.webService.oneOrMorePermissionsAreInvalidPermissions", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
        }
        // check permissions & permissiongroup are from the same applies To type
        checkForValidPermissions(uc, props.getAppliedTo().toString(), permissionNames, permissionIds);
    }
    // With no permissions element the group is created with an empty member list.
    props.setMemberIds(permissionIds);
   
    String newId = m_permissionGroupBO.createPermissionGroupImpl(uc, props);

    PermissiongroupReference ref = new PermissiongroupReference();
    ref.setId(newId);

    CreateResponse response = new CreateResponse();
    response.setResponseData(ref);

    return response;
  }
  
  /**
   * validate effective dates 
   */
  private void validateDate(CreateData data, IUserInfo uc) throws ValidationException {
      // if used specified a start/end date user end date should not be lessthan start date 
      if ((data.getEffectiveStartDate() != null) && (data.getEffectiveEndDate() != null)) {
          // Only checked when both dates are present; equal values pass, since only a strictly
          // earlier end is rejected.
          if (data.getEffectiveEndDate().before(data.getEffectiveStartDate()))
              throw new ValidationException(ResourceManager.getString("error.admin.webService.endDateCannotEarlierThanStartDate", I18NUtil.getLocaleById(uc.getLanguageId().toString())));          
      }
      
  }

  /**
   * Runs the admin search with the adapter wrapping the request criteria and copies each result's
   * id and name into a descriptor. Every exception, checked or not, is rethrown wrapped in
   * SystemException, which is why this method declares none.
   */
  public SearchResponse search(IUserInfo uc, SearchData data)
  {
    PermissionGroupSearchAdapter adapter = new PermissionGroupSearchAdapter(data, uc);

    try
    {
      IPageView pageView = m_securityAdminServicesBO.searchPermissionGroups(uc,
                                                                            adapter,
                                                                            PermissionGroupPaginationParametersData.getFullPermissionGroupPageParameters());

      List permissiongroups = new ArrayList();

      // The array is sized from the page total and filled in iteration order; slots the iterator
      // does not reach stay null.
      PermissiongroupDescriptor[] descs = new PermissiongroupDescriptor[pageView.getTotal()];

      PermissiongroupDescriptor desc = null;
      PermissiongroupReference ref = null;
      
      IDataIterator iter = pageView.getResults();
      int i = 0;

      while (iter != null && iter.hasNext())
      {
    	IPermissionGroupAdminData permissionGroup = (IPermissionGroupAdminData) iter.next();

        ref = new PermissiongroupReference();
        ref.setId(permissionGroup.getId());

        desc = new PermissiongroupDescriptor();
        desc.setReference(ref);
        desc.setName(permissionGroup.getName());

        descs[i] = desc;

        i++;
      
      }      
      if (iter != null)
        iter.close();

      SearchResponse response = new SearchResponse();
      response.setResponseData(new PermissiongroupDescriptors(descs));
      
      return response;
    }
    catch (Exception e)
    {
      throw new SystemException(e);
    }
  }

  /**
   * Adds permissions by reloading the group's stored properties, resolving the new names,
   * appending the current member ids to the same list, and saving it. A permission already in the
   * group meets its own id during the append and throws DuplicateNameException before the save;
   * for example members [A, B] plus requested [B] gives [B], and whichever order A and B arrive
   * in, B repeats and throws.
   */
  public void addPermissions(IUserInfo uc, AddPermissionsData data) 
              throws PersistenceException, ObjectNotFoundException, DuplicateNameException, ValidationException
  {
      PermissiongroupReference reference = data.getReference();
      
      IdData idData = new IdData(reference.getId());
      IPermissionGroupEditorData permissionData = m_permissionGroupBO.loadPermissionGroup(uc, idData);
      
      // Name, description, dates and appliesTo are copied unchanged from the stored group, so only
      // the member list differs in the save.
      PermissionGroupProperties props = new PermissionGroupProperties();
      props.setAppliedTo(permissionData.getAppliedTo());
      props.setDescription(permissionData.getDescription());
      props.setId(reference.getId());
      props.setName(permissionData.getName());
      props.setStartDate(permissionData.getStartDate());
      props.setEndDate(permissionData.getEndDate());

      List permissionIds = new ArrayList();
      
      //obtain the permissionIds from the new permissions
      PermissiongroupPermissions newPermissions = data.getPermissions();
      String[] newPermissionNames = (newPermissions == null) ? null : newPermissions.getPermissionName();
      // A null permissions element gives a null name array, which getPermissionIds treats as no
      // names, returning the empty list.
      permissionIds = getPermissionIds(permissionIds, newPermissionNames, uc);
      // As in create, a name that matches no permission leaves the list shorter.
      if (newPermissionNames != null && permissionIds.size() != newPermissionNames.length) {
          throw new ValidationException(ResourceManager.getString("error.admin.webService.oneOrMorePermissionsAreInvalidPermissions", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
      }
      
      // check permissions & permissiongroup are from the same applies To type
      checkForValidPermissions(uc, permissionData.getAppliedTo().toString(), newPermissionNames, permissionIds);
      
      //obtain the permissionIds from the existing permissions
      PermissiongroupPermissions existingPermissions = Transform.getPermissions(permissionData.getMemberIterator(),false);
      // The stored members are read back as names through Transform and resolved to ids again by
      // the same lookup used for the request names.
      String[] existingPermissionNames = existingPermissions.getPermissionName();
      permissionIds = getPermissionIds(permissionIds, existingPermissionNames, uc);

      props.setMemberIds(permissionIds);
      
      // The saved list holds the new ids followed by the existing ones.
      m_permissionGroupBO.savePermissionGroupImpl(uc, props);
      
  }
  
  /**
   * Removes permissions by reloading the group, resolving all current member names to ids,
   * deleting the ids resolved from the request names, and saving what remains with the group's
   * other stored properties unchanged.
   */
  public void removePermissions(IUserInfo uc, RemovePermissionsData data) 
               throws PersistenceException, ObjectNotFoundException, DuplicateNameException
  {
      PermissiongroupReference reference = data.getReference();
      
      IdData idData = new IdData(reference.getId());
      IPermissionGroupEditorData permissionData = null;
      try {
          permissionData = m_permissionGroupBO.loadPermissionGroup(uc, idData);
      }
      // if permission group id cannot find then throw  ObjectNotFoundException
      catch (ObjectNotFoundPersistenceException ex) {
          // Only this operation translates the persistence-level not-found exception into a
          // localized ObjectNotFoundException carrying the requested id; get and addPermissions
          // let the load's exceptions propagate as thrown.
          throw new ObjectNotFoundException(I18NUtil.getFormattedMessage("error.admin.webService.permissionGroupWasNotFound", data.getReference().getId(), "", "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
      }
      
      PermissionGroupProperties props = new PermissionGroupProperties();
      props.setAppliedTo(permissionData.getAppliedTo());
      props.setDescription(permissionData.getDescription());
      props.setId(reference.getId());
      props.setName(permissionData.getName());
      props.setStartDate(permissionData.getStartDate());
      props.setEndDate(permissionData.getEndDate());
      
      List permissionIds = new ArrayList();
      
      //obtain the permissionIds from the existing permissions
      PermissiongroupPermissions existingPermissions = Transform.getPermissions(permissionData.getMemberIterator(),false);
      String[] existingPermissionNames = existingPermissions.getPermissionName();
      // The list starts empty, so a duplicate here can only come from the stored members
      // themselves.
      permissionIds = getPermissionIds(permissionIds, existingPermissionNames, uc);
      
      PermissiongroupPermissions removePermissions = data.getPermissions();
      String[] removePermissionNames = (removePermissions == null) ? null : removePermissions.getPermissionName();
      // A null permissions element leaves the member list as loaded, so the save writes the group
      // back with the same members.
      permissionIds = removePermissionIds(permissionIds, removePermissionNames, uc);

      props.setMemberIds(permissionIds);
      
      m_permissionGroupBO.savePermissionGroupImpl(uc, props);
      
  }

  /**
   * Appends to the caller's list, in lookup order, the ids of permissions whose HTML-decoded names
   * match, and returns that same list object. A null or empty name array returns the list
   * untouched without querying. An id already in the list throws DuplicateNameException; with list
   * [A] and names resolving to B then A, B is appended before A throws, leaving the caller's list
   * partly changed.
   */
  private List getPermissionIds(List permissionIds, String[] permissionNames, IUserInfo uc) 
                             throws PersistenceException, DuplicateNameException
  {
      List permissionNamesList = new ArrayList();
      if(null!=permissionNames)
      {
          if(permissionNames.length!=0)
              {
              for(int i=0;i<permissionNames.length;i++)
                {
                  permissionNamesList.add(StringFormatter.decodeHtmlString(permissionNames[i]));
                }
               IDataIterator iterator=null;
               try
               {
                   // One lookup covers all names; a name with no matching permission simply
                   // produces no row.
                   iterator = m_permissionGroupBO.getIdsByPermissionName(permissionNamesList);
                  
                   PermissionIdData permissionIdData = new PermissionIdData();
                   
                   while(iterator.hasNext())
                   {
                       permissionIdData =(PermissionIdData)iterator.next(); 
                       if(!permissionIds.contains(permissionIdData.getPermissionId()))
                       {
                           permissionIds.add(permissionIdData.getPermissionId());
                       }
                       // if permissionId already existed in permissionIds throw DupicateNameException
                       else {
                           throw new DuplicateNameException(I18NUtil.getFormattedMessage("error.admin.webService.permissionIdAlreadyExists", permissionIdData.getPermissionId(), "", "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                       }
                   }
               } finally {
                 // The finally block closes the iterator even when the duplicate check throws
                 // mid-iteration.
                 if(null!=iterator)
                 {
                     iterator.close();
                 }
               }
              }
      }
      return permissionIds;
  }

  // get the removePermissionIds from the removePermissions and remove it from exisitingPermissionIds i.e. permissionIds
  private List removePermissionIds(List permissionIds, String[] permissionNames, IUserInfo uc) 
             throws PersistenceException, ObjectNotFoundException
  {
      // Unlike getPermissionIds, names are looked up as received with no HTML decoding, and an
      // empty array still triggers a lookup. Names matching no permission are skipped silently,
      // since no count is compared.
      List permissionNamesList = new ArrayList();
      if(null!=permissionNames)
      {
         for(int i=0;i<permissionNames.length;i++)
              {
              permissionNamesList.add(permissionNames[i]);
              }
             IDataIterator iterator=null;
             try
             {
                 iterator = m_permissionGroupBO.getIdsByPermissionName(permissionNamesList);
                
                 PermissionIdData permissionIdData = new PermissionIdData();
                 
                 while(iterator.hasNext())
                 {
                     permissionIdData =(PermissionIdData)iterator.next(); 
                     // List.remove(Object) deletes the first equal id and returns false when none
                     // exists, which is reported as not found; ids removed before that point are
                     // already gone from the list, but the exception leaves the caller before its
                     // save.
                     if(!permissionIds.remove(permissionIdData.getPermissionId()))
                     {
                         // if the remove permissionId not existed in permissionIds throw ObjectNotFoundException
                         throw new ObjectNotFoundException(I18NUtil.getFormattedMessage("error.admin.webService.permissionIdNotFound", permissionIdData.getPermissionId(), "", "", "", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
                     }
                 }
             } finally {
               if(null!=iterator)
               {
                   iterator.close();
               }
             }
      }
      return permissionIds;
  }

  /**
   *  check the given list of permissions from the same appliesTo type as permission group
   */
  private void checkForValidPermissions(IUserInfo uc, String appliedTo, String[] newPermissionNames, List permissionIds) throws PersistenceException,ValidationException {
      
      // Each name gets its own selector query restricted to active permissions of the group's
      // object type, groups included; only whether any row comes back matters, and the page of 10
      // from index 1 bounds the fetch.
      String userId = uc.getId();
      // select permission form object
      PermissionSelectCriteriaForm criteria = new PermissionSelectCriteriaForm();
      
      PaginationParameters params = new PaginationParameters();
      
      criteria.setObjectTypeString(appliedTo);
      criteria.setActiveOnly(true);
      criteria.setGroupsIncluded(true);
      
      params.setPageSize(10);
      params.setStartIndex(1);
      
      // The loop runs once per resolved id but reads the name at the same index, so the name array
      // must be at least as long as the id list; create and addPermissions check that the lengths
      // are equal first. With no names the list is empty and no query runs.
      for(int i=0;i<permissionIds.size();i++)
      {
          // The name goes to the selector as received, not HTML-decoded.
          criteria.setName(newPermissionNames[i]);
          IDataIterator result = m_selectorServicesbo.selectPermissions(userId, criteria, params);
          try {
            if (!result.hasNext()) {
              throw new ValidationException(ResourceManager.getString("error.admin.webService.oneOrMorePermissionsCannotUpdatedToGroup", I18NUtil.getLocaleById(uc.getLanguageId().toString())));
            }
          } finally {
            // Each result iterator is closed before the next query, including when the check
            // throws.
            result.close();
          }
      }

  }

}
