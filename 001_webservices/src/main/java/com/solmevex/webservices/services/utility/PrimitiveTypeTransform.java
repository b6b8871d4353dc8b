/*
 * Picks the web service PrimitiveType for a variable, letting its currency flag take precedence
 * over its stored type name.
 */
package com.solmevex.webservices.services.utility;

import com.solmevex.appfound.contractmanager.btv.server.persistence.VariableData;
import com.solmevex.webservices.types.domain.PrimitiveType;

/**
 * This class converts VariableData PrimitiveType to WS primitiveType
 *
 */
public class PrimitiveTypeTransform {

    public static PrimitiveType VariableData2PrimitiveType (VariableData wsVariableData)
    {
        // The argument is dereferenced without a null check, so callers must pass a variable; a
        // currency variable becomes Currency whatever getType returns.
        if (wsVariableData.getIsCurrency ())
            return PrimitiveType.Currency;
        
        // Otherwise the stored type string must be a value PrimitiveType.fromValue accepts.
        return PrimitiveType.fromValue (wsVariableData.getType ());
    }            
}
