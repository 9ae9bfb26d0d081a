/*
 * Declares the Java-visible calls into the native client library: library and audio loading,
 * server connection and login, calls and conferences, contacts and profiles, chat and slide shows,
 * media capture input, codec setup, and an SDL-style render and input surface. Most actions return
 * a boolean, while queries return strings, ints or byte arrays. The fsm constants name integer
 * states, the same int type returned by GetFSMState and passed in pairs to
 * ITransportCallback.OnFSMStateChanged.
 */
package com.vc.jnilib.convention;

import android.graphics.Bitmap;

import com.vc.data.contacts.PeerConference;
import com.vc.data.contacts.PeerDescription;
import com.vc.interfaces.ProfileHelperInterface;

import java.util.ArrayList;

public interface JniMethodConvention {

	/**
	 * Integer states 0 to 6, not in declaration order: fsmUndefined 0, fsmConnect 1, fsmLogin 2,
	 * fsmNormal 3, fsmWait 4, fsmConference 5, fsmClose 6.
	 */
	int fsmClose = 6;
	int fsmConference = 5;
	int fsmConnect = 1;
	int fsmLogin = 2;
	int fsmNormal = 3;
	int fsmUndefined = 0;
	int fsmWait = 4;

	int	GetServerDefaultPort();

	String loadNativeLibrary(boolean debugType);

	/**
	 * Audio setup states which directions exist (recording, playback) and whether echo
	 * cancellation is present, and gives the sample rate, channel count and buffer size.
	 */
	boolean LoadNativeAudio(boolean hasRecording, boolean hasPlayback, boolean hasEchoCancel, int sampleRate, int channels, int bufferSize);

	boolean ConnectServer(String server, int port);

	void Initialize();
	
	boolean SetRegId(String regId, boolean erase);

	int OpenClient(int flags);

	void CloseClient();

	boolean LoginUser(String login, String password, boolean autologin, boolean locked);

	boolean Logout();

	void SetIMEI(String value);

	void SendDeviceLoginProperties(boolean isUiNeed);

	void SendDeviceConfProperties(String isUiShow, String controlId, String stacktrc);

	boolean CanAutoLogin();

	boolean ConnectService();

	boolean MakeCallP2P(String peerId);

	/**
	 * confPeerArr lists the peers for the new room; public flag, name and password are separate
	 * arguments, and confType is an int of the same kind as the entries of GetConferenceTypes.
	 */
	boolean MakeConferenceRoom(int confType, boolean confPublic , String[] confPeerArr, String confName, String password);

	void JoinConference(String confId);

	boolean Hangup(boolean settingsLogin);

	boolean isInCall();

	/**
	 * Overload pair: the second form adds an int flags argument that the first does not take.
	 */
	boolean UpdateContactList(ArrayList<PeerDescription> contacts);
	boolean UpdateContactList(ArrayList<PeerDescription> contacts, int flags);


	boolean UpdateConferencePeerList(ArrayList<PeerConference> contacts);

	boolean SetMyPicture(byte[] picture);

	byte[] GetMyPicture();

	boolean SaveProfile(String firstname, String middlename, String lastname, String sex, String age, String address);

	boolean ChangePassword(String currentpassword, String newpassword, String newpasswordconfirm);
	/**
	 * The four-argument form adds a removeCookies flag to the same three password strings.
	 */
	boolean ChangePassword(String currentpassword, String newpassword, String newpasswordconfirm, boolean removeCookies);

	String[] GetPeerList();

	/**
	 * Width and height candidates arrive as two separate int arrays; the int result is an index
	 * chosen among them.
	 */
	int SelectCameraPreviewSizeIndex(int[] cameraVideoResW, int[] cameraVideoResH);

	int SelectCameraPreviewFormatIndex(int capturePreviewFrames[]);

	ProfileHelperInterface GetProfile(String peerId);

	int GetRating();

	int GetRights();

	String GetLogin();
	
	String GetLoginSessionKey();

	String GetTariffName();

	int GetTarifRestr();

	int GetType();

	String GetSID();

	String GetCompany(String peerId);

	String GetDisplayName(String peerId);

	String GetLibraryBuild();

	String GetProfileDisplayName();

	String GetFirstName(String peerId);

	String GetLastName(String peerId);

	String GetPhone(String peerId);

	String GetPeerId(String peerId);

	String GetShortPeerId(String peerId);

	int GetStatus(String peerId);

	byte[] GetPicture(String peerId, boolean isThumb);



	boolean InviteAccept();

	boolean InviteReject();

	boolean InviteRequest(String peerId);

	boolean RejectPeer(String peerId);

	boolean AcceptRole();

	boolean RejectRole();

	int GetConferenceType();

	String GetConferenceSID();

	int GetConferenceSubType();

	String GetConferenceOwner();

	String GetConferenceName();

	boolean FindUser(String srFirstname, String srLastname, String srCompany);

	String[] GetSearchResults();

	int[] GetConferenceTypes();

	int GetConferenceRolePublic();

	boolean KickPeer(String peerId);

	boolean InvitePeer(String peerId);

	boolean InvitePeerIds(String[] peerIds);

	boolean AcceptPeer(String peerInviteId);

	boolean InviteToPodium(String peerId);

	boolean KickFromPodium(String peerId);

	boolean GotoPodium();

	boolean LeaveFromPodium();

	boolean RemoveFromBanList(String peerId);

	boolean AddToBanList(String peerId);

	String[] GetBanList();

	boolean AcceptRecordRequest(String peerId);

	boolean RejectRecordRequest(String peerId);

	/**
	 * Four overloads: one id, a display name with an id, an array of ids, or an array of display
	 * names with an array of ids.
	 */
	boolean AddToContactList(String peerId);
	boolean AddToContactList(String peerDisplayName, String peerId);
	boolean AddToContactList(String[] peerIds);
	boolean AddToContactList(String[] peerDisplayName, String[] peerId);

