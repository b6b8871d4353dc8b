package com.solmevex.webservices.services.contracttemplate;

import com.solmevex.appfound.contractmanager.contract.ContractCategory;
import com.solmevex.appfound.search.server.persistence.ContractTemplateInfoData;
import com.solmevex.webservices.services.utility.EnumTransform;
import com.solmevex.webservices.types.domain.ContractTemplateDescriptor;

/**
 * Static converters from the internal template search rows to the SOAP descriptors.
 */
public class Transform
{
    /**
     * Fills desc, or a new descriptor when desc is null, from the row and returns it, so a caller
     * can pass a descriptor subclass and get the same object back.
     */
    public static ContractTemplateDescriptor ContractTemplateInfoData2ContractTemplateDescriptor( ContractTemplateInfoData template,
            ContractTemplateDescriptor desc )
    {
        if ( desc == null )
            desc = new ContractTemplateDescriptor();
        desc.setId( template.getId() );
        desc.setName( template.getName() );
        desc.setTitle( template.getTitle() );
        if ( template.getCategory() == ContractCategory.BUY )
            desc.setCategory( com.solmevex.webservices.types.domain.ContractCategory.Buy );
        else if ( template.getCategory() == ContractCategory.SELL )
            desc.setCategory( com.solmevex.webservices.types.domain.ContractCategory.Sell );
        else if ( template.getCategory() == ContractCategory.OTHER )
            desc.setCategory( com.solmevex.webservices.types.domain.ContractCategory.Other );
        desc.setContractClass( template.getContractClass() );
        if ( template.getStatus() != null )
            desc.setTemplateStatus( template.getStatus().toString() );
        desc.setSuitableFor( EnumTransform.getSuitabilities( template ) );
        return desc;
    }
}
