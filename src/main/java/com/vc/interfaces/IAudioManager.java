/*
 * Declares the audio control surface for calls: ringer mode, headset and SCO state input, native
 * audio setup, hardware capture and render acquire and release, microphone state, echo
 * cancellation queries, output device selection and switching, and sample-rate change notices.
 */
package com.vc.interfaces;

import com.vc.data.enums.AudioDeviceState;
import com.vc.data.enums.AudioOutDevice;
import com.vc.data.enums.AudioRenderType;
import com.vc.data.enums.HeadsetType;
import com.vc.data.struct.AudioTask;
import com.vc.hwlib.audio.AudioDevicesManager;

import java.util.List;

public interface IAudioManager {
    void setRingerMode(int mode);

    boolean isAudioHeadSetPresents();

    int getRingerMode();

    AudioDeviceState getAudioDeviceState();

    void initNativeAudio(AudioRenderType audioRenderType);

    void initNativeAudio(AudioRenderType audioRenderType, boolean isHeadSetPresent);

    void setFaceProximity(boolean isActive);

    void setHeadsetStates(HeadsetType wired, HeadsetType bt);

    void setWiredHeadset(HeadsetType headsetType);

    void setBtHeadset(HeadsetType headsetType);

    /**
     * The SCO state arrives as a raw int rather than an enum.
     */
    void scoStateChanged(int state);

    void runAudioTask();

    void releaseAudioTask();

    /**
     * Capture and render each have their own acquire and release calls, so each direction can be
     * held or dropped independently.
     */
    void hardwareAudioCaptureAcquire();

    void hardwareAudioCaptureRelease();

    void hardwareAudioRenderAcquire();

    void hardwareAudioRenderRelease();

    AudioDevicesManager.AudioSelectInfo getAudioSelectInfo();

    void setMicrophoneState(boolean enable);

    boolean getMicrophoneState();

    boolean isBuiltInEchoCancellation();

    String getBuiltInEchoCancellationProperty();

    AudioOutDevice getAudioOut();

    boolean isNativeAudio();

    void setAudioTask(AudioTask audioTask);

    boolean isLineBad();

    void switchAudio();

    List<AudioOutDevice> getEnableAudioOutDevices();

    boolean isSwitchAudioAvailable();

    /**
     * Playback and recording sample rates are reported through separate callbacks, each as a plain
     * int.
     */
    void onAudioPlayerFrequencyChanged(int sampleRate);

    void onAudioRecordingFrequencyChanged(int sampleRate);
}
