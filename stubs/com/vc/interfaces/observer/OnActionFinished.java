// Stand-in for the video-call engine SDK (com.vc, not served by any registry): an action has finished.
package com.vc.interfaces.observer;

public interface OnActionFinished {
    void onActionFinished();
}
