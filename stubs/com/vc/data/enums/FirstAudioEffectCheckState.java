// Stand-in for the video-call engine SDK (com.vc, not served by any registry): result of the first audio-effect check.
package com.vc.data.enums;

public enum FirstAudioEffectCheckState {
    OK,
    BROKEN;
}
