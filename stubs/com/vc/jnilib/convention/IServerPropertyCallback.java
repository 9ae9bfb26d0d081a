// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the native engine's server-property callback.
package com.vc.jnilib.convention;

public interface IServerPropertyCallback {
    void OnPropertiesUpdated();
}
