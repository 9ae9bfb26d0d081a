/*
 * Declares the call and conference state that the UI drives: placing, accepting and finishing
 * calls, joining or creating conferences, incoming call and conference entry points, role request
 * and offer handling, user-grid layout and visibility, chat and camera-preview state, and owner
 * and podium flags. Most members are getter and setter pairs over state that the implementation
 * keeps, so a value set through one member is expected back through its partner.
 */
package com.vc.interfaces;

import android.content.Context;

import com.vc.data.ConferenceProperties;
import com.vc.data.enums.CallState;
import com.vc.data.enums.CameraPreviewState;
import com.vc.data.enums.ChatState;
import com.vc.data.enums.ConferenceEntranceType;
import com.vc.data.enums.ConferenceType;
import com.vc.data.enums.UserGridType;
import com.vc.data.gui.GridLayoutParams;
import com.vc.jnilib.callbacks.ConferenceCallback;

import java.util.List;

public interface IConferenceManager {

    boolean canEnterByConferenceId();

    boolean isConferenceOwner();

    boolean joinConference(Context context, String conferenceId);

    boolean joinByConferenceId(Context context, String conferenceId);

    /**
     * contacts lists the invitees as strings and isPublic chooses a public or private conference;
     * the boolean result is the only outcome the signature gives the caller.
     */
    boolean createConference(Context context, boolean isPublic, List<String> contacts, String topic);

    boolean isPublicConference();

    boolean isConference();

    List<ConferenceProperties> getConferenceSettings();

    ConferenceProperties getCurrentConferenceSettings();

    ConferenceType getCurrentConferenceType();

    void setCurrentConferenceType(ConferenceType conferenceType);

    /**
     * getCurrentConferenceType has a matching setter but this JNI variant has none, so nothing in
     * this interface lets callers set its value.
     */
    ConferenceType getCurrentJniConferenceType();

    String getConferenceTopic();

    void setConferenceTopic(String conferenceTopic);

    void setPublicConference(boolean isPublicConference);

    long getConferenceStartTime();

    String getGroupChatName();

    /**
     * The user grid has three independent settings, its type, whether it is shown and whether it
     * may be minimized, each with its own getter and setter.
     */
    UserGridType getShowUserGridType();

    boolean isMinimizeUserGridAvailable();

    void setMinimizeUserGridAvailable(boolean minimizeUserGridAvailable);

    void setShowUserGridType(UserGridType showUserGridType);

    GridLayoutParams getUserGridParams();

    void setUserGridParams(GridLayoutParams gridLayoutParams);

    boolean isShowUserGrid();

    void setShowUserGridState(boolean showUserGridState);

    String getLastConferenceOwner();

    long getLastConferenceDuration();

    /**
     * Role requests and offers both carry the other contact's id and a
     * ConferenceCallback.ParticipantRole; final on an interface parameter has no effect on
     * implementations.
     */
    void handleRoleRequest(final String fromContact, final ConferenceCallback.ParticipantRole type);

    void handleRoleOffer(final String fromContact, final ConferenceCallback.ParticipantRole type);

    boolean isConferenceOwnerOnPodium();

    void setConferenceOwnerPodiumState(boolean isConferenceOwnerOnPodium);

    /**
     * reason is a raw int code, unlike the enum value passed to
     * AppGuiCompatibilityHelper.showConferenceCreatedResult.
     */
    void onConferenceCreated(int reason);

    void setCameraPreviewState(CameraPreviewState cameraPreviewState);

    CameraPreviewState getCameraPreviewState();

    /**
     * This flag is paired with showAbInConference rather than with a set-prefixed setter.
     */
    boolean isAbInConference();

    void showAbInConference(boolean showAbInConference);

    void setShowAddUserList(boolean isShowAddUserList);

    boolean isShowAddUserList();

    boolean isAutomaticEntryToConference();

    void setAutomaticEntryToConference(boolean isAutomaticEntryToConference);

    void handleInvite(String conferenceHash);

    void onCallFinished();

    void onRejectReceived(String contactDisplayName);

    /**
     * The incoming entry points take a Context and the caller's identity string and return a
     * boolean.
     */
    boolean incommingCall(Context context, String aCalledIdentity);

    boolean incommingConference(Context context, String aCalledIdentity);

    void printConferenceState();

    void setEntranceType(ConferenceEntranceType entranceType);

    ConferenceEntranceType getEntranceType();

    boolean forgotCallFromBackground();

    void switchChatShowing(ChatState chatState);

    ChatState getChatState();

    CallState getCallState();

    void acceptCall();

    void finishCall();

    /**
     * These call-kind and call-phase predicates take no arguments, so they answer only from state
     * the implementation already holds.
     */
    boolean isGroupCall();

    boolean isP2PCall();

    boolean isCalling();

    boolean isReceiveCall();

    boolean isPlaceCall();

    boolean call(Context context, String toContact, String nick);

    void startConference();

    void startRinging();

    void stopRinging();

    boolean isIdle();

    void listenerPhoneState(Context context, boolean enable);

    String getInterlocutorId();

    String getInterlocutorName();
}
