/*
 * Serves the term definition web operations. get, getBylabel and search read terms, and create
 * builds TermDefinitionProperties. addLovs, getLovsData and deleteLovs change or page one term's
 * list of values. Every operation that names a term by id goes through load, which turns an
 * unknown id into a localized ObjectNotFoundException. Incoming values pass through termValue,
 * which checks them against the term's data type and converts dates from the user's time zone;
 * stored values go back out through lovTermTypeValue. Fault messages are localized in the user's
 * language through locale.
 */
package com.solmevex.webservices.services.termdefinition;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.termdefinition.ITermDefinitionEditorData;
import com.solmevex.appfound.termdefinition.TermDataTypeEnum;
import com.solmevex.appfound.termdefinition.TermEntryTypeEnum;
import com.solmevex.appfound.termdefinition.TermMandatoryOptionEnum;
import com.solmevex.appfound.termdefinition.server.bo.TermDefinitionServicesBO;
import com.solmevex.appfound.termdefinition.server.persistence.DateTermValue;
import com.solmevex.appfound.termdefinition.server.persistence.NumericTermValue;
import com.solmevex.appfound.termdefinition.server.persistence.TextTermValue;
import com.solmevex.infra.common.CreateException;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.DuplicateKeyException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.IPageView;
import com.solmevex.infra.common.IdData;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.Transform;
import com.solmevex.webservices.services.utility.EnumTransform;
import com.solmevex.webservices.services.utility.SearchTypeTransform;
import com.solmevex.webservices.types.domain.LovTermTypeValue;
import com.solmevex.webservices.types.domain.LovTermTypeValueWithFaultMessage;
import com.solmevex.webservices.types.domain.LovTermTypeValues;
import com.solmevex.webservices.types.domain.LovTermTypeValuesWithFaultMessage;
import com.solmevex.webservices.types.domain.PrimitiveTypeValue;
import com.solmevex.webservices.types.domain.TermDataType;
import com.solmevex.webservices.types.domain.TermDefLovWithFaultMessage;
import com.solmevex.webservices.types.domain.TermDefLovs;
import com.solmevex.webservices.types.domain.TermDefLovsWithFaultMessage;
import com.solmevex.webservices.types.domain.TermDefinition;
import com.solmevex.webservices.types.domain.TermDefinitionDescriptor;
import com.solmevex.webservices.types.domain.TermDefinitionDescriptors;
import com.solmevex.webservices.types.domain.TermDefinitionLabel;
import com.solmevex.webservices.types.domain.TermDefinitionReference;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Validates the web-service requests on term definitions and their lists of values, and calls the
 * term definition business object. A term or list that does not exist leaves as
 * ObjectNotFoundException; a value that does not fit the term is answered as invalid.
 */
public class TermDefinitionServicesSO
{
    /**
     * The logger is used only in load, where it records the original message before the localized
     * exception replaces it.
     */
    private static final ILogger m_log = Logger.getLogger(TermDefinitionServicesSO.class);

    /**
     * Each instance takes the business object singleton when it is built, and every operation here
     * calls through it.
     */
    private TermDefinitionServicesBO m_termDefinitionServicesBO = TermDefinitionServicesBO.getInstance();

    /**
     * createInstance
     *
     * @return a new TermDefinitionServicesSO
     */
    public static synchronized TermDefinitionServicesSO createInstance()
    {
        // Every call returns a fresh instance, and nothing is cached between them.
        return new TermDefinitionServicesSO();
    }

    /**
     * The term definition named by the reference's id, or else by its name, with its list of
     * values.
     */
    public GetResponse get(IUserInfo uc, TermDefinitionReference reference) throws ObjectNotFoundException
    {
        String id = reference.getId();
        // The id wins when one is given. The name is looked up only when the id is null.
        if (id == null)
        {
            id = m_termDefinitionServicesBO.getIdByName(reference.getName());
            if (id == null)
                throw new ObjectNotFoundException(ResourceManager.getString("error.admin.webService.noTermDefinitionFoundForGivenName",
                    locale(uc)) + reference.getName());
        }
        GetResponse response = new GetResponse();
        // If the name lookup returns an id, load still fetches it. A term that cannot be loaded
        // then fails with the id-based message rather than the name-based one.
        response.setResponseData(termDefinition(uc, load(uc, id)));
        return response;
    }

