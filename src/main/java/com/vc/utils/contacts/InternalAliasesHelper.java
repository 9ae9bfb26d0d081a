/*
 * Turns contacts into two parallel arrays of aliases and display names. createAliases first
 * normalizes each contact's phones in place through ContactNormalizer. It then emits each email as
 * EMAIL_PREFIX plus the address, and each phone reduced to digits, '#' and '*' with '+' in front.
 * Index i of the first array always pairs with index i of the second.
 */
package com.vc.utils.contacts;

import android.text.TextUtils;
import android.util.Pair;

import com.vc.data.contacts.common.Contact;

import java.util.ArrayList;
import java.util.HashSet;

public class InternalAliasesHelper {

    public static final String EMAIL_PREFIX = "#mailto:";
    public static final char PHONE_PREFIX = '+';

    private static final boolean HARD_NUMBER_VALIDATION = false;
    private static final int HARD_NUMBER_VALIDATION_MIN_LENGTH = 7;

    /**
     * Only these characters survive toInternalPhoneNumberFormat; spaces, dashes, parentheses and
     * the '+' written by the INTERNATIONAL format are all removed.
     */
    private static final char[] ALLOWED_CHARS = "0123456789#*".toCharArray();

    public static Pair<String[], String[]> createAliases(final ArrayList<Contact> contacts, String countryCode) {
        return createAliases(contacts, countryCode, false);
    }

    /**
     * Mutates the contacts passed in, because the normalization step rewrites their phone lists.
     * With uniquePhone true, an email or phone alias already emitted by any earlier contact is
     * skipped, so the first contact to claim it keeps the name. With false, a shared alias appears
     * once per contact, each with its own name.
     */
    public static Pair<String[], String[]> createAliases(final ArrayList<Contact> contacts, String countryCode, boolean uniquePhone) {
        ContactNormalizer.normalizeOrDropNumbers(contacts, countryCode);
        ArrayList<String> aliases = new ArrayList<String>();
        ArrayList<String> names = new ArrayList<String>();
        String displayName;
        HashSet<String> emailList, phoneNumberList;
        for (Contact contact : contacts) {
            displayName = contact.getDisplayName();
            emailList = contact.getEmailList();
            phoneNumberList = contact.getPhoneNumberList();
            final int emailAliasesLength = emailList.size();
            for(int i = 0; i < emailAliasesLength; i++) {
                String email = (String) emailList.toArray()[i];
                // An empty email aborts the whole call with IllegalStateException rather than
                // being skipped.
                if(TextUtils.isEmpty(email)) throw new IllegalStateException("Empty data not allowed");
                String alias = InternalAliasesHelper.EMAIL_PREFIX + email;
                if (uniquePhone && aliases.contains(alias)) continue;
                aliases.add(alias);
                names.add(displayName);
            }
            final int phoneAliasesLength = phoneNumberList.size();
            for(int i = 0; i < phoneAliasesLength; i++) {
                String phoneNumber = (String) phoneNumberList.toArray()[i];
                String alias = toInternalPhoneNumberFormat(phoneNumber);
                // A phone with none of the allowed characters becomes "" and is skipped, unlike an
                // empty email.
                if(TextUtils.isEmpty(alias)) continue;
                if(uniquePhone && aliases.contains(alias)) continue;
                aliases.add(alias);
                names.add(displayName);
            }
        }
        String[] a = aliases.toArray(new String[aliases.size()]);
        String[] n = names.toArray(new String[names.size()]);
        Pair<String[], String[]> pair = new Pair<String[], String[]>(a, n);
        return pair;
    }

    /**
     * Example: "+1 650-555-0100" becomes "+16505550100"; the original '+' is removed by the filter
     * and PHONE_PREFIX is put back at index 0. Empty input throws.
     */
    private static String toInternalPhoneNumberFormat(String phone) {
        if(TextUtils.isEmpty(phone)) throw new IllegalStateException("Empty data number not allowed");
        StringBuilder sb = new StringBuilder();
        for (char curPhoneChar : phone.toCharArray()) {
            for (char curAllowedChar : ALLOWED_CHARS) {
                if(curPhoneChar == curAllowedChar) {
                    sb.append(curPhoneChar);
                    break;
                }
            }
        }
        // The prefix is added only when something survived, so the caller's isEmpty check sees ""
        // rather than a lone "+".
        if(sb.length() > 0) sb.insert(0, PHONE_PREFIX);
        String validatedPhoneNumber = sb.toString();
        return validatedPhoneNumber;
    }


}
