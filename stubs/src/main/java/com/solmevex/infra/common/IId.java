// Stand-in for the platform's interface of an object named by its id.
package com.solmevex.infra.common;

public interface IId
{
    String getId();
}