    /**
     * The term definition with this label, with its list of values.
     */
    public GetBylabelResponse getBylabel(IUserInfo uc, TermDefinitionLabel label) throws ObjectNotFoundException
    {
        String id = m_termDefinitionServicesBO.getIdByLabel(label.getLabel());
        if (id == null)
            throw new ObjectNotFoundException(ResourceManager.getString("error.admin.webService.noTermDefinitionFoundForGivenLabel",
                locale(uc)) + label.getLabel());
        GetBylabelResponse response = new GetBylabelResponse();
        response.setResponseData(termDefinition(uc, load(uc, id)));
        return response;
    }

    /**
     * The terms whose name and label meet the criteria given, by name. No match leaves as
     * ObjectNotFoundException.
     */
    public SearchResponse search(IUserInfo uc, SearchData data) throws ObjectNotFoundException
    {
        IDataIterator iter = m_termDefinitionServicesBO.searchTermDefinitions(
            SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(data.getName()),
            SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(data.getLabel()));
        // prefetch runs before count so that the total is known. The count sizes the array, and a
        // count of 0 is answered as not found instead of as an empty result.
        iter.prefetch();
        if (iter.count() == 0)
            throw new ObjectNotFoundException(ResourceManager.getString("message.appfound.btv.findCriteria", locale(uc)));

        TermDefinitionDescriptor[] descs = new TermDefinitionDescriptor[iter.count()];
        int i = 0;
        while (iter.hasNext())
        {
            ITermDefinitionEditorData term = (ITermDefinitionEditorData) iter.next();
            TermDefinitionDescriptor desc = new TermDefinitionDescriptor();
            desc.setReference(new TermDefinitionReference(term.getName(), term.getId()));
            desc.setLabel(term.getLabel());
            // isFixed reports whether the term is system defined.
            desc.setIsFixed(term.isSystemDefined());
            descs[i] = desc;
            i++;
        }
        SearchResponse response = new SearchResponse();
        response.setResponseData(new TermDefinitionDescriptors(descs));
        return response;
    }

    /**
     * Creates the term definition with the values of its list. A value that does not fit the term
     * fails the whole creation.
     */
    public TermDefinitionReference create(IUserInfo uc, CreateData data) throws CreateException, DuplicateNameException
    {
        TermDefinitionProperties props = new TermDefinitionProperties();
        props.setName(data.getName());
        props.setLabel(data.getLabel());
        props.setDataType(termDataTypeEnum(data.getDataType()));
        props.setEntryType(EnumTransform.entryType2TermEntryTypeEnum(data.getEntryType()));
        // Terms created through this service are never mandatory to any operation.
        props.setMandatoryToOperation(TermMandatoryOptionEnum.NONE);

        PrimitiveTypeValue[] lovs = lovs(data.getLovValues());
        // A term whose values are only entered cannot take a list. The request is refused before
        // any value is converted.
        if (lovs.length > 0 && props.getEntryType() == TermEntryTypeEnum.ENTERED_VALUE)
            throw new CreateException(ResourceManager.getString("error.admin.webService.termTakesNoListOfValues", locale(uc)));
        List values = new ArrayList();
        try
        {
            // Every value is converted before anything is created. The first value that does not
            // fit the data type aborts the creation, and its message is carried in a
            // CreateException.
            for (int i = 0; i < lovs.length; i++)
                values.add(termValue(uc, props.getDataType(), lovs[i]));
        }
        catch (DataValidationException e)
        {
            throw new CreateException(e.getMessage());
        }
        props.setValues(values);
        // The business object is told the list changed only when at least one value was given.
        props.setIsValueListChanged(!values.isEmpty());

        try
        {
            // A duplicate key becomes a CreateException that holds the localized duplicate message
            // followed by the detail. A DuplicateNameException propagates unchanged.
            String id = m_termDefinitionServicesBO.createTermDefinition(uc, props);
            return new TermDefinitionReference(data.getName(), id);
        }
        catch (DuplicateKeyException e)
        {
            throw new CreateException(ResourceManager.getString("error.admin.webService.duplicateValueFound", locale(uc))
                + e.getMessage());
        }
    }

