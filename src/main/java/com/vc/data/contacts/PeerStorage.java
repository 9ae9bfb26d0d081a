/*
 * Keeps the contact list and the list of conference interlocutor ids in atomic references and
 * replaces a whole list on every change, so each reader works on one consistent list. update() has
 * the JNI manager fill a fresh list and then publishes it. Lookups match ids ignoring case, and
 * methods that return entries hand out clones wrapped in PeerWrapper or PeerListWrapper. For each
 * direction, a start time and an id remember the last add or delete request. The isNeedWait checks
 * report true for that id for 30 seconds, and update() ends a wait when the list grows or shrinks.
 */
package com.vc.data.contacts;

import android.util.Log;

import com.vc.app.App;
import com.vc.data.enums.PeerStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * хранилище контактов
 */
public class PeerStorage {

    private static final String TAG = PeerStorage.class.getSimpleName();
    /**
     * 30 * 1000 ms, that is 30 seconds, is how long isNeedWaitForDelete keeps answering true after
     * waitForDelete.
     */
    private static final long DELETE_CONTACT_TIMEOUT = 30 * 1000;
    /**
     * 30 seconds in ms, the window during which isNeedWaitForAdd answers true after waitForAdd.
     */
    private static final long ADD_CONTACT_TIMEOUT = 30 * 1000;
    /**
     * Readers take the current list through get() and work on that reference. update(), clear()
     * and delete() publish a new list rather than editing the old one, so a reader keeps the list
     * it fetched.
     */
    private final AtomicReference<ArrayList<PeerDescription>> mContacts = new AtomicReference<ArrayList<PeerDescription>>(new ArrayList<PeerDescription>());
    /**
     * Ids of conference interlocutors; every change clones this list and publishes the clone, the
     * same way mContacts is handled.
     */
    private final AtomicReference<ArrayList<String>> mConferenceInterlocutors = new AtomicReference<ArrayList<String>>(new ArrayList<String>());
    /**
     * Time in ms of the last waitForDelete. A value of 0 makes the elapsed time equal to the
     * current epoch time, which is far above the timeout, so the wait check fails.
     */
    private final AtomicLong mDeleteRequestStartTime = new AtomicLong(0);
    private final AtomicLong mAddRequestStartTime = new AtomicLong(0);

    /**
     * Id passed to the last waitForDelete; the wait check compares it ignoring case.
     */
    private final AtomicReference<String> mDeleteRequestLastId = new AtomicReference<String>("");
    private final AtomicReference<String> mAddRequestLastId = new AtomicReference<String>("");


    /**
     * Removes the first contact whose id matches, ignoring case, from a copy of the stored list
     * and publishes that copy.
     * The break leaves the loop right after the removal, before the iterator would move on over
     * the changed list.
     */
    public void delete(String id) {
        ArrayList<PeerDescription> contacts = new ArrayList<PeerDescription>(mContacts.get());
        for (PeerDescription contact : contacts) {
            if (contact.getId().equalsIgnoreCase(id)) {
                contacts.remove(contact);
                break;
            }
        }
        // If no id matched, an unchanged copy is still published.
        mContacts.set(contacts);
    }

    public void resetAddWait() {
        // With a start time of 0 the elapsed time is the whole epoch time, so isNeedWaitForAdd
        // answers false for any id.
        mAddRequestStartTime.set(0);
    }

    public void waitForAdd(String peerId) {
        // Only one pending add is tracked: a new call replaces the previous id and restarts the
        // window.
        mAddRequestStartTime.set(System.currentTimeMillis());
        mAddRequestLastId.set(peerId);
    }

    public boolean isNeedWaitForAdd(String peerId) {
        // True only while fewer than 30 000 ms have passed and the id matches ignoring case.
        // Example: waitForAdd at 1 000 000 and a check at 1 025 000 gives 25 000 < 30 000, so
        // true; a check at 1 031 000 gives false.
        return System.currentTimeMillis() - mAddRequestStartTime.get() < ADD_CONTACT_TIMEOUT && peerId.equalsIgnoreCase(mAddRequestLastId.get());
    }

    public void resetDeleteWait() {
        mDeleteRequestStartTime.set(0);
    }

    public void waitForDelete(String peerId) {
        // One pending delete at a time: a new call overwrites the id and restarts the 30-second
        // window.
        mDeleteRequestStartTime.set(System.currentTimeMillis());
        mDeleteRequestLastId.set(peerId);
    }

    public boolean isNeedWaitForDelete(String peerId) {
        // Same rule as isNeedWaitForAdd, using the delete start time and id.
        return System.currentTimeMillis() - mDeleteRequestStartTime.get() < DELETE_CONTACT_TIMEOUT && peerId.equalsIgnoreCase(mDeleteRequestLastId.get());
    }

