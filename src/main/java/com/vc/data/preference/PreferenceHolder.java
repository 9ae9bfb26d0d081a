/*
 * Keeps an in-memory copy of call, audio, video, bandwidth and network settings, one atomic field
 * per value, so each value can be read and written from separate threads with its latest value
 * visible. update copies most values from a PreferencesManager in one pass, and the individual
 * setters then change single fields without writing anything back to that manager. Because fields
 * are written one at a time, a reader running during update may see some new and some old values.
 */
package com.vc.data.preference;

import com.vc.data.enums.AllowedVideoRecordingType;
import com.vc.data.enums.AudioRenderType;
import com.vc.data.enums.PreferredEncoderType;
import com.vc.interfaces.IPreferenceHolder;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class PreferenceHolder implements IPreferenceHolder {
	
	private final AtomicBoolean 			mBlockUnknownSourceCallHolder;
	private final AtomicBoolean			    mBlockUnknownSourceMsgHolder;
	private final AtomicBoolean			    mUseBuzzDeliveryEffectsHolder;
	private final AtomicBoolean             mUseCameraSetDisplayOrientation;
	private final AtomicBoolean          	mSaveReceivedAudio;
	private final AtomicBoolean 			mSaveMicrophoneAudio;
	private final AtomicBoolean 			mExternalEcho;
	private final AtomicBoolean             mCustomBandwith; 
	private final AtomicInteger             mCustomBandwidthInput; 
	private final AtomicInteger             mCustomBandwidthOutput;
	/**
	 * The default bandwidth values are never set by update; they stay zero until
	 * setDefaultBandwidthInput or setDefaultBandwidthOutput is called.
	 */
	private final AtomicInteger             mDefaultBandwidthInput;
    private final AtomicInteger             mDefaultBandwidthOutput;
	/**
	 * The UUID, antibanding and show-video references start null, so their getters can return null
	 * before the first update.
	 */
	private final AtomicReference<String>   mUUID;
	private final AtomicReference<AllowedVideoRecordingType>    mAllowVideoRecording;
	private final AtomicReference<AudioRenderType>              mAudioRenderType;
	private final AtomicReference<String>   mNetworkUsagePolicy;
	private final AtomicReference<PreferredEncoderType> mPreferredEncoderType;
	private final AtomicBoolean             mIgnoreProximitySensor;
	private final AtomicBoolean 			mUseCardBoard;
	private final AtomicReference<String>   mAntibandingParam;
	private final AtomicBoolean             mUseHardwareEndoded;
	private final AtomicBoolean             mIgnoreNetworkStates;
	private final AtomicReference<String>   mAllowShowVideo;
	
	/**
	 * Fields without an explicit initial value start false, zero or null; recording starts at
	 * BY_REQUEST, render type at AUTO and encoder at H264, and getters return these until update
	 * or a setter runs.
	 */
	public PreferenceHolder(){
		mBlockUnknownSourceCallHolder 	= new AtomicBoolean();
		mBlockUnknownSourceMsgHolder   	= new AtomicBoolean();
		mUseCameraSetDisplayOrientation = new AtomicBoolean();
		mUseBuzzDeliveryEffectsHolder  	= new AtomicBoolean();
		mSaveReceivedAudio 				= new AtomicBoolean();
		mSaveMicrophoneAudio     		= new AtomicBoolean();
		mExternalEcho 					= new AtomicBoolean(false);
		mCustomBandwith                 = new AtomicBoolean();
		mCustomBandwidthInput           = new AtomicInteger();
		mCustomBandwidthOutput          = new AtomicInteger();
		mDefaultBandwidthInput          = new AtomicInteger();
        mDefaultBandwidthOutput         = new AtomicInteger();
		mUUID                           = new AtomicReference<>();
		mAllowVideoRecording            = new AtomicReference<>(AllowedVideoRecordingType.BY_REQUEST);
		mAudioRenderType                = new AtomicReference<>(AudioRenderType.AUTO);
		mNetworkUsagePolicy             = new AtomicReference<>("");
		mPreferredEncoderType           = new AtomicReference<>(PreferredEncoderType.H264);
		mIgnoreProximitySensor          = new AtomicBoolean();
		mUseCardBoard                   = new AtomicBoolean();
		mAntibandingParam               = new AtomicReference<>();
		mUseHardwareEndoded             = new AtomicBoolean(false);
		mIgnoreNetworkStates            = new AtomicBoolean(false);
		mAllowShowVideo                 = new AtomicReference<>();
	}
	
	@Override
	public void update(PreferencesManager pm) {
		// Most reads from pm happen before any field is written, so a getter throwing here leaves
		// every field as it was; isIgnoreNetworkStates is read only at the end, after the other
		// fields are already set.
		final boolean isBlockUnknownSourceCall   = pm.isBlockUnknownSourceCall();
		final boolean isBlockUnknownSourceMsg    = pm.isBlockUnknownSourceMsg();
		final boolean isUseBuzzDeliveryEffects   = pm.isUseBuzzDeliveryEffects();
		final boolean isUseCameraSetDisplayOrientation  = pm.isUseCameraSetDisplayOrientation();
		final boolean isSaveReceivedAudio        = pm.isSaveReceivedAudio();
		final boolean isSaveMicrophoneAudio      = pm.isSaveMicrophoneAudio();
		final AllowedVideoRecordingType allowedVideoRecordingType = pm.getAllowVideoRecordingPolicyEnumVal();
		// The render type is not taken from pm; every update sets it to AUTO.
		final AudioRenderType           audioRenderType           = AudioRenderType.AUTO;
		final String                    networkUsagePolicy        = pm.getNetworkUsagePolicy();
		final boolean                   externalEcho              = pm.isUseExternalEchoCancellation();
		// The current input and output bandwidth from pm go into the custom bandwidth fields and
		// the use flag into mCustomBandwith, so the values are stored whether or not that flag is
		// true.
		final int                       inputCustomBandWidth      = pm.getCurrentInputBandwidth();
		final int                       outputCustomBandwidth     = pm.getCurrentOutputBandwidth();
		final boolean                   useCustomBandWidth        = pm.isUseCustomBandwidth();
		final String                    uuid                      = pm.getUUID();
		final PreferredEncoderType      preferredEncoded          = pm.getPreffedEncodedEnumValue();
		final boolean                   isIgnoreProximitySensor   = pm.isIgnoreProximitySensor();
		final boolean                   isUseCardBoard            = pm.isUseCardBoard();
		final String                    antibandingParam          = pm.getAntibandingParam();
		final boolean 					isUseHardwareEncoded 	  = pm.isUseHardwareEncoded();
		final String                    allowShowVideo            = pm.getPreferredShowVideoValue();
		mCustomBandwidthInput.set(inputCustomBandWidth);
		mCustomBandwidthOutput.set(outputCustomBandwidth);
		mExternalEcho.set(externalEcho);
		mBlockUnknownSourceCallHolder.set(isBlockUnknownSourceCall);
		mBlockUnknownSourceMsgHolder.set(isBlockUnknownSourceMsg);
		mUseBuzzDeliveryEffectsHolder.set(isUseBuzzDeliveryEffects);
		mUseCameraSetDisplayOrientation.set(isUseCameraSetDisplayOrientation);
		mSaveReceivedAudio.set(isSaveReceivedAudio);
		mSaveMicrophoneAudio.set(isSaveMicrophoneAudio);
		mAllowVideoRecording.set(allowedVideoRecordingType);
		mAudioRenderType.set(audioRenderType);
		mNetworkUsagePolicy.set(networkUsagePolicy);
		mCustomBandwith.set(useCustomBandWidth);
		mUUID.set(uuid);
		mPreferredEncoderType.set(preferredEncoded);
		mIgnoreProximitySensor.set(isIgnoreProximitySensor);
		mUseCardBoard.set(isUseCardBoard);
		mAntibandingParam.set(antibandingParam);
		mUseHardwareEndoded.set(isUseHardwareEncoded);
		// Read directly from pm at write time, unlike the values gathered above.
		mIgnoreNetworkStates.set(pm.isIgnoreNetworkStates());
		mAllowShowVideo.set(allowShowVideo);
	}

	/**
	 * Reflects whichever of update or setBlockUnknownSourceCall wrote the field last.
	 */
	@Override
	public boolean isBlockUnknownSourceCall() {
		return mBlockUnknownSourceCallHolder.get();
	}

	@Override
	public void setBlockUnknownSourceCall(boolean blockUnknownSourceCall) {
		mBlockUnknownSourceCallHolder.set(blockUnknownSourceCall);
	}

	@Override
	public boolean isBlockUnknownSourceMsg() {
		return mBlockUnknownSourceMsgHolder.get();
	}

	@Override
	public void setBlockUnknownSourceMsg(boolean blockUnknownSourceMsg) {
		mBlockUnknownSourceMsgHolder.set(blockUnknownSourceMsg);
	}

	@Override
	public boolean isUseBuzzDeliveryEffects() {
		return mUseBuzzDeliveryEffectsHolder.get();
	}

	@Override
	public void setUseBuzzDeliveryEffects(boolean useBuzzDeliveryEffects) {
		mUseBuzzDeliveryEffectsHolder.set(useBuzzDeliveryEffects);
	}

	@Override
	public boolean isUseCameraSetDisplayOrientation() {
		return mUseCameraSetDisplayOrientation.get();
	}
	
	@Override
    public void setUseCameraSetDisplayOrientation(boolean enable) {
        mUseCameraSetDisplayOrientation.set(enable);
    }

    /**
     * Holds whatever update or the setter last stored, starting from BY_REQUEST.
     */
    @Override
	public AllowedVideoRecordingType getAllowVideoRecordingType() {
		return mAllowVideoRecording.get();
	}

	@Override
	public void setAllowVideoRecordingType(AllowedVideoRecordingType type) {
		mAllowVideoRecording.set(type);
	}

	@Override
	public void setAudioRenderType(AudioRenderType type) {
	}
	
	/**
	 * Returns AUTO in every case, since the constructor and update store only AUTO and
	 * setAudioRenderType leaves the field unchanged.
	 */
	@Override
	public AudioRenderType getAudioRenderType() {
		return mAudioRenderType.get();
	}
	
	/**
	 * Both audio-saving flags start false and are refreshed from pm on every update.
	 */
	@Override
    public boolean isSaveReceivedAudio() { 
        return mSaveReceivedAudio.get(); 
    }

    @Override
    public void setSaveReceivedAudio(boolean enable) { 
        mSaveReceivedAudio.set(enable); 
    }
    
    @Override
    public boolean isSaveMicrophoneAudio() { 
        return mSaveMicrophoneAudio.get(); 
    }
    
    @Override
    public void setSaveMicrophoneAudio(boolean enable) { 
        mSaveMicrophoneAudio.set(enable); 
    }
    
    /**
     * Mirrors pm.getNetworkUsagePolicy after update; the string is stored as given, without
     * validation.
     */
    @Override
    public String getNetworkUsagePolicy() {
        return mNetworkUsagePolicy.get();
    }
    
    @Override
    public void setNetworkUsagePolicy(String newValue) {
        mNetworkUsagePolicy.set(newValue);
    }
    
    /**
     * Starts false explicitly and follows pm.isUseExternalEchoCancellation on each update.
     */
    @Override
    public boolean isUseExternalEchoCancellation() {
        return mExternalEcho.get();
    }
    
    @Override
    public void setUseExternalEchoCancellation(boolean value) {
        this.mExternalEcho.set(value);
    }

    /**
     * This flag and the input and output values below are independent fields; setting one does not
     * change the others, so callers decide whether the custom values apply.
     */
    @Override
    public boolean isCustomBandwidth()
    {
        return mCustomBandwith.get();
    }
    
    @Override
    public void setCustomBandwidth(boolean enable)
    {
        mCustomBandwith.set(enable);
    }
    
    /**
     * Holds pm.getCurrentInputBandwidth after update, regardless of the custom flag.
     */
    @Override
    public int getCustomBandwithInput()
    {
        return mCustomBandwidthInput.get();
    }
    
    @Override
    public void setCustomBandwithInput(int input) 
    {
        mCustomBandwidthInput.set(input);
    }
    
    @Override
    public int getCustomBandwithOutput()
    {
        return mCustomBandwidthOutput.get();
    }
    
    @Override
    public void setCustomBandwithOutput(int input)
    {
        mCustomBandwidthOutput.set(input);
    }

    @Override
    public int getDefaultBandwidthInput() {
        return mDefaultBandwidthInput.get();
    }

    @Override
    public void setDefaultBandwidthInput(int input) {
        mDefaultBandwidthInput.set(input);
    }

    /**
     * Returns the value stored by setDefaultBandwidthOutput, or zero if it was never called.
     */
    @Override
    public int getDafaultBandwidthOutput() {
        return mDefaultBandwidthOutput.get();
    }

    @Override
    public void setDefaultBandwidthOutput(int input) {
        mDefaultBandwidthOutput.set(input);
    }

    /**
     * Null until update or setUUID stores a value.
     */
    @Override
    public String getUUID()
    {
        return mUUID.get();
    }

    @Override
    public void setUUID(String uuid)
    {
        mUUID.set(uuid);
    }

    /**
     * Starts at H264 and is replaced by pm.getPreffedEncodedEnumValue on each update.
     */
    @Override
    public PreferredEncoderType getPreferredEncoderType() {
        return mPreferredEncoderType.get();
    }
    
    @Override
    public void setPreferedEncoderType(PreferredEncoderType prefferdEncodedTypeEnumLalue)
    {
        mPreferredEncoderType.set(prefferdEncodedTypeEnumLalue);
    }

    /**
     * Starts false; update copies pm.isIgnoreProximitySensor into it.
     */
    @Override
    public boolean isIgnoreProximitySensor()
    {
        return mIgnoreProximitySensor.get();
    }
    
    @Override
    public void setIgnoreProximitySensor(boolean ignore)
    {
        mIgnoreProximitySensor.set(ignore);
    }
    
    /**
     * Starts false; update copies pm.isUseCardBoard into it.
     */
    @Override
    public boolean isUseCardBoard() {
        return mUseCardBoard.get();
    }
    
    @Override
    public void setUseCardBoard(boolean isUse) {
        mUseCardBoard.set(isUse);
    }
    
    /**
     * Stored verbatim from pm.getAntibandingParam or the setter, and null before either runs.
     */
    @Override
    public String getAntibandingParam() {
        return mAntibandingParam.get();
    }
    
    @Override
    public void setAntibandingParam(String param) {
        mAntibandingParam.set(param);
    }

    /**
     * Writes the same field that isUseHardwareEncoded reads and that update fills from
     * pm.isUseHardwareEncoded.
     */
    @Override
    public void setHadrwareEncoded(boolean isUse) {
        mUseHardwareEndoded.set(isUse);
    }

    @Override
    public boolean isUseHardwareEncoded() {
        return mUseHardwareEndoded.get();
    }
    
    /**
     * Starts false and follows pm.isIgnoreNetworkStates after each update.
     */
    @Override
    public boolean isIgnoreNetworkStates()
    {
        return mIgnoreNetworkStates.get();
    }
    
    @Override
    public void setIgnoreNetworkStates(boolean isIgnore)
    {
        mIgnoreNetworkStates.set(isIgnore);
    }
    
    /**
     * The show-video value is a plain string taken from pm.getPreferredShowVideoValue during
     * update; this setter replaces it without checks.
     */
    @Override
    public void setAllowShowVideoType(String type)
    {
        mAllowShowVideo.set(type);
    }
    
    /**
     * Null before the first update or setAllowShowVideoType call.
     */
    @Override
    public String getAllowShowVideoType()
    {
        return mAllowShowVideo.get();
    }
}
