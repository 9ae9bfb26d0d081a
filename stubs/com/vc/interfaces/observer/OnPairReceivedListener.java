// Stand-in for the video-call engine SDK (com.vc, not served by any registry): a listener for a pair result.
package com.vc.interfaces.observer;

import android.util.Pair;

public interface OnPairReceivedListener<F, S> {
    void onReceived(Pair<F, S> result);
}
