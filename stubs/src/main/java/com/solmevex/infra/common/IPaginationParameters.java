// Stand-in for the platform's page of a selection: the first row (1 first) and the number of rows.
package com.solmevex.infra.common;

public interface IPaginationParameters
{
    int getStartIndex();

    int getPageSize();
}
