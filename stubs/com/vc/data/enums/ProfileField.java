// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the profile fields a server lets the user edit.
package com.vc.data.enums;

import java.util.HashSet;
import java.util.Set;

public enum ProfileField {
    DISPLAY_NAME,
    FIRST_NAME,
    LAST_NAME,
    EMAIL,
    PHONE,
    AVATAR,
    PASSWORD_PLAIN;

    /** Parses a comma-separated (lower-case) list; unknown names are skipped. */
    public static Set<ProfileField> parseFieldsSet(String fields) {
        Set<ProfileField> result = new HashSet<>();
        for (String field : fields.split(",")) {
            for (ProfileField item : values()) {
                if (item.name().equalsIgnoreCase(field.trim())) {
                    result.add(item);
                }
            }
        }
        return result;
    }
}
