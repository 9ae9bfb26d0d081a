/*
 * Collects the email addresses of one contact list item, with a space-joined string built lazily
 * and rebuilt after each addEmail, plus a flag that marks the item as hidden.
 */
package com.vc.data.contacts.common;

import java.util.ArrayList;
import java.util.HashSet;

public final class ContactListItemInfoHolder {
    
	private final HashSet<String> mEmailSet = new HashSet<String>();
	private String mEmailString;
    private boolean mIsNeedHide;
    
	public void addEmail(final String email) {
		// Null marks the cached string stale, so getEmailStr rebuilds it on the next call.
		mEmailString = null;
		mEmailSet.add(email);
	}
	
	public String getEmailStr() {
        if (mEmailString == null) {
            StringBuilder sb = new StringBuilder();
            for(String email : mEmailSet) {
                // Every address is followed by a space, the last one included, in HashSet order.
                sb.append(email).append(" ");
            }
            mEmailString = sb.toString();
        }
		return mEmailString;
	}
	
	public void copyEmailsToList(final ArrayList<String> array) {
		array.addAll(mEmailSet);
	}

    public boolean isNeedHide() {
        return mIsNeedHide;
    }

    public void setNeedHide(boolean isNeedHide) {
        mIsNeedHide = isNeedHide;
    }
}
