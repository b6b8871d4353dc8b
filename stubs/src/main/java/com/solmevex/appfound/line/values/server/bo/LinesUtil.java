// Stand-in for the platform's helpers for lines: the line definitions a contract's lines are of.
package com.solmevex.appfound.line.values.server.bo;

import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LinesUtil
{
    /** The ids of the line definitions the contract has lines of. */
    public static Set getLineTypesInLanguage(String contractId) throws PersistenceException
    {
        Set<String> names = new HashSet<String>();
        for (Map<String, String> line : DataStore.getInstance().select("contractline",
                r -> contractId.equals(r.get("contractid"))))
            names.add(line.get("linedefinitionid"));
        return names;
    }
}
