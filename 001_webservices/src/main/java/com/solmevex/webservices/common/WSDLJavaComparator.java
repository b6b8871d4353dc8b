package com.solmevex.webservices.common;

import com.solmevex.infra.common.IExternalObject;
import com.solmevex.infra.i18n.TimeZoneEnum;
import com.solmevex.webservices.types.domain.ExternalSystemInfo;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.types.Time;
import org.apache.axis.utils.BeanPropertyDescriptor;

/**
 *
 * Implémentation de l'interface method use to compare java beans with wsdl.
 *
 */
public class WSDLJavaComparator implements IWSDLJavaComparator {
    
    /**
     * Instance du comparateur.
     */
     private static IWSDLJavaComparator m_instance = new WSDLJavaComparator();
     
    /**
     * TimeZoneEnum set by the Client Credentials, kept for the calling thread only.
     */
     private final ThreadLocal<TimeZoneEnum> timeZoneEnum = new ThreadLocal<TimeZoneEnum>();
     
     /**
     * Constructeur privé.
     */
    private WSDLJavaComparator() {}
    
    /**
     * Obtention de l'instance.
     * @return Instance.
     */
    public static IWSDLJavaComparator getInstance() {
        return m_instance;
    }
    
    /**
     * We need to set the TimeZoneEnum from the return clicent credentials.
     * @param timeZoneEnum the timeZoneEnum to set
     */
    public void setTimeZone(TimeZoneEnum timeZoneEnum) {
        this.timeZoneEnum.set(timeZoneEnum);
    }
    
    /** 
     * This method compares a Java object with a Webservices object.
     *
     * For the comparison, and for simplified management, we will ASSUMED that
     *  Webservices attributes will be already converted to their database
     *  equivalents.
     *
     *  Only "get" and "is" prefixed getters are compared.
     * @param WebservicesObject A Webservices object
     * @param JavaObject A Java object
     * @exception Exception If there is a problem with comparing.
     */
     public boolean equals(Object WebservicesObject, Object JavaObject) 
                                                    throws Exception {

        Class wservicesClass = WebservicesObject.getClass();
	Class javclass = JavaObject.getClass();
	Method [] wservicesMethods = wservicesClass.getMethods();
	Method [] javMethods = javclass.getMethods();
		
	for (int i = 0; i < wservicesMethods.length; i++) {
        String wsserviceMethodName = wservicesMethods[i].getName();
        Class wsserviceReturnType = wservicesMethods[i].getReturnType();
        String wsserviceReturnTypeName = wsserviceReturnType.getName();
        Object [] noArgs = new Object[0];

        if (!(wsserviceMethodName.startsWith("get") || 
        	    wsserviceMethodName.startsWith("is")) ||
                wsserviceMethodName.equals("getClass") ||
                wsserviceMethodName.startsWith("getLocale")) {
        	    continue;
        }

        Object wObject = null;

        for (int j = 0; j < javMethods.length; j++) {

            if (!(javMethods[j].getName().startsWith("get") ||
                   javMethods[j].getName().startsWith("is"))) {
                    continue;
            }

            if (javMethods[j].getName().equals(wsserviceMethodName)){
            	
                wObject = wservicesMethods[i].invoke
                                              (WebservicesObject, noArgs);
                String javTypeName = javMethods[j].getReturnType().getName();
                Object jObject = javMethods[j].invoke
                                                (JavaObject, noArgs); 
            
            	if (wObject == null) {
                    break;
            	}
            	
                // get the value
                Object val = null;
                if (!wsserviceReturnTypeName.startsWith("java") &&
                        wObject != null) {
                    val = getWebServicesValue(wObject);
                } else {
                    val = wObject;
                }
                
                if ((val == null && wsserviceReturnTypeName.startsWith("java") &&
                        !wsserviceReturnTypeName.endsWith("String")) || (val == null && jObject == null)) {
                    break;
                }
                
                
                
                if ((val == null && jObject != null) ||
                    (val != null && jObject == null &&
                     !wsserviceReturnTypeName.endsWith("String"))) {
                    return false;
                }
                                
                
                if (wsserviceReturnTypeName.startsWith("java") &&
                           wsserviceReturnTypeName.equals(javTypeName) &&
                           (!javTypeName.endsWith("Date"))) {
                    // They should be the same values
                    if (!((wsserviceReturnTypeName.endsWith("String") &&
                         ((String)wObject).equals("") && jObject == null) ||
                         ((wsserviceReturnTypeName.endsWith("String") || wObject.equals(jObject))) &&
                           (!wsserviceReturnTypeName.endsWith("String") || 
                            ((String)wObject).equalsIgnoreCase((String)jObject)))) {
                        return false;
                    }
                    break;               
                } else if (javTypeName.endsWith("Date")) {
                    if (wsserviceReturnTypeName.equals(javTypeName)) {
                        // Simple Date
                        if (!compareSimpleDate(WebservicesObject, wObject, jObject, wservicesClass, wsserviceMethodName)) {
                            return false;
                        }
                        break;
                    } else {
                        // wsdate
                        if (!compareWsDate(WebservicesObject, wObject, jObject, wservicesClass, wsserviceMethodName)) {
                            return false;
                        }
                        break;
                    }
                           
                } else if (!wsserviceReturnTypeName.startsWith("java")){
                    Object javaObject = 
                              javMethods[j].invoke(JavaObject, noArgs);
                    Object wservObject = 
                              wservicesMethods[i].invoke(WebservicesObject, noArgs);     
                    // Handle a custom data type
                    if (!compareCustomDataTypes(wsserviceReturnTypeName,
                                                javTypeName,
                                                javaObject, 
                                                wservObject)) {
                        return false;
                    }
                     break;
                }
            }
        }
	}
        return true;
    }
    