    /**
     * Adds each value to the term's list. A value of another data type or already in the list is
     * answered as invalid with its fault message; the others are added.
     */
    public AddLovsResponse addLovs(IUserInfo uc, AddLovsData data) throws ObjectNotFoundException, DataValidationException
    {
        // The term is loaded and its entry type checked first, so an unknown term or an
        // entered-value term fails before any value is added.
        ITermDefinitionEditorData term = load(uc, data.getTermId());
        checkListOfValues(uc, term);

        PrimitiveTypeValue[] lovs = lovs(data.getLovValues());
        ArrayList validList = new ArrayList(lovs.length);
        ArrayList inValidList = new ArrayList(lovs.length);
        // Each value gets its own addTermValue call, and a failing value does not stop the loop.
        // For example, sending 5, "x" and 5 to a numeric term adds the first 5, marks "x" as not
        // of the data type, and marks the second 5 as a duplicate if the business object reports
        // it as one.
        for (int i = 0; i < lovs.length; i++)
        {
            try
            {
                m_termDefinitionServicesBO.addTermValue(term.getId(), termValue(uc, term.getDataType(), lovs[i]));
                validList.add(lovs[i]);
            }
            catch (DuplicateKeyException e)
            {
                inValidList.add(new TermDefLovWithFaultMessage(lovs[i],
                    ResourceManager.getString("error.admin.webService.duplicateValueFound", locale(uc))));
            }
            catch (DataValidationException e)
            {
                inValidList.add(new TermDefLovWithFaultMessage(lovs[i], e.getMessage()));
            }
        }

        AddLovsResponseData responseData = new AddLovsResponseData();
        // Both the valid and invalid lists keep the order of the request.
        responseData.setValidLov(new TermDefLovs((PrimitiveTypeValue[]) validList.toArray(new PrimitiveTypeValue[validList.size()])));
        responseData.setInvalidLov(new TermDefLovsWithFaultMessage(
            (TermDefLovWithFaultMessage[]) inValidList.toArray(new TermDefLovWithFaultMessage[inValidList.size()])));
        return new AddLovsResponse(responseData);
    }

    /**
     * One page of the term's list of values; pages are counted from 1. A page past the last one is
     * refused, except the first page of an empty list.
     */
    public GetLovsResponse getLovsData(IUserInfo uc, GetLovsData data) throws ObjectNotFoundException, DataValidationException
    {
        ITermDefinitionEditorData term = load(uc, data.getTermId());
        // The start is computed as a long so that a large page number times a large page size does
        // not overflow. For example, page 3 with size 50 starts at 100, and page 0 gives -50.
        long startIndex = (long) (data.getPageNumber() - 1) * data.getPageSize();
        IPageView page = m_termDefinitionServicesBO.getTermValues(term.getId(),
            (int) Math.max(0, Math.min(startIndex, Integer.MAX_VALUE)), data.getPageSize());
        // With 120 values and a page size of 50, page 3 starts at 100 and is accepted, while page
        // 4 starts at 150 and is refused. Page 1 of an empty list passes because only pages after
        // the first are compared with the total. A page number or page size below 1 is always
        // refused.
        if (data.getPageNumber() < 1 || data.getPageSize() < 1 || (data.getPageNumber() > 1 && startIndex >= page.getTotal()))
        {
            // The message receives the page number, the total and the page size; its fourth
            // argument is left empty.
            throw new DataValidationException(I18NUtil.getFormattedMessage("error.admin.webService.lovPageOutOfRange",
                String.valueOf(data.getPageNumber()), String.valueOf(page.getTotal()), String.valueOf(data.getPageSize()), "",
                locale(uc)));
        }
        GetLovsResponse response = new GetLovsResponse();
        response.setResponseData(lovTermTypeValues(uc, page.getResults()));
        response.setTotal(page.getTotal());
        return response;
    }