    /**
     * 
     * @param id it is case insensetive
     * @return wrapper around a copy of the found peer, or around null
     */
    public PeerWrapper getPeer(String id) {
        PeerDescription peer = null;
        // A null id skips the search and yields a wrapper around null instead of throwing.
        if (id != null) {
            ArrayList<PeerDescription> contacts = mContacts.get();

            for (PeerDescription contact : contacts) {
                if (contact.getId().equalsIgnoreCase(id)) {
                    // The caller gets a clone, not the stored object; the first match ignoring
                    // case wins.
                    peer = contact.clone();
                    break;
                }
            }
        }
        return new PeerWrapper(peer);
    }

    public boolean isPeerInAb(String id) {
        PeerDescription peer = null;
        ArrayList<PeerDescription> contacts = mContacts.get();

        for (PeerDescription contact : contacts) {
            if (contact.getId().equalsIgnoreCase(id)) {
                peer = contact;
                break;
            }
        }
        // False both when no contact matches and when the matching contact's isInAB() is false.
        return peer == null ? false : peer.isInAB();
    }

    public int getPeerStatus(String id) {
        ArrayList<PeerDescription> contacts = mContacts.get();

        for (PeerDescription contact : contacts) {
            if (contact.getId().equalsIgnoreCase(id)) {
                return contact.getStatus();
            }
        }

        // No match, including on an empty list, yields the UNDEFINED status code.
        return PeerStatus.UNDEFINED.toInt();
    }

    public int size() {
        ArrayList<PeerDescription> contacts = mContacts.get();
        return contacts.size();
    }

    public PeerListWrapper getImageOfContacts() {
        ArrayList<PeerDescription> contacts = mContacts.get();

        // Sized to the source list; each entry is cloned, so the returned list holds none of the
        // stored PeerDescription objects.
        ArrayList<PeerDescription> contactsClone = new ArrayList<PeerDescription>(contacts.size());

        for (PeerDescription contact : contacts) {
            PeerDescription user = contact.clone();
            contactsClone.add(user);
        }
        return new PeerListWrapper(contactsClone);
    }

    public PeerListWrapper getImageOfContacts(List<String> exceptions) {
        ArrayList<PeerDescription> contacts = mContacts.get();

        ArrayList<PeerDescription> contactsClone = new ArrayList<PeerDescription>(contacts.size());

        for (PeerDescription contact : contacts) {
            // Exclusion uses List.contains, which compares ids case-sensitively, unlike the
            // ignore-case lookups.
            if (!exceptions.contains((contact.getId()))) {
                PeerDescription user = contact.clone();
                contactsClone.add(user);
            }
        }
        return new PeerListWrapper(contactsClone);
    }

    public PeerListWrapper getImageOfContacts(List<String> exceptions, int status) {
        ArrayList<PeerDescription> contacts = mContacts.get();

        ArrayList<PeerDescription> contactsClone = new ArrayList<PeerDescription>(contacts.size());

        for (PeerDescription contact : contacts) {
            // Keeps only contacts that are not excluded and whose status code equals the given
            // one.
            if (!exceptions.contains((contact.getId())) && (contact.getStatus() == status)) {
                PeerDescription user = contact.clone();
                contactsClone.add(user);
            }
        }
        return new PeerListWrapper(contactsClone);
    }

    public PeerListWrapper getSortedImageOfContacts() {
        // Sorting a cloned list leaves the stored list's order untouched; the order comes from
        // PeerDescription's compareTo.
        ArrayList<PeerDescription> contacts = getImageOfContacts().getPeerList();
        // The debug dump before and after sorting is logged at error level and only when the
        // config flag is set.
        if (App.getConfig().isShowContacts) {
            Log.e("-----------Contacts-----------", "origin");
            for (int i = 0; i < contacts.size(); i++) {
                Log.e("" + i, contacts.get(i).toString());
            }
            Log.e("-----------Contacts-----------", "origin");
        }

        Collections.sort(contacts);

        if (App.getConfig().isShowContacts) {
            Log.e("-----------Contacts-----------", "sorted");
            for (int i = 0; i < contacts.size(); i++) {
                Log.e("" + i, contacts.get(i).toString());
            }
            Log.e("-----------Contacts-----------", "sorted");
        }
        return new PeerListWrapper(contacts);
    }

    /**
     * returns sorted image of some contacts according ids
     */

    public PeerListWrapper getSortedImageOfSomeContacts(ArrayList<String> ids) {
        // A null id list gives an empty result rather than throwing.
        if (ids == null) {
            return new PeerListWrapper(new ArrayList<PeerDescription>());
        }

        ArrayList<PeerDescription> contacts = getSortedImageOfContacts().getPeerList();
        ArrayList<PeerDescription> out = new ArrayList<PeerDescription>(ids.size());
        // Working copy of the ids: each matched id is removed, so the ids left over are those with
        // no contact, and the caller's list is not modified. Matching here is case-sensitive.
        ArrayList<String> ids2 = new ArrayList<String>(ids.size());
        ids2.addAll(ids);

        if (ids2.size() > 0) {
            for (PeerDescription peer : contacts) {
                String id = peer.getId();
                if (ids2.contains(id)) {
                    // remove(Object) drops one occurrence, so an id listed twice matches one
                    // contact and its second occurrence later becomes a placeholder too.
                    ids2.remove(id);
                    out.add(peer);
                }
            }
        }

        if (ids2.size() > 0) {
            for (String id : ids2) {
                PeerDescription peer;
                // An id with no contact gets a placeholder built from the id, passed for both text
                // arguments, with the UNDEFINED status. Example: ids [a, x] with only a stored
                // gives a's clone plus a placeholder for x.
                peer = new PeerDescription(id, PeerStatus.UNDEFINED.toInt(), id, true);
                out.add(peer);
            }
            ids2.clear();
        }

        // A second sort is needed because placeholders were appended after the already sorted
        // matches.
        Collections.sort(out);
        return new PeerListWrapper(out);
    }

