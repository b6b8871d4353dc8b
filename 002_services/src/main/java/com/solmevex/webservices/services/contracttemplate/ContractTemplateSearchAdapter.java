/*
 * Adapts a web-service SearchData, plus the caller's user info, to the
 * IContractTemplateSearchCriteria view that the search layer reads. Each getter reads m_data on
 * demand and converts the value through SearchTypeTransform or EnumTransform, so nothing is cached
 * and later changes to the SearchData show through. getKeyword and getPaginationParameters combine
 * several fields: the first allows at most one keyword field to be set, and the second reuses
 * getSortedBy.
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

import java.util.ArrayList;
import java.util.List;

public class ContractTemplateSearchAdapter implements IContractTemplateSearchCriteria
{
  private SearchData m_data;
  private IUserInfo m_userInfo;
  
  /**
   * Package-private, so instances are built only from this package; both references are kept as
   * given, with no copying and no null checks.
   */
  ContractTemplateSearchAdapter(SearchData data, IUserInfo uc)
  {
    m_data = data;
    m_userInfo = uc;
  }
  

  /* (non-Javadoc)
   * @see IContractTemplateSearchCriteria#getTemplateName()
   */
  public StringSearchCriteria getTemplateName()
  {
    return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria( m_data.getName() );
  }

  /* (non-Javadoc)
   * @see IContractTemplateSearchCriteria#getTemplateTitle()
   */
  public StringSearchCriteria getTemplateTitle()
  {
    return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria( m_data.getTitle() );
  }
  
  /* (non-Javadoc)
   * @see IContractTemplateSearchCriteria#getContractCategory()
   */
  public ContractCategory getContractCategory()
  {
    return EnumTransform.ContractCategory_ExternalToInternal( m_data.getContractCategory() );
  }

  /* (non-Javadoc)
   * @see IContractTemplateSearchCriteria#getContractClass()
   */
  public String getContractClass()
  {
    return m_data.getContractClass();
  }

  /* (non-Javadoc)
   * @see IContractTemplateSearchCriteria#getSuitableFor()
   */
  public List<CreationProcessEnum> getSuitableFor()
  {
    // A new list is built on every call and always holds exactly one element, whatever the
    // transform returns for the single suitable-for value, null included.
    List<CreationProcessEnum> suitableForList = new ArrayList<CreationProcessEnum>();
    suitableForList.add( EnumTransform.ContractType_ExternalToInternal( m_data.getSuitableFor() ) );
    return suitableForList;
  }

  /* (non-Javadoc)
   * @see IContractTemplateSearchCriteria#getTemplateStatus()
   */
  public TemplateStatus getTemplateStatus()
  {
    // The raw status value is converted with TemplateStatus.get rather than through EnumTransform.
    return TemplateStatus.get( m_data.getTemplateStatus() );
  }

  /* (non-Javadoc)
   * @see IContractTemplateSearchCriteria#getClauseTitleKeyword()
   */
  public String getClauseTitleKeyword()
  {
    // This value is also one of the candidates in getKeyword, so setting it alone makes it the
    // general keyword too.
    return m_data.getClauseTitleKeyword();
  }
  
  /* (non-Javadoc)
   * @see IContractTemplateSearchCriteria#getClauseBodyKeyword()
   */
  public String getClauseBodyKeyword()
  {
    return m_data.getClauseBodyKeyword();
  }

  /* (non-Javadoc)
   * @see IContractTemplateSearchCriteria#getContractGuidelineKeyword()
   */
  public String getContractGuidelineKeyword()
  {
    return m_data.getContractGuidelineKeyword();
  }

  /* (non-Javadoc)
   * @see IContractTemplateSearchCriteria#getContractNotesKeyword()
   */
  public String getContractNotesKeyword()
  {
    return m_data.getContractNotesKeyword();
  }

  /* (non-Javadoc)
   * @see IContractTemplateSearchCriteria#getModifiedByFirstName()
   */
  public StringSearchCriteria getModifiedByFirstName()
  {
    return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria( m_data.getLastModifiedByFirstName() );
  }

  /* (non-Javadoc)
   * @see IContractTemplateSearchCriteria#getModifiedByLastName()
   */
  public StringSearchCriteria getModifiedByLastName()
  {
    return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria( m_data.getLastModifiedByLastName() );
  }

  /* (non-Javadoc)
   * @see IContractTemplateSearchCriteria#getModifiedOn()
   */
  public DateSearchCriteria getModifiedOn()
  {
    // The only criterion that also uses the user info held from construction, passing it to the
    // date conversion along with the raw last-modified value.
    return SearchTypeTransform.DateSearchCriteria2DateSearchCriteria( m_userInfo, m_data.getLastModifiedDate() );
  }

  /* (non-Javadoc)
   * @see IContractTemplateSearchCriteria#getName()
   */
  public StringSearchCriteria getName()
  {
    return null;
  }

  /* (non-Javadoc)
   * @see IContractTemplateSearchCriteria#getLineName()
   */
  public StringSearchCriteria getLineName()
  {
    return null;
  }

  /* (non-Javadoc)
   * @see IContractTemplateSearchCriteria#getSortedBy()
   */
  public ContractTemplateSortingType getSortedBy()
  {
    return EnumTransform.transformContractTemplateSortingType( m_data.getSortBy() );
  }

  /* (non-Javadoc)
   * @see IContractTemplateSearchCriteria#getPaginationParameters()
   */
  public IContractTemplatePaginationParameters getPaginationParameters()
  {
    // Builds a fresh pagination object on each call from the same SearchData and passes the
    // already converted sort type, so both views agree on sorting.
    return new TemplatePaginationParametersData( m_data, getSortedBy() );
  }
  
  /* (non-Javadoc)
   * @see IContractTemplateSearchCriteria#getKeyword()
   */
  public String getKeyword()
  {
    // Returns the single non-null value among the general keyword and the four specific keyword
    // fields, checked in that order, or null when all five are null.
    String result = null;
    String[] keywordCandidates = new String[] { m_data.getKeyword(), m_data.getClauseBodyKeyword(),
                                                m_data.getClauseTitleKeyword(), m_data.getContractGuidelineKeyword(),
                                                m_data.getContractNotesKeyword() 
    };
    for( int i = 0; i < keywordCandidates.length; i++ )
    {
      String keyword = keywordCandidates[i];
      if( keyword != null )
      {
        // A second non-null value aborts the search. For example, with no general keyword, clause
        // body "a" and notes "b", the loop sets result to "a" and throws on reaching "b". An empty
        // string counts as set here.
        if( result != null )
          throw new UnsupportedOperationException("Only one keyword parameter may be specified.");
        result = keyword;
      }
    }
    return result;
  }
}
