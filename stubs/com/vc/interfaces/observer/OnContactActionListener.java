// Stand-in for the video-call engine SDK (com.vc, not served by any registry): actions on a contact.
package com.vc.interfaces.observer;

public interface OnContactActionListener {
    void makeCall(String peerId);

    void showChat(String peerId, String chatId);

    void showProfile(String peerId);

    void showCallHistory(String peerId);
}
