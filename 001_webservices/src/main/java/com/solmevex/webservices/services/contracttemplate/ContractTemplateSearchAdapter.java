/*
 * Adapts a web-service SearchData request and the caller's user info to the criteria interface
 * that the template search reads. Each getter either passes a request field through or converts it
 * with the shared transform utilities, so results are computed on every call rather than cached.
 * Keyword fields are combined under a one-keyword rule, and the pagination object is built from
 * the same request together with the converted sort order.
 */
package com.solmevex.webservices.services.contracttemplate;

import com.solmevex.appfound.common.DateSearchCriteria;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.appfound.contractmanager.contract.ContractCategory;
import com.solmevex.appfound.contractmanager.contract.CreationProcessEnum;
import com.solmevex.appfound.search.ContractTemplateSortingType;
import com.solmevex.appfound.search.IContractTemplatePaginationParameters;
import com.solmevex.appfound.search.IContractTemplateSearchCriteria;
import com.solmevex.appfound.template.contract.TemplateStatus;
import com.solmevex.webservices.services.utility.EnumTransform;
import com.solmevex.webservices.services.utility.SearchTypeTransform;

public class ContractTemplateSearchAdapter implements IContractTemplateSearchCriteria
{
    /**
     * Package-private, so only classes in this package can build the adapter; the search service
     * class builds one per request.
     */
    ContractTemplateSearchAdapter( SearchData data, IUserInfo uc )
    {
        m_data = data;
        m_userInfo = uc;
    }

    public StringSearchCriteria getTemplateName()
    {
        return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria( m_data.getName() );
    }

    public StringSearchCriteria getTemplateTitle()
    {
        return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria( m_data.getTitle() );
    }

    /**
     * Always returns null; a request's name field reaches the search only through getTemplateName.
     */
    public StringSearchCriteria getName()
    {
        return null;
    }

    public ContractCategory getContractCategory()
    {
        return EnumTransform.ContractCategory_ExternalToInternal( m_data.getContractCategory() );
    }

    public String getContractClass()
    {
        return m_data.getContractClass();
    }

    public CreationProcessEnum getSuitableFor()
    {
        return EnumTransform.ContractType_ExternalToInternal( m_data.getSuitableFor() );
    }
    public TemplateStatus getTemplateStatus()
    {
        return TemplateStatus.get( m_data.getTemplateStatus() );
    }

    /**
     * Collects all five keyword fields and allows at most one to be non-null. If none is set, the
     * result is null. If only the clause title keyword is set, that value is returned. If both the
     * general keyword and the clause body keyword are set, the second non-null value found
     * triggers the exception.
     */
    public String getKeyword()
    {
        String result = null;
        String[] keywordCandidates = new String[5];
        keywordCandidates[0] = m_data.getKeyword();
        keywordCandidates[1] = m_data.getClauseBodyKeyword();
        keywordCandidates[2] = m_data.getClauseTitleKeyword();
        keywordCandidates[3] = m_data.getContractGuidelineKeyword();
        keywordCandidates[4] = m_data.getContractNotesKeyword();
        for ( int i = 0; i < keywordCandidates.length; i++ )
        {
            String keyword = keywordCandidates[i];
            if ( keyword != null )
            {
                // A value is already held, so this is the second non-null keyword, and the whole
                // request is rejected.
                if ( result != null )
                {
                    throw new UnsupportedOperationException( "Only one keyword parameter may be specified." );
                }
                result = keyword;
            }
        }

        return result;
    }

    /**
     * These four getters return their fields unchanged, even though getKeyword has already folded
     * the same fields into its single-keyword check.
     */
    public String getClauseTitleKeyword()
    {
        return m_data.getClauseTitleKeyword();
    }

    public String getClauseBodyKeyword()
    {
        return m_data.getClauseBodyKeyword();
    }

    public String getContractGuidelineKeyword()
    {
        return m_data.getContractGuidelineKeyword();
    }

    public String getContractNotesKeyword()
    {
        return m_data.getContractNotesKeyword();
    }

    /**
     * This is the only getter that uses the stored user info; it is passed to the date conversion
     * along with the request's last-modified criterion.
     */
    public DateSearchCriteria getModifiedOn()
    {
        return SearchTypeTransform.DateSearchCriteria2DateSearchCriteria( m_userInfo, m_data.getLastModifiedDate() );
    }

    public StringSearchCriteria getModifiedByFirstName()
    {
        return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria( m_data.getLastModifiedByFirstName() );
    }

    public StringSearchCriteria getModifiedByLastName()
    {
        return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria( m_data.getLastModifiedByLastName() );
    }

    public ContractTemplateSortingType getSortedBy()
    {
        return EnumTransform.transformContractTemplateSortingType( m_data.getSortBy() );
    }

    /**
     * Builds a new parameters object on each call, combining the request's paging fields with the
     * sort order from getSortedBy.
     */
    public IContractTemplatePaginationParameters getPaginationParameters()
    {
        return new TemplatePaginationParametersData( m_data, getSortedBy() );
    }

    private SearchData m_data;
    private IUserInfo m_userInfo;
}
