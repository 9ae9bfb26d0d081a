/*
 * Normalizes phone numbers with libphonenumber's PhoneNumberUtil against a default region.
 * normalizeOrDropNumbers walks a contact list and rewrites each contact's phones in place into
 * INTERNATIONAL format, dropping any that fail to parse or validate. normalizeOrDropPhoneNumber
 * applies the same parse-and-validate step to a single string, but yields E164 or an empty string.
 * trimCallPrefix is an independent string helper.
 */
package com.vc.utils.contacts;

import android.util.Log;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.vc.data.contacts.common.Contact;

import java.util.ArrayList;
import java.util.HashSet;

public class ContactNormalizer {


    private final static int MIN_PHONE_NUMBER_LENGTH = 5;
    private final static String TAG = ContactNormalizer.class.getSimpleName();
    private final static boolean PRINT_LOG = false;

    /**
     * One shared parser/formatter instance used by every parse, validation and format call here.
     */
    private static final PhoneNumberUtil PHONE_UTIL = PhoneNumberUtil.getInstance();

    public static void normalizeOrDropNumbers(ArrayList<Contact> contacts, String defaultRegion) {
        for (Contact contact : contacts) {
            normalizeOrDropNumber(contact, defaultRegion);
        }
    }

    /**
     * The raw list is copied into a HashSet before clearPhones, so exact duplicate strings are
     * processed once and iteration does not depend on the list being emptied. Only numbers that
     * both parse and pass isValidNumber are added back; a string that throws NumberParseException
     * is logged and left out.
     */
    public static void normalizeOrDropNumber(Contact contact, String countryCode) {
        final HashSet<String> phoneNumberList = new HashSet<String>();
        phoneNumberList.addAll(contact.getPhoneNumberList());
        contact.clearPhones();
        for (String phoneNumberStr : phoneNumberList) {
            String formatedNumber = null;
            Phonenumber.PhoneNumber number = null;
            try {
                number = PHONE_UTIL.parse(phoneNumberStr, countryCode);
            } catch (NumberParseException e) {
                Log.e(TAG, "not a number");
            }
            if (number != null && PHONE_UTIL.isValidNumber(number)) {
                formatedNumber = PHONE_UTIL.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);

            }
            if (formatedNumber != null) {
                contact.addPhoneNumber(formatedNumber);
            }
        }
    }

    /**
     * @param dropShortNumbers если false, номера длиной не более MIN_PHONE_NUMBER_LENGTH возвращаются без изменений
     * @return номер в формате E164, либо пустая строка, если номер невалиден
     */
    public static String normalizeOrDropPhoneNumber(String phoneNumberStr, String countryCode, boolean dropShortNumbers) {
        // With dropShortNumbers false, a string of at most 5 characters such as "12345" fails the
        // "> 5" test and is returned untouched, while "123456" is parsed. With true, every input
        // is parsed and may become "".
        if (dropShortNumbers || phoneNumberStr.length() > MIN_PHONE_NUMBER_LENGTH) {
            Phonenumber.PhoneNumber number = null;
            try {
                number = PHONE_UTIL.parse(phoneNumberStr, countryCode);
            } catch (NumberParseException e) {
                Log.e(TAG, "not a number");
            }
            if (number != null && PHONE_UTIL.isValidNumber(number)) {
                phoneNumberStr = PHONE_UTIL.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
            } else {
                phoneNumberStr = "";
            }
        }
        return phoneNumberStr;
    }

    /**
     * Always parses, so short strings are dropped unless libphonenumber validates them.
     */
    public static String normalizeOrDropPhoneNumber(String phoneNumberStr, String countryCode) {
        return normalizeOrDropPhoneNumber(phoneNumberStr, countryCode, true);
    }

    /**
     * Strips the prefix and trims whitespace only when event starts with it; e.g. prefix "call:"
     * and "call: 123 " give "123". Any other event is returned as is, untrimmed.
     */
    public static String trimCallPrefix(String prefix, String event) {
        if (event.startsWith(prefix)) {
            event = event.substring(prefix.length());
            event = event.trim();
        }
        return event;
    }

}
