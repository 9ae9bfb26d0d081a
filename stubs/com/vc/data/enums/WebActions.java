// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the commands a web link can carry ("action/target").
package com.vc.data.enums;

import android.util.Pair;

import java.util.Locale;

public enum WebActions {
    UNKNOWN,
    PROFILE,
    HISTORY,
    CHAT,
    CALL,
    BAN_ABUSE,
    BAN,
    UNBAN,
    REMOVE_FROM_AB,
    ADD_TO_AB,
    CONFERENCE;

    /**
     * Splits "action/target" (leading slashes skipped) into the action and its target. An
     * unknown action gives UNKNOWN; the target is decoded from URL form when asked.
     */
    public static Pair<WebActions, String> getWebActionCommand(String data, boolean decode) {
        String rest = data;
        while (rest.startsWith("/")) {
            rest = rest.substring(1);
        }
        int slash = rest.indexOf('/');
        String action = slash < 0 ? rest : rest.substring(0, slash);
        String target = slash < 0 ? "" : rest.substring(slash + 1);
        if (decode) {
            target = android.net.Uri.decode(target);
        }
        WebActions type = UNKNOWN;
        for (WebActions item : values()) {
            if (item.name().equalsIgnoreCase(action.toUpperCase(Locale.ROOT).replace('-', '_'))) {
                type = item;
            }
        }
        return new Pair<>(type, target);
    }
}
