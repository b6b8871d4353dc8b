// Stand-in for the platform's kinds of object a custom property applies to; toString() gives the
// name the store keeps.
package com.solmevex.appfound.bocustom;

public enum CustomPropertyObjectTypeEnum
{
    Contract, ContractTemplate, Clause, ClauseTemplate, ContractFolder, TermDefinition, SecurityManager, Product, Organization;

    public static final CustomPropertyObjectTypeEnum PRODUCT = Product;

    public static final CustomPropertyObjectTypeEnum ORGANIZATION = Organization;

    public static final CustomPropertyObjectTypeEnum CONTRACT = Contract;

    /** The kind with this name, or null. */
    public static CustomPropertyObjectTypeEnum get(String name)
    {
        for (CustomPropertyObjectTypeEnum type : values())
        {
            if (type.name().equals(name))
                return type;
        }
        return null;
    }
}
