// Stand-in for the platform's choice of companies to search.
package com.solmevex.app.admin.organization;

public enum CompanySearchTypeEnum
{
    ALL, NONE, MINE, OTHER
}
