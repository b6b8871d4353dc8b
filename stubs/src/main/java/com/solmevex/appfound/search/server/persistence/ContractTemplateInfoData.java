// Stand-in for the platform's row of a template search, read from a stored template record.
package com.solmevex.appfound.search.server.persistence;

import com.solmevex.appfound.contractmanager.contract.ContractCategory;
import com.solmevex.appfound.contractmanager.contract.CreationProcessEnum;
import com.solmevex.appfound.template.contract.IContractTemplatePropertiesData;
import com.solmevex.appfound.template.contract.TemplateStatus;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ContractTemplateInfoData implements IContractTemplatePropertiesData
{
    private final Map<String, String> m_template;
    private final List<String> m_suitableFor;

    public ContractTemplateInfoData(Map<String, String> template)
    {
        m_template = template;
        String suitable = template.get("suitablefor");
        m_suitableFor = Arrays.asList(suitable == null ? new String[0] : suitable.split(","));
    }

    public String getId()
    {
        return m_template.get("id");
    }

    public String getName()
    {
        return m_template.get("name");
    }

    public String getTitle()
    {
        return m_template.get("title");
    }

    public ContractCategory getCategory()
    {
        String category = m_template.get("category");
        return category == null ? null : ContractCategory.valueOf(category);
    }

    public String getContractClass()
    {
        return m_template.get("class");
    }

    public TemplateStatus getStatus()
    {
        return TemplateStatus.get(m_template.get("status"));
    }

    public boolean isSuitableFor(CreationProcessEnum process)
    {
        return m_suitableFor.contains(process.name());
    }

    public boolean getAuthorInd()
    {
        return isSuitableFor(CreationProcessEnum.AUTHOR);
    }

    public boolean getFileInd()
    {
        return isSuitableFor(CreationProcessEnum.FILE);
    }

    public boolean getQuoteInd()
    {
        return isSuitableFor(CreationProcessEnum.QUOTE);
    }

    public boolean getAmendmentInd()
    {
        return isSuitableFor(CreationProcessEnum.AMENDMENT);
    }
}
