// Stand-in for the video-call engine SDK (com.vc, not served by any registry): what a tap on a contact does.
package com.vc.data.enums;

public enum ContactClickActionType {
    MENU,
    CALL,
    CHAT,
    PROFILE;
}
