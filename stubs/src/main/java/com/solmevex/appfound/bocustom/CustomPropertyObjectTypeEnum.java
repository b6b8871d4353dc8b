// Stand-in for the platform's kinds of object a custom property applies to; toString() gives the
// name the store keeps.
package com.solmevex.appfound.bocustom;

public enum CustomPropertyObjectTypeEnum
{
    Contract, ContractTemplate, Clause, ClauseTemplate, ContractFolder, TermDefinition, SecurityManager,
    /** The contract kind under the name the contract search uses; its stored name is Contract. */
    CONTRACT
    {
        public String toString()
        {
            return Contract.toString();
        }
    };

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
