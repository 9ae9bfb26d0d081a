/*
 * Declares a holder of app settings: one update method that takes a PreferencesManager, plus
 * getter and setter pairs for bandwidth, echo cancellation, audio render type, encoder choice,
 * video display and recording, camera, proximity sensor, network policy, audio saving and
 * unknown-source blocking.
 */
package com.vc.interfaces;

import com.vc.data.enums.AllowedVideoRecordingType;
import com.vc.data.enums.AudioRenderType;
import com.vc.data.enums.PreferredEncoderType;
import com.vc.data.preference.PreferencesManager;

public interface IPreferenceHolder {
    void update(PreferencesManager prefManager);

    /**
     * Bandwidth has two sets, default and custom, each with separate input and output ints, plus a
     * separate isCustomBandwidth flag.
     */
    int getDafaultBandwidthOutput();

    boolean isIgnoreNetworkStates();

    void setIgnoreNetworkStates(boolean enable);

    boolean isCustomBandwidth();

    void setDefaultBandwidthInput(int bandwidthInput);

    void setUseExternalEchoCancellation(boolean enable);

    void setDefaultBandwidthOutput(int bandwidthOutput);

    void setCustomBandwidth(boolean enable);

    String getUUID();

    void setUUID(String uuid);

    AudioRenderType getAudioRenderType();

    void setAudioRenderType(AudioRenderType renderType);

    void setCustomBandwithInput(int bandwidthInput);

    PreferredEncoderType getPreferredEncoderType();

    void setPreferedEncoderType(PreferredEncoderType preferedEncoder);

    void setUseCardBoard(boolean enable);

    void setUseBuzzDeliveryEffects(boolean enable);

    void setUseCameraSetDisplayOrientation(boolean enable);

    void setIgnoreProximitySensor(boolean enable);

    void setNetworkUsagePolicy(String policy);

    boolean isUseExternalEchoCancellation();

    /**
     * Recording permission is typed as an enum, while show-video permission, network policy and
     * antibanding are plain Strings that the signatures do not restrict.
     */
    AllowedVideoRecordingType getAllowVideoRecordingType();

    String getNetworkUsagePolicy();

    String getAllowShowVideoType();

    String getAntibandingParam();

    void setAllowShowVideoType(String allowShowVideoType);

    boolean isUseCardBoard();

    void setAllowVideoRecordingType(AllowedVideoRecordingType allowVideoRecordingType);

    boolean isUseHardwareEncoded();

    void setHadrwareEncoded(boolean enable);

    /**
     * Saving received audio and saving microphone audio are separate boolean flags.
     */
    void setSaveReceivedAudio(boolean enable);

    boolean isSaveReceivedAudio();

    void setSaveMicrophoneAudio(boolean enable);

    boolean isSaveMicrophoneAudio();

    void setAntibandingParam(String antiBanding);

    /**
     * Blocking of unknown sources is split into calls and messages, each with its own flag.
     */
    void setBlockUnknownSourceCall(boolean isBlockUnknownSourceCall);

    boolean isBlockUnknownSourceCall();

    void setBlockUnknownSourceMsg(boolean isBlockUnknownSourceMsg);

    boolean isBlockUnknownSourceMsg();

    boolean isUseBuzzDeliveryEffects();

    boolean isIgnoreProximitySensor();

    int getCustomBandwithInput();

    int getDefaultBandwidthInput();

    void setCustomBandwithOutput(int customBandwithOutput);

    int getCustomBandwithOutput();

    boolean isUseCameraSetDisplayOrientation();
}
