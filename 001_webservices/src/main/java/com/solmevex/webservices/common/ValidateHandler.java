package com.solmevex.webservices.common;

import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.Stack;

import javax.xml.soap.SOAPMessage;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.SOAPPart;
import org.apache.axis.handlers.BasicHandler;
import org.apache.axis.message.MessageElement;
import org.apache.axis.message.SOAPBody;
import org.apache.axis.message.SOAPBodyElement;
import org.apache.axis.message.SOAPEnvelope;
import org.apache.axis.utils.XMLUtils;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.ParserAdapter;

/**
 * The ValidateHandler validates incoming data using a set of schema files.  The schema files are
 * stored as resources, and are mapped based on namespace.
 */
public class ValidateHandler extends BasicHandler {

    private static volatile Properties m_nsToSchema;
    private static String NS_TO_SCHEMA_PROPERTIES = "rsrc/webservices/NStoSchema.properties";
    private static ILogger m_log = Logger.getLogger(ValidateHandler.class);
    private static Stack m_parsers = new Stack();
    public static String DEFAULT_XML_READER_CLASSNAME = "org.apache.xerces.parsers.SAXParser";
    protected static String readerClassName = DEFAULT_XML_READER_CLASSNAME;
    protected static String INIT_FAILED_MSG = "Couldn't start xml validation: ";

    /**
     * @see org.apache.axis.Handler#invoke(MessageContext)
     */
    public void invoke(MessageContext msgContext) throws AxisFault {

        StringReader docReader;
        try {
            // Results unused; the calls are made for their effect on the message.
            msgContext.getService();

            Message msg = msgContext.getRequestMessage();
            msg.getSOAPPartAsString();
         
            SOAPMessage soapMsg = msgContext.getMessage();
            SOAPPart part = (SOAPPart) soapMsg.getSOAPPart();
            part.getAsString();
            SOAPEnvelope envelope = (SOAPEnvelope)part.getEnvelope();
            SOAPBody body = (SOAPBody)envelope.getBody();
            Iterator iter = body.getChildElements();
            MessageElement inputElement = (SOAPBodyElement) iter.next();
            String namespace = inputElement.getNamespaceURI();
            String schema = nameSpaceToLocation(namespace);
            StringReader reader = new StringReader(inputElement.toString());
            Document newDoc = XMLUtils.newDocument(new InputSource(reader));
            
            if (schema == null) {
                m_log.warn("Unable to obtain schema for namespace '" + namespace + "': skipping validation");
                return;
            }

            Attr attr1 = newDoc.createAttribute("xsi:schemaLocation");
            String schemaLocation = namespace + " file://" + schema;
            attr1.setValue(schemaLocation);
            
            Attr attr2 = newDoc.createAttribute("xmlns:xsi");
            attr2.setValue("http://www.w3.org/2001/XMLSchema-instance");
            
            Element docElement = newDoc.getDocumentElement();
            docElement.setAttributeNode(attr1);
            docElement.setAttributeNode(attr2);

            String docString = XMLUtils.DocumentToString(newDoc);

            docReader = new StringReader(docString);

        } catch (Exception e) {
            m_log.warn("An unknown error occured during validation of webservice request data, validation will be skipped");            
            return;
        }

        try {
            doValidate(new InputSource(docReader));
        } catch (AxisFault fault) {
            m_log.error("Webservice request data validation error: " + fault.getMessage());
            throw fault;
        }
    }
    
    /**
     * Perform XML parsing, with validation, using the specified InputSource.
     *
     * @param is the InputSource specifying the input to be parsed.
     */
    private void doValidate(InputSource is) throws AxisFault {

        XMLReader reader = null;
        ValidatorErrorHandler eh = null;
        String errorLog = null;

        try {
            is.setSystemId("webservice request");
            reader = getReader();
            eh = (ValidatorErrorHandler)reader.getErrorHandler();
            eh.init();
            reader.parse(is);
            // Read before the reader goes back to the pool, where another request may reset it.
            if (eh.getFailure()) {
                errorLog = eh.getErrorLog();
            }
            releaseReader(reader);
        } catch (SAXException se) {
            throw new AxisFault("Couldn't validate document:" + se.getMessage());
        } catch (IOException ioe) {
            throw new AxisFault("Couldn't validate document:" + ioe.getMessage());
        } catch (Throwable th) {
            throw new AxisFault("Couldn't validate document:" + th.getMessage());
        }

        if (errorLog != null) {
            throw new AxisFault(errorLog);
        }
    }

