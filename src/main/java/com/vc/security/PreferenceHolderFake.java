/*
 * Answers every preference query with a fixed value and ignores every write, so settings never
 * change for the life of the process. All boolean getters return false, and the four bandwidth
 * getters return 512. The enum getters return BY_REQUEST, AUTO and H264. The UUID, antibanding and
 * allowed-show-video-type getters return null. A single shared instance is created lazily by a
 * nested holder class.
 */
package com.vc.security;

import com.vc.data.enums.AllowedVideoRecordingType;
import com.vc.data.enums.AudioRenderType;
import com.vc.data.enums.PreferredEncoderType;
import com.vc.data.preference.PreferencesManager;
import com.vc.interfaces.IPreferenceHolder;

public class PreferenceHolderFake implements IPreferenceHolder {
    /**
     * Returns the shared instance typed as IPreferenceHolder, so callers see only the interface.
     */
    public static IPreferenceHolder getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    @Override
    public boolean isBlockUnknownSourceMsg() {
        return false;
    }

    @Override
    public void setBlockUnknownSourceMsg(boolean blockUnknownSourceMsg) {

    }

    @Override
    public boolean isBlockUnknownSourceCall() {
        return false;
    }

    @Override
    public void setBlockUnknownSourceCall(boolean blockUnknownSourceCall) {

    }

    /**
     * Ignores pm entirely, so values loaded elsewhere never reach this object's getters.
     */
    @Override
    public void update(PreferencesManager pm) {

    }

    @Override
    public boolean isUseCameraSetDisplayOrientation() {
        return false;
    }

    @Override
    public void setUseCameraSetDisplayOrientation(boolean enable) {

    }

    @Override
    public void setAllowVideoRecordingType(AllowedVideoRecordingType allowVideoRecordingPolicyEnumVal) {

    }

    @Override
    public AllowedVideoRecordingType getAllowVideoRecordingType() {
        // Returns a fixed answer regardless of any earlier setAllowVideoRecordingType call.
        return AllowedVideoRecordingType.BY_REQUEST;
    }

    @Override
    public void setAudioRenderType(AudioRenderType audioRenderType) {

    }

    @Override
    public AudioRenderType getAudioRenderType() {
        return AudioRenderType.AUTO;
    }

    @Override
    public boolean isSaveReceivedAudio() {
        return false;
    }

    @Override
    public boolean isSaveMicrophoneAudio() {
        return false;
    }

    @Override
    public void setSaveReceivedAudio(boolean enable) {

    }

    @Override
    public void setSaveMicrophoneAudio(boolean enable) {

    }

    @Override
    public void setUseBuzzDeliveryEffects(boolean useBuzzDeliveryEffects) {

    }

    @Override
    public boolean isUseBuzzDeliveryEffects() {
        return false;
    }

    @Override
    public String getNetworkUsagePolicy() {
        return "";
    }

    @Override
    public void setNetworkUsagePolicy(String newValue) {

    }

    @Override
    public boolean isUseExternalEchoCancellation() {
        return false;
    }

    @Override
    public void setUseExternalEchoCancellation(boolean value) {

    }

    @Override
    public boolean isCustomBandwidth() {
        // Always false, even after setCustomBandwidth(true), because the setter stores nothing.
        return false;
    }

    @Override
    public void setCustomBandwidth(boolean enable) {

    }

    @Override
    public int getCustomBandwithInput() {
        // Constant 512: after setCustomBandwithInput(1024) this still returns 512, and the output
        // and default bandwidth getters below return the same number.
        return 512;
    }

    @Override
    public void setCustomBandwithInput(int input) {

    }

    @Override
    public int getCustomBandwithOutput() {
        return 512;
    }

    @Override
    public void setCustomBandwithOutput(int input) {

    }

    @Override
    public int getDefaultBandwidthInput() {
        return 512;
    }

    @Override
    public void setDefaultBandwidthInput(int input) {

    }

    @Override
    public int getDafaultBandwidthOutput() {
        return 512;
    }

    @Override
    public void setDefaultBandwidthOutput(int input) {

    }

    @Override
    public String getUUID() {
        // Returns null, so anyone reading the UUID from here must handle a missing value.
        return null;
    }

    @Override
    public void setUUID(String uuid) {

    }

    @Override
    public PreferredEncoderType getPreferredEncoderType() {
        // Fixed at H264; setPreferedEncoderType does not change it.
        return PreferredEncoderType.H264;
    }

    @Override
    public void setPreferedEncoderType(PreferredEncoderType prefferdEncodedTypeEnumLalue) {

    }

    @Override
    public boolean isIgnoreProximitySensor() {
        return false;
    }

    @Override
    public void setIgnoreProximitySensor(boolean ignore) {

    }

    @Override
    public boolean isUseCardBoard() {
        return false;
    }

    @Override
    public void setUseCardBoard(boolean isUse) {

    }

    @Override
    public String getAntibandingParam() {
        return null;
    }

    @Override
    public void setAntibandingParam(String param) {

    }

    @Override
    public void setHadrwareEncoded(boolean isUse) {

    }

    @Override
    public boolean isUseHardwareEncoded() {
        // Always false; setHadrwareEncoded above stores nothing, so the two are not linked.
        return false;
    }

    @Override
    public void setIgnoreNetworkStates(boolean isIgnore) {

    }

    @Override
    public boolean isIgnoreNetworkStates() {
        return false;
    }

    @Override
    public void setAllowShowVideoType(String type) {

    }

    @Override
    public String getAllowShowVideoType() {
        return null;
    }

    /**
     * Holder class initialised on the first getInstance call, which creates the one instance
     * thread-safely.
     */
    private static class SingletonHolder {
        public static final IPreferenceHolder HOLDER_INSTANCE = new PreferenceHolderFake();
    }
}
