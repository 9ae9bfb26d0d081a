/*
 * Wraps the platform acoustic echo canceler for one capture session. initAudioSource creates the
 * effect when the platform offers it and marks the instance initialized. isEnabled, setEnabled and
 * release require that, or they throw IllegalStateException. isUsable runs a one-time probe on a
 * throwaway mic record and caches the outcome in a static shared by all instances; errors from the
 * effect API are printed and treated as unavailable.
 */
package com.vc.hwlib.audio;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.os.Build;
import android.util.Log;

import com.vc.data.enums.FirstAudioEffectCheckState;

import java.util.concurrent.atomic.AtomicReference;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class EchoCancelerManagerImpl16 extends EchoCancelerManager {
    private static final String TAG = EchoCancelerManagerImpl16.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    /**
     * Null until the first probe. OK or BROKEN short-circuits later isUsable calls in every
     * instance; any other value makes the probe run again.
     */
    private static AtomicReference<FirstAudioEffectCheckState> sFirstAecCheckState = new AtomicReference<>(null);

    private AcousticEchoCanceler mAec;
    private boolean mIsInited;

    public EchoCancelerManagerImpl16() {
        super();
    }

    @Override
    public void initAudioSource(final AudioRecord audioRecord) {
        initAudioSource(audioRecord.getAudioSessionId());
    }

    @Override
    public void initAudioSource(final int audioSessionId) {
        try {
            if (AcousticEchoCanceler.isAvailable()) {
                mAec = AcousticEchoCanceler.create(audioSessionId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Set even when no effect was created, so later calls do not throw; with a null effect
        // isEnabled returns false and setEnabled does nothing.
        mIsInited = true;
    }

    @Override
    public boolean isAvailable() {
        boolean result = false;
        try {
            result = AcousticEchoCanceler.isAvailable();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Probes once by attaching the effect to a temporary 16 kHz mic record and enabling it. The
     * result is cached. The probe effect is released afterwards; an effect created earlier by
     * initAudioSource on this instance is kept.
     */
    @Override
    public boolean isUsable() {
        boolean result = false;
        if (isAvailable()) {

            final FirstAudioEffectCheckState firstCheckState = sFirstAecCheckState.get();
            if (firstCheckState != null) {
                switch (firstCheckState) {
                    case OK:
                        return true;

                    case BROKEN:
                        return false;

                    default:
                        // can't check that is usable , will check manual
                        break;
                }
            }

            final AcousticEchoCanceler previousAec = mAec;
            // Cleared so that the null check below tells whether this probe itself created an
            // effect.
            mAec = null;
            AudioRecord audioRecord = null;
            try {
				audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC
						, 16000
						, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
						, AudioSettings.getSettingsForRate(16000).audioRecorderBufferSizeInBytes);
                final int audioSessionId = audioRecord.getAudioSessionId();
                // As a side effect this marks the instance initialized, so after isUsable the
                // other methods no longer throw, even if the caller never called initAudioSource.
                initAudioSource(audioSessionId);
            } catch (Throwable e) {
                // A constructor failure leaves mAec null, so the probe is cached as BROKEN.
                Log.e(TAG, "Have some problem with init AudioRecord. AudioRecord throw IllegalArgumentException");
            }

            if (mAec != null) {
                setEnabled(true);
                // The effect counts as usable only if enabling it took effect when read back.
                result = mAec.getEnabled();
                sFirstAecCheckState.set((result ? FirstAudioEffectCheckState.OK : FirstAudioEffectCheckState.BROKEN));
                mAec.release();
            } else {
                sFirstAecCheckState.set(FirstAudioEffectCheckState.BROKEN);
            }
            mAec = previousAec;

            if (audioRecord != null) {
                audioRecord.release();
            }
        }

        return result;
    }

    @Override
    public boolean isEnabled() {
        if (!mIsInited) {
            throw new IllegalStateException("Not inited!");
        }
        boolean result = false;
        if (mAec != null) {
            result = mAec.getEnabled();
        }
        return result;
    }

    @Override
    public void setEnabled(boolean enable) {
        if (!mIsInited) {
            throw new IllegalStateException("Not inited!");
        }
        // Skips the platform call when the effect is already in the requested state.
        if (mAec != null && enable != mAec.getEnabled()) {
            mAec.setEnabled(enable);
        }
    }

    @Override
    public void release() {
        if (!mIsInited) {
            throw new IllegalStateException("Not inited!");
        }
        if (mAec != null) {
            mAec.release();
        }


    }

}
