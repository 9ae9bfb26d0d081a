/*
 * Wraps the platform automatic gain control in the same way. initAudioSource creates the effect
 * and marks the instance initialized, and isEnabled, setEnabled and release throw until then.
 * isUsable probes once with a throwaway 16 kHz mic record and caches OK or BROKEN in a static
 * shared by all instances.
 */
package com.vc.hwlib.audio;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AutomaticGainControl;
import android.os.Build;

import com.vc.data.enums.FirstAudioEffectCheckState;

import java.util.concurrent.atomic.AtomicReference;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class GainControlManagerImpl16 extends GainControlManager {
    private static final String TAG = GainControlManagerImpl16.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    /**
     * Null means not yet probed. OK or BROKEN answers later calls; other values fall through to a
     * new probe.
     */
    private static AtomicReference<FirstAudioEffectCheckState> sFirstCheckState = new AtomicReference<>(null);

    private AutomaticGainControl mAgc;
    private boolean mIsInited;


    public GainControlManagerImpl16() {
        super();
    }

    @Override
    public void initAudioSource(final AudioRecord audioRecord) {
        initAudioSource(audioRecord.getAudioSessionId());
    }

    @Override
    public void initAudioSource(final int audioSessionId) {
        try {
            if (AutomaticGainControl.isAvailable()) {
                mAgc = AutomaticGainControl.create(audioSessionId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Set whether or not the effect was created; with no effect isEnabled returns false and
        // setEnabled does nothing.
        mIsInited = true;
    }

    @Override
    public boolean isAvailable() {
        boolean result = false;
        try {
            result = AutomaticGainControl.isAvailable();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Probes once with a temporary 16 kHz mic record, and the result is cached. The probe effect is
     * released afterwards; an effect created earlier by initAudioSource on this instance is kept.
     */
    @Override
    public boolean isUsable() {
        boolean result = false;
        if (isAvailable()) {
            final FirstAudioEffectCheckState firstCheckState = sFirstCheckState.get();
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

            // Unlike the echo canceler probe, this constructor is outside any try. An exception
            // from it propagates out of isUsable, leaving mAgc and the cached state untouched.
            AudioRecord audioRecord = new AudioRecord(
					MediaRecorder.AudioSource.MIC
					, 16000
					, AudioFormat.CHANNEL_IN_MONO
					, AudioFormat.ENCODING_PCM_16BIT
                    , AudioSettings.getSettingsForRate(16000).audioRecorderBufferSizeInBytes);
            final int audioSessionId = audioRecord.getAudioSessionId();
            final AutomaticGainControl previousAgc = mAgc;
            // Cleared so that the null check below reflects only the effect made by this probe.
            mAgc = null;
            // This also marks the instance initialized as a side effect.
            initAudioSource(audioSessionId);
            if (mAgc != null) {
                setEnabled(true);
                // OK is cached only if the effect reads back as enabled after setEnabled(true).
                result = mAgc.getEnabled();
                sFirstCheckState.set(result ? FirstAudioEffectCheckState.OK : FirstAudioEffectCheckState.BROKEN);
                mAgc.release();
            } else {
                sFirstCheckState.set(FirstAudioEffectCheckState.BROKEN);
            }
            mAgc = previousAgc;
            // The temporary record is released after the effect that was attached to its session.
            audioRecord.release();
        }
        return result;
    }

    @Override
    public boolean isEnabled() {
        if (!mIsInited) {
            throw new IllegalStateException("Not inited!");
        }
        boolean result = false;
        if (mAgc != null) {
            result = mAgc.getEnabled();
        }
        return result;
    }

    @Override
    public void setEnabled(boolean enable) {
        if (!mIsInited) {
            throw new IllegalStateException("Not inited!");
        }
        if (mAgc != null && enable != mAgc.getEnabled()) {
            mAgc.setEnabled(enable);
        }
    }

    @Override
    public void release() {
        if (!mIsInited) {
            throw new IllegalStateException("Not inited!");
        }
        if (mAgc != null) {
            mAgc.release();
        }

    }
}
