// Stand-in for the platform's criteria of a template search. A criterion left null (or a criteria
// object without a value) does not narrow the search.
package com.solmevex.appfound.search;

import com.solmevex.appfound.common.DateSearchCriteria;
import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.appfound.contractmanager.contract.ContractCategory;
import com.solmevex.appfound.contractmanager.contract.CreationProcessEnum;
import com.solmevex.appfound.template.contract.TemplateStatus;

import java.util.List;

public interface IContractTemplateSearchCriteria
{
    StringSearchCriteria getTemplateName();

    StringSearchCriteria getTemplateTitle();

    ContractCategory getContractCategory();

    String getContractClass();

    /** The kinds of contract a template must suit; a null entry asks for none. */
    List<CreationProcessEnum> getSuitableFor();

    TemplateStatus getTemplateStatus();

    /** The one keyword given; the four getters below tell where it is looked for. */
    String getKeyword();

    String getClauseTitleKeyword();

    String getClauseBodyKeyword();

    String getContractGuidelineKeyword();

    String getContractNotesKeyword();

    StringSearchCriteria getModifiedByFirstName();

    StringSearchCriteria getModifiedByLastName();

    DateSearchCriteria getModifiedOn();
}
