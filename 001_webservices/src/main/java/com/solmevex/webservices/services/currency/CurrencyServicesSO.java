/*
 * Performs the currency lookup behind the session bean. search copies the request's code, name and
 * symbol into a CurrencyCodeCriteria. It adds a date filter only when a date value is present:
 * getSqlOperator turns the request's operation into a SQL comparison, and the date and time are
 * converted into the server's time zone from the user's. The business object's iterator is
 * prefetched and counted. Each currency becomes a descriptor holding its name and a reference
 * carrying its code, returned inside a SearchResponse. Any exception is rethrown wrapped in
 * SystemException.
 */
package com.solmevex.webservices.services.currency;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.currencycode.common.data.CurrencyCodeCriteria;
import com.solmevex.appfound.currencycode.common.data.CurrencyCodeData;
import com.solmevex.appfound.currencycode.common.data.CurrencyCodeDataIterator;
import com.solmevex.appfound.currencycode.server.bo.CurrencyCodeBO;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.webservices.common.Transform;
import com.solmevex.webservices.types.domain.CurrencyDescriptor;
import com.solmevex.webservices.types.domain.CurrencyDescriptors;
import com.solmevex.webservices.types.domain.CurrencyReference;

import java.util.ArrayList;

public class CurrencyServicesSO
{
    private static final ILogger m_log = Logger.getLogger(CurrencyServicesSO.class);
    
    private CurrencyCodeBO m_currencyCodeBO = CurrencyCodeBO.getInstance();

    /**
     * Created instance of this service object.
     */
    public static synchronized CurrencyServicesSO createInstance()
    {
        return new CurrencyServicesSO();
    }
    
    public SearchResponse search(IUserInfo uc, SearchData data)
    {
        try 
        {
            CurrencyCodeCriteria criteria = new CurrencyCodeCriteria();
            criteria.setCode(data.getCode());
            criteria.setName(data.getName());
            criteria.setSymbol(data.getSymbol());

            // Both the date criteria object and its date value must be set; otherwise the search
            // has no date filter at all.
            if (data.getDateCriteria() != null && data.getDateCriteria().getDateValue() != null) 
            {
                // An operation name other than the three known ones yields a null where-operator.
                criteria.setWhereOperator(getSqlOperator(data.getDateCriteria().getOperation().toString()));
                criteria.setEndDate(Transform.convertToServerTimezone(data.getDateCriteria().getDateValue(), data.getDateCriteria().getTimeValue(), uc.getTimeZone()));
            }
            CurrencyCodeDataIterator iter = m_currencyCodeBO.getCurrencyCodes(criteria);
            iter.prefetch();
            new ArrayList<>();
            // Sized from count() after prefetch, while the loop writes one index per element, so
            // the count must equal the number of elements the iterator returns.
            CurrencyDescriptor[] descs = new CurrencyDescriptor[iter.count()];
            CurrencyDescriptor desc = null;
            CurrencyReference ref = null;
            int i=0;
            while (iter.hasNext()) 
            {
                // Only the code and the name are copied; a search with no matches returns an empty
                // descriptor array.
                CurrencyCodeData aCurrency = (CurrencyCodeData) iter.next();
                desc = new CurrencyDescriptor();
                ref = new CurrencyReference();
                ref.setCode(aCurrency.getCode());
                desc.setName(aCurrency.getName());
                desc.setReference(ref);
                descs[i] = desc;
                i++;
            }
            SearchResponse response = new SearchResponse();
            response.setResponseData(new CurrencyDescriptors(descs));
            return response;
        }       
        catch (Exception e) 
        {
            // Checked and unchecked failures alike, including an index past the array's end, reach
            // callers as SystemException.
            throw new SystemException(e);
        }
    }

    /**
     * Maps operation names to SQL comparison operators padded with spaces, e.g. "Greater_Than"
     * gives " > "; matching is case-sensitive, and any other name returns null.
     */
    private String getSqlOperator(String operator) 
    {
        String retOperator = null;
        if(operator.equals("Less_Than")) 
        {
            retOperator = " < ";
        }
        else if(operator.equals("Greater_Than")) 
        {
            retOperator = " > ";
        }
        else if(operator.equals("Equals")) 
        {
            retOperator = " = ";
        }
        return retOperator; 
    }

}
