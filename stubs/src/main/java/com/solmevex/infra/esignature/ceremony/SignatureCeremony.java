// Stand-in for the outside signature service a contract is signed through: it records each
// signature given (table "contractsignature": contractid, partyid, internal, signatory, title,
// date, method INKSIGN|RECORDSIGN).
package com.solmevex.infra.esignature.ceremony;

import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SignatureCeremony
{
    private static final SignatureCeremony s_instance = new SignatureCeremony();

    public static SignatureCeremony getInstance()
    {
        return s_instance;
    }

    public void recordSignature(String contractId, String partyId, boolean internal, String signatory, String title,
        Date date, String method)
    {
        Map<String, String> signature = new HashMap<String, String>();
        signature.put("contractid", contractId);
        signature.put("partyid", partyId);
        signature.put("internal", String.valueOf(internal));
        signature.put("signatory", signatory);
        signature.put("title", title);
        signature.put("date", StoreValues.text(date == null ? new Date() : date));
        signature.put("method", method);
        DataStore.getInstance().insert("contractsignature", signature);
    }
}
