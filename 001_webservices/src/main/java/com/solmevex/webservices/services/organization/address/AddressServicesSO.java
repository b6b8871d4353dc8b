/*
 * Serves the address web-service operations: load, single and bulk create, search, partial update
 * and delete, each run for the caller described by an IUserInfo. Each operation hands its work to
 * the shared AddressBO, OrganizationAdminServicesBO and SimpleSetUpBO held in this object's
 * fields. Persistence and duplicate-name failures come back as SystemException; it is thrown from
 * methods that never declare it, so it is unchecked. Both create paths first resolve external
 * system info, which rejects an external id already bound to an address. An update loads the
 * stored record, overlays the non-null request fields only when something differs, and then saves.
 */
package com.solmevex.webservices.services.organization.address;

import com.solmevex.app.admin.organization.IAddressAdminData;
import com.solmevex.app.admin.organization.server.bo.OrganizationAdminServicesBO;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.simplesetup.SimpleSetUpEnum;
import com.solmevex.appfound.simplesetup.common.data.SSetUpValuesListData;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.common.CreateException;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.IPageView;
import com.solmevex.infra.common.IdData;
import com.solmevex.infra.common.NonDeletableObjectException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.organization.IAddressData;
import com.solmevex.infra.organization.IAddressProperties;
import com.solmevex.infra.organization.server.bo.AddressBO;
import com.solmevex.infra.organization.server.persistence.AddressData;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.utility.PropMgr;
import com.solmevex.webservices.common.ExternalObject;
import com.solmevex.webservices.common.IWSDLJavaComparator;
import com.solmevex.webservices.common.WSDLJavaComparator;
import com.solmevex.webservices.types.domain.Address;
import com.solmevex.webservices.types.domain.AddressDescriptor;
import com.solmevex.webservices.types.domain.AddressDescriptors;
import com.solmevex.webservices.types.domain.AddressReference;
import com.solmevex.webservices.types.domain.NullDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class AddressServicesSO
{

    private static final ILogger m_log = Logger.getLogger(AddressServicesSO.class);

    // a singleton reference
    private OrganizationAdminServicesBO m_organizationAdminServicesBO = OrganizationAdminServicesBO.getInstance();
    /**
     * Fetched once when the instance is built; every operation below calls these shared instances
     * rather than its own copies.
     */
    private AddressBO m_addressBO = AddressBO.getInstance();
    private SimpleSetUpBO m_simpleSetUpBO = SimpleSetUpBO.getInstance();

    /**
     * Returns a new object on every call, so callers that want to share one service instance must
     * keep the result themselves.
     */
    public static synchronized AddressServicesSO createInstance() {
        return new AddressServicesSO();
    }

    /**
     * Loads the address with the given id.
     *
     * @throws ObjectNotFoundException
     *             If the address data is not available for the given addressId
     * @throws AuthorizationException
     *             If the user is an external user
     */
    public GetResponse get(IUserInfo uc, String id) throws ObjectNotFoundException, AuthorizationException {
        // Checked before any load, so an external user never reaches the data layer.
        if (uc.isExternalUser()) {
            throw new AuthorizationException(
                    "External users do not have permission to view the address");
        }
        Address address = new Address();
        try {
            // A null result means no stored record for this id; a PersistenceException from the
            // load is rethrown as an unchecked SystemException below.
            IAddressData data = m_addressBO.loadAddressProperties(id);
            if (data == null) {//If the data is NULL then throwing an ObjectnotFound exception
                throw new ObjectNotFoundException(
                        "Address data not found for the given address id " + id);
            } else {
                // Copies the stored fields into the empty Address, passing the caller's user info
                // along with the data.
                Transform.AddressData2Address(uc, data, address);
            }
        } catch (PersistenceException e) {
            throw new SystemException(e);
        }
        GetResponse response = new GetResponse();
        response.setResponseData(address);
        return response;
    }

    public CreateResponse create(IUserInfo uc, CreateData data) throws CreateException {
        // The adapter lets the BO read the request through IAddressProperties instead of the
        // web-service type.
        IAddressProperties props = new AddressPropertiesAdapter(uc, data);
        try {
            // Resolved before createAddressImpl, so a duplicate external id raises SystemException
            // before anything is created; a null result means the address is created with no
            // external link.
            ExternalObject externalData = setExternalSystemInfo(data);
            String id = m_addressBO.createAddressImpl(uc, props, externalData);
            CreateResponse response = new CreateResponse();
            response.setId(id);
            return response;
        } catch (PersistenceException e) {
            throw new SystemException(e);
        } catch (DuplicateNameException e) {
            throw new SystemException(e);
        }
    }

    /**
     * Same as create, except that state and country names are first checked against their setup
     * value lists. A null or blank value skips its check and is stored as given.
     */
    public CreateResponse createBulk(IUserInfo uc, CreateData data) throws CreateException {
        String state = data.getState();
        String country = data.getCountry();
        try {
            if (!isEmpty(state)) {
                validateMasterData("State", state);
            }
            // Writes back the value read at the top of the method, so the request is left as it
            // was.
            data.setState(state);
            if (!isEmpty(country)) {
                validateMasterData("Country", country);
            }
            data.setCountry(country);
            ExternalObject externalData = setExternalSystemInfo(data);
            IAddressProperties props = new AddressPropertiesAdapter(uc, data);
            String id = m_addressBO.createAddressImpl(uc, props, externalData);
            CreateResponse response = new CreateResponse();
            response.setId(id);
            return response;
        } catch (PersistenceException e) {
            throw new SystemException(e);
        } catch (DuplicateNameException e) {
            throw new SystemException(e);
        }
    }

    /**
     * Runs the search with the full address page parameters and returns only the id and name of
     * each hit.
     */
    public SearchResponse search(IUserInfo uc, SearchData data) {
        AddressSearchAdapter adapter = new AddressSearchAdapter(data, uc);
        try {
            IPageView pageView = m_organizationAdminServicesBO.searchAddresses(uc, adapter,
                    AddressPaginationParametersData.getFullAddressPageParameters());
            List addresses = new ArrayList();
            // Sized from the page view's total; slots are filled by index in the order the
            // iterator returns rows.
            AddressDescriptor[] descs = new AddressDescriptor[pageView.getTotal()];
            AddressDescriptor desc = null;
            AddressReference ref = null;
            IDataIterator iter = pageView.getResults();
            int i = 0;
            if (null != iter) {
                while (iter.hasNext()) {
                    IAddressAdminData address = (IAddressAdminData) iter.next();
                    ref = new AddressReference();
                    ref.setId(address.getId());

                    desc = new AddressDescriptor();
                    desc.setReference(ref);
                    desc.setName(address.getName());
                    descs[i] = desc;
                    i++;
                }
                // The iterator is closed once every row has been read.
                iter.close();
            }
            SearchResponse response = new SearchResponse();
            response.setResponseData(new AddressDescriptors(descs));
            return response;
        } catch (PersistenceException e) {
            throw new SystemException(e);
        }
    }

    private boolean compareAddresses(UpdatePropertiesData data, AddressData addrData,
            IUserInfo uc) {
        if (((data.getName() != null && addrData.getName() != null && data.getName().equals(
                addrData.getName())) || (data.getName() == null && addrData.getName() == null))
                && ((data.getCountry() != null && addrData.getCountry() != null && data
                        .getCountry().equals(addrData.getCountry())) || (data.getCountry() == null || addrData
                        .getCountry() == null))
                && ((data.getState() != null && addrData.getState() != null && data
                        .getState().equals(addrData.getState())) || (data.getState() == null && addrData
                        .getState() == null))
                && ((data.getCounty() != null && addrData.getCounty() != null && data
                        .getCounty().equals(addrData.getCounty())) || (data.getCounty() == null && addrData
                        .getCounty() == null))
                && ((data.getPostalCode() != null && addrData.getPostalCode() != null && data
                        .getPostalCode().equals(addrData.getPostalCode())) || (data
                        .getPostalCode() == null && addrData.getPostalCode() == null))
                && ((data.getCity() != null && addrData.getCity() != null && data
                        .getCity().equals(addrData.getCity())) || (data.getCity() == null && addrData
                        .getCity() == null))
                && ((data.getStreet1() != null && addrData.getStreet1() != null && data
                        .getStreet1().equals(addrData.getStreet1())) || (data.getStreet1() == null && addrData
                        .getStreet1() == null))
                && ((data.getStreet2() != null && addrData.getStreet2() != null && data
                        .getStreet2().equals(addrData.getStreet2())) || (data.getStreet2() == null && addrData
                        .getStreet2() == null))
                && ((data.getStreet3() != null && addrData.getStreet3() != null && data
                        .getStreet3().equals(addrData.getStreet3())) || (data.getStreet3() == null && addrData
                        .getStreet3() == null))
                && ((data.getStreet4() != null && addrData.getStreet4() != null && data
                        .getStreet4().equals(addrData.getStreet4())) || (data.getStreet4() == null && addrData
                        .getStreet4() == null))
                && ((data.getEndDate() != null
                        && addrData.getEndDate() != null && com.solmevex.webservices.common.Transform
                        .convertToServerTimezone(data.getEndDate().getEndDate(),
                                data.getEndTime(), uc.getTimeZone()).equals(
                                addrData.getEndDate())) || (data.getEndDate() == null && addrData
                        .getEndDate() == null))) {
            return true;
        }
        return false;
    }

    /**
     * Loads the stored address, rejects external info unless editing it is enabled, and overlays
     * and saves only when the comparator reports a difference.
     */
    public void updateProperties(IUserInfo uc, UpdatePropertiesData data) throws ObjectNotFoundException, DataValidationException {
        try {
            AddressData addrData = m_addressBO.loadAddressProperties(data.getId());
            if (addrData == null) {//If the data is NULL then throwing an exception
                String msg = "Address data not present for the given addressId " + data.getId();
                throw new ObjectNotFoundException(msg);
            }
            // The property defaults to "false", so unless it is set to "true" any request carrying
            // external info is refused, even if that info matches the stored values. Example:
            // property unset → Boolean.valueOf("false") is false → the negation is true →
            // SystemException.
            if (data.getExternalSystemInfo() != null && !(Boolean.valueOf(PropMgr.getProperty("externalinfo.editable", "false")))) {
                throw new SystemException("External Id /External Name of Address is not editable");
            }

            // The shared comparator gets the caller's time zone before it compares the request
            // with the stored record.
            IWSDLJavaComparator comparator = WSDLJavaComparator.getInstance();
            comparator.setTimeZone(uc.getTimeZone());
            // When both the fields and the external info match, nothing is written and the method
            // returns without saving.
            if (!comparator.equals(data, addrData) || !comparator.sameExternalInfo(data.getExternalSystemInfo(), addrData)) {
                if (data.getName() != null) {
                    addrData.setName(data.getName());
                }
                if (addrData == null) {
                    throw new ObjectNotFoundException("Address data not found for the given address id:"
                            + data.getId());
                }
                if (data.getName() != null) {
                    addrData.setName(data.getName());
                }
                if (addrData == null) {
                    throw new ObjectNotFoundException("Address data not found for the given address id:"
                            + data.getId());
                }
                if (data.getName() != null) {
                    addrData.setName(data.getName());
                }
                if (addrData == null) {
                    throw new ObjectNotFoundException("Address data not found for the given address id:"
                            + data.getId());
                }

                if (data.getName() != null) {
                    addrData.setName(data.getName());
                }
                // A null request field means "leave unchanged", so this path can overwrite a
                // street or city but never clear one.
                if (data.getStreet1() != null) {
                    addrData.setStreet1(data.getStreet1());
                }
                if (data.getStreet2() != null) {
                    addrData.setStreet2(data.getStreet2());
                }
                if (data.getStreet3() != null) {
                    addrData.setStreet3(data.getStreet3());
                }
                if (data.getStreet4() != null) {
                    addrData.setStreet4(data.getStreet4());
                }
                if (data.getCity() != null) {
                    addrData.setCity(data.getCity());
                }
                if (data.getPostalCode() != null) {
                    addrData.setPostalCode(data.getPostalCode());
                }
                if (data.getCounty() != null) {
                    addrData.setCounty(data.getCounty());
                }
                String state = data.getState();
                if (state != null) {
                    addrData.setState(state);
                    // The state's setup id is looked up by name with the STATE type, so the stored
                    // id follows the new name; country is handled the same way with the COUNTRY
                    // type.
                    addrData.setStateSmstId(m_simpleSetUpBO.getIdByNameAndType(state,
                            SimpleSetUpEnum.STATE.toString()));
                }
                String country = data.getCountry();
                if (country != null) {
                    addrData.setCountry(country);
                    addrData.setCountrySmstId(m_simpleSetUpBO.getIdByNameAndType(country,
                            SimpleSetUpEnum.COUNTRY.toString()));
                }
                // A null NullDate leaves the end date untouched. A NullDate whose inner date is
                // null clears it. A present date is converted to the server time zone using the
                // request's end time.
                NullDate nullDate = data.getEndDate();
                Date date = null;
                if (nullDate != null && nullDate.getEndDate() != null
                        && addrData.getStartDate() != null) {
                    date = com.solmevex.webservices.common.Transform.convertToServerTimezone(nullDate.getEndDate(), data
                            .getEndTime(), uc.getTimeZone());
                    // Example: stored start 10 March, requested end 5 March → compareTo returns a
                    // positive value → DataValidationException, and nothing is saved.
                    if ((addrData.getStartDate().compareTo(date)) > 0) {
                        throw new DataValidationException(
                                "End date cannot be less than Start date");
                    }
                    addrData.setEndDate(date);
                } else if (nullDate != null) {
                    date = nullDate.getEndDate();
                    if (date != null)
                        date = com.solmevex.webservices.common.Transform.convertToServerTimezone(date, data.getEndTime(), uc
                                .getTimeZone());
                    addrData.setEndDate(date);
                }
                // Only reachable when external info is editable; otherwise such a request was
                // already refused above.
                if (data.getExternalSystemInfo() != null) {
                    addrData.setExternalId(data.getExternalSystemInfo().getExternalId());
                    addrData.setExternalName(data.getExternalSystemInfo().getExternalName());
                }
                // Wraps the updated record so saveAddressImpl can read it as properties.
                AddressData2PropertiesAdapter adapter = new AddressData2PropertiesAdapter(addrData);
                m_addressBO.saveAddressImpl(uc, adapter);
            }
        } catch (PersistenceException e) {
            throw new SystemException(e);
        } catch (DuplicateNameException e) {
            throw new SystemException(e);
        } catch (ObjectNotFoundException e) {
            // These two are caught ahead of the generic handler so they reach the caller with
            // their declared checked types. Anything else, including the SystemException from the
            // external info check, is wrapped in a new SystemException below.
            throw e;
        } catch (DataValidationException e) {
            throw e;
        } catch (Exception e) {
            throw new SystemException(e);
        }
    }

    /**
     * NonDeletableObjectException from the BO passes straight through as declared; persistence
     * failures become SystemException.
     */
    public void delete(IUserInfo uc, String id) throws NonDeletableObjectException {
        try {
            m_addressBO.deleteAddress(new IdData(id));
        } catch (PersistenceException e) {
            throw new SystemException(e);
        }
    }

    /**
     * Resolves the setup table by its name, then scans its values for a case-insensitive match on
     * name. Example: "texas" matches a stored "Texas". With no match, the message reads "State
     * data is incorrect" or "Country data is incorrect".
     */
    private void validateMasterData(String tableName, String value) {
        List list = m_simpleSetUpBO.getSimpleSetupValuesList(m_simpleSetUpBO.getIdByName(tableName));
        boolean retVal = false;
        for (Iterator iterator = list.iterator(); iterator.hasNext();) {
            SSetUpValuesListData sSetUpValueListData = (SSetUpValuesListData) iterator.next();
            if (sSetUpValueListData.getName().equalsIgnoreCase(value)) {
                retVal = true;
                break;
            }
        }
        if (!retVal) {
            throw new SystemException(tableName + " data is incorrect");
        }
    }

    /**
     * Whitespace-only text counts as empty, so "   " is treated like null.
     */
    private boolean isEmpty(String data) {
        if (null == data || data.trim().length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when the request has no external info or a blank external id. Otherwise it
     * builds the ExternalObject that is stored with the new address.
     */
    private ExternalObject setExternalSystemInfo(CreateData data) {
        ExternalObject externalData = null;
        String externalAddressId = null;
        // if the ExternalSystemInfoData existed, set the externalId to external address Record. 
        if (null != data.getExternalSystemInfo()) {
            externalAddressId = data.getExternalSystemInfo().getExternalId();
        }
        if (!isEmpty(externalAddressId)) {
            // Any non-blank id returned here means another address already holds this external id,
            // so the create is refused.
            String existingAddressId = m_addressBO.getAddressByExternalSystemId(externalAddressId);
            if (!isEmpty(existingAddressId)) {
                throw new SystemException("Duplicate external addressId.");
            }
            externalData = new ExternalObject();
            externalData.setExternalId(externalAddressId);
            externalData.setExternalName(data.getExternalSystemInfo().getExternalName());
        }
        return externalData;

    }
}
