// Stand-in for the platform's interview services: templates, step templates and instances in the store (tables wizard, wizardstep, wizardstepinstance, wizardattachment).
package com.solmevex.app.wizard.server.bo;

import com.solmevex.app.wizard.WizardData;
import com.solmevex.app.wizard.WizardInstanceAttachmentData;
import com.solmevex.app.wizard.WizardInstanceData;
import com.solmevex.app.wizard.common.data.InterviewInstanceSearchCriteria;
import com.solmevex.app.wizard.xml.stepTemplate.StepTemplateWizard;
import com.solmevex.app.wizard.xml.wizard.Wizard;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.common.server.bo.CountDataIteratorAdaptor;
import com.solmevex.infra.persistence.common.iterator.DataIterator;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.server.DataStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class WizardServicesBO
{
    private static final String TEMPLATE = "TEMPLATE";
    private static final String INSTANCE = "INSTANCE";

    private final DataStore m_store = DataStore.getInstance();

    public static WizardServicesBO createInstance()
    {
        return new WizardServicesBO();
    }

    /** Headers of the given object type whose name matches under the condition (EQUALS, ...). */
    public IDataIterator loadWizardHeaderForName(IUserInfo userInfo, String folderId, String name, boolean latestOnly,
            String objectType, String condition)
    {
        List<Map<String, String>> rows = m_store.select("wizard",
                r -> objectType.equals(r.get("objecttype")) && _matches(r.get("name"), name, condition));
        List<WizardData> result = new ArrayList<WizardData>();
        for (Map<String, String> row : rows)
        {
            result.add(_toData(row, new WizardData()));
        }
        return new CountDataIteratorAdaptor(result);
    }

    /** Interview instances whose name matches the criteria's name under its condition. */
    public IDataIterator findBySQLWhere(InterviewInstanceSearchCriteria criteria)
    {
        List<Map<String, String>> rows = m_store.select("wizard", r -> INSTANCE.equals(r.get("objecttype"))
                && (criteria.isBlankSearch() || _matches(r.get("name"), criteria.getInterviewInstanceName(), criteria.getNameCondition())));
        List<WizardInstanceData> result = new ArrayList<WizardInstanceData>();
        for (Map<String, String> row : rows)
        {
            result.add(_toInstanceData(row));
        }
        return new DataIterator(result);
    }

    public WizardInstanceData getInterviewInstanceData(IUserInfo userInfo, String instanceId) throws WizardServicesException
    {
        Map<String, String> row = instanceId == null ? null : m_store.find("wizard", "id", instanceId);
        if (row == null || !INSTANCE.equals(row.get("objecttype")))
        {
            throw new WizardServicesException("No interview instance with id " + instanceId);
        }
        return _toInstanceData(row);
    }

    public StepTemplateWizard loadStepTemplateWizard(IUserInfo userInfo, String stepId) throws WizardServicesException
    {
        Map<String, String> row = m_store.find("wizardstep", "id", stepId);
        if (row == null)
        {
            throw new WizardServicesException("No step template with id " + stepId);
        }
        return (StepTemplateWizard) _unmarshal(StepTemplateWizard.class, row.get("xml"));
    }

    /** Refuses a name an interview instance already has (case-insensitive). */
    public static void checkDuplicateInterviewName(String name) throws DuplicateNameException
    {
        if (!DataStore.getInstance().select("wizard", r -> INSTANCE.equals(r.get("objecttype"))
                && r.get("name") != null && r.get("name").equalsIgnoreCase(name)).isEmpty())
        {
            throw new DuplicateNameException(name);
        }
    }

    public void createWizardInstance(IUserInfo userInfo, String instanceId, String templateId, String name, String label,
            String description, Date createdOn, String instanceXML)
    {
        Map<String, String> record = new HashMap<String, String>();
        record.put("id", instanceId);
        record.put("objecttype", INSTANCE);
        record.put("parentid", templateId);
        record.put("name", name);
        record.put("label", label);
        record.put("description", description);
        record.put("status", "NEW");
        record.put("createdon", createdOn.toInstant().toString());
        record.put("createdby", userInfo.getId());
        record.put("xml", instanceXML);
        m_store.insert("wizard", record);
    }

    public void createStepInstance(IUserInfo userInfo, String instanceId, String stepId, int sequence, String stepInstanceXML)
    {
        Map<String, String> record = new HashMap<String, String>();
        record.put("wizardid", instanceId);
        record.put("stepid", stepId);
        record.put("sequence", Integer.toString(sequence));
        record.put("xml", stepInstanceXML);
        m_store.insert("wizardstepinstance", record);
    }

    /** Records the attachment and the number of bytes read from the stream. */
    public void addStepAttachment(WizardInstanceAttachmentData data, String folderId, String category, InputStream content, int version)
    {
        int size = 0;
        try
        {
            byte[] buffer = new byte[4096];
            for (int n; (n = content.read(buffer)) > 0; )
            {
                size += n;
            }
        }
        catch (IOException e)
        {
            throw new SystemException(e);
        }
        Map<String, String> record = new HashMap<String, String>();
        record.put("wizardid", data.getWizard_instance_id());
        record.put("stepid", data.getStep_id());
        record.put("inputcontrol", data.getInput_control_name());
        record.put("filename", data.getFileName());
        record.put("type", data.getType());
        record.put("category", category);
        record.put("size", Integer.toString(size));
        record.put("createdby", data.getCreated_by());
        m_store.insert("wizardattachment", record);
    }

    /** Marks the instance paused at the given step and keeps its XML. */
    public void pauseInterview(IUserInfo userInfo, String instanceId, String stepId, String instanceXML)
    {
        m_store.update("wizard", r -> instanceId.equals(r.get("id")), r -> {
            r.put("status", "PAUSED");
            r.put("currentstepid", stepId);
            r.put("xml", instanceXML);
        });
    }

    public static Wizard wizardXMLToData(String wizardXML)
    {
        return (Wizard) _unmarshal(Wizard.class, wizardXML);
    }

    public static String stepDataToXML(StepTemplateWizard step)
    {
        try
        {
            Marshaller marshaller = JAXBContext.newInstance(StepTemplateWizard.class).createMarshaller();
            StringWriter out = new StringWriter();
            marshaller.marshal(step, out);
            return out.toString();
        }
        catch (JAXBException e)
        {
            throw new SystemException(e);
        }
    }

    private static Object _unmarshal(Class<?> type, String xml)
    {
        try
        {
            return JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new StringReader(xml));
        }
        catch (JAXBException e)
        {
            throw new SystemException(e);
        }
    }

    private static boolean _matches(String value, String pattern, String condition)
    {
        if (value == null || pattern == null)
        {
            return false;
        }
        String v = value.toLowerCase(Locale.ROOT);
        String p = pattern.toLowerCase(Locale.ROOT);
        String c = condition == null ? "equals" : condition.toLowerCase(Locale.ROOT);
        if (c.equals("starts_with"))
        {
            return v.startsWith(p);
        }
        if (c.equals("ends_with"))
        {
            return v.endsWith(p);
        }
        if (c.equals("contains"))
        {
            return v.contains(p);
        }
        return v.equals(p);
    }

    private static <T extends WizardData> T _toData(Map<String, String> row, T data)
    {
        data.setWizard_id(row.get("id"));
        data.setWizard_name(row.get("name"));
        data.setWizard_xml(row.get("xml"));
        String end = row.get("effectiveenddate");
        data.setEffective_end_date(end == null || end.isEmpty() ? null : Date.from(Instant.parse(end)));
        return data;
    }

    private static WizardInstanceData _toInstanceData(Map<String, String> row)
    {
        WizardInstanceData data = _toData(row, new WizardInstanceData());
        data.setStatus(row.get("status"));
        return data;
    }
}
