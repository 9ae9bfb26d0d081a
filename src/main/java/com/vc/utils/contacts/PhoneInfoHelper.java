/*
 * Reads contacts, their phones and emails, and contact groups from the Android contacts provider
 * into Contact and Group objects. getInstance picks a subclass by SDK level; the subclass supplies
 * base contact info, profile info and directory printing. The shared code builds a map of contacts
 * keyed by id, fills it from phone and email queries, and links contacts to groups through
 * membership rows in the data table. Unless the helper is in debug mode, a device whose Android id
 * is empty or in a fixed set is limited to the group titled MY_TEST_PUBLIC_ACCESS_GROUP. The
 * remaining protected methods dump provider contents for tracing.
 */
package com.vc.utils.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.provider.ContactsContract.RawContacts;
import android.provider.ContactsContract.RawContactsEntity;
import android.text.TextUtils;

import com.vc.data.contacts.common.Contact;
import com.vc.data.contacts.common.Group;
import com.vc.hwlib.DeviceInfo;
import com.vc.utils.db.QueryBuilder;
import com.vc.utils.log.TraceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public abstract class PhoneInfoHelper {

    /**
     * The only group title readable while private info is protected; getGroups returns an empty
     * list for any other title.
     */
    private static final String MY_TEST_PUBLIC_ACCESS_GROUP = "MTPA";

    /**
     * Android ids that switch protection on; isNeedProtectPrivateInfo checks membership in this
     * set.
     */
    private static final HashSet<String> MY_DEVICE_ANDROID_ID_SET = new HashSet<String>();

    static {
        MY_DEVICE_ANDROID_ID_SET.add("6555f487ca92921d");
        MY_DEVICE_ANDROID_ID_SET.add("6a6c0ef8209a1176");
        MY_DEVICE_ANDROID_ID_SET.add("df46ab01a5dcdb63");
    }


    private static final String TAG = PhoneInfoHelper.class.getSimpleName();
    protected static final boolean PRINT_LOG = false;

    /**
     * When true, isNeedProtectPrivateInfo is always false, so all groups and contacts can be read.
     */
    private final boolean mDebugMode;

    protected PhoneInfoHelper(boolean isDebug) {
        mDebugMode = isDebug;
    }

    /**
     * The public entry point always builds a non-debug helper, so the protection rules apply.
     */
    public static PhoneInfoHelper getInstance() {
        return getInstance(false);
    }

    /**
     * SDK 5 to 10 get PhoneInfoHelperBaseImpl, 11 to 13 get PhoneInfoHelper11, and 14 and above
     * get PhoneInfoHelper14. For example, SDK 12 gives PhoneInfoHelper11; anything below 5 throws
     * UnsupportedOperationException.
     */
    private static PhoneInfoHelper getInstance(boolean isDebugMode) {
        if (Build.VERSION.SDK_INT >= 5) {
            if (Build.VERSION.SDK_INT < 11) {
                return new PhoneInfoHelperBaseImpl(isDebugMode);

            } else if (Build.VERSION.SDK_INT < 14) {
                return new PhoneInfoHelper11(isDebugMode);

            } else {
                return new PhoneInfoHelper14(isDebugMode);
            }
        } else {
            throw new UnsupportedOperationException("Unsupported contact handling for pre Eclair OS");
        }
    }

    /**
     * The groups come back with memberships attached. When protected, only members of the
     * permitted group are loaded, and with no such group nothing is loaded; otherwise every
     * contact is loaded and then linked to its groups.
     */
    public ArrayList<Contact> getContacts(final Context context) {
        final ArrayList<Group> groupList = getGroups(context);
        return getContacts(context, groupList, isNeedProtectPrivateInfo());
    }

    /**
     * The group's contact id list is both the query filter and the set to link, so the group
     * should come from getGroups with attachAddition true. Ids the provider returned no rows for
     * still appear as empty Contacts, because getContactsById pre-seeds every requested id.
     */
    public ArrayList<Contact> getContacts(final Context context, Group group) {
        final HashSet<String> groupContactsSet = group.getContactIdList();
        final HashMap<String, Contact> contactsMap = getContactsById(context, groupContactsSet);
        for (String id:groupContactsSet) {
            if(contactsMap.containsKey(id)) {
                contactsMap.get(id).setGroup(group);
            }
        }
        return new ArrayList<Contact>(contactsMap.values());
    }

    /**
     * @return all aggregate info about contacts(username, phone, email also group)
     */
    public ArrayList<Contact> getContacts(final Context context, final ArrayList<Group> groupList, boolean onlySelectedGroup) {
        // With onlySelectedGroup false, null means no id filter at all. With true, the filter is
        // the union of attached member ids, and an empty union yields an empty list without any
        // query.
        HashSet<String> contactsIdSet = null;
        if(onlySelectedGroup) {
            contactsIdSet = getContactIdSet(groupList);
        }
        HashMap<String, Contact> contactsMap = getContactsById(context, contactsIdSet);
        // Each loaded contact is passed to setGroup for every group whose membership lists it;
        // contacts in no group are never touched here.
        for (Group group: groupList) {
            final HashSet<String> groupContactsSet = group.getContactIdList();
            for (String id:groupContactsSet) {
                if(contactsMap.containsKey(id)) {
                    contactsMap.get(id).setGroup(group);
                }
            }
        }

        return new ArrayList<Contact>(contactsMap.values());
    }

    public abstract Contact getProfileInfo(final Context context);

    public ArrayList<Group> getGroups(final Context context) {
        // Protected devices ask only for the permitted title; other devices pass null and read
        // every group.
        String groupTitle = isNeedProtectPrivateInfo() ? MY_TEST_PUBLIC_ACCESS_GROUP : null;
        return getGroups(context, groupTitle, true);
    }

    public ArrayList<Group> getGroups(final Context context, String groupTitle, boolean attachAddition) {
        ArrayList<Group> groups = new ArrayList<Group>();
        // Repeats the title check for direct callers, so on a protected device any other title, or
        // a null or empty one, returns an empty list before the provider is queried.
        if (isNeedProtectPrivateInfo()) {
            if (TextUtils.isEmpty(groupTitle) || !groupTitle.equals(MY_TEST_PUBLIC_ACCESS_GROUP)) {
                return groups;
            }
        }
        String selection = null;
        String[] selectionArgs  = null;
        // A non-empty title becomes a parameterized TITLE = ? filter; a null or empty title
        // fetches every group.
        if(!TextUtils.isEmpty(groupTitle)) {
            selection = GROUPS_TITLE_SELECTION;
            selectionArgs = new String[]{groupTitle};
        }

        String[] projection = {
                Groups._ID,
                Groups.TITLE,
                Groups.ACCOUNT_NAME,
                Groups.ACCOUNT_TYPE,
                Groups.SOURCE_ID
        };
        final Cursor c = context.getContentResolver().query(Groups.CONTENT_URI, projection, selection, selectionArgs, null);
        // Column indices are resolved once before the loop and reused for every row.
        final int idColumnIndex = c.getColumnIndex(Groups._ID);
        final int titleColumnIndex = c.getColumnIndex(Groups.TITLE);
        final int accountNameColumnIndex = c.getColumnIndex(Groups.ACCOUNT_NAME);
        final int accountTypeColumnIndex = c.getColumnIndex(Groups.ACCOUNT_TYPE);
        final int sourceIdColumnIndex = c.getColumnIndex(Groups.SOURCE_ID);
        while (c.moveToNext()) {
            String id = c.getString(idColumnIndex);
            String title = c.getString(titleColumnIndex);
            String accountName = c.getString(accountNameColumnIndex);
            String accountType = c.getString(accountTypeColumnIndex);
            String sourceId = c.getString(sourceIdColumnIndex);
            Group sg = new Group(id, title, accountName, accountType, sourceId);
            groups.add(sg);
        }
        c.close();

        // With attachAddition false, memberships are not set, and getContactIdSet then skips these
        // groups.
        if(attachAddition) {
            attachContactsToGroups(context, groups);
        }
        return groups;
    }

    private static final String GROUPS_TITLE_SELECTION = Groups.TITLE + " = ?";


    /**
     * Protection applies only outside debug mode, and then only when DeviceInfo reports an empty
     * Android id or one listed in MY_DEVICE_ANDROID_ID_SET.
     */
    private boolean isNeedProtectPrivateInfo() {
        boolean result = false;
        if (!mDebugMode) {
            final String androidID = DeviceInfo.getAndroidId();
            if (TextUtils.isEmpty(androidID) || MY_DEVICE_ANDROID_ID_SET.contains(androidID)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Builds the union of member ids from groups whose lists are attached; an id in several groups
     * appears once in the set.
     */
    protected HashSet<String> getContactIdSet(final ArrayList<Group> groupList) {
        HashSet<String> idSet = new HashSet<String>();
        for (Group group : groupList) {
            if (group.isContactIdListAttached()) {
                idSet.addAll(group.getContactIdList());
            }
        }
        return idSet;
    }

    /**
     * Subclass hook run first by getContactsById. It receives the shared map and a Contacts._ID
     * filter with its parameters, both null when every contact is wanted.
     */
    protected abstract void getBaseContactInfo(final Context context, final HashMap<String, Contact> contactsMap, String mSelection, String[] mSelectionArgs);

    /**
     * @param contactsIdList =null get all info about all contacts(username, phone, email)
     * @return all aggregate info about contacts(username, phone, email)
     */
    private HashMap<String, Contact> getContactsById(final Context context, final HashSet<String> contactsIdList) {
        // Without this early return an empty set would fall through with null clauses, and the
        // queries below would read every contact.
        if (contactsIdList != null && contactsIdList.isEmpty()) {
            return new HashMap<String, Contact>();
        }
        String mWhereClauseContactId = null;
        String mWhereClauseCommon = null;
        String[] mWhereParametersContactId = null;
        if (contactsIdList != null && contactsIdList.size() > 0) {
            final int size = contactsIdList.size();
            // The contacts table is filtered on Contacts._ID, while phone and email rows are
            // filtered on Data.CONTACT_ID; both clauses share one parameter array built from the
            // same set.
            mWhereClauseContactId = QueryBuilder.createInStatement(Contacts._ID, size);
            mWhereClauseCommon = QueryBuilder.createInStatement(Data.CONTACT_ID, size);
            mWhereParametersContactId = contactsIdList.toArray(new String[size]);
        }
        final HashMap<String, Contact> contactsMap = new HashMap<String, Contact>();
        // Pre-seeding keeps requested ids in the result even when no phone or email row exists for
        // them.
        if (contactsIdList != null) {
            for (String id : contactsIdList) {
                contactsMap.put(id, new Contact(id));
            }
        }
        // Base info runs first, then phones, then emails, and all three write into the same map.
        getBaseContactInfo(context, contactsMap, mWhereClauseContactId, mWhereParametersContactId);
        getContactPhones(context, contactsMap, mWhereClauseCommon, mWhereParametersContactId);
        getContactEmails(context, contactsMap, mWhereClauseCommon, mWhereParametersContactId);
        return contactsMap;
    }

    /**
     * Adds each email row to its contact, creating a Contact for any id not yet in the map, which
     * is how contacts appear when no filter is given.
     */
    private void getContactEmails(final Context context, final HashMap<String, Contact> contactsMap, String mWhereClauseCommon, String[] mWhereParametersContactId) {
        final ContentResolver cr = context.getContentResolver();
        final Cursor emails = cr.query(Email.CONTENT_URI, null, mWhereClauseCommon, mWhereParametersContactId, null);
        final int emailColumnIndex = emails.getColumnIndex(Email.DATA);
        final int contactIdColumnIndex = emails.getColumnIndex(Email.CONTACT_ID);
        while (emails.moveToNext()) {
            String email = emails.getString(emailColumnIndex);
            String cId = emails.getString(contactIdColumnIndex);
            if (!contactsMap.containsKey(cId)) {
                contactsMap.put(cId, new Contact(cId));
            }
            Contact contact = contactsMap.get(cId);
            contact.addEmail(email);
        }
        emails.close();
    }

    /**
     * Follows the same pattern as getContactEmails, but for Phone.NUMBER. Numbers are stored
     * exactly as the provider returns them; normalization happens later, in createAliases.
     */
    private void getContactPhones(final Context context, final HashMap<String, Contact> contactsMap, String mWhereClauseCommon, String[] mWhereParametersContactId) {
        final ContentResolver cr = context.getContentResolver();
        final Cursor phones = cr.query(
                Phone.CONTENT_URI,
                null,
                mWhereClauseCommon,
                mWhereParametersContactId, null);
        final int phoneNumberColumnIndex = phones.getColumnIndex(Phone.NUMBER);
        final int contactIdColumnIndex = phones.getColumnIndex(Phone.CONTACT_ID);
        while (phones.moveToNext()) {
            String phoneNumber = phones.getString(phoneNumberColumnIndex);
            String cId = phones.getString(contactIdColumnIndex);
            if (!contactsMap.containsKey(cId)) {
                contactsMap.put(cId, new Contact(cId));
            }
            Contact contact = contactsMap.get(cId);
            contact.addPhoneNumber(phoneNumber);
        }
        phones.close();
    }

    /**
     * Gives each group a new empty member set and then fills it from GroupMembership rows in the
     * data table. groupHashMap, keyed by group id, lets each row be routed to its Group in a
     * single pass over the cursor.
     */
    private void attachContactsToGroups(final Context context, final ArrayList<Group> groups) {
        final HashMap<String, Group> groupHashMap = new HashMap<String, Group>();
        final String GROUP_ID_COLUMN = GroupMembership.GROUP_ROW_ID; //ровно как и data1
        final String CONTACT_ID_COLUMN = GroupMembership.CONTACT_ID;
        final String[] PROJECTION = new String[] {
                GROUP_ID_COLUMN,
                CONTACT_ID_COLUMN
        };

        int groupCount = groups.size();
        // The parameter array holds groupCount + 1 entries, with the MIME type in slot 0 and the
        // group ids after it; for example, groups "3" and "7" give {CONTENT_ITEM_TYPE, "3", "7"}.
        final String[] ids = new String[groupCount + 1];
        ids[0] = GroupMembership.CONTENT_ITEM_TYPE;
        Group group;
        for (int i = 0; i < groupCount; i++) {
            group = groups.get(i);
            // A new set on every call means members from an earlier call do not carry over.
            group.setContactIdList(new HashSet<String>());
            final String id = group.id;
            ids[i + 1] = id;
            groupHashMap.put(id, group);
        }
        final String selection = Data.MIMETYPE + " = ? AND ("
                + QueryBuilder.createInStatement(GROUP_ID_COLUMN, groupCount) + ")";
        // Membership rows are matched on their MIME type and GROUP_ROW_ID in the data table: the
        // type's placeholder first, then one per group.
        final Cursor cursor = context.getContentResolver().query(Data.CONTENT_URI, PROJECTION, selection, ids, null);
        final int groupIdColumnIndex = cursor.getColumnIndex(GROUP_ID_COLUMN);
        final int contactIdColumnIndex = cursor.getColumnIndex(CONTACT_ID_COLUMN);
        while (cursor.moveToNext()) {
            final String cId = cursor.getString(contactIdColumnIndex);
            final String gId = cursor.getString(groupIdColumnIndex);
            // The selection admits only the group ids placed in the array, so each row's group id
            // is expected to be a key of groupHashMap.
            final Group curGroup = groupHashMap.get(gId);
            curGroup.addContactId(cId);

        }
        cursor.close();
    }

    //-------------------------junk for tests

    protected abstract void printDirectoryInfo(final Context context);

    /**
     * Runs the whole pipeline once with the given debug flag: profile, contacts, all groups, the
     * permitted groups, and finally aliases for the user's country. allGroups is read through this
     * instance and the rest through ph; nothing is returned and only the trace line is printed.
     */
    protected void printTestContactSend(final Context context, boolean isDebugMode) {
        TraceHelper.printTraceMethodName("fullInfo = " + isDebugMode);
        final PhoneInfoHelper ph = PhoneInfoHelper.getInstance(isDebugMode);
        Contact profile = ph.getProfileInfo(context);
        ArrayList<Contact> contacts = ph.getContacts(context);
        ArrayList<Group> allGroups = getGroups(context, null, true);
        ArrayList<Group> groups = ph.getGroups(context);
        InternalAliasesHelper.createAliases(contacts, DefaultCountry.getUserCountry());
    }

    protected void printAllInfo(final Context context) {
        // Dumps every data row's name, contact id and DATA1, sorted by DATA1, before walking the
        // groups.
        final Cursor pro = context.getContentResolver().query(Data.CONTENT_URI,
                new String[]{Data.DISPLAY_NAME, Data.CONTACT_ID, Data.DATA1}, null, null, Data.DATA1);
        DatabaseUtils.dumpCursor(pro);
        pro.close();

        final Cursor groupsC = context.getContentResolver().query(Groups.CONTENT_URI,
                new String[]{Groups._ID, Groups.TITLE},
                null, null, null);

        while (groupsC.moveToNext()) {
            final String gId = groupsC.getString(groupsC.getColumnIndex(Groups._ID));
            // Selects data rows whose DATA1 equals the group id, with no MIME type condition, so
            // rows of any kind whose DATA1 holds that value are also returned.
            final Cursor contactsInGroup = context.getContentResolver().query(Data.CONTENT_URI,
                    new String[]{Data.DISPLAY_NAME, Data.CONTACT_ID},
                    Data.DATA1 + " = ?", new String[]{gId}, null);
            while (contactsInGroup.moveToNext()) {
                final String id = contactsInGroup.getString(contactsInGroup.getColumnIndex(Data.CONTACT_ID));
                final String name = contactsInGroup.getString(contactsInGroup.getColumnIndex(Data.DISPLAY_NAME));
                final Cursor emails = context.getContentResolver()
                        .query(Email.CONTENT_URI,
                                null,
                                Email.CONTACT_ID + " = ?",
                                new String[]{id}, null);
                // Each contact's emails and phones are read row by row, but the values are only
                // assigned locally and are not output.
                while (emails.moveToNext()) {
                    final String email = emails.getString(emails.getColumnIndex(Data.DATA1));
                }
                emails.close();
                final Cursor phones = context.getContentResolver()
                        .query(Phone.CONTENT_URI,
                                null,
                                Phone.CONTACT_ID + " = ?",
                                new String[]{id}, null);
                while (phones.moveToNext()) {
                    final String phoneNumber = phones.getString(phones.getColumnIndex(Data.DATA1));
                }
                phones.close();
            }
        }
        groupsC.close();
        printContacts(context);
        //types
        printDataForUri(context, Groups.CONTENT_URI);
        printDirectoryInfo(context);
        printDataForUri(context, RawContactsEntity.CONTENT_URI);
        printDataForUri(context, Data.CONTENT_URI); //все сразу
        printDataForUri(context, Contacts.CONTENT_URI);
        printDataForUri(context, Contacts.CONTENT_FILTER_URI);
        printDataForUri(context, RawContacts.CONTENT_URI);
        printDataForUri(context, Contacts.CONTENT_GROUP_URI);
        printDataForUri(context, Contacts.CONTENT_LOOKUP_URI);
        printDataForUri(context, Contacts.CONTENT_STREQUENT_FILTER_URI);
        printDataForUri(context, Contacts.CONTENT_STREQUENT_URI);
        printDataForUri(context, Contacts.CONTENT_VCARD_URI);
        printDataForUri(context, Data.CONTENT_URI);
        printDataForUri(context, Phone.CONTENT_URI);
        printDataForUri(context, Phone.CONTENT_FILTER_URI);
        printDataForUri(context, Email.CONTENT_URI);
        printDataForUri(context, StructuredPostal.CONTENT_URI);
    }

    /**
     * Walks every contact and, for each one, queries its emails and, when the contact has phones,
     * its phone rows; this costs one or two extra queries per contact.
     */
    protected void printContacts(final Context context) {
        final ContentResolver cr = context.getContentResolver();
        final Cursor cursor = cr.query(Contacts.
                CONTENT_URI, null, null, null, null);
        int i = 0;
        while (cursor.moveToNext()) {
            final String displayName = cursor.getString(cursor.
                    getColumnIndex(Contacts.DISPLAY_NAME));
            final String id = cursor.getString(cursor.
                    getColumnIndex(Contacts._ID));
            // HAS_PHONE_NUMBER is read as a string and parsed, and a value of 0 skips the phone
            // query for that contact.
            boolean hasPhoneNumber = Integer.parseInt(cursor.getString(cursor.
                    getColumnIndex(Contacts.HAS_PHONE_NUMBER))) > 0;
            i++;
            final Cursor emails = cr.
                    query(Email.CONTENT_URI,
                            null,
                            Email.CONTACT_ID + " = ?",
                            new String[]{id}, null);
            while (emails.moveToNext()) {
                final String eAddress = emails.getString(emails.
                        getColumnIndex(Email.DATA));
                final String emailDisplayName = emails.getString(emails.
                        getColumnIndex(Email.DATA4));
            }
            emails.close();
            if (hasPhoneNumber) {
                final Cursor phones = cr.
                        query(Phone.CONTENT_URI,
                                null,
                                Phone.CONTACT_ID + " = ?",
                                new String[]{id}, null);
                while (phones.moveToNext()) {
                    final String number = phones.getString(phones.
                            getColumnIndex(Phone.NUMBER));
                    final String type = phones.getString(phones.
                            getColumnIndex(Phone.DISPLAY_NAME));
                }
                phones.close();
            }
        }
        cursor.close();
    }

    /**
     * Queries every column of every row at the URI and hands the cursor to
     * DatabaseUtils.dumpCursor, closing it afterwards.
     */
    protected void printDataForUri(final Context context, final Uri uri) {
        final Cursor c = context.getContentResolver().query(uri, null, null, null, null);
        DatabaseUtils.dumpCursor(c);
        c.close();
    }

    protected void showNames(final Context ctx, final String contactId) {
        Cursor names = ctx.getContentResolver().query(
                Data.CONTENT_URI,
                null,
                Data.CONTACT_ID + " = ?",
                new String[]{contactId}, null);

        // getColumnIndexOrThrow throws IllegalArgumentException if the data rows lack any of these
        // name columns, before the loop starts.
        int indexGName = names.getColumnIndexOrThrow(StructuredName.GIVEN_NAME),
                indexFName = names.getColumnIndexOrThrow(StructuredName.FAMILY_NAME),
                indexDName = names.getColumnIndexOrThrow(StructuredName.DISPLAY_NAME),
                indexID = names.getColumnIndexOrThrow(StructuredName.CONTACT_ID);

        while (names.moveToNext()) {
            // Errors while reading a single row are caught and printed, so the loop continues with
            // the next row and the cursor is still closed.
            try {
                final String gname = names.getString(indexGName);
                final String fname = names.getString(indexFName);
                final String dname = names.getString(indexDName);
                final String id = names.getString(indexID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        names.close();
    }


}
