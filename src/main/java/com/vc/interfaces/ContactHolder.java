/*
 * Contract for a row holder that exposes its contact id and row type and controls its own contact
 * menu.
 */
package com.vc.interfaces;

import com.vc.data.enums.ContactRowType;

public interface ContactHolder {

    String getContactId();

    ContactRowType getViewType();

    void showContactMenu();

    void hideContactMenu();

    boolean isContactMenuVisible();
}
