/*
 * Extracts the first web URL, email address and phone number from a chat message using the
 * platform's Patterns. The results are returned together in a ChatMsgLink, whose field is null for
 * any kind that is not found. The URL and phone searches apply Linkify's match filters, while the
 * email search uses none.
 */
package com.vc.utils.txt;

import android.text.util.Linkify;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkHelper {

    public static final class ChatMsgLink {
        public final String email;
        public final String phone;
        public final String url;

        public ChatMsgLink(String email, String phone, String url) {
            super();
            this.email = email;
            this.phone = phone;
            this.url = url;
        }

        @Override
        public String toString() {
            return "ChatMsgLink [email=" + email + ", phone=" + phone + ", url=" + url + "]";
        }
    }

    public static ChatMsgLink getLinks(String text) {
        String url = findFirstLink(text, Patterns.WEB_URL, Linkify.sUrlMatchFilter);
        String email = findFirstLink(text, Patterns.EMAIL_ADDRESS, null);
        String phone = findFirstLink(text, Patterns.PHONE, Linkify.sPhoneNumberMatchFilter);

        return new ChatMsgLink(email, phone, url);
    }

    private static String findFirstLink(String text, Pattern pattern, Linkify.MatchFilter matchFilter) {
        Matcher matcher = pattern.matcher(text);

        // Only the first match is examined. If the filter rejects it, the method returns null
        // without searching further.
        if (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            // A null filter accepts the match unconditionally.
            if (matchFilter == null || matchFilter.acceptMatch(text, start, end)) {
                return matcher.group(0);
            }
        }

        return null;
    }

}
