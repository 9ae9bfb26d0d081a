// Stand-in for the video-call engine SDK (com.vc, not served by any registry): a listener for an int result.
package com.vc.interfaces.observer;

public interface OnIntReceivedListener {
    void onReceived(int value);
}