    private static final boolean CHECK_CONTACTS_FROM_JNI = false;

    public boolean isInAb(String peerId) {
        boolean result = false;
        // A null id gives false. Any contact with a matching id counts, whatever its isInAB()
        // says, unlike isPeerInAb.
        if (peerId != null) {
            ArrayList<PeerDescription> list = mContacts.get();
            for (PeerDescription contact : list) {
                if (contact.getId().equalsIgnoreCase(peerId)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public void clear() {
        // Both lists are replaced rather than cleared, so readers holding the old references keep
        // their contents.
        mContacts.set(new ArrayList<PeerDescription>());
        mConferenceInterlocutors.set(new ArrayList<String>());
    }

    public void update() {
        ArrayList<PeerDescription> contacts = mContacts.get();
        // The size before the refresh is used below to tell whether the list grew or shrank.
        int sizeBefore = contacts.size();
        ArrayList<PeerDescription> contactsNew = new ArrayList<PeerDescription>();

        // The JNI manager fills the empty list passed in; that list becomes the stored one after
        // the call returns.
        App.getManagers().getAppLogic().getJniManager().UpdateContactList(contactsNew);

        mContacts.set(contactsNew);
        int sizeAfter = contactsNew.size();

        // Growth ends the add wait and shrinking ends the delete wait, on the storage returned by
        // MyProfile.getContacts(). If one add and one delete cancel out, the size is unchanged and
        // neither wait is cleared.
        if (sizeAfter > sizeBefore) {
            MyProfile.getContacts().resetAddWait();
        }

        if (sizeAfter < sizeBefore) {
            MyProfile.getContacts().resetDeleteWait();
        }

        if (App.getConfig().isShowContactsUpdate) {
            // The "added" value is negative when contacts were removed.
            Log.e(TAG, "update contasts. size = " + sizeAfter + ", added " + (sizeAfter - sizeBefore));
        }
    }

    public List<String> getConferenceInterlocutors() {
        // Returns the published list itself rather than a copy.
        return mConferenceInterlocutors.get();
    }

    public List<String> updateConferenceInterlocutors() {
        ArrayList<String> oldListOrig = mConferenceInterlocutors.get();
        // Working on a clone leaves the published list untouched while entries are removed.
        ArrayList<String> interlocutorsListImage = (ArrayList<String>) oldListOrig.clone();
        {
            final Iterator<String> iterator = interlocutorsListImage.iterator();
            while (iterator.hasNext()) {
                final String peerId = iterator.next();
                // Each id's status is asked from the JNI manager; INVALID, LOGOFF and UNDEFINED
                // entries are dropped.
                final PeerStatus status = PeerStatus.getType(App.getManagers().getAppLogic().getJniManager().GetStatus(peerId));
                if (PeerStatus.INVALID.equals(status) || PeerStatus.LOGOFF.equals(status) || PeerStatus.UNDEFINED.equals(status)) {
                    iterator.remove();
                }
            }
        }

        mConferenceInterlocutors.set(interlocutorsListImage);
        // Returns whatever list is stored at this moment, normally the one just published.
        return getConferenceInterlocutors();
    }

    public void addConferenceInterlocutor(final String id) {
        ArrayList<String> oldListOrig = mConferenceInterlocutors.get();
        ArrayList<String> interlocutorsListImage = (ArrayList<String>) oldListOrig.clone();
        // Duplicates are skipped case-sensitively, and nothing is published when the id is already
        // present.
        if (!interlocutorsListImage.contains(id)) {
            interlocutorsListImage.add(id);
            mConferenceInterlocutors.set(interlocutorsListImage);
        }
    }

    public void removeConferenceInterlocutor(String id) {
        ArrayList<String> oldListOrig = mConferenceInterlocutors.get();
        ArrayList<String> interlocutorsListImage = (ArrayList<String>) oldListOrig.clone();
        // Removes the first equal occurrence; a copy is published even when the id was absent.
        interlocutorsListImage.remove(id);
        mConferenceInterlocutors.set(interlocutorsListImage);
    }

    public void clearConferenceInterlocutors() {
        mConferenceInterlocutors.set(new ArrayList<String>());
    }
}
