// Stand-in for the platform's sort orders of a template search.
package com.solmevex.appfound.search;

public enum ContractTemplateSortingType
{
    TEMPLATE_NAME, TEMPLATE_TITLE, CLASS, STATUS, MODIFIED_BY, MODIFIED_ON
}
