// Stand-in for the platform's alias of a party: another name it is known by.
package com.solmevex.infra.organization;

public interface IAliasData
{
    String getId();

    String getName();

    boolean isDeleteEnabled();

    AliasCreationTypeEnum getCreationType();
}
