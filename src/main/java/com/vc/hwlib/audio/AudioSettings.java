/*
 * Derives per-rate buffer sizes for mono 16-bit PCM capture and playback, working in 10 ms chunks,
 * and holds the shared format constants and the player stream choice. The format, bytes per sample
 * and channel count are computed once at class initialization. getSettingsForRate builds a new
 * instance whose sizes come from the platform minimum buffer sizes, rounded up to whole chunks and
 * then multiplied.
 */
package com.vc.hwlib.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

public class AudioSettings {
    public static final int AUDIO_RECORDER_SOURCE = MediaRecorder.AudioSource.MIC;
    public static final int IN_CHANNEL_FORMAT = AudioFormat.CHANNEL_IN_MONO;
    public static final int OUT_CHANNEL_FORMAT = AudioFormat.CHANNEL_OUT_MONO;
    public static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * The only mutable setting; setTabletMode switches it and toString reports it.
     */
    private static int AUDIO_PLAYER_STREAM = AudioManager.STREAM_VOICE_CALL;
    public static final int AUDIO_PLAYER_STREAM_PHONE = AudioManager.STREAM_VOICE_CALL;
    public static final int AUDIO_PLAYER_STREAM_TABLET = AudioManager.STREAM_MUSIC;
    public final static int SAMPLE_SIZE_IN_SECONDS_DIVIDEND = 10;
    public final static int SAMPLE_SIZE_IN_SECONDS_DENOMINATOR = 1000;
    /**
     * 10 * 1000 / 1000 = 10 ms per chunk.
     */
    public final static int SAMPLE_SIZE_IN_MILLISECONDS = SAMPLE_SIZE_IN_SECONDS_DIVIDEND * 1000 / SAMPLE_SIZE_IN_SECONDS_DENOMINATOR;

    public final static short AUDIO_FORMAT_BITS_PER_SAMPLE = getSampleSizeInBits(AUDIO_FORMAT);
    public final static short AUDIO_FORMAT_BAYTS_PER_SAMPLE = (short) (AUDIO_FORMAT_BITS_PER_SAMPLE / 8);
    /**
     * Both directions are mono, so this is 1; a mismatch would throw during class initialization.
     */
    public final static short CHANNEL_NUMBER = getChannelNumber(IN_CHANNEL_FORMAT, OUT_CHANNEL_FORMAT);
    public final int audioPlayerBufferSizeInBytes;
    public final int audioRecorderBufferSizeInBytes;
    public final int audioPlayerMinBufferSize;
    public final int audioRecorderMinBufferSize;
    public final int sampleSizeInBytes;
    public final int sampleSizeInFrames;
    public final int sampleRate;

    public final static int SAMPLE_RATE_FOR_BT_SCO = 8000;
    public final static int SAMPLE_RATE_DEFAULT = 16000;


    private final static int AUDIO_RECORDER_BUFFER_INCREASE_FACTOR = 3;
    private final static int AUDIO_PLAYER_BUFFER_INCREASE_FACTOR = 4;

    private AudioSettings(final int rate) {
        sampleRate = rate;
        // For example, 1 * 16000 * 10 / 1000 = 160 frames at 16 kHz, or 80 at 8 kHz.
        sampleSizeInFrames = CHANNEL_NUMBER * sampleRate * SAMPLE_SIZE_IN_SECONDS_DIVIDEND / SAMPLE_SIZE_IN_SECONDS_DENOMINATOR;
        // At 2 bytes per frame this is 320 bytes at 16 kHz.
        sampleSizeInBytes = AUDIO_FORMAT_BAYTS_PER_SAMPLE * sampleSizeInFrames;
        //AudioPlayerBufferSize should be a multiple of the sample
        audioPlayerMinBufferSize = AudioTrack.getMinBufferSize(sampleRate, OUT_CHANNEL_FORMAT, AUDIO_FORMAT);
        // Rounds up to the chunk multiple strictly above the minimum, then multiplies by 4: a
        // minimum of 1280 gives (1280 / 320 + 1) * 320 * 4 = 6400. A negative error code from
        // getMinBufferSize divides to 0, giving one chunk times the factor.
        audioPlayerBufferSizeInBytes = ((audioPlayerMinBufferSize / sampleSizeInBytes) + 1) * sampleSizeInBytes * AUDIO_PLAYER_BUFFER_INCREASE_FACTOR;
        audioRecorderMinBufferSize = AudioRecord.getMinBufferSize(sampleRate, IN_CHANNEL_FORMAT, AUDIO_FORMAT);
        // Same rounding with a factor of 3: a minimum of 1280 gives 1600 * 3 = 4800 bytes at 16
        // kHz.
        audioRecorderBufferSizeInBytes = ((audioRecorderMinBufferSize / sampleSizeInBytes) + 1) * sampleSizeInBytes * AUDIO_RECORDER_BUFFER_INCREASE_FACTOR;
    }

