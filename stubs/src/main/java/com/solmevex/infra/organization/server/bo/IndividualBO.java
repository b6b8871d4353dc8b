// Stand-in for the platform's individual business object: loads the stored individuals (table
// "party", type individual).
package com.solmevex.infra.organization.server.bo;

import com.solmevex.infra.common.IdData;
import com.solmevex.infra.organization.server.persistence.IndividualData;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.Map;

public class IndividualBO
{
    private static final IndividualBO s_instance = new IndividualBO();

    public static IndividualBO getInstance()
    {
        return s_instance;
    }

    /** The individual with this id, or null when no individual has it. */
    public IndividualData loadIndividualDetails(IdData id)
    {
        Map<String, String> party = DataStore.getInstance().find("party", "id", id.getId());
        return party == null || !"individual".equals(party.get("type")) ? null : new IndividualData(party);
    }
}
