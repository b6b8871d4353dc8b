package com.solmevex.webservices.services.contracttemplate;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.SystemFault;

/**
 * Interface representing the web service portions of the Contract Template Services stateless bean
 *
 */
public interface IContractTemplateServicesWS
{
  /**
   * Search for contract templates based on the parameters contained in the passed-in data.
   * 
   * @param uc User information object, used to authorize the user when searching the template repository
   * @param data Information about the contract template search request
   * @return Response from the contract template search request
   * @throws AuthorizationFault
   * @throws SystemFault
   */
  public abstract SearchResponse search(IUserInfo uc, SearchData data) throws AuthorizationFault, SystemFault;

  /**
   * Search for contract templates including any line definitions associated with the matching contract templates.
   * 
   * @param uc User information object, used to authorize the user when searching the template repository
   * @param data Information about the contract template search request
   * @return Response from the contract template search request, including line definitions
   * @throws AuthorizationFault
   * @throws SystemFault
   */
  public abstract SearchResponseWithLineDefinitions searchWithLineDefinitions(IUserInfo uc, SearchData data) throws AuthorizationFault, SystemFault;

}
