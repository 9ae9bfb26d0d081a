/*
 * Fallback holder with no contact behind it: it reports an empty id and the UNKNOWN row type,
 * ignores menu show and hide calls, and always says the menu is hidden.
 */
package com.vc.interfaces;

import com.vc.data.enums.ContactRowType;

public class ContactDefaultHolder implements ContactHolder {
    @Override
    public String getContactId() {
        return "";
    }

    @Override
    public ContactRowType getViewType() {
        return ContactRowType.UNKNOWN;
    }

    @Override
    public void showContactMenu() {

    }

    @Override
    public void hideContactMenu() {

    }

    @Override
    public boolean isContactMenuVisible() {
        return false;
    }
}
