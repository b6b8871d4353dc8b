// Stand-in for the platform's ways a line field is entered: free form or from a list of values.
package com.solmevex.appfound.line;

public final class FieldEntryTypeEnum
{
    public static final FieldEntryTypeEnum FREE_FORM = new FieldEntryTypeEnum(0);
    public static final FieldEntryTypeEnum LIST_OF_VALUES = new FieldEntryTypeEnum(1);

    public final int ord;

    private FieldEntryTypeEnum(int ord)
    {
        this.ord = ord;
    }

    /** LIST_OF_VALUES for that name, FREE_FORM for any other. */
    public static FieldEntryTypeEnum get(String name)
    {
        return "LIST_OF_VALUES".equals(name) ? LIST_OF_VALUES : FREE_FORM;
    }
}
