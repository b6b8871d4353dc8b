// Stand-in for the platform's place of one clause in an outline.
package com.solmevex.appfound.contract;

public interface IOutlineClauseProperties
{
    String getId();

    int getLevel();
}
