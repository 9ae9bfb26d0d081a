// Stand-in for the video-call engine SDK (com.vc, not served by any registry): a periodic tick from the audio player.
package com.vc.interfaces.observer;

public interface OnPeriodicEventListener {
    void onPeriodicNotification();
}
