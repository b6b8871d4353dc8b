/*
 * An Axis handler that writes the SOAP part of each request message to the debug log. Any
 * exception raised while reading or logging the message is wrapped by AxisFault.makeFault and
 * rethrown to the caller.
 */
package com.solmevex.webservices.common;

import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.handlers.BasicHandler;

public class SOAPRequestLogger extends BasicHandler
{
   private static ILogger m_log = Logger.getLogger(SOAPRequestLogger.class);
   
   public SOAPRequestLogger() {
       super();
   }
   
   public void invoke(MessageContext msgContext) throws AxisFault
   {
      try {
         msgContext.getService();
         Message msg = msgContext.getRequestMessage();         
         // The message is turned into a string on every call, whether or not debug output is
         // enabled.
         String str = msg.getSOAPPartAsString();
         m_log.debug(str);         
      }
      catch (Exception e) {
         throw AxisFault.makeFault(e);
      }
   }
}
