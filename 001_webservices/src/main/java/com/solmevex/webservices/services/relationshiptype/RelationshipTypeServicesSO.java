/*
 * Bridges the web-service layer and RelationshipTypeBO. search wraps the request in a
 * RelationshipTypeSearchAdapter and converts each returned row into a descriptor, and get loads
 * one type by id and converts it with Transform. The EJB calls these after its permission checks
 * and maps the exceptions thrown here into faults.
 */
package com.solmevex.webservices.services.relationshiptype;

import com.solmevex.appfound.relationshiptype.IRelationshipTypeViewData;
import com.solmevex.appfound.relationshiptype.server.bo.RelationshipTypeBO;
import com.solmevex.appfound.relationshiptype.server.persistence.LoadRelationshipData;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.webservices.services.utility.EnumTransform;
import com.solmevex.webservices.types.domain.RelationshipTypeDescriptor;
import com.solmevex.webservices.types.domain.RelationshipTypeDescriptors;
import com.solmevex.webservices.types.domain.RelationshipTypeReference;

import java.util.ArrayList;

/**
 * Turns business-object results into web service response types. A relationship type that does
 * not exist leaves as ObjectNotFoundException, any other failure as SystemException.
 */
public class RelationshipTypeServicesSO
{
    private static final ILogger m_log = Logger.getLogger(RelationshipTypeServicesSO.class);
    private RelationshipTypeBO m_relationshipTypeBO = RelationshipTypeBO.createInstance();

    /**
     * Returns a new instance on every call; nothing is shared between instances.
     */
    public static synchronized RelationshipTypeServicesSO createInstance()
    {
        return new RelationshipTypeServicesSO();
    }

    public SearchResponse search(com.solmevex.appfound.common.IUserInfo uc, SearchData data)
    {
        RelationshipTypeSearchAdapter adapter = new RelationshipTypeSearchAdapter(data);
        SearchResponse response = new SearchResponse();
        try
        {
            IDataIterator iter = m_relationshipTypeBO.searchRelationships(uc, adapter);
            // A null iterator yields a response holding an empty descriptor list rather than no
            // data.
            if (iter == null)
            {
                response.setResponseData(new RelationshipTypeDescriptors());
                return response;
            }
            // Rows are prefetched before count is taken, and the array is sized from that count;
            // with 3 rows arr has length 3 and i ends at 3.
            iter.prefetch();
            ArrayList<RelationshipTypeDescriptor> descs = new ArrayList<RelationshipTypeDescriptor>();
            RelationshipTypeDescriptor[] arr = new RelationshipTypeDescriptor[iter.count()];
            RelationshipTypeDescriptor desc = null;
            RelationshipTypeReference ref = null;
            int i = 0;
            while (iter.hasNext())
            {
                // Each row must be IRelationshipTypeViewData; a row of another type fails the cast
                // and ends up as SystemException.
                IRelationshipTypeViewData rel = (IRelationshipTypeViewData) iter.next();
                ref = new RelationshipTypeReference();
                ref.setId(rel.getRelationshipTypeId());
                desc = new RelationshipTypeDescriptor();
                desc.setReference(ref);
                desc.setName(rel.getRelationshipTypeName());
                // The business relates value is mapped to the web-service relation type through
                // EnumTransform.
                desc.setType(EnumTransform.RelatesEnum2RelationType(rel.getRelationshipType()));
                arr[i] = desc;
                i++;
            }
            response.setResponseData(new RelationshipTypeDescriptors(arr));
            return response;
        }
        catch (Exception e)
        {
            throw new SystemException(e);
        }
    }

    public GetResponse get(com.solmevex.appfound.common.IUserInfo uc, RelationshipTypeReference ref) throws ObjectNotFoundException
    {
        try
        {
            // A null ref makes getId throw, which the generic handler below wraps in
            // SystemException.
            LoadRelationshipData data = m_relationshipTypeBO.loadRelationships(uc, ref.getId());
            GetResponse response = new GetResponse();
            com.solmevex.webservices.types.domain.RelationshipType rel = Transform.LoadRelationshipData2RelationshipType(uc, data);
            response.setResponseData(rel);
            return response;
        }
        catch (ObjectNotFoundException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new SystemException(e);
        }
    }
}
