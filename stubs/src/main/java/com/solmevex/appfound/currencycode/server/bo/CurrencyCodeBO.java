// Stand-in for the platform's currency business object: filters the stored currencies. Code and
// symbol match whole (ignoring case), the name matches a part of it; the end date compares as SQL
// would, so a currency without an end date never matches an end-date comparison.
package com.solmevex.appfound.currencycode.server.bo;

import com.solmevex.appfound.currencycode.common.data.CurrencyCodeCriteria;
import com.solmevex.appfound.currencycode.common.data.CurrencyCodeData;
import com.solmevex.appfound.currencycode.common.data.CurrencyCodeDataIterator;
import com.solmevex.infra.persistence.server.DataStore;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CurrencyCodeBO
{
    private static final CurrencyCodeBO s_instance = new CurrencyCodeBO();

    public static CurrencyCodeBO getInstance()
    {
        return s_instance;
    }

    public CurrencyCodeDataIterator getCurrencyCodes(CurrencyCodeCriteria criteria)
    {
        List<CurrencyCodeData> rows = new ArrayList<CurrencyCodeData>();
        for (Map<String, String> currency : DataStore.getInstance().select("currency", r -> matches(r, criteria)))
            rows.add(new CurrencyCodeData(currency.get("code"), currency.get("name")));
        return new CurrencyCodeDataIterator(rows);
    }

    private static boolean matches(Map<String, String> currency, CurrencyCodeCriteria criteria)
    {
        if (criteria.getCode() != null && !criteria.getCode().equalsIgnoreCase(currency.get("code")))
            return false;
        if (criteria.getSymbol() != null && !criteria.getSymbol().equalsIgnoreCase(currency.get("symbol")))
            return false;
        if (criteria.getName() != null
            && !currency.get("name").toLowerCase().contains(criteria.getName().toLowerCase()))
            return false;
        if (criteria.getEndDate() == null || criteria.getWhereOperator() == null)
            return true;
        String endDate = currency.get("enddate");
        if (endDate == null || endDate.isEmpty())
            return false;
        int comparison = Date.from(LocalDate.parse(endDate).atStartOfDay(ZoneId.systemDefault()).toInstant())
            .compareTo(criteria.getEndDate());
        switch (criteria.getWhereOperator().trim())
        {
            case "<": return comparison < 0;
            case ">": return comparison > 0;
            default: return comparison == 0;
        }
    }

    /** The stored currency with this code (ignoring case). */
    public CurrencyCodeData getCurrencyCodeDataUsingCurrencyCode(String code) throws CurrencyCodeException
    {
        for (Map<String, String> currency : DataStore.getInstance().select("currency", r -> r.get("code").equalsIgnoreCase(code)))
            return new CurrencyCodeData(currency.get("code"), currency.get("name"));
        throw new CurrencyCodeException("No currency has the code " + code);
    }
}
