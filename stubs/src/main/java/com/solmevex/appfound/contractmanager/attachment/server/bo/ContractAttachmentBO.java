// Stand-in for the platform's attachment store: the attachments of a contract (table
// "contractattachment": id, contractid, filename, revision, file, createdby, createdon) and the files
// of its language (table "contractlanguagefile", the same fields); the bytes are kept in files of
// the folder of setting "attachments.folder" (unset: contract-attachments in the temporary folder).
package com.solmevex.appfound.contractmanager.attachment.server.bo;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.contractmanager.attachment.common.AttachmentData;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;
import com.solmevex.infra.utility.PropMgr;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ContractAttachmentBO
{
    private static final ContractAttachmentBO s_instance = new ContractAttachmentBO();

    private final DataStore m_store = DataStore.getInstance();

    public static ContractAttachmentBO getInstance()
    {
        return s_instance;
    }

    private static String table(boolean language)
    {
        return language ? "contractlanguagefile" : "contractattachment";
    }

    /** Stores the file (an attachment, or a file of the language) of the contract; its id. */
    public String addAttachment(IUserInfo uc, String contractId, String fileName, byte[] data, boolean language)
        throws ValidationException
    {
        if (fileName == null || fileName.trim().isEmpty())
            throw new ValidationException("An attachment needs a name.");
        Map<String, String> record = new HashMap<String, String>();
        record.put("contractid", contractId);
        record.put("filename", fileName);
        record.put("revision", "1");
        record.put("file", write(data));
        record.put("createdby", uc.getId());
        record.put("createdon", StoreValues.text(new Date()));
        return m_store.insert(table(language), record).get("id");
    }

    public AttachmentData getAttachment(String contractId, String attachmentId, boolean language)
        throws ObjectNotFoundException
    {
        Map<String, String> record = record(contractId, attachmentId, language);
        return new AttachmentData(record.get("id"), record.get("filename"), new File(record.get("file")));
    }

    /** The file of the contract stored last, or null. */
    public AttachmentData getLatestAttachment(String contractId, boolean language)
    {
        List<Map<String, String>> records = m_store.select(table(language), r -> contractId.equals(r.get("contractid")));
        records.sort(Comparator.comparing(r -> Long.parseLong(r.get("id"))));
        if (records.isEmpty())
            return null;
        Map<String, String> record = records.get(records.size() - 1);
        return new AttachmentData(record.get("id"), record.get("filename"), new File(record.get("file")));
    }

    /** A new name (when given) and new bytes (when given); the revision counts up. */
    public void updateAttachment(IUserInfo uc, String contractId, String attachmentId, String fileName, byte[] data,
        boolean language) throws ObjectNotFoundException
    {
        Map<String, String> record = record(contractId, attachmentId, language);
        String oldFile = record.get("file");
        String newFile = data == null ? oldFile : write(data);
        m_store.update(table(language), r -> attachmentId.equals(r.get("id")), r -> {
            if (fileName != null && !fileName.trim().isEmpty())
                r.put("filename", fileName);
            r.put("file", newFile);
            r.put("revision", String.valueOf(Integer.parseInt(r.get("revision")) + 1));
            r.put("modifiedby", uc.getId());
            r.put("modifiedon", StoreValues.text(new Date()));
        });
        if (!newFile.equals(oldFile))
            new File(oldFile).delete();
    }

    public void removeAttachment(String contractId, String attachmentId, boolean language)
        throws ObjectNotFoundException
    {
        Map<String, String> record = record(contractId, attachmentId, language);
        m_store.delete(table(language), r -> attachmentId.equals(r.get("id")));
        new File(record.get("file")).delete();
    }

    private Map<String, String> record(String contractId, String attachmentId, boolean language)
        throws ObjectNotFoundException
    {
        Map<String, String> record = attachmentId == null ? null : m_store.find(table(language), "id", attachmentId);
        if (record == null || !record.get("contractid").equals(contractId))
            throw new ObjectNotFoundException("The contract " + contractId + " has no attachment with the id "
                + attachmentId);
        return record;
    }

    private static String write(byte[] data)
    {
        File folder = new File(PropMgr.getProperty("attachments.folder",
            new File(System.getProperty("java.io.tmpdir"), "contract-attachments").getPath()));
        try
        {
            Files.createDirectories(folder.toPath());
            File file = new File(folder, UUID.randomUUID().toString());
            Files.write(file.toPath(), data == null ? new byte[0] : data);
            return file.getPath();
        }
        catch (IOException e)
        {
            throw new SystemException("The attachment cannot be written to " + folder + ": " + e.getMessage());
        }
    }
}
