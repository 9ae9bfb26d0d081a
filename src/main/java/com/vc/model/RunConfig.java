/*
 * Holds a fixed set of boolean debug and logging switches. Both constructors set every switch to
 * false, so a given instance never changes after construction. MOCK_INSTANCE is built through the
 * private constructor, while other callers supply a Context.
 */
package com.vc.model;

import android.content.Context;

public class RunConfig {

	public final  boolean isDebug;
	/**
	 * Built with the private constructor, so it needs no Context and is ready as soon as the class
	 * is initialised.
	 */
	public static final RunConfig MOCK_INSTANCE = new RunConfig(); 
	
	/**
	 * Every switch below is final, so it is assigned exactly once in each constructor, and the
	 * compiler rejects a constructor that leaves one unset.
	 */
	public final boolean isPrintUncaughtFailures;
	public final boolean isTraceMethodsCall;
	public final boolean isShowAppLifeCycle;
	public final boolean isShowActivityLifeCycle;
	public final boolean isShowReceivedIntents;
	public final boolean isShowNetworkStates;
	public final boolean isShowSocialSettingsStates;
	public final boolean isShowRunningAppProcessInfoCheck;
	public final boolean isShowConferenceStates;
	public final boolean isShowContacts;
	public final boolean isShowContactsUpdate;
	public final boolean isShowChangeFormsByFSMState;
	public final boolean isShowConferenceTime;
	public final boolean isShowAudioRenderCallbacks;
	public final boolean isShowRights;
	public final boolean isShowNetworkArr;
	public final boolean isShowSendServerProperties;
	public final boolean isShowSearchCallbackResults;
	public final boolean isShowChatMessages;
	public final boolean isShowChatSmilesSet;
	public final boolean isShowLoginFormsSwitchState;
	public final boolean isShowGLOnDrawFrameTime;
	public final boolean isShowActivitiesSwitching;
	public final boolean isPrintGlDrawablesInfo;
	public final boolean isShowChatSpamButton;
	public final boolean isShowHttpResponseHeaders;
	public final boolean isPrintCameraViewStates;
	public final boolean isShowCameraBuffres;
	public final boolean isCheckGlError;
	public final boolean testConference;
	public final boolean isLogServerProperties;
	public final boolean isLogJniCallbacks;
	public final boolean isPrintDrawableInfo;
	public final boolean isShowFakeSendedVideo;
	
	/**
	 * Only MOCK_INSTANCE calls this constructor. It sets the same values as the public one, so
	 * both kinds of instance behave the same.
	 */
	private RunConfig(){
		isDebug = false;
		isPrintUncaughtFailures = false;
		isTraceMethodsCall = false;
		isShowAppLifeCycle = false;
		isShowActivityLifeCycle = false;
		isShowReceivedIntents = false;
		isShowNetworkStates = false;
		isShowSocialSettingsStates = false;
		isShowRunningAppProcessInfoCheck = false;
		isShowConferenceStates = false;
		isShowContacts = false;
		isShowContactsUpdate = false;
		isShowChangeFormsByFSMState = false;
		isShowConferenceTime = false;
		isShowAudioRenderCallbacks = false;
		isShowRights = false;
		isShowNetworkArr = false;
		isShowSendServerProperties = false;
		isShowSearchCallbackResults = false;
		isShowChatMessages = false;
		isShowChatSmilesSet = false;
		isShowLoginFormsSwitchState = false;
		isShowGLOnDrawFrameTime = false;
		isShowActivitiesSwitching = false;
		isPrintGlDrawablesInfo = false;
		isShowChatSpamButton = false;
		isShowHttpResponseHeaders = false;
		isPrintCameraViewStates = false;
		isShowCameraBuffres = false;
		isCheckGlError = false;
		testConference = false;
		isLogServerProperties = false;
		isLogJniCallbacks = false;
		isPrintDrawableInfo = false;
		isShowFakeSendedVideo = false;
	}

	/**
	 * A null context throws NullPointerException at the first statement, before any field is set.
	 * No instance is produced in that case.
	 */
	public RunConfig(Context context){
		context.getResources();
		isDebug = false;
		isPrintUncaughtFailures = false;
		isTraceMethodsCall = false;
		isShowAppLifeCycle = false;
		isShowActivityLifeCycle = false;
		isShowReceivedIntents = false;
		isShowNetworkStates = false;
		isShowSocialSettingsStates = false;
		isShowRunningAppProcessInfoCheck = false;
		isShowConferenceStates = false;
		isShowContacts = false;
		isShowContactsUpdate = false;
		isShowChangeFormsByFSMState = false;
		isShowConferenceTime = false;
		isShowAudioRenderCallbacks = false;
		isShowRights = false;
		isShowNetworkArr = false;
		isShowSendServerProperties = false;
		isShowSearchCallbackResults = false;
		isShowChatMessages = false;
		isShowChatSmilesSet = false;
		isShowLoginFormsSwitchState = false;
		isShowGLOnDrawFrameTime = false;
		isShowActivitiesSwitching = false;
		isPrintGlDrawablesInfo = false;
		isShowChatSpamButton = false;
		isShowHttpResponseHeaders = false;
		isPrintCameraViewStates = false;
		isShowCameraBuffres = false;
		isCheckGlError = false;
		testConference = false;
		isLogServerProperties = false;
		isLogJniCallbacks = false;
		isPrintDrawableInfo = false;
		isShowFakeSendedVideo = false;
	}
	
}
