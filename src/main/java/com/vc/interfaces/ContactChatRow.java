/*
 * Adds chat summary getters to a contact row, all typed as boxed values that permit null.
 */
package com.vc.interfaces;

public interface ContactChatRow extends ContactRow {

    Boolean isMultiRecipient();

    Integer getUnreadCount();

    Long getDate();

    Boolean isNoMsgs();
}
