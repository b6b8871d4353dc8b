// Stand-in for the platform's iterator over the attachments of a contract.
package com.solmevex.appfound.contractmanager.attachment.common;

import com.solmevex.infra.persistence.common.iterator.DataIterator;

import java.util.List;

public class AttachmentDataIterator extends DataIterator
{
    public AttachmentDataIterator(List<ContractAttachmentData> attachments)
    {
        super(attachments);
    }
}
