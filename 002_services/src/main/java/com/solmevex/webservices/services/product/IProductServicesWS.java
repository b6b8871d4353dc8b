/*
 * Contract for the web-service layer, matching IProductServicesLocal method for method but
 * declaring fault types in place of infrastructure exceptions; ProductServicesDelegate implements
 * it.
 */
package com.solmevex.webservices.services.product;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

public abstract interface IProductServicesWS
{
  public abstract CreateResponse create(IUserInfo uc, CreateData data)
    throws AuthorizationFault, DuplicateNameFault, DataValidationFault, SystemFault;

  public abstract SearchResponse search(IUserInfo uc, SearchData data)
    throws AuthorizationFault, DuplicateNameFault, SystemFault;

  public abstract GetResponse get(IUserInfo uc, String id)
    throws AuthorizationFault, DuplicateNameFault, ObjectNotFoundFault, SystemFault;

  /**
   * Returns nothing; success is shown only by no fault being thrown.
   */
  public abstract void updateProperties(IUserInfo uc, UpdatePropertiesData data)
    throws AuthorizationFault, DuplicateNameFault, ObjectNotFoundFault, DataValidationFault, SystemFault;
}
