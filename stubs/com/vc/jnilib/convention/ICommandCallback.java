// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the native engine's remote-command callbacks.
package com.vc.jnilib.convention;

public interface ICommandCallback {
    void OnCommandExpertMode(String fromPeerId, boolean enable);

    void OnCommandRotate(String fromPeerId, int angle);

    void OnCommandCameraFlash(String fromPeerId, boolean enable);

    void OnCommandShowTarget(String fromPeerId, int centerX, int centerY);
}
