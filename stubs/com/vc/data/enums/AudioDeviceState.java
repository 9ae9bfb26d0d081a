// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the audio device thread state.
package com.vc.data.enums;

public enum AudioDeviceState {
    IDLE,
    RUNNING,
    RUNNED,
    STOPPING;
}
