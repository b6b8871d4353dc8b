/*
 * Adapts a web-service organization create request (CreateData) to IOrganizationProperties so the
 * organization layer can read it like any other property source. Organization level and type names
 * are resolved to setup ids through SimpleSetUpBO, and currency codes through CurrencyCodeBO.
 * Start and end dates are converted to server time using the caller's time zone. Each lookup runs
 * again on every getter call, with nothing cached. An unknown name or code throws SystemException
 * with a message in the caller's language, and the identity, change and propagation properties
 * return fixed answers.
 */
package com.solmevex.webservices.services.organization.organization;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.currencycode.common.data.CurrencyCodeCriteria;
import com.solmevex.appfound.currencycode.common.data.CurrencyCodeData;
import com.solmevex.appfound.currencycode.common.data.CurrencyCodeDataIterator;
import com.solmevex.appfound.currencycode.server.bo.CurrencyCodeBO;
import com.solmevex.appfound.simplesetup.SimpleSetUpEnum;
import com.solmevex.appfound.simplesetup.common.data.ActiveValueData;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.i18n.TimeZoneEnum;
import com.solmevex.infra.organization.IOrganizationProperties;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrganizationPropertiesAdapter implements IOrganizationProperties {
    /**
     * Request payload that every request-backed getter reads from; it is package-private rather
     * than private.
     */
    CreateData m_data;
    /**
     * Setup lookup singleton, taken once at construction and used to turn level and type names
     * into ids.
     */
    private SimpleSetUpBO m_simpleSetupBO;
    /**
     * Caller context, supplying the language id for localized error messages and the time zone for
     * date conversion.
     */
    private IUserInfo m_userInfo;

    public OrganizationPropertiesAdapter(CreateData data, IUserInfo uc) {
        this.m_data = data;
        this.m_simpleSetupBO = SimpleSetUpBO.getInstance();
        this.m_userInfo = uc;
    }

    public String getNumber() {
        return (this.m_data.getNumber() != null)?this.m_data.getNumber():null;
    }

    /**
     * A null or empty level name gives null. Any other name must match an organization-level setup
     * entry, or a SystemException is thrown. The formatted message takes the name as its first
     * argument, followed by three empty fillers.
     */
    public String getOrganizationLevelId() {
        String orgLevelName = this.m_data.getOrganizationLevel();
        if(orgLevelName != null && !orgLevelName.equals("")) {
            String orgLevelId = this.m_simpleSetupBO.getIdByNameAndType(orgLevelName, SimpleSetUpEnum.ORGANIZATIONLEVEL.toString());
            if(orgLevelId == null) {
                throw new SystemException(I18NUtil.getFormattedMessage("error.admin.webService.organizationLevelWithNameNotFound", this.m_data.getOrganizationLevel(), "", "", "", I18NUtil.getLocaleById(this.m_userInfo.getLanguageId().toString())));
            } else {
                return orgLevelId;
            }
        } else {
            return null;
        }
    }

    public boolean isExternal() {
        return this.m_data.isIsExternal();
    }

    public String getParentId() {
        return (this.m_data.getParentId() != null)?this.m_data.getParentId():null;
    }

    public boolean isLegalEntity() {
        // A missing flag counts as false, so only an explicit true marks a legal entity.
        return (this.m_data.getIsLegalEntity() != null)?this.m_data.getIsLegalEntity().booleanValue():false;
    }

    /**
     * Matches on the currency code and returns the id of the first result the iterator yields. A
     * null or empty code gives null. Any exception inside the try, including the not-found one, is
     * wrapped in a new SystemException by the catch.
     */
    public String getCurrencyId() {
        try {
            if(this.m_data.getCurrency() != null && !this.m_data.getCurrency().equals("")) {
                CurrencyCodeCriteria criteria = new CurrencyCodeCriteria();
                criteria.setCode(this.m_data.getCurrency());
                CurrencyCodeDataIterator it = CurrencyCodeBO.getInstance().getCurrencyCodes(criteria);
                if(!it.hasNext()) {
                    // The localized text is followed directly by the requested code, with no
                    // separator added here.
                    throw new SystemException(ResourceManager.getString("error.admin.webService.currencyCodeDataNotFoundGivenCode", I18NUtil.getLocaleById(this.m_userInfo.getLanguageId().toString())) + this.m_data.getCurrency());
                } else {
                    CurrencyCodeData currencyCode = (CurrencyCodeData)it.next();
                    return currencyCode.getId();
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            throw new SystemException(e);
        }
    }

    public boolean isDashboardAvailable() {
        // A missing dashboard flag counts as false.
        return (this.m_data.getDashboardFlag() != null)?this.m_data.getDashboardFlag().booleanValue():false;
    }

    public String getDashboardFolder() {
        return this.m_data.getDashboardFolder();
    }

    public String getDashboardUserGroupId() {
        return this.m_data.getDashboardUsergroupId();
    }

    public String getEmail() {
        return (this.m_data.getEmail() != null)?this.m_data.getEmail():null;
    }

    /**
     * Resolves a named type the same way as the organization level, but a missing or empty name
     * does not give null directly.
     */
    public String getTypeId() {
        String orgTypeName = this.m_data.getType();
        if(orgTypeName != null && !orgTypeName.equals("")) {
            String orgTypeId = this.m_simpleSetupBO.getIdByNameAndType(orgTypeName, SimpleSetUpEnum.ORGANIZATIONTYPE.toString());
            if(orgTypeId == null) {
                throw new SystemException(I18NUtil.getFormattedMessage("error.admin.webService.organizationTypeWithNameNotFound", this.m_data.getType(), "", "", "", I18NUtil.getLocaleById(this.m_userInfo.getLanguageId().toString())));
            } else {
                return orgTypeId;
            }
        } else {
            // No type given: fall back to the first active organization type
            try {
                ArrayList valueList = this.m_simpleSetupBO.getActiveValueList(SimpleSetUpEnum.ORGANIZATIONTYPE.toString());
                // For example, if the first active type has pkid "T1", an unnamed request gets
                // "T1". An empty active list gives null.
                if(valueList.size() > 0) {
                    ActiveValueData valueData = (ActiveValueData)valueList.get(0);
                    return valueData.getPkid();
                } else {
                    return null;
                }
            } catch (ObjectNotFoundException e) {
                return null;
            }
        }
    }

    public String getDunsNumber() {
        return (this.m_data.getDunsNumber() != null)?this.m_data.getDunsNumber():null;
    }

    public String getNaicsCode() {
        return (this.m_data.getNaicsCode() != null)?this.m_data.getNaicsCode():null;
    }

    public String getWebSiteUrl() {
        return (this.m_data.getWebsiteUrl() != null)?this.m_data.getWebsiteUrl():null;
    }

    public String getFederalTaxId() {
        return (this.m_data.getFederalTaxId() != null)?this.m_data.getFederalTaxId():null;
    }

    public String getNotes() {
        return (this.m_data.getNotes() != null)?this.m_data.getNotes():null;
    }

    public String getSSOId() {
        return null;
    }

    public boolean isSyncFromSSO() {
        return false;
    }

    /**
     * The request's separate date and time fields are merged and shifted from the caller's time
     * zone into server time.
     */
    public Date getStartDate() {
        return com.solmevex.webservices.common.Transform.convertToServerTimezone(this.m_data.getStartDate(), this.m_data.getStartTime(), this.m_userInfo.getTimeZone());
    }

    /**
     * When a start date is present, the converted end date is checked against the request's start
     * date (in server time) and throws if it is earlier. Otherwise it is converted with no ordering check. A
     * missing end date gives null.
     */
    public Date getEndDate() {
        if(this.m_data.getEndDate() != null && this.m_data.getEndDate().getEndDate() != null && this.getStartDate() != null) {
            Date date = com.solmevex.webservices.common.Transform.convertToServerTimezone(this.m_data.getEndDate().getEndDate(), this.m_data.getEndTime(), this.m_userInfo.getTimeZone());
            // The comparison is strict, so an end equal to the start is accepted. For example, a
            // start of 10:00 and an end of 09:00 on the same day, both in server time, throws.
            if(date.before(this.getStartDate())) {
                throw new SystemException(ResourceManager.getString("error.admin.webService.endDateCannotEarlierThanStartDate", I18NUtil.getLocaleById(this.m_userInfo.getLanguageId().toString())));
            } else {
                return date;
            }
        } else {
            return this.m_data.getEndDate() != null?com.solmevex.webservices.common.Transform.convertToServerTimezone(this.m_data.getEndDate().getEndDate(), this.m_data.getEndTime(), this.m_userInfo.getTimeZone()):null;
        }
    }

    public String getId() {
        return null;
    }

    public String getName() {
        return this.m_data.getName() != null?this.m_data.getName():null;
    }

    /**
     * The change and propagation flags are always false here, and duplicate organization names are
     * always allowed. These answers do not depend on the request.
     */
    public boolean isNameChanged() {
        return false;
    }

    public boolean isNumberChanged() {
        return false;
    }

    public boolean isDuplicateNameAllowed() {
        return true;
    }

    public boolean isParentChanged() {
        return false;
    }

    public boolean isStartDateChangePropagated() {
        return false;
    }

    public boolean isEndDateChangePropagated() {
        return false;
    }

    public List getCustomProperties() {
        return null;
    }

    public String getCurrencyCode() {
        return null;
    }

    public boolean isDuplicateSSONameAllowed() {
        return false;
    }

    /**
     * "ECM_Sourcing", matched case-insensitively, maps to 3. Any other value, or none, maps to 1.
     * For example, "ecm_sourcing" gives 3.
     */
    public int getModuleVisibility() {
        if(this.m_data.getModuleVisibility() != null) {
            return this.m_data.getModuleVisibility().toString().equalsIgnoreCase("ECM_Sourcing")?3:1;
        } else {
            return 1;
        }
    }

    /**
     * External id and name are null whenever the request carries no external system info.
     */
    public String getExternalId() {
        return this.m_data.getExternalSystemInfo() != null?this.m_data.getExternalSystemInfo().getExternalId():null;
    }

    public String getExternalName() {
        return this.m_data.getExternalSystemInfo() != null?this.m_data.getExternalSystemInfo().getExternalName():null;
    }

    public TimeZoneEnum getTimeZone() {
        // A time zone named in the request wins. Otherwise the caller's own time zone is used.
        return this.m_data.getTimeZone() != null?TimeZoneEnum.get(this.m_data.getTimeZone().toString()):this.m_userInfo.getTimeZone();
    }
}
