// Stand-in for the platform's search services: a template search filters the stored templates by
// the criteria (text matches ignore case; the keyword is looked for in the field its getter names,
// or in every text of the template), sorts them and cuts out the page asked for.
package com.solmevex.appfound.search.server.bo;

import com.solmevex.appfound.common.DateSearchCriteria;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.common.StringQueryOperator;
import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.appfound.contractmanager.contract.CreationProcessEnum;
import com.solmevex.appfound.search.ContractTemplateSortingType;
import com.solmevex.appfound.search.IContractTemplatePaginationParameters;
import com.solmevex.appfound.search.IContractTemplateSearchCriteria;
import com.solmevex.appfound.search.server.persistence.ContractTemplateInfoData;
import com.solmevex.infra.common.IPageView;
import com.solmevex.infra.common.PageView;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.DataStore;

import java.sql.Connection;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SearchServicesBO
{
    private static final SearchServicesBO s_instance = new SearchServicesBO();

    public static SearchServicesBO getInstance()
    {
        return s_instance;
    }

    /** The connection may be null: the in-memory store needs none. */
    public IPageView searchContractTemplates(IUserInfo uc, Connection conn, IContractTemplateSearchCriteria criteria,
        IContractTemplatePaginationParameters page) throws PersistenceException
    {
        List<Map<String, String>> found = DataStore.getInstance().select("contracttemplate", r -> matches(r, criteria));
        String sortField;
        switch (page.getSortedBy() == null ? ContractTemplateSortingType.TEMPLATE_NAME : page.getSortedBy())
        {
            case TEMPLATE_TITLE: sortField = "title"; break;
            case CLASS: sortField = "class"; break;
            case STATUS: sortField = "status"; break;
            case MODIFIED_BY: sortField = "modifiedbylastname"; break;
            case MODIFIED_ON: sortField = "modifiedon"; break;
            default: sortField = "name";
        }
        Comparator<Map<String, String>> order = Comparator.comparing(r -> String.valueOf(r.get(sortField)),
            String.CASE_INSENSITIVE_ORDER);
        found.sort(page.isAscending() ? order : order.reversed());
        List<ContractTemplateInfoData> rows = new ArrayList<ContractTemplateInfoData>();
        for (Map<String, String> template : found)
            rows.add(new ContractTemplateInfoData(template));
        return new PageView(rows, page.getStartIndex(), page.getPageSize());
    }

    private static boolean matches(Map<String, String> template, IContractTemplateSearchCriteria criteria)
    {
        ContractTemplateInfoData data = new ContractTemplateInfoData(template);
        if (!matches(template.get("name"), criteria.getTemplateName())
            || !matches(template.get("title"), criteria.getTemplateTitle())
            || !matches(template.get("modifiedbyfirstname"), criteria.getModifiedByFirstName())
            || !matches(template.get("modifiedbylastname"), criteria.getModifiedByLastName())
            || !matches(template.get("modifiedon"), criteria.getModifiedOn()))
            return false;
        if (criteria.getContractCategory() != null && criteria.getContractCategory() != data.getCategory())
            return false;
        if (criteria.getContractClass() != null && !criteria.getContractClass().equalsIgnoreCase(data.getContractClass()))
            return false;
        if (criteria.getTemplateStatus() != null && criteria.getTemplateStatus() != data.getStatus())
            return false;
        for (CreationProcessEnum process : criteria.getSuitableFor())
        {
            if (process != null && !data.isSuitableFor(process))
                return false;
        }
        return keywordMatches(template, criteria);
    }

    private static boolean keywordMatches(Map<String, String> template, IContractTemplateSearchCriteria criteria)
    {
        String keyword = criteria.getKeyword();
        if (keyword == null)
            return true;
        String[] fields = criteria.getClauseTitleKeyword() != null ? new String[] {"clausetitles"}
            : criteria.getClauseBodyKeyword() != null ? new String[] {"clausebodies"}
            : criteria.getContractGuidelineKeyword() != null ? new String[] {"guideline"}
            : criteria.getContractNotesKeyword() != null ? new String[] {"notes"}
            : new String[] {"name", "title", "clausetitles", "clausebodies", "guideline", "notes"};
        for (String field : fields)
        {
            String text = template.get(field);
            if (text != null && text.toLowerCase().contains(keyword.toLowerCase()))
                return true;
        }
        return false;
    }

    private static boolean matches(String text, StringSearchCriteria criteria)
    {
        if (criteria == null || criteria.getValue() == null)
            return true;
        if (text == null)
            return false;
        String value = criteria.getValue().toLowerCase();
        text = text.toLowerCase();
        StringQueryOperator operation = criteria.getOperation() == null ? StringQueryOperator.EQUALS : criteria.getOperation();
        switch (operation)
        {
            case STARTS_WITH: return text.startsWith(value);
            case ENDS_WITH: return text.endsWith(value);
            case CONTAINS: return text.contains(value);
            default: return text.equals(value);
        }
    }

    /** Dates are stored as yyyy-mm-dd and compare as the start of that day on this server. */
    private static boolean matches(String day, DateSearchCriteria criteria)
    {
        if (criteria == null || criteria.getOperation() == null || criteria.getValue1Date() == null)
            return true;
        if (day == null)
            return false;
        Date date = Date.from(LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toInstant());
        int first = date.compareTo(criteria.getValue1Date());
        switch (criteria.getOperation())
        {
            case AFTER: return first > 0;
            case BEFORE: return first < 0;
            case ON_OR_AFTER: return first >= 0;
            case ON_OR_BEFORE: return first <= 0;
            case BETWEEN: return first >= 0 && (criteria.getValue2Date() == null || date.compareTo(criteria.getValue2Date()) <= 0);
            default: return first == 0;
        }
    }
}
