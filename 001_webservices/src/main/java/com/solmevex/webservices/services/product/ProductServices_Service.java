/*
 * Extends the JAX-RPC Service with calls that report the endpoint address and return a product
 * port, either at the default address or at a given URL.
 */
package com.solmevex.webservices.services.product;

public interface ProductServices_Service extends javax.xml.rpc.Service {
    public java.lang.String getProductServicesAddress();

    public com.solmevex.webservices.services.product.ProductServices_PortType getProductServices() throws javax.xml.rpc.ServiceException;

    public com.solmevex.webservices.services.product.ProductServices_PortType getProductServices(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