    @Override
    public String toString() {
        return "AudioSettings [playerStream=" + AUDIO_PLAYER_STREAM + ", recordSource=" + AUDIO_RECORDER_SOURCE
                + ", audioFormat=" + AUDIO_FORMAT + '(' + AUDIO_FORMAT_BITS_PER_SAMPLE + "bits per sample), channelNumber=" + CHANNEL_NUMBER
                + ", sample size=" + SAMPLE_SIZE_IN_SECONDS_DIVIDEND + '/' + SAMPLE_SIZE_IN_SECONDS_DENOMINATOR + "s, sampleRate=" + sampleRate
                + ", sampleSizeInBytes=" + sampleSizeInBytes + ", sampleSizeInFrames=" + sampleSizeInFrames
                + ", audioPlayerBufferSizeInBytes=" + audioPlayerBufferSizeInBytes + ", audioRecorderBufferSizeInBytes=" + audioRecorderBufferSizeInBytes
                + ", audioPlayerMinBufferSize=" + audioPlayerMinBufferSize + ", audioRecorderMinBufferSize=" + audioRecorderMinBufferSize + "]";
    }

    /**
     * Each call builds a new instance and queries the platform minimum sizes again.
     */
    public static AudioSettings getSettingsForRate(final int rate) {
        return new AudioSettings(rate);
    }

    private static short getSampleSizeInBits(final int audioFormat) {
        int result;
        switch (AUDIO_FORMAT) {
            case AudioFormat.ENCODING_PCM_8BIT:
                result = 8;
                break;
            case AudioFormat.ENCODING_PCM_16BIT:
                result = 16;
                break;
            // This method runs from a static initializer, so this throw would surface as
            // ExceptionInInitializerError when the class loads.
            default:
                throw new IllegalArgumentException("Unsupported audio format " + audioFormat);
        }
        return (short) result;
    }

    /**
     * A single CHANNEL_NUMBER serves both capture and playback sizes, so the input and output
     * masks must give the same count.
     */
    private static short getChannelNumber(final int inChannelFormat, final int outChannelFormat) {
        short resultIn = getChannelsNumber(inChannelFormat);
        short resultOut = getChannelsNumber(outChannelFormat);
        if (resultIn != resultOut) {
            throw new IllegalArgumentException(
                    "In & out channel number mismatch unsupported yet! in " + resultIn + " out " + resultOut);
        }
        return resultIn;
    }

    private static short getChannelsNumber(final int channelFormat) {
        short channelNumber;
        switch (channelFormat) {
            case AudioFormat.CHANNEL_IN_MONO: //16
                channelNumber = 1;
                break;
            case AudioFormat.CHANNEL_OUT_MONO: //4
                channelNumber = 1;
                break;
            case AudioFormat.CHANNEL_IN_STEREO: //12
                channelNumber = 2;
                break;
            case AudioFormat.CHANNEL_OUT_QUAD: //204;
                channelNumber = 4;
                break;
            case AudioFormat.CHANNEL_OUT_5POINT1: //252;
                channelNumber = 6;
                break;
            case AudioFormat.CHANNEL_OUT_7POINT1: //1020;
                channelNumber = 8;
                break;
            case AudioFormat.CHANNEL_OUT_SURROUND: //1052;
                channelNumber = 4;
                break;
            default:
                throw new IllegalArgumentException("Unknown channel format " + channelFormat);
        }
        return channelNumber;
    }

    /**
     * Tablets play on STREAM_MUSIC and phones on STREAM_VOICE_CALL, which is also the value before
     * any call.
     */
    public static void setTabletMode(final boolean isTablet) {
        AUDIO_PLAYER_STREAM = (isTablet) ? AUDIO_PLAYER_STREAM_TABLET : AUDIO_PLAYER_STREAM_PHONE;
    }

    public static int getAudioPlayerStream() {
        return AUDIO_PLAYER_STREAM;
    }

}
