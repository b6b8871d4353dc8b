// Stand-in for the platform's interface of an object known to an external system.
package com.solmevex.infra.common;

public interface IExternalObject
{
    String getExternalId();

    void setExternalId(String id);

    String getExternalName();

    void setExternalName(String name);
}