    /**
     * Get a parser instance from the cache.  This method will either get a cached parser instance
     * if there is one, or create a new one if necessary.
     *
     * @return XMLReader instance for use in parsing.
     */
    private static synchronized XMLReader getReader() {

        if (!m_parsers.empty()) {
            XMLReader reader = (XMLReader)m_parsers.pop();
            m_log.debug("getReader - " + reader + ", stackSize = " + String.valueOf(m_parsers.size()));
            return reader;
        }
        return createReader();
    }

    /**
     * Release a parser instance used.  This will cause it to be added to the cached set.
     *
     * @param reader XMLReader instance.
     */
    private static synchronized void releaseReader(XMLReader reader) {
        m_log.debug("releaseReader - " + reader + ", stackSize = " + String.valueOf(m_parsers.size()));
        m_parsers.push(reader);
    }

    /**
     * Create a parser instance.
     *
     * @return XMLReader instance for use in parsing.
     */
    private static XMLReader createReader() {

        XMLReader xmlReader = null;

        try {
            Class readerClass = Class.forName(readerClassName);
            if (XMLReader.class.isAssignableFrom(readerClass)) {
                // SAX2
                xmlReader = (XMLReader) readerClass.newInstance();
                m_log.debug("Using SAX2 reader " + readerClassName);
            } else if (Parser.class.isAssignableFrom(readerClass)) {
                // SAX1
                Parser parser = (Parser) readerClass.newInstance();
                xmlReader = new ParserAdapter(parser);
                m_log.debug("Using SAX1 parser " + readerClassName);
            } else {
                throw new SystemException(INIT_FAILED_MSG + readerClassName 
                                               + " implements nor SAX1 Parser nor SAX2 XMLReader.");
            }
     
                    
            try {
                xmlReader.setFeature("http://xml.org/sax/features/validation", true);
                xmlReader.setFeature("http://apache.org/xml/features/validation/schema",
                                          true);
                xmlReader.setFeature(
                            "http://apache.org/xml/features/validation/schema-full-checking", true);
            } catch (Exception e) {
                throw new SystemException(INIT_FAILED_MSG + readerClassName, e);
            }
            
        } catch (Exception e) {
            throw new SystemException(INIT_FAILED_MSG + readerClassName, e);
        }

        // install error handler and entity resolver
        xmlReader.setErrorHandler(new ValidatorErrorHandler());

        EntityResolver resolver = new Resolver();
        xmlReader.setEntityResolver(resolver);
        
        m_log.debug("createReader - " + xmlReader + ", stackSize = " + String.valueOf(m_parsers.size()));

        return xmlReader;
    }

    /**
     * EntityResolver that takes input used w/in XML documents (schema namespace for example)
     * and resolves to a resource w/in the class path.
     *
     */
    protected static class Resolver implements EntityResolver {

        public InputSource resolveEntity(String publicId, String systemId) {

            try {
                m_log.debug("Attempting to resolve: " + systemId);
                ClassLoader loader = getClass().getClassLoader();
                Enumeration enumer = m_nsToSchema.elements();
                String path = null;

                path = getSchemaLocation(systemId);
                m_log.debug("First try at resolution: " + path);
                if (path != null)
                    path = "rsrc/webservices/" + path;
                
                if (path == null) {
                    // Try again, this time take out the parent directives of the namespace.
                    URL url = null;
                    try {
                        url = new URL(systemId);
                        File file = new File(url.getPath());
                        String name = file.getName();
                        path = getSchemaLocationReverse(name);
                        m_log.debug("Second try at resolution: " + path);
                        if (path != null)
                            path = "rsrc/webservices/" + path;               
                    } catch (MalformedURLException mue) {
                    }
                }
                
                if (path == null) {
                    // Try again, this time take out the parent directives of the namespace.
                    URL url = null;
                    try {
                        url = new URL(systemId);
                        File file = new File(url.getPath());
                        String name = file.getName();
                        path = getSchemaLocation(name);
                        m_log.debug("Third try at resolution: " + path);
                        if (path != null)
                            path = "rsrc/webservices/" + path;                    
                    } catch (MalformedURLException mue) {
                    }
                        
                }

                if (path == null) {
                    m_log.warn("Unable to resolve systemId '" + systemId + "' to a schema location");
                    return null;
                }

                m_log.debug ("Final resolution for systemId: " + systemId + ", path = " + path);
                InputStream stream = loader.getResourceAsStream(path);
                if (stream == null) {
                    return null;
                }
                else
                    return new InputSource(stream);
            } catch (Exception e) {
                m_log.error(e);
                return null;
            }
        }
    }