    /**
     * Compare custom data types for equality.
     * @param wType String WebServices object name
     * @param jType String Java object name
     * @param jObject Java Object
     * @param wObject WebServices Object
     * @return Boolean with result.
     * @throws Exception if there is a problem with reflection.
     */
    private boolean compareCustomDataTypes(String wType, String jType,
                                           Object jObject, Object wObject)
                                                        throws Exception {
        Object val = getWebServicesValue(wObject);
            
        if (val == null && jObject != null) {
            return false;
        }
        
        // Enumerations are compared by their string form
        if (jType.endsWith("TypeEnum") || 
                          jType.endsWith("TypesEnum")) {
            return val.equals(jObject.toString());
        } else {
            return val.equals(jObject);                    
        }
        

    }
    
    /**
     * Handle date comparison.
     * @param baseWebObject base Web object at top of chain
     * @param wsObject WebServices Date Object
     * @param jObject Java Date Object
     * @param wsClass WebServices Class
     * @param mName method Name
     * @return boolean with result
     * @throws Exception If there is a problem with reflection.
     */
    private boolean compareSimpleDate(Object baseWebObject, 
                                      Object wsObject,
                                      Object jObject,
                                      Class wsClass,
                                      String mName) 
                                                throws Exception {
        Class [] noTypes = new Class[0];
        Object [] noArgs = new Object[0];
        Method wsMethod = null;
        
        //  getExpirationDate
        //  getExpirationTime
        
        if (mName.indexOf("Date") < 0) {
            // No "Date" in the name, so no matching time getter: compare the dates directly.
            return wsObject.equals(jObject);
        }
        String getMethod = 
          mName.substring(0, mName.indexOf("Date"));
        
        String methodName = getMethod + "Time";
        
        try {
            wsMethod = wsClass.getMethod(methodName, noTypes);
        } catch (NoSuchMethodException nsme) {
                // No matching time getter: compare the dates directly.
                return wsObject.equals(jObject);
        }
        Object obj = wsMethod.invoke(baseWebObject, noArgs);
        return Transform.convertToServerTimezone((Date)wsObject, (Time)obj, timeZoneEnum.get()).equals(jObject);
    }
    
