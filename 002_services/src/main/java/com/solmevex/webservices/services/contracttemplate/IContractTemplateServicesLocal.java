package com.solmevex.webservices.services.contracttemplate;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.common.SystemException;

import javax.ejb.Local;

/**
 * Interface representing the local portions of the Contract Template Services stateless bean
 *
 */
@Local
public interface IContractTemplateServicesLocal
{
  /**
   * Search for contract templates based on the parameters contained in the passed-in data.
   * 
   * @param uc User information object, used to authorize the user when searching the template repository
   * @param data Information about the contract template search request
   * @return Response from the contract template search request
   * @throws AuthorizationException
   * @throws SystemException
   */
  public abstract SearchResponse search(IUserInfo uc, SearchData data) throws AuthorizationException, SystemException;

  /**
   * Search for contract templates including any line definitions associated with the matching contract templates.
   * 
   * @param uc User information object, used to authorize the user when searching the template repository
   * @param data Information about the contract template search request
   * @return Response from the contract template search request, including line definitions
   * @throws AuthorizationException
   * @throws SystemException
   */
  public abstract SearchResponseWithLineDefinitions searchWithLineDefinitions(IUserInfo uc, SearchData data) throws AuthorizationException, SystemException;

}
