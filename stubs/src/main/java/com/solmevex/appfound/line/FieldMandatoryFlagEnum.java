// Stand-in for the platform's stages at which a line field must be filled in.
package com.solmevex.appfound.line;

public final class FieldMandatoryFlagEnum
{
    public static final FieldMandatoryFlagEnum NONE = new FieldMandatoryFlagEnum(0);
    public static final FieldMandatoryFlagEnum EXECUTE = new FieldMandatoryFlagEnum(1);
    public static final FieldMandatoryFlagEnum PRESENT_AND_EXECUTE = new FieldMandatoryFlagEnum(2);

    public final int ord;

    private FieldMandatoryFlagEnum(int ord)
    {
        this.ord = ord;
    }
}