    /**
     * Removes each value, given by its id or by its value, from the term's list. A value the list
     * does not hold is answered as invalid with its fault message; a value named twice refuses the
     * whole request before anything is removed.
     */
    public DeleteLovsResponse deleteLovs(IUserInfo uc, DeleteLovsData data) throws ObjectNotFoundException, DataValidationException
    {
        ITermDefinitionEditorData term = load(uc, data.getTermId());
        // Every stored value of the term is indexed by id, so that each requested value can be
        // checked against this term only.
        Map storedValues = new HashMap();
        IDataIterator iter = term.getValues();
        while (iter.hasNext())
        {
            Object value = iter.next();
            storedValues.put(valueId(value), value);
        }

        // A missing list in the request is treated as empty and answered with two empty lists.
        LovTermTypeValue[] lovs = data.getLovValues() == null || data.getLovValues().getLovTermTypeValue() == null
            ? new LovTermTypeValue[0] : data.getLovValues().getLovTermTypeValue();
        ArrayList validList = new ArrayList(lovs.length);
        ArrayList inValidList = new ArrayList(lovs.length);
        Map mapToFindDuplicateValue = new HashMap();
        for (int i = 0; i < lovs.length; i++)
        {
            String faultMessage = null;
            String valueId = lovs[i].getId();
            // The id is preferred. The value is converted and looked up with findTermValue only
            // when no id is given; a value that does not fit the data type keeps its validation
            // message as the fault.
            if (valueId == null && lovs[i].getValue() != null)
            {
                try
                {
                    valueId = m_termDefinitionServicesBO.findTermValue(term.getId(), termValue(uc, term.getDataType(), lovs[i].getValue()));
                }
                catch (DataValidationException e)
                {
                    faultMessage = e.getMessage();
                }
            }
            // An entry with neither an id nor a value, or one whose id is not among this term's
            // values, is reported as not found.
            if (faultMessage == null && (valueId == null || !storedValues.containsKey(valueId)))
                faultMessage = ResourceManager.getString("error.admin.webService.lovNotFoundInTerm", locale(uc));
            if (faultMessage != null)
            {
                // An invalid entry echoes the id and value exactly as the request gave them.
                inValidList.add(new LovTermTypeValueWithFaultMessage(lovs[i].getId(), lovs[i].getValue(), faultMessage));
                continue;
            }
            // Duplicates are detected by the resolved id, so the same value given once by id and
            // once by its value also counts. The exception comes before any delete runs. Entries
            // already rejected as invalid never reach this check.
            if (mapToFindDuplicateValue.put(valueId, lovs[i]) != null)
            {
                throw new DataValidationException(ResourceManager.getString("error.admin.webService.duplicateValueFoundInTheRequest",
                    locale(uc)));
            }
            // The response reports the stored form of the value, not the form the request gave.
            validList.add(lovTermTypeValue(uc, storedValues.get(valueId)));
        }

        // Deletion starts only after the whole request has been checked, and each value is deleted
        // by its resolved id.
        for (int i = 0; i < validList.size(); i++)
            m_termDefinitionServicesBO.deleteTermValue(term.getId(), ((LovTermTypeValue) validList.get(i)).getId());

        DeleteLovsResponseData responseData = new DeleteLovsResponseData();
        responseData.setValidLov(new LovTermTypeValues((LovTermTypeValue[]) validList.toArray(new LovTermTypeValue[validList.size()])));
        responseData.setInvalidLov(new LovTermTypeValuesWithFaultMessage((LovTermTypeValueWithFaultMessage[]) inValidList
            .toArray(new LovTermTypeValueWithFaultMessage[inValidList.size()])));
        return new DeleteLovsResponse(responseData);
    }

    /**
     * The term with this id; an unknown id leaves as ObjectNotFoundException naming it.
     */
    private ITermDefinitionEditorData load(IUserInfo uc, String id) throws ObjectNotFoundException
    {
        try
        {
            return m_termDefinitionServicesBO.loadTermDefinition(uc, new IdData(id));
        }
        catch (ObjectNotFoundException e)
        {
            m_log.debug(e.getMessage());
            throw new ObjectNotFoundException(ResourceManager.getString("error.admin.webService.noTermdefinitionFoundForGivenId",
                locale(uc)) + id);
        }
    }

    /**
     * A term whose values are only entered has no list of values to change.
     */
    private void checkListOfValues(IUserInfo uc, ITermDefinitionEditorData term) throws DataValidationException
    {
        // Both addLovs and the list changes it guards depend on this check running before any
        // value is touched.
        if (term.getEntryType() == TermEntryTypeEnum.ENTERED_VALUE)
            throw new DataValidationException(ResourceManager.getString("error.admin.webService.termTakesNoListOfValues", locale(uc)));
    }

    private TermDefinition termDefinition(IUserInfo uc, ITermDefinitionEditorData term)
    {
        TermDefinition definition = new TermDefinition();
        definition.setReference(new TermDefinitionReference(term.getName(), term.getId()));
        definition.setLabel(term.getLabel());
        definition.setDataType(termDataType(term.getDataType()));
        definition.setEntryType(EnumTransform.termEntryTypeEnum2EntryType(term.getEntryType()));
        definition.setMandatory(EnumTransform.termMandatoryOptionEnum2TermMandatory(term.getMandatoryToOperation()));
        definition.setIsFixed(term.isSystemDefined());
        definition.setValues(lovTermTypeValues(uc, term.getValues()));
        return definition;
    }

