// Stand-in for the video-call engine SDK (com.vc, not served by any registry): a receiver that registers itself.
package com.vc.interfaces;

public interface SimpleBroadcastReceiver {
    void register();

    void unregister();
}
