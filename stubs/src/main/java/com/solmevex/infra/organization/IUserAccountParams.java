// Stand-in for the platform's key of a user account to load: the individual's id and kind.
package com.solmevex.infra.organization;

public interface IUserAccountParams
{
    String getId();

    boolean isUser();

    boolean isExternal();
}
