/*
 * Declares the EJB local view of the same seven term-definition operations, with the same
 * parameter and return types as the web-service interface. Local callers run in the same JVM, so
 * arguments and results are passed by reference rather than serialized. Failures arrive as the
 * infra checked exceptions instead of web-service faults.
 */
package com.solmevex.webservices.services.termdefinition;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.common.CreateException;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.webservices.types.domain.TermDefinitionLabel;
import com.solmevex.webservices.types.domain.TermDefinitionReference;

import javax.ejb.Local;

@Local
public interface ITermDefinitionServicesWSLocal {

    /**
     * Each exception here pairs with a fault on the matching web-service method; for example,
     * DuplicateNameException pairs with DuplicateNameFault. Keep both throws lists in step when
     * changing either one.
     */
    TermDefinitionReference create(IUserInfo userInfo,
                                   CreateData createData)
            throws  AuthorizationException,
                    DuplicateNameException,
                    SystemException,
                    CreateException;

    GetResponse get(IUserInfo userInfo, TermDefinitionReference reference)
            throws
                    AuthorizationException,
                    ObjectNotFoundException,
                    SystemException;

    GetBylabelResponse getByLabel(IUserInfo userInfo, TermDefinitionLabel label)
            throws
                    AuthorizationException,
                    ObjectNotFoundException,
                    SystemException;

    AddLovsResponse addLovs(IUserInfo userInfo, AddLovsData addLovsData)
            throws
                    AuthorizationException,
                    DataValidationException,
                    SystemException,
                    ObjectNotFoundException;

    DeleteLovsResponse deleteLovs(IUserInfo userInfo, DeleteLovsData deleteLovsData)
            throws
                    AuthorizationException,
                    ObjectNotFoundException,
                    DataValidationException,
                    SystemException;

    GetLovsResponse getLovs(IUserInfo userInfo, GetLovsData getLovsData)
            throws
                    AuthorizationException,
                    ObjectNotFoundException,
                    DataValidationException,
                    SystemException;

    /**
     * Like get and getByLabel, search declares no DataValidationException. Rejected criteria can
     * therefore surface only as one of the three listed exceptions or as an unchecked one.
     */
    SearchResponse search(IUserInfo userInfo, SearchData searchData)
            throws
                    AuthorizationException,
                    ObjectNotFoundException,
                    SystemException;

}