    /**
     * The iterator is read to its end, in its own order.
     */
    private LovTermTypeValues lovTermTypeValues(IUserInfo uc, IDataIterator iter)
    {
        ArrayList list = new ArrayList();
        while (iter.hasNext())
            list.add(lovTermTypeValue(uc, iter.next()));
        return new LovTermTypeValues((LovTermTypeValue[]) list.toArray(new LovTermTypeValue[list.size()]));
    }

    /**
     * A stored value of the list with its id; a date is given in the user's time zone.
     */
    private LovTermTypeValue lovTermTypeValue(IUserInfo uc, Object value)
    {
        PrimitiveTypeValue pValue = new PrimitiveTypeValue();
        // Text and numeric values are recognized by their type, and anything else is read as a
        // DateTermValue.
        if (value instanceof TextTermValue)
            pValue.setStringValue(((TextTermValue) value).getValue());
        else if (value instanceof NumericTermValue)
            pValue.setNumberValue(BigDecimal.valueOf(((NumericTermValue) value).getValue()));
        else
            pValue.setDateValue(Transform.convertToClientTimezone(((DateTermValue) value).getValue(), uc.getTimeZone()));
        return new LovTermTypeValue(valueId(value), pValue);
    }

    /**
     * Uses the same three-way type dispatch as lovTermTypeValue, so both methods must keep the
     * same set of value types.
     */
    private static String valueId(Object value)
    {
        if (value instanceof TextTermValue)
            return ((TextTermValue) value).getId();
        if (value instanceof NumericTermValue)
            return ((NumericTermValue) value).getId();
        return ((DateTermValue) value).getId();
    }

    /**
     * The value for a term of this data type: the field of that type must be given. A date is read
     * in the user's time zone.
     */
    private Object termValue(IUserInfo uc, TermDataTypeEnum dataType, PrimitiveTypeValue value) throws DataValidationException
    {
        // Only the field that matches the term's type counts. For example, a numeric term given
        // only a stringValue falls through to the validation error naming the Numeric type.
        if (dataType == TermDataTypeEnum.TEXT && value.getStringValue() != null)
            return new TextTermValue(null, value.getStringValue());
        if (dataType == TermDataTypeEnum.NUMERIC && value.getNumberValue() != null)
            return new NumericTermValue(null, value.getNumberValue().doubleValue());
        if (dataType == TermDataTypeEnum.DATE && value.getDateValue() != null)
            return new DateTermValue(null, Transform.convertToServerTimezone(value.getDateValue().getTime(), uc.getTimeZone()));
        throw new DataValidationException(I18NUtil.getFormattedMessage("error.admin.webService.lovValueNotOfTermDataType",
            termDataType(dataType).getValue(), "", "", "", locale(uc)));
    }

    private static PrimitiveTypeValue[] lovs(TermDefLovs lovs)
    {
        // A null list, or a list with a null array, becomes an empty array, so callers can loop
        // without null checks.
        return lovs == null || lovs.getLov() == null ? new PrimitiveTypeValue[0] : lovs.getLov();
    }

    private static TermDataType termDataType(TermDataTypeEnum dataType)
    {
        // Maps the platform enum to the web type, and an unmatched value gives null.
        // termDataTypeEnum below is the reverse mapping with the same rule.
        if (dataType == TermDataTypeEnum.TEXT)
            return TermDataType.Text;
        if (dataType == TermDataTypeEnum.NUMERIC)
            return TermDataType.Numeric;
        if (dataType == TermDataTypeEnum.DATE)
            return TermDataType.Date;
        return null;
    }

    private static TermDataTypeEnum termDataTypeEnum(TermDataType dataType)
    {
        if (dataType == TermDataType.Text)
            return TermDataTypeEnum.TEXT;
        if (dataType == TermDataType.Numeric)
            return TermDataTypeEnum.NUMERIC;
        if (dataType == TermDataType.Date)
            return TermDataTypeEnum.DATE;
        return null;
    }

    private static Locale locale(IUserInfo uc)
    {
        // The locale is resolved from the string form of the user's language id.
        return I18NUtil.getLocaleById(uc.getLanguageId().toString());
    }
}
