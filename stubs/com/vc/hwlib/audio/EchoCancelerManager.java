// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the audio effect's base class; the platform effect sits in EchoCancelerManagerImpl16.
package com.vc.hwlib.audio;

import android.media.AudioRecord;

public abstract class EchoCancelerManager {
    private static EchoCancelerManager sInstance;

    public static synchronized EchoCancelerManager getInstance() {
        if (sInstance == null) {
            sInstance = new EchoCancelerManagerImpl16();
        }
        return sInstance;
    }

    public abstract void initAudioSource(AudioRecord audioRecord);

    public abstract void initAudioSource(int audioSessionId);

    public abstract boolean isAvailable();

    public abstract boolean isUsable();

    public abstract boolean isEnabled();

    public abstract void setEnabled(boolean enable);

    public abstract void release();
}
