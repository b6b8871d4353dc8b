// Stand-in for the platform's ways a form value is entered.
package com.solmevex.appfound.contractmanager.btv;

public enum FormEntryTypeEnum
{
    FREE_FORM, LIST_OF_VALUES, FREE_FORM_LOV
}
