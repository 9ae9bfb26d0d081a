// Stand-in for the video-call engine SDK (com.vc, not served by any registry): actions on a chat message.
package com.vc.interfaces.observer;

public interface OnChatActionListener {
    void onMsgMenu(String message);
}