    /**
     * Get the WebServices value of this type.
     * @param wObject The Object
     * @return Object of the wObject.getName()
     * @throws Exception If there is a problem performing reflection.
     */
    private Object getWebServicesValue(Object wObject) 
                                        throws Exception {
        Object [] noArgs = new Object[0];
        TypeDesc type = null;
        Method wMethods[] = wObject.getClass().getMethods();
        
        for (int i = 0; i < wMethods.length; i++) {
            if (wMethods[i].getName().equals("getTypeDesc")) {
                type = (TypeDesc) wMethods[i].invoke(wObject, noArgs);
                break;
            }
        }
        
        if (type == null) {
            // A primitive's wrapper has no type descriptor: it is its own value.
            return wObject;
        }
        Map propertyMap = type.getPropertyDescriptorMap();
        Set propertySet = propertyMap.keySet();          
        Iterator iter = propertySet.iterator(); 
        
        String name = null;
        
        while (iter.hasNext()) {
            name = (String)iter.next();
            if (!name.equalsIgnoreCase("class")) {
                break;
            }
        }
        
                      
        BeanPropertyDescriptor pdesc = 
                 (BeanPropertyDescriptor)propertyMap.get(name);
        Object val = pdesc.get(wObject);  

        return val;
    }
    
     /**
     * Compare WS Dates
     * @param baseWebObject base Web object at top of chain
     * @param wsObject WebServices Date Object
     * @param jObject Java Date Object
     * @param wsClass WebServices Class
     * @param mName method Name
     * @return boolean with result
     * @throws Exception If there is a problem with reflection.
     */
    private boolean compareWsDate(Object baseWebObject, 
                                  Object wsObject,
                                  Object jObject,
                                  Class wsClass,
                                  String mName) 
                                            throws Exception {    
        Object val = getWebServicesValue(wsObject);
        if (val == null && jObject != null) {
            return false;
        }  

        return compareSimpleDate(baseWebObject, val, jObject, wsClass, mName);        
    }
    
    /**
    * Determine if object is nillable.
     * @param wObject The Object
     * @return boolean indicating if it is nillable
     * @throws Exception If there is a problem performing reflection.
     */
    private boolean isNillable(Object wObject) throws Exception {
        TypeDesc type = null;
        Method wMethods[] = wObject.getClass().getMethods();
        
        for (int i = 0; i < wMethods.length; i++) {
            if (wMethods[i].getName().equals("getTypeDesc")) {
                type = (TypeDesc) wMethods[i].invoke(wObject, null);
                break;
            }
        }
        
        if (type != null && type.getFields() != null) {
            ElementDesc edesc = (ElementDesc)type.getFields()[0];
            if (edesc != null && edesc.isNillable()) {
                return true;        
            }
        }
        
        return false;      
    }
    
    
    /** 
    * Compares the external info of a web services object with that of an external object.
    *
    * @param data an ExternalSystemInfo object
    * @param externalObject an external object.
    * @return <code>true</code> if the external object uses the same external info as the 
    * ExternalSystemInfo object; <code>false</code> otherwise.
    */
    public boolean sameExternalInfo(ExternalSystemInfo data, IExternalObject externalObject) {
        // If there is no external info, abort the comparison.
        if (data == null) {
            return true;
        }
        
        String indExternalId = externalObject.getExternalId();
        String dataExternalId = data.getExternalId();
        String indExternalName = externalObject.getExternalName();
        String dataExternalName = data.getExternalName();
        
	    boolean isExternalIdSame = ((indExternalId == null) && (dataExternalId == null)) ||
	                               (indExternalId != null && dataExternalId != null && indExternalId.equalsIgnoreCase(dataExternalId));
        boolean isExternalNameSame = ((indExternalName == null) && (dataExternalName == null)) ||
	                                 (indExternalName != null && dataExternalName != null && indExternalName.equalsIgnoreCase(dataExternalName));                               
        
        return (isExternalIdSame && isExternalNameSame);
    }
}
