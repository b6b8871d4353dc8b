// Stand-in for the platform's criterion on one value of a search.
package com.solmevex.appfound.common;

public interface ISearchCriteria
{
}
