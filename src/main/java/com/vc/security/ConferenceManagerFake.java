/*
 * Implements the conference manager as if no conference ever exists. Calls, joins and conference
 * creation all return false, the call and chat states stay IDLE, and every setter and event
 * handler does nothing. Because nothing is stored, a getter returns its fixed value even right
 * after the matching setter: setCurrentConferenceType followed by getCurrentConferenceType still
 * gives UNKNOWN. Names, ids and topics come back as empty strings rather than null, but
 * getUserGridParams returns null.
 */
package com.vc.security;

import android.content.Context;

import com.vc.data.ConferenceProperties;
import com.vc.data.enums.CallState;
import com.vc.data.enums.CameraPreviewState;
import com.vc.data.enums.ChatState;
import com.vc.data.enums.ConferenceEntranceType;
import com.vc.data.enums.ConferenceType;
import com.vc.data.enums.UserGridType;
import com.vc.data.gui.GridLayoutParams;
import com.vc.interfaces.IConferenceManager;
import com.vc.jnilib.callbacks.ConferenceCallback;

import java.util.ArrayList;
import java.util.List;

public class ConferenceManagerFake implements IConferenceManager {
	/**
	 * Created eagerly when the class loads; getInstance always returns this one object.
	 */
	private final static IConferenceManager INSTANCE = new ConferenceManagerFake(); 
	
	public static IConferenceManager getInstance(){
		return INSTANCE;
	}
	
	/**
	 * Placing a call never starts anything here; false is the only result.
	 */
	@Override
	public boolean call(Context appContext, String selectedUserLogin, String selectedUserDN) {
		return false;
	}

	@Override
	public boolean incommingCall(Context appContext, String callerId) {
		return false;
	}

	@Override
	public void printConferenceState() {
		
	}

	/**
	 * Reports idle, consistent with isConference and isCalling being false and the call state
	 * being IDLE.
	 */
	@Override
	public boolean isIdle() {
		return true;
	}

	@Override
	public void showAbInConference(boolean state) {
		
	}

	@Override
	public boolean isConference() {
		return false;
	}

	@Override
	public boolean isAbInConference() {
		return false;
	}

	@Override
	public boolean isPlaceCall() {
		return false;
	}

	@Override
	public boolean isReceiveCall() {
		return false;
	}

	@Override
	public void finishCall() {
		
	}

	/**
	 * Both times are 0, since no conference has started.
	 */
	@Override
	public long getConferenceStartTime() {
		return 0;
	}

	@Override
	public long getLastConferenceDuration() {
		return 0;
	}

	@Override
	public String getInterlocutorName() {
		return "";
	}

	@Override
	public String getInterlocutorId() {
		return "";
	}

	@Override
	public boolean isCalling() {
		return false;
	}

	@Override
	public CallState getCallState() {
		return CallState.IDLE;
	}

	@Override
	public void onCallFinished() {
		
	}

	@Override
	public void startConference() {
		
	}

	/**
	 * A new empty list on each call, so a caller that modifies it affects no other caller.
	 */
	@Override
	public List<ConferenceProperties> getConferenceSettings() {
		return new ArrayList<ConferenceProperties>();
	}

	@Override
	public ConferenceType getCurrentConferenceType() {
		return ConferenceType.UNKNOWN;
	}

	@Override
	public void setCurrentConferenceType(ConferenceType currentConferenceType) {
	}

	/**
	 * Also built fresh on each call, with type UNKNOWN and 0 as the second argument.
	 */
	@Override
	public ConferenceProperties getCurrentConferenceSettings() {
		return new ConferenceProperties(ConferenceType.UNKNOWN,0);
	}

	@Override
	public void setAutomaticEntryToConference(boolean automaticEntryToConference) {
	}

	/**
	 * Reports automatic entry as on, even though setAutomaticEntryToConference discards its value.
	 */
	@Override
	public boolean isAutomaticEntryToConference() {
		return true;
	}

	@Override
	public void acceptCall() {
	}

	@Override
	public void setEntranceType(ConferenceEntranceType entranceType) {
	}