	boolean RemoveFromContactList(String peerId);

	boolean SendMyExternalContacts(String[] peerIds);

	boolean AddToExternalContactList(String[] peerIds, String[] peerDisplayNames);

	boolean AddToExternalContactList(String peerId, String peerDisplayName);

	boolean RemoveFromExternalContactList(String peerId);

	boolean SendChatMessage(String peerId, String messageText);

	boolean SendChatGroupMessage(String messageText);

	void SetNetworkTypeStack(int accessStack, int proxyStack, int bandMax , int time, boolean applause);

	void SetHardwareVideoEncode(boolean enable);

	void SetMiracastEnabled(boolean enabled);

	void SetProximity(boolean phoneToEar);

	void CardboardWaitCam();

	void CardboardDrawCam(int removeCamIndicator);

	void CardboardDrawEye(int removeCamIndicator);

	void CardboardBeginFrame();

	void CardboardEnable(boolean enable);

	void CardboardEndFrame();

	void RegisterClazz(IClassRegisterTag callbackTag);

	void UnregisterClazz(IClassRegisterTag callbackTag);

	void PrepareJni(String confpath, String localdir);

	void LoadFont(String fontName, byte[] byteArray);

	boolean IsDebug();

	/**
	 * Captured media goes in as a byte array with an explicit datalen; video adds rotation,
	 * format, participant count and raiseTime, audio adds an amplitude.
	 */
	boolean OnVideoRecordReady(byte[] data, int datalen, int nRotation, int format, int numParticipants, int raiseTime);

	boolean OnAudioRecordReady(byte[] data, int datalen, int amplitude);

	boolean CheckEchoCancel();

	boolean SetMyStatus(int status);

	int[] GetBandwidthPair();

	boolean SendCommandCameraFlash(String peerId, boolean enable);

	boolean SendCommandRotate(String peerId, int angle);

	boolean SendCommandExpertMode(String peerId, boolean enable);

	boolean SendCommandShowTarget(String peerId, int action, int type);

	byte[] GetAudioData(int length);

	/**
	 * Encoder setup passes codec names, encoder names and int id arrays for bitrate, width and
	 * height; decoder setup passes only codec and decoder names. Both return an int.
	 */
	int SetMediaEncoders(String[] codecs, String[] encoders, int[] encoderBitrateIds, int[] encoderWidthIds, int[] encoderHeightIds);

	int SetMediaDecoders(String[] codecs, String[] decoders);

	String GetServerAddress();

	boolean SetUiCapabilites(boolean shareScreenEnabled, boolean shareSlidesEnabled, boolean shareChatEnabled, boolean chatEnabled, int sourcesVideo);

	boolean SetAudioCapabilites(int audioCapabilities);

	boolean SetHardwareCapabilites(boolean screenCaptureHasKeyFocus, boolean hasAudioRecording, boolean hasAudioPlays, int defaultVideoCaptureHeight, int defaultVideoCaptureWidth,
			boolean hasEchoCancelation, boolean hasExternalAVPlays, int maxDecodeBits, int maxEncodeBits, boolean packetLossIngoingEnabled, boolean packetLossOutgoingEnabled);

	/**
	 * Sending counterpart of IChatCallback.OnSlideShowPlay with an extra showScale; the argument
	 * order differs, showFile coming last here.
	 */
	boolean SlideShowPlay(String messageText, String peerId, String showUrl, int showSize, int showTime, int showCurrent, int showMax, int showScale, String showFile);

	boolean SlideShowStop(String peerId);

	/**
	 * GetThumbnail and SetThumbnail take the same type, width and height triple, one returning the
	 * bytes and the other supplying them.
	 */
	byte[] GetThumbnail(String type, int nwidth, int nheight);

	void SetThumbnail(String type, int nwidth, int nheight, byte[] array);

	boolean SetPeerDisplayName(String type, String displayName);

	int GetDevicePID();

	int GetDeviceVID();

	void SetPreferredEncoder(int encoder);

	String GetHardwareCapabilities();

	String GetProperty(String s);

	void SetAudioRecorderMinBufferSize(int bufferszie);
	void SetAudioPlayerMinBufferSize(int bufferszie);

	/**
	 * Entry points for the SDL-style surface: posted commands, resize, touch with finger id and
	 * pressure, accelerometer, lifecycle, low memory, text composition and key events.
	 */
	void SDL_Cmd_PostMessage(int newevent, int newparam);
	void SDL_Native_Resize(int width, int height, int fmt);
	void SDL_Native_Touch(int deviceid, int type, int fingerid, float x, float y, float pressure);

	void SDL_Native_Accel(float x, float y, float z);
	void SDL_Native_Init(Class<?> clazz);

	void SDL_Native_Resume();
	void SDL_Native_Pause();
	void SDL_Native_LowMemory();
	void SDL_Native_CommitText(String text, int newcursorPosition);

	void SDL_Native_SetComposingText(String text, int newcursorPosition);
	void SDL_Native_KeyboardFocusLost();

	void SDL_Native_KeyDown(int unicode);
	void SDL_Native_KeyUp(int state);

	void SDL_View_Resume();
	void SDL_View_Pause();

	void SDL_View_Update(int maxcursor, int width, int height, int pitch);

	/**
	 * Hands a Bitmap to the native side under a path, with its width and height.
	 */
	void SDL_Cmd_LoadResource(String path, Bitmap bitmap, int width, int height);

	int GetConferencePeerLimit(int type);

	boolean IsNeonBuild();

	void SDL_Cmd_LoadStringId(String key, int id, int preserve);

	boolean IsInBanListWithLog(String s);

	int GetFSMState();

}
