// Stand-in for the platform's stored permission group as loaded for editing.
package com.solmevex.infra.authorization;

import com.solmevex.infra.common.IExpirableObject;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;

public interface IPermissionGroupEditorData extends IExpirableObject
{
    String getId();

    String getName();

    String getDescription();

    AuthorizableObjectsEnum getAppliedTo();

    /** The group's permissions, as IIdName (id and name of each). */
    IDataIterator getMemberIterator();
}