    /**
     * ErrorHandler for use within the XML SAX parser.  This class records all
     * errors and fatal errors, such that they may be reported as part of the
     * exception.  Warnings are reported to the log.
     */
    protected static class ValidatorErrorHandler implements ErrorHandler {

        protected boolean failed = false;
        protected StringBuffer errorLog;

        public void init() {
            failed = false;
            errorLog = new StringBuffer();
        }

        public boolean getFailure() {
            return failed;
        }

        public void fatalError(SAXParseException sex) {
            failed = true;
            errorLog.append(getMessage(sex)+ "\n");
        }

        public void error(SAXParseException sex) {
            failed = true;
            errorLog.append(getMessage(sex)+ "\n");
        }

        public void warning(SAXParseException sex) {
            m_log.warn(getMessage(sex));
        }

        public String getErrorLog() {
            return errorLog.toString();
        }

        private String getMessage(SAXParseException sex) {
            String sysID = sex.getSystemId();
            if (sysID != null) {
                int line = sex.getLineNumber();
                int col =  sex.getColumnNumber();

                String msg = new String(
                               (line == -1 ? "" : ":" + line +
                               (col == -1 ? "" : ":" + col))
                             )  + ": " + sex.getMessage();
                return msg;
            } else
                return sex.getMessage();
        }
    }

    /**
     * Convert a namespace name to a schema location.
     *
     * @return String name of the schema file.
     */
    String nameSpaceToLocation(String uri) {
        if (m_nsToSchema == null) {
            synchronized (ValidateHandler.class) {
                if (m_nsToSchema == null) {
                    Properties props = new Properties();
                    try (InputStream is = this.getClass().getClassLoader().getResourceAsStream(NS_TO_SCHEMA_PROPERTIES)) {
                        props.load(is);
                    } catch (Exception e) {
                        m_log.warn("Error loading resource 'NStoSchema.properties'", e);
                        return null;
                    } finally {
                        m_nsToSchema = props;
                    }
                }
            }
        }
      
      return m_nsToSchema.getProperty(uri);
    }
    
    /**
     * Provide some brute force searching to find a match for an incoming schema location.  This allows the
     * application to leverage the resolver database as a searchable data source rather than pure mapping.
     * This means that the user can enter the target namespace or other schema value as the key within the 
     * database.
     *
     * @param key String key to find.
     * @return String name of the schema find, or null if there isn't one.
     */
    private static String getSchemaLocation(String key) {

        Enumeration enumer = m_nsToSchema.elements();
        String path = null;

        while (enumer.hasMoreElements()) {
            String aSchema = (String)enumer.nextElement();
            if (key.indexOf(aSchema) >= 0)
                return aSchema;
            }

        return null;
    }

    /**
     * Provide some brute force searching to find a match for an incoming schema location.
     * This variant of getSchemaLocation() works in reverse of said variant since it will search with the
     * search key *contained* in an element in the resolver database.
     * It is used with the file name of the system id, i.e. with the parent directives removed.
     *
     * @param key String key to find.
     * @return String name of the schema find, or null if there isn't one.
     */
    private static String getSchemaLocationReverse(String key) {

        Enumeration enumer = m_nsToSchema.elements();
        String path = null;

        while (enumer.hasMoreElements()) {
            String aSchema = (String)enumer.nextElement();
            if (aSchema.indexOf(key) >= 0)
                return aSchema;
            }

        return null;
    }
}
