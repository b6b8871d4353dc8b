// Stand-in for the platform's kinds of objects a permission search covers.
package com.solmevex.app.admin.security;

public enum AuthorizableObjectsSearchEnum
{
    CONTRACT, CONTRACT_TEMPLATE, CLAUSE, CLAUSE_TEMPLATE, CONTRACT_FOLDER, TERM_DEFINITION, SECURITY_MANAGER, ALL
}
