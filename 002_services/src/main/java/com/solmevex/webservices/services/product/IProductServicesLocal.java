/*
 * Local EJB business interface for product create, search, get and property updates, declaring the
 * infrastructure exceptions each operation can throw. ProductServicesDelegate finds it through
 * JNDI and turns those exceptions into web-service faults.
 */
package com.solmevex.webservices.services.product;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;

import javax.ejb.Local;

@Local
public abstract interface IProductServicesLocal
{
  public abstract CreateResponse create(IUserInfo uc, CreateData data)
    throws AuthorizationException, DuplicateNameException, DataValidationException, SystemException;

  public abstract SearchResponse search(IUserInfo uc, SearchData data)
    throws AuthorizationException, DuplicateNameException, SystemException;

  public abstract GetResponse get(IUserInfo uc, String id)
    throws AuthorizationException, DuplicateNameException, ObjectNotFoundException, SystemException;

  public abstract void updateProperties(IUserInfo uc, UpdatePropertiesData data)
    throws AuthorizationException, DuplicateNameException, ObjectNotFoundException, DataValidationException, SystemException;
}
