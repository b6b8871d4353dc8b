// Stand-in for the platform's organization services as the sign-in synchronization calls them:
// creates and saves organizations (table "party", type organization, with their SSO id; a new one
// gets its id from OrganizationBO.newId) and individuals with their user accounts
// (IndividualBO, UserAccountBO).
package com.solmevex.infra.organization;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.organization.client.forms.IndividualProperties;
import com.solmevex.infra.organization.client.forms.OrganizationProperties;
import com.solmevex.infra.organization.server.bo.IndividualBO;
import com.solmevex.infra.organization.server.bo.OrganizationBO;
import com.solmevex.infra.organization.server.bo.UserAccountBO;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class OrganizationServicesDelegate
{
    private static final OrganizationServicesDelegate s_instance = new OrganizationServicesDelegate();

    public static OrganizationServicesDelegate getInstance()
    {
        return s_instance;
    }

    /** Stores a new organization; its id. Another organization of the same name is refused. */
    public String createOrganizationFromSSO(IUserInfo uc, OrganizationProperties props) throws DuplicateNameException
    {
        Map<String, String> party = organization(uc, props);
        party.put("type", "organization");
        party.put("modulevisibility", "1");
        party.put("startdate", StoreValues.text(props.getStartDate() == null ? new Date() : props.getStartDate()));
        party.put("createdon", party.get("modifiedon"));
        party.put("createdby", uc.getLogin());
        party.put("id", OrganizationBO.newId());
        return DataStore.getInstance().insert("party", party).get("id");
    }

    /** Stores the properties of an existing organization. */
    public void updateOrganizationFromSSO(IUserInfo uc, OrganizationProperties props) throws DuplicateNameException
    {
        Map<String, String> party = organization(uc, props);
        if (props.getStartDate() != null)
            party.put("startdate", StoreValues.text(props.getStartDate()));
        if (DataStore.getInstance().update("party",
            r -> props.getId().equals(r.get("id")) && "organization".equals(r.get("type")), r -> r.putAll(party)) == 0)
            throw new PersistenceException("No organization has the id " + props.getId());
    }

    /** Stores a new individual of the organization with its user account and SSO id; its id. */
    public String createUserFromSSO(IUserInfo uc, IndividualProperties props) throws Exception
    {
        String id = IndividualBO.getInstance().createIndividualImpl(uc, props);
        DataStore.getInstance().update("party", r -> id.equals(r.get("id")), r -> r.put("ssoid", props.getSSOId()));
        props.setId(id);
        UserAccountBO.getInstance().saveUserAccount(uc, props, "Synchronized from single sign-on");
        return id;
    }

    /** Stores the properties of an existing individual and its user account. */
    public void updateUserFromSSO(IUserInfo uc, IndividualProperties props) throws Exception
    {
        IndividualBO.getInstance().saveIndividualImpl(uc, props);
        UserAccountBO.getInstance().saveUserAccount(uc, props, "Synchronized from single sign-on");
    }

    private static Map<String, String> organization(IUserInfo uc, OrganizationProperties props) throws DuplicateNameException
    {
        if (!DataStore.getInstance().select("party", r -> "organization".equals(r.get("type"))
            && props.getName().equalsIgnoreCase(r.get("name")) && !r.get("id").equals(props.getId())).isEmpty())
            throw new DuplicateNameException("An organization is already named " + props.getName());
        Map<String, String> party = new LinkedHashMap<String, String>();
        party.put("name", props.getName());
        party.put("number", props.getNumber());
        party.put("email", props.getEmail());
        party.put("internal", String.valueOf(!props.isExternal()));
        party.put("externalid", props.getExternalId());
        party.put("externalname", props.getExternalName());
        party.put("dashboardavailable", String.valueOf(props.isDashboardAvailable()));
        party.put("dashboardfolder", props.getDashboardFolder());
        party.put("dashboardusergroupid", props.getDashboardUsergroupId());
        party.put("organizationlevelid", props.getOrganizationLevelId());
        party.put("orgtype", props.getType());
        party.put("dunsnumber", props.getDunsNumber());
        party.put("naicscode", props.getNaicsCode());
        party.put("federaltaxid", props.getFederalTaxId());
        party.put("legalentity", String.valueOf(props.isLegalEntity()));
        party.put("currencycode", props.getCurrencyCode());
        party.put("ssoid", props.getSSOId());
        party.put("modifiedon", StoreValues.text(new Date()));
        party.put("modifiedby", uc.getLogin());
        return party;
    }
}
