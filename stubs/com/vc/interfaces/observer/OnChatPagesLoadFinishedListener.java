// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the chat pages have loaded.
package com.vc.interfaces.observer;

public interface OnChatPagesLoadFinishedListener {
    void onLoadFinished(boolean successfully);
}
