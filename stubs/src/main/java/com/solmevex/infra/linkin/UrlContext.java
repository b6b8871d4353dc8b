// Stand-in for the platform's context of a generated URL: protocol, host, port and the query
// parameters, in the order added.
package com.solmevex.infra.linkin;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UrlContext
{
    private String m_protocol;
    private String m_hostName;
    private int m_port;
    private final List<Map.Entry<String, String>> m_parameters = new ArrayList<Map.Entry<String, String>>();

    public String getProtocol()
    {
        return m_protocol;
    }

    public void setProtocol(String protocol)
    {
        m_protocol = protocol;
    }

    public String getHostName()
    {
        return m_hostName;
    }

    public void setHostName(String hostName)
    {
        m_hostName = hostName;
    }

    public int getPort()
    {
        return m_port;
    }

    public void setPort(int port)
    {
        m_port = port;
    }

    public void addParameter(String name, String value)
    {
        m_parameters.add(new AbstractMap.SimpleEntry<String, String>(name, value));
    }

    public List<Map.Entry<String, String>> getParameters()
    {
        return m_parameters;
    }
}
