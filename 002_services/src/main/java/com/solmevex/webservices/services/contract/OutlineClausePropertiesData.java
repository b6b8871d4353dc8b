/*
 * Supplies a fixed IOutlineClauseProperties for a clause known only by its id. Every instance
 * reports level 1, false for each formatting and clause-kind flag, and null for each style,
 * line-definition and page-layout value. The only mutable state is replacedFromStandard, which
 * starts false and changes only through its setter.
 */
package com.solmevex.webservices.services.contract;

import com.solmevex.appfound.contract.IOutlineClauseProperties;

public class OutlineClausePropertiesData
    implements IOutlineClauseProperties
{

    public OutlineClausePropertiesData(String id)
    {
        replacedFromStandard = false;
        m_id = id;
    }

    public String getId()
    {
        return m_id;
    }

    public int getLevel()
    {
        return 1;
    }

    public boolean isSuppressNumbering()
    {
        return false;
    }

    public boolean isRestartNumbering()
    {
        return false;
    }

    public boolean isInsertTitleIntoBody()
    {
        return false;
    }

    public boolean isStartOnNewPage()
    {
        return false;
    }

    public boolean isAmendmentClause()
    {
        return false;
    }

    public boolean isBlankClause()
    {
        return false;
    }

    public boolean isLineClause()
    {
        return false;
    }

    public String getLineDefinitionId()
    {
        return null;
    }

    public String getTitleStyleId()
    {
        return null;
    }

    public String getBodyStyleId()
    {
        return null;
    }

    public String getTableStyleId()
    {
        return null;
    }

    public String getPageLayout()
    {
        return null;
    }

    public boolean isPreserveHeaderFooter()
    {
        return false;
    }

    public boolean isReplacedFromStandard()
    {
        return replacedFromStandard;
    }

    public void setReplacedFromStandard(boolean replacedFromStandard)
    {
        this.replacedFromStandard = replacedFromStandard;
    }

    private String m_id;
    private boolean replacedFromStandard;
    /**
     * Package-private, so only classes in this package can read this prefix; no method in this
     * class uses it.
     */
    static final String BLANK_CLAUSE_PREFIX = "Blank:";
}
