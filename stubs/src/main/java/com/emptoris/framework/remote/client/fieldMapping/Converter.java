// Stand-in for the sign-in framework's field mapping: copies the fields of a sent organization or
// user onto the platform's properties (a field not sent keeps the value already there).
package com.emptoris.framework.remote.client.fieldMapping;

import com.emptoris.framework.remote.client.fieldMapping.exception.MappingException;
import com.emptoris.framework.remote.common.SSOOrganization;
import com.emptoris.framework.remote.common.SSOUser;
import com.emptoris.framework.remote.common.constant.SSOUserType;
import com.solmevex.infra.i18n.LanguageEnum;
import com.solmevex.infra.organization.CompanyTypeEnum;
import com.solmevex.infra.organization.client.forms.IndividualProperties;
import com.solmevex.infra.organization.client.forms.OrganizationProperties;

public class Converter
{
    public static void convertOrganizationFromSSO(SSOOrganization organization, OrganizationProperties props)
        throws MappingException
    {
        if (organization.getUuId() == null)
            throw new MappingException("The organization has no SSO id");
        props.setSSOId(organization.getUuId());
        if (organization.getName() != null)
            props.setName(organization.getName());
        if (organization.getNumber() != null)
            props.setNumber(organization.getNumber());
        if (organization.getEmail() != null)
            props.setEmail(organization.getEmail());
        props.setIsExternal(organization.isExternal());
    }

    public static void convertUserFromSSO(SSOUser user, IndividualProperties props) throws MappingException
    {
        if (user.getUuId() == null || user.getLoginName() == null)
            throw new MappingException("The user has no SSO id or no login name");
        props.setSSOId(user.getUuId());
        props.setUsername(user.getLoginName());
        props.setFirstName(user.getFirstName());
        props.setLastName(user.getLastName());
        props.setEmail(user.getEmail());
        props.setLanguageId(LanguageEnum.get(user.getLanguage()));
        props.setLoginEnabled(user.isEnabled());
        props.setExternal(user.getType() == SSOUserType.External);
        props.setCompanyType(user.getType() == SSOUserType.External ? CompanyTypeEnum.OTHER : CompanyTypeEnum.MINE);
    }
}