	/**
	 * The entrance type is BY_CONFERENCE_ID while canEnterByConferenceId returns false; the two
	 * answers are fixed independently.
	 */
	@Override
	public ConferenceEntranceType getEntranceType() {
		return ConferenceEntranceType.BY_CONFERENCE_ID;
	}

	@Override
	public void setCameraPreviewState(CameraPreviewState newState) {
	}

	@Override
	public CameraPreviewState getCameraPreviewState() {
		return CameraPreviewState.DEFAULT;
	}

	@Override
	public boolean createConference(Context appContext, boolean isReserve, List<String> selectedUsers, String pwd) {
		return false;
	}

	@Override
	public boolean joinByConferenceId(Context appContext, String conferenceId) {
		return false;
	}

	@Override
	public boolean incommingConference(Context appContext, String peerId) {
		return false;
	}

	@Override
	public void onConferenceCreated(int result) {
		
	}

	@Override
	public boolean joinConference(Context appContext, String peerId) {
		return false;
	}

	@Override
	public void listenerPhoneState(Context appContext, boolean isListen) {
		
	}

	@Override
	public boolean forgotCallFromBackground() {
		return false;
	}

	@Override
	public boolean isP2PCall() {
		return false;
	}

	@Override
	public void handleInvite(String peerId) {
		
	}

	@Override
	public void onRejectReceived(String peerId) {
		
	}

	/**
	 * The chat state stays IDLE because switchChatShowing ignores the new state.
	 */
	@Override
	public ChatState getChatState() {
		return ChatState.IDLE;
	}

	@Override
	public void setConferenceTopic(String topic) {
		
	}

	@Override
	public String getConferenceTopic() {
		return "";
	}

	@Override
	public void switchChatShowing(ChatState newState) {
		
	}

	@Override
	public String getLastConferenceOwner() {
		return "";
	}

	@Override
	public void handleRoleRequest(String peerId, ConferenceCallback.ParticipantRole participantRole) {
		
	}

	@Override
	public void handleRoleOffer(String peerId, ConferenceCallback.ParticipantRole participantRole) {
		
	}

	@Override
	public boolean isConferenceOwner() {
		return false;
	}

	/**
	 * Returns null, unlike most getters here, which return non-null defaults; isShowUserGrid is
	 * false alongside it.
	 */
	@Override
	public GridLayoutParams getUserGridParams() {
		return null;
	}

	@Override
	public boolean isShowUserGrid() {
		return false;
	}

	@Override
	public void setUserGridParams(GridLayoutParams userGridParams) {
	}

	@Override
	public void setShowUserGridState(boolean showUserGridState) {
	}

	@Override
	public void setShowUserGridType(UserGridType userGridType) {
	}

	/**
	 * Grid type NONE goes with isShowUserGrid being false and minimize being unavailable.
	 */
	@Override
	public UserGridType getShowUserGridType() {
		return UserGridType.NONE;
	}

	@Override
	public void setMinimizeUserGridAvailable(boolean minimizeUserGridAvailable) {
	}

	@Override
	public boolean isMinimizeUserGridAvailable() {
		return false;
	}

	@Override
	public boolean isShowAddUserList() {
		return false;
	}

	@Override
	public void setShowAddUserList(boolean showAddUserList) {
	}

	@Override
	public String getGroupChatName() {
		return "";
	}

	/**
	 * Both the current type and the type reported for the JNI side are UNKNOWN.
	 */
	@Override
	public ConferenceType getCurrentJniConferenceType() {
		return ConferenceType.UNKNOWN;
	}

	@Override
	public boolean isGroupCall() {
		return false;
	}

	@Override
	public boolean canEnterByConferenceId() {
		return false;
	}

	@Override
	public boolean isPublicConference() {
		return false;
	}

	@Override
	public void setPublicConference(boolean isPublic) {
	}

	@Override
	public boolean isConferenceOwnerOnPodium() {
		return false;
	}

	@Override
	public void setConferenceOwnerPodiumState(boolean isOnPodium) {
	}

	/**
	 * The ringing calls do nothing, so no sound starts or stops.
	 */
	@Override
	public void startRinging() {
		
	}

	@Override
	public void stopRinging() {
		
	}
}
