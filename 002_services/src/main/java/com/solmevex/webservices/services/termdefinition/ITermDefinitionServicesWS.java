/*
 * Declares the term-definition operations offered as a web service: create a definition, read one
 * by reference or by label, add, delete and read its Lovs entries, and search. Every operation
 * takes the caller's IUserInfo first and then a single request object. Failures are reported
 * through the fault types rather than the infra exceptions that the local interface uses.
 */
package com.solmevex.webservices.services.termdefinition;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.CreateFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.TermDefinitionLabel;
import com.solmevex.webservices.types.domain.TermDefinitionReference;

public interface ITermDefinitionServicesWS {

    /**
     * Returns a TermDefinitionReference, the same type that get accepts. A name clash has its own
     * DuplicateNameFault, separate from the general CreateFault.
     */
    TermDefinitionReference create(
            IUserInfo userInfo,
            CreateData createData)
            throws AuthorizationFault,
            DuplicateNameFault,
            SystemFault,
            CreateFault;

    GetResponse get(
            IUserInfo userInfo,
            TermDefinitionReference reference)
            throws AuthorizationFault, 
            ObjectNotFoundFault, 
            SystemFault;

    /**
     * The result is GetBylabelResponse, not GetResponse, so a lookup by label and a lookup by
     * reference come back as different types.
     */
    GetBylabelResponse getByLabel(
            IUserInfo userInfo,
            TermDefinitionLabel label)
            throws AuthorizationFault, 
            ObjectNotFoundFault, 
            SystemFault;

    /**
     * addLovs, deleteLovs and getLovs each declare DataValidationFault as well as
     * ObjectNotFoundFault. get, getByLabel and search declare no validation fault.
     */
    AddLovsResponse addLovs(
            IUserInfo userInfo,
            AddLovsData addLovsData)
                    throws AuthorizationFault,
                    DataValidationFault,
                    SystemFault,
                    ObjectNotFoundFault;

    DeleteLovsResponse deleteLovs(
            IUserInfo userInfo,
            DeleteLovsData deleteLovsData)
                    throws AuthorizationFault,
                    ObjectNotFoundFault,
                    DataValidationFault,
                    SystemFault;

    GetLovsResponse getLovs(
            IUserInfo userInfo,
            GetLovsData getLovsData)
                    throws AuthorizationFault,
                    ObjectNotFoundFault,
                    DataValidationFault,
                    SystemFault;

    SearchResponse search(
            IUserInfo userInfo,
            SearchData searchData)
                    throws AuthorizationFault,
                    ObjectNotFoundFault,
                    SystemFault;
}
