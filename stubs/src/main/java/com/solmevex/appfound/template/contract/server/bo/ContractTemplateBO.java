// Stand-in for the platform's contract templates (table "contracttemplate") and the clauses of
// their language (table "clause": id, templateid, name; made from the template's clausetitles the
// first time its outline is read).
package com.solmevex.appfound.template.contract.server.bo;

import com.solmevex.appfound.contract.IOutline;
import com.solmevex.appfound.contract.IOutlineClauseProperties;
import com.solmevex.appfound.search.server.persistence.ContractTemplateInfoData;
import com.solmevex.infra.common.FindException;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractTemplateBO
{
    private static final ContractTemplateBO s_instance = new ContractTemplateBO();

    private final DataStore m_store = DataStore.getInstance();

    public static ContractTemplateBO getInstance()
    {
        return s_instance;
    }

    public ContractTemplateInfoData getContractTemplate(String id) throws FindException
    {
        Map<String, String> template = m_store.find("contracttemplate", "id", id);
        if (template == null)
            throw new FindException("No contract template has the id " + id);
        return new ContractTemplateInfoData(template);
    }

    /** The id of the template with this name (ignoring case), or null. */
    public String getIdByName(String name)
    {
        List<Map<String, String>> found = m_store.select("contracttemplate", r -> r.get("name").equalsIgnoreCase(name));
        return found.isEmpty() ? null : found.get(0).get("id");
    }

    /** The clauses of the template's language, in order, each on the first level. */
    public synchronized IOutline getOutline(String templateId) throws FindException
    {
        Map<String, String> template = m_store.find("contracttemplate", "id", templateId);
        if (template == null)
            throw new FindException("No contract template has the id " + templateId);
        List<Map<String, String>> clauses = m_store.select("clause", r -> templateId.equals(r.get("templateid")));
        if (clauses.isEmpty() && template.get("clausetitles") != null)
        {
            for (String title : template.get("clausetitles").split(";"))
            {
                Map<String, String> clause = new HashMap<String, String>();
                clause.put("templateid", templateId);
                clause.put("name", title.trim());
                clauses.add(m_store.insert("clause", clause));
            }
        }
        List<IOutlineClauseProperties> tree = new ArrayList<IOutlineClauseProperties>();
        for (Map<String, String> clause : clauses)
            tree.add(new IOutlineClauseProperties() {
                public String getId()
                {
                    return clause.get("id");
                }

                public int getLevel()
                {
                    return 1;
                }
            });
        return () -> tree;
    }
}
