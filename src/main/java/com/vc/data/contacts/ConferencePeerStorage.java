/*
 * Keeps the current conference participants as one list reference that update() replaces wholesale
 * with a fresh list filled by the native layer. Readers take the reference once and work on that
 * snapshot, and since update and clear install new lists instead of editing the old one, a list
 * being read is not changed underneath. getImageOfContacts returns per-entry clones, so callers
 * can change them without touching the stored list.
 */
package com.vc.data.contacts;

import android.util.Log;

import com.vc.app.App;
import com.vc.utils.log.TextDumpHelper;
import com.vc.utils.log.TraceHelper;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class ConferencePeerStorage {
	private static final String TAG = ConferencePeerStorage.class.getSimpleName();
	private static final boolean CHECK_CONTACTS_FROM_JNI = true;
	private final AtomicReference<ArrayList<PeerConference>> mContacts = new AtomicReference<ArrayList<PeerConference>>(new ArrayList<PeerConference>());

	public int size() {
		ArrayList<PeerConference> contacts = mContacts.get();
		return contacts.size();
	}

	public ArrayList<PeerConference> getImageOfContacts() {
		ArrayList<PeerConference> contacts = mContacts.get();
		final ArrayList<PeerConference> clone = new ArrayList<PeerConference>(contacts.size());
		for (PeerConference item : contacts) {
			PeerConference user = item.clone();
			clone.add(user);
		}
		return clone;
	}
	
	public ArrayList<String> getIdList() {
		ArrayList<PeerConference> contacts = mContacts.get();
		final ArrayList<String> idList = new ArrayList<String>(contacts.size());
		for (PeerConference item : contacts) {
			idList.add(item.getPeerId());
		}
		return idList;
	}
	
	public void clear() {
		mContacts.set(new ArrayList<PeerConference>());
	}

	public void update() {
		ArrayList<PeerConference> contacts = mContacts.get();
		final int oldSize = contacts.size();
		final ArrayList<PeerConference> newContacts = new ArrayList<PeerConference>();
		// The native call fills the empty list passed in rather than returning one.
		App.getManagers().getAppLogic().getJniManager().UpdateConferencePeerList(newContacts);
		TraceHelper.print(" " + TextDumpHelper.dump(newContacts));
		// The new list is stored before validation, so a thrown exception still leaves it in
		// place.
		mContacts.set(newContacts);
		final int newSize = newContacts.size();
		if (CHECK_CONTACTS_FROM_JNI) {
			for (int i = 0; i < newContacts.size(); i++) {
				TraceHelper.print("contact " + i + " " + String.valueOf(newContacts.get(i)));
				final PeerConference contact = newContacts.get(i);
				if (contact == null || contact.getPeerId() == null) {
					final StringBuilder sb = new StringBuilder();
					sb.append("bad ");
					sb.append(i);
					sb.append(" contact received = ");
					sb.append(contact);
					sb.append(". new contact list size = ");
					sb.append(newSize);
					sb.append(" old contact list size = ");
					sb.append(oldSize);
					// The old entry at the same index is appended only when the previous list was
					// long enough to have one.
					if (i < oldSize) {
						sb.append(" old ");
						sb.append(i);
						sb.append(" contact = ");
						sb.append(contacts.get(i));
					}
					throw new IllegalArgumentException(sb.toString());
				}
			}
		}
		if (App.getConfig().isShowContactsUpdate) {
			// The added count is a plain size difference, so shrinking from 5 to 3 entries logs
			// -2.
			Log.e(TAG, "update contasts. size = " + newSize + ", added " + (newSize - oldSize));
		}
	}
}
