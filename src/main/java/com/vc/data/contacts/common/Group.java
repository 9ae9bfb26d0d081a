/*
 * Describes a contact group: final identity fields plus an optional set of member contact ids that
 * stays null until one is attached. The public constructor rejects a null or empty id.
 * addContactId creates the set on first use. clone copies the set, so the clone's membership
 * changes independently of the original.
 */
package com.vc.data.contacts.common;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;

public class Group implements Cloneable {
    public final String id;

    public final String title;

    public final String accountName;

    public final String accountType;

    public final String sourceId;

    /**
     * Null means no member list is attached; getContactCount then reports 0 and dump lists no
     * members.
     */
    private HashSet<String> mContactIdList;

    public Group(final String p_id, final String p_title,
            final String p_account_name, final String p_account_type,
            final String p_source_Id) {
        super();
        // TextUtils.isEmpty covers both null and "", and either one throws
        // IllegalArgumentException.
        if (TextUtils.isEmpty(p_id)) {
            throw new IllegalArgumentException("Group id should not be empty");
        }
        this.id = p_id;
        this.title = p_title;
        this.accountName = p_account_name;
        this.accountType = p_account_type;
        this.sourceId = p_source_Id;
    }

    /**
     * Used only by clone to carry the copied id set; it delegates to the public constructor, so
     * the empty-id check still runs.
     */
    private Group(final String p_id, final String p_title,
            final String p_account_name, final String p_account_type,
            final String p_source_Id, final HashSet<String> p_contactIdList) {
        this(p_id, p_title, p_account_name, p_account_type, p_source_Id);
        this.mContactIdList = p_contactIdList;
    }

    @Override
    protected Group clone() {
        HashSet<String> idlist = null;
        if (mContactIdList != null) {
            idlist = (HashSet<String>) mContactIdList.clone();
        }

        // The final string fields are shared, and only the id set is copied.
        return new Group(id, title, accountName, accountType, sourceId, idlist);
    }

    @Override
    public String toString() {
        boolean contactIdListAttached = isContactIdListAttached();
        return "Group [id=" + id + ", title=" + title + ", accountName="
                + accountName + ", accountType=" + accountType + ", sourceId="
                + sourceId + ", contactIdListAttached="
                + contactIdListAttached + "]";
    }

    public String dump() {
        boolean contactIdListAttached = isContactIdListAttached();
        StringBuilder sb = new StringBuilder();
        sb.append("Group [id=").append(id);
        sb.append(", title=").append(title);
        sb.append(", accountName=").append(accountName);
        sb.append(", accountType=").append(accountType);
        sb.append(", sourceId=").append(sourceId);
        sb.append(", contactIdListAttached=").append(contactIdListAttached);
        // Members are listed one per line, and only when a set is attached.
        if (contactIdListAttached) {
            sb.append("\n\tcontacts(").append(mContactIdList.size()).append(
                    "):");
            Iterator<String> iterator = mContactIdList.iterator();
            while (iterator.hasNext()) {
                String contactId = iterator.next();
                sb.append("\n\t\t").append(contactId);
            }
        }
        sb.append("\n]");
        return sb.toString();
    }

    public int getContactCount() {
        // 0 for an unattached list as well as for an empty one.
        return mContactIdList != null ? mContactIdList.size() : 0;
    }

    public HashSet<String> getContactIdList() {
        // May be null, and otherwise returns the live set.
        return mContactIdList;
    }

    public void addContactId(final String contactId) {
        // A null or empty contact id throws IllegalArgumentException.
        if (TextUtils.isEmpty(contactId)) {
            throw new IllegalArgumentException("Contact id should not be empty");
        }
        if (mContactIdList == null) {
            mContactIdList = new HashSet<String>();
        }
        mContactIdList.add(contactId);
    }

    public void setContactIdList(final HashSet<String> p_idList) {
        // The given set is stored without copying, and passing null detaches the list.
        this.mContactIdList = p_idList;
    }

    public boolean isContactIdListAttached() {
        return mContactIdList != null;
    }
}
