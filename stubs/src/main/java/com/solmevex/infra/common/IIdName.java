// Stand-in for the platform's id and name of a related object.
package com.solmevex.infra.common;

public interface IIdName
{
    String getId();

    String getName();
}
