// Stand-in for the platform's amendments: a new contract (table "contract") whose basecontractid
// is the executed contract it amends; it takes that contract's header and parties, and the
// language of its own template, if one is given.
package com.solmevex.app.amendment.server.bo;

import com.solmevex.app.kmgr.IContractPartiesData;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.contract.IOutline;
import com.solmevex.appfound.contract.IOutlineProperties;
import com.solmevex.appfound.contract.server.bo.ContractBO;
import com.solmevex.appfound.contractmanager.contract.ContractCategory;
import com.solmevex.appfound.contractmanager.contract.CreationProcessEnum;
import com.solmevex.appfound.contractmanager.contract.ICreateReceivedAmendmentProperties;
import com.solmevex.appfound.contractmanager.contract.common.ContractData;
import com.solmevex.appfound.contractmanager.contract.common.ContractPropertiesData;
import com.solmevex.appfound.contractmanager.contract.common.util.ContractStatus;
import com.solmevex.appfound.template.contract.server.bo.ContractTemplateBO;
import com.solmevex.infra.common.CreateException;
import com.solmevex.infra.common.FindException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.List;
import java.util.Map;

public class AmendmentServicesBO
{
    private static final AmendmentServicesBO s_instance = new AmendmentServicesBO();

    public static AmendmentServicesBO getInstance()
    {
        return s_instance;
    }

    /** The contract the amendment of this id amends, or null when it is no amendment. */
    public ContractData getOriginalContractForAmendment(String contractId) throws PersistenceException
    {
        Map<String, String> contract = DataStore.getInstance().find("contract", "id", contractId);
        String baseId = contract == null ? null : contract.get("basecontractid");
        Map<String, String> base = baseId == null ? null : DataStore.getInstance().find("contract", "id", baseId);
        return base == null ? null : new ContractData(base);
    }

    /** An amendment to author, in negotiation; its language comes from the template given. */
    public String createAmendment(IUserInfo uc, ICreateReceivedAmendmentProperties props)
        throws ObjectNotFoundException, ValidationException, CreateException
    {
        return create(uc, props, CreationProcessEnum.AMENDMENT);
    }

    /** An amendment signed outside the system, filed as a draft. */
    public String createFiledAmendment(IUserInfo uc, ICreateReceivedAmendmentProperties props)
        throws ObjectNotFoundException, ValidationException, CreateException
    {
        return create(uc, props, CreationProcessEnum.FILED_AMENDMENT);
    }

    private String create(IUserInfo uc, ICreateReceivedAmendmentProperties props, CreationProcessEnum process)
        throws ObjectNotFoundException, ValidationException, CreateException
    {
        ContractBO contractBO = ContractBO.getContractInstance();
        ContractData base = contractBO.getContract(props.getContractId());
        if (!ContractStatus.EXECUTED.toString().equals(base.getStatus()))
            throw new ValidationException("Only an executed contract can be amended; contract " + base.getId()
                                          + " is " + base.getStatus() + ".");
        ContractPropertiesData amendment = new ContractPropertiesData();
        amendment.setName(props.getAmendmentName() != null ? props.getAmendmentName() : base.getName() + " Amendment");
        amendment.setTitle(base.getTitle());
        amendment.setTemplateId(props.getTemplateId());
        amendment.setCategory(base.getCategory() == null ? null : ContractCategory.valueOf(base.getCategory().toUpperCase()));
        amendment.setType(props.getContractClass() != null ? props.getContractClass() : base.getType());
        amendment.setContractNature(base.getContractNature());
        amendment.setCurrencyCode(base.getCurrencyCode());
        amendment.setRegion(base.getRegion());
        amendment.setEffectiveStartDate(base.getEffectiveStartDate());
        amendment.setEffectiveEndDate(base.getEffectiveEndDate());
        amendment.setOwningOrganizationId(props.getOwningOrganization() != null ? props.getOwningOrganization()
            : base.getOwningOrganizationId());
        amendment.setBaseContractId(base.getId());
        amendment.setCreationOrigin(process);
        amendment.setStatus(process == CreationProcessEnum.AMENDMENT ? ContractStatus.IN_NEGOTIATION : ContractStatus.DRAFT);
        String id = contractBO.createContract(uc, amendment).getId();
        for (IContractPartiesData party : contractBO.getContractParties(base.getId()))
            contractBO.setContractParty(uc, id, party.getPartyId(), party.getContactId(), party.isInternal());
        if (props.getTemplateId() != null)
        {
            try
            {
                IOutline outline = ContractTemplateBO.getInstance().getOutline(props.getTemplateId());
                contractBO.saveOutline(uc, new IOutlineProperties() {
                    public String getId()
                    {
                        return id;
                    }

                    public boolean isTemplate()
                    {
                        return false;
                    }

                    public boolean isAmendment()
                    {
                        return true;
                    }

                    public Map getBlankClauseMap()
                    {
                        return null;
                    }

                    public List getOutlineTree()
                    {
                        return outline.getOutlineTree();
                    }
                });
            }
            catch (FindException e)
            {
                throw new CreateException(e.getMessage());
            }
        }
        return id;
    }
}
