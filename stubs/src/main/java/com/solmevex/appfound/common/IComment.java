// Stand-in for the platform's comment that goes with an action.
package com.solmevex.appfound.common;

public interface IComment
{
    String getComment();

    boolean isPublic();
}
