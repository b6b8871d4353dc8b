/*
 * Runs contract template searches and converts each result page into web-service descriptor
 * arrays. Both methods wrap the request in a ContractTemplateSearchAdapter, pass it and its
 * pagination parameters to the search business object, and read the page's iterator into
 * descriptors. The line-definition variant also loads line definitions for each template and flags
 * integration lines. Persistence errors surface as SystemException.
 */
package com.solmevex.webservices.services.contracttemplate;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.line.ILineDefinition;
import com.solmevex.appfound.line.ParentObjectTypeEnum;
import com.solmevex.appfound.line.server.bo.LineDefinitionLoader;
import com.solmevex.appfound.search.server.bo.SearchServicesBO;
import com.solmevex.appfound.search.server.persistence.ContractTemplateInfoData;
import com.solmevex.infra.common.IPageView;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.webservices.types.domain.ContractCategory;
import com.solmevex.webservices.types.domain.ContractTemplateDescriptor;
import com.solmevex.webservices.types.domain.ContractTemplateDescriptorWithLineDefinitions;
import com.solmevex.webservices.types.domain.ContractTemplateDescriptors;
import com.solmevex.webservices.types.domain.ContractTemplateDescriptorsWithLineDefinitions;
import com.solmevex.webservices.types.domain.LineTypeInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContractTemplateServicesSO
{
    /**
     * Not a singleton: each call returns a new instance, and the synchronization only serializes
     * the calls.
     */
    public static synchronized ContractTemplateServicesSO createInstance()
    {
        return new ContractTemplateServicesSO();
    }

    public SearchResponse search( IUserInfo uc, SearchData data )
    {
        ContractTemplateSearchAdapter adapter = new ContractTemplateSearchAdapter( data, uc );
        try {
            // The same adapter serves as both the criteria and, through getPaginationParameters,
            // the paging source; the second argument is passed as null.
            IPageView pageView = m_searchServicesBO.searchContractTemplates( uc, null, adapter, adapter.getPaginationParameters() );

            // getTotal counts the rows of every page; the array is cut to the rows of this page
            // once they are read. A null iterator gives an empty array.
            ContractTemplateDescriptor[] descs = new ContractTemplateDescriptor[pageView.getTotal()];
            IDataIterator iter = pageView.getResults();
            int i = 0;
            if ( iter != null ) {
                while ( iter.hasNext() ) {
                    ContractTemplateInfoData template = (ContractTemplateInfoData) iter.next();
                    descs[i++] = Transform.ContractTemplateInfoData2ContractTemplateDescriptor(
                            template, null );
                }
                // The iterator is closed only after the loop ends normally; an exception while
                // reading skips the close.
                iter.close();
            }
            // For example, with a total of 120 and 20 rows read from this page, the 120-slot array
            // is cut to 20 entries.
            descs = Arrays.copyOf( descs, i );

            // The response reports the page id, the page's start index and the full total, not the
            // number of descriptors returned.
            ContractTemplateDescriptors ktDescs = new ContractTemplateDescriptors();
            ktDescs.setContractTemplateDescriptor( descs );
            ktDescs.setId( pageView.getId() );
            ktDescs.setStartIndex( BigInteger.valueOf( pageView.getStartIndex() ) );
            ktDescs.setTotal( BigInteger.valueOf( pageView.getTotal() ));
            return new SearchResponse( ktDescs );
        } catch ( PersistenceException e ) {
            throw new SystemException( e );
        }
    }


    public SearchResponseWithLineDefinitions searchWithLineDefinitions( IUserInfo uc, SearchData data )
    {
        ContractTemplateSearchAdapter adapter = new ContractTemplateSearchAdapter( data, uc );
        try {
            IPageView pageView = m_searchServicesBO.searchContractTemplates( uc, null, adapter, adapter.getPaginationParameters() );

            ContractTemplateDescriptorWithLineDefinitions[] descs = new ContractTemplateDescriptorWithLineDefinitions[pageView.getTotal()];
            IDataIterator iter = pageView.getResults();
            int i = 0;
            // Template ids are recorded in iteration order, so the id at position n belongs to the
            // descriptor at descs[n].
            List<String> contractTemplateIds = new ArrayList<String>();
            if ( iter != null ) {
                while ( iter.hasNext() ) {
                    ContractTemplateInfoData template = (ContractTemplateInfoData) iter.next();
                    contractTemplateIds.add( template.getId() );
                    // A fresh line-definition descriptor is passed in for the transform to fill.
                    // The cast relies on the transform returning that same kind of descriptor.
                    descs[i++] = (ContractTemplateDescriptorWithLineDefinitions) Transform.ContractTemplateInfoData2ContractTemplateDescriptor(
                            template, new ContractTemplateDescriptorWithLineDefinitions() );
                }

                iter.close();
            }
            // Cut to the rows of this page, as in search.
            descs = Arrays.copyOf( descs, i );

            // Load line definitions for contract templates
            LineDefinitionLoader lineDefinitionLoader = LineDefinitionLoader.getInstance();

            // i is reset so that it walks descs in step with contractTemplateIds.
            i = 0;
            for ( String contractTemplateId : contractTemplateIds ) {
                ContractTemplateDescriptorWithLineDefinitions desc = descs[i++];
                // One loader call per template on the page, so 20 templates mean 20 calls.
                List<ILineDefinition> lineDefinitions = lineDefinitionLoader.getLineDefinitions( contractTemplateId,
                        ParentObjectTypeEnum.CONTRACT_TEMPLATE,
                        false );
                // A null list is treated as empty, and such descriptors get no line type info set.
                int lineDefinitionCount = lineDefinitions == null ? 0 : lineDefinitions.size();

                if ( lineDefinitionCount > 0 ) {
                    LineTypeInfo[] lineTypeInfos = new LineTypeInfo[lineDefinitionCount];
                    int j = 0;
                    for ( ILineDefinition lineDefinition : lineDefinitions ) {
                        LineTypeInfo lineTypeInfo = new LineTypeInfo();
                        lineTypeInfo.setLineTypeName( lineDefinition.getName() );
                        // A line counts as integration when the definition itself is a sourcing
                        // line, when a Buy template has a line named entered_sourcing_line, or
                        // when a Sell template has a line named entered_sales_sourcing_ln. For
                        // other lines the flag is not set.
                        if ( lineDefinition.isSourcingLine() ||
                                ( ContractCategory.Buy.equals( desc.getCategory() ) &&
                                        "entered_sourcing_line".equals( lineDefinition.getName() ) ) ||
                                ( ContractCategory.Sell.equals( desc.getCategory() ) &&
                                        "entered_sales_sourcing_ln".equals( lineDefinition.getName() ) ) ) {
                            lineTypeInfo.setIntegration( true );
                        }
                        lineTypeInfos[j++] = lineTypeInfo;
                    }

                    desc.setLineTypeInfo( lineTypeInfos );
                }
            }

            // Built the same way as in search, but with the descriptor array carrying line type
            // info.
            ContractTemplateDescriptorsWithLineDefinitions ktDescs = new ContractTemplateDescriptorsWithLineDefinitions();
            ktDescs.setContractTemplateDescriptorWithLineDefinitions( descs );
            ktDescs.setId( pageView.getId() );
            ktDescs.setStartIndex( BigInteger.valueOf( pageView.getStartIndex() ) );
            ktDescs.setTotal( BigInteger.valueOf( pageView.getTotal() ));
            return new SearchResponseWithLineDefinitions( ktDescs );
        } catch ( PersistenceException e ) {
            throw new SystemException( e );
        }
    }


    private static final ILogger m_log = Logger.getLogger( ContractTemplateServicesSO.class );
    private SearchServicesBO m_searchServicesBO = SearchServicesBO.getInstance();
}
