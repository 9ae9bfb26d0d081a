/*
 * Implements every method of JniMethodConvention entirely in Java, with no native library behind
 * it, as one shared instance that callers reach through getInstance(). Void methods do nothing,
 * boolean methods report false, and queries return neutral values: zero, empty strings or arrays,
 * null, or the argument they were given. No fields hold state, so calls can come in any order and
 * repeated calls give the same answers. Code that runs against this instance sees commands fail
 * and lookups come back empty rather than throwing.
 */
package com.vc.jnilib;

import android.graphics.Bitmap;

import com.vc.data.contacts.PeerConference;
import com.vc.data.contacts.PeerDescription;
import com.vc.data.enums.PeerStatus;
import com.vc.interfaces.ProfileHelperInterface;
import com.vc.jnilib.convention.IClassRegisterTag;
import com.vc.jnilib.convention.JniMethodConvention;

import java.util.ArrayList;

/**
 * Holds no instance state, so the single shared object behaves the same from any thread and after
 * any sequence of calls.
 */
public class JniDummy implements JniMethodConvention {
    @SuppressWarnings("unused")
    static private final String TAG = JniDummy.class.getSimpleName();
    
    /**
     * The holder class is initialised by the JVM only when HOLDER_INSTANCE is first read, which
     * gives lazy, thread-safe creation of the one instance without explicit locking.
     */
    private static class SingletonHolder {
        public static final JniDummy HOLDER_INSTANCE = new JniDummy();
    }
    
    /**
     * Returns the same object on every call; the first call triggers loading of SingletonHolder
     * and construction of the instance.
     */
    public static JniDummy getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }
    
    /**
     * Loads nothing and returns null whatever isNeon is, so a caller that treats the returned
     * string as a library name or an error message receives null either way.
     */
    @Override
    public String loadNativeLibrary(boolean isNeon) {
        return null;
    }

    @Override
    public void Initialize() {
    }

    @Override
    public void PrepareJni(String baseDir, String udid) {
    }

    /**
     * Returns 0 without opening anything; maxGlVersion is ignored.
     */
    @Override
    public int OpenClient(int maxGlVersion) {
        return 0;
    }

    @Override
    public void CloseClient() {
    }

    /**
     * Audio data is discarded, and false tells the caller the buffer was not taken.
     */
    @Override
    public boolean OnAudioRecordReady(byte[] audioData, int offsetInBytes, int sizeInBytes) {
        return false;
    }

    @Override
    public void SetNetworkTypeStack(int networkType, int in, int out, int signalStrength, boolean isCustom) {
    }

    /**
     * Each connect and login call returns false, so a caller that checks the result sees the
     * attempt fail and no session is ever established.
     */
    @Override
    public boolean ConnectServer(String serverName, int port) {
        return false;
    }

    @Override
    public boolean ConnectService() {
        return false;
    }

    /**
     * Returns null, unlike the session getters below that return an empty string; callers using
     * the result must handle both cases.
     */
    @Override
    public String GetLogin() {
        return null;
    }

    @Override
    public boolean LoginUser(String userName, String password, boolean EncryptPassword, boolean EnableCookie) {
        return false;
    }

    @Override
    public boolean Logout() {
        return false;
    }

    @Override
    public boolean Hangup(boolean force) {
        return false;
    }

    /**
     * All four overloads ignore their ids and names and report false; the array overloads do not
     * look at the arrays, so null or mismatched lengths cause no error here.
     */
    @Override
    public boolean AddToContactList(String peerId, String DisplayName) {
        return false;
    }

    @Override
    public boolean AddToContactList(String[] peerId, String[] DisplayName) {
        return false;
    }

    @Override
    public boolean AddToContactList(String peerId) {
        return false;
    }

    @Override
    public boolean AddToContactList(String[] peerId) {
        return false;
    }

    @Override
    public boolean RemoveFromContactList(String peerId) {
        return false;
    }

    @Override
    public boolean AddToBanList(String peerId) {
        return false;
    }

    @Override
    public boolean RemoveFromBanList(String peerId) {
        return false;
    }

    @Override
    public boolean SendChatMessage(String peerName, String message) {
        return false;
    }

    @Override
    public void RegisterClazz(IClassRegisterTag classForReg) {
    }

    @Override
    public void UnregisterClazz(IClassRegisterTag classForUnreg) {
    }

    /**
     * Reports a state of 0 regardless of any earlier connect, login or logout call.
     */
    @Override
    public int GetFSMState() {
        return 0;
    }

    /**
     * Returns an empty string rather than null, so callers can read length or compare with equals
     * without a null check.
     */
    @Override
    public String GetServerAddress() {
        return "";
    }

    @Override
    public String GetSID() {
        return "";
    }

    @Override
    public String GetConferenceSID() {
        return "";
    }

    @Override
    public String GetLoginSessionKey() {
        return "";
    }

    /**
     * Echoes the peer argument as its own display name, so a caller showing the result displays
     * the raw id; a null peer comes back as null.
     */
    @Override
    public String GetDisplayName(String peer) {
        return peer;
    }

    @Override
    public String GetProfileDisplayName() {
        return "";
    }

    /**
     * Returns a fixed nonzero rights mask, independent of any login state.
     */
    @Override
    public int GetRights() {
        return 0x10000000;
    }

    @Override
    public int GetType() {
        return 0;
    }

    @Override
    public int GetTarifRestr() {
        return 0;
    }

    @Override
    public int GetServerDefaultPort() {
        return 0;
    }

    @Override
    public String GetProperty(String propertyName) {
        return "";
    }

    @Override
    public void SetIMEI(String imei) {
    }

    @Override
    public boolean FindUser(String peerId, String peerName, String email) {
        return false;
    }

    @Override
    public String GetLibraryBuild() {
        return "";
    }

    @Override
    public void SendDeviceLoginProperties(boolean additionaldata) {
    }

    @Override
    public void SendDeviceConfProperties(String conferenceDuration, String cameraAutorotation, String rating) {
    }

    @Override
    public boolean IsNeonBuild() {
        return false;
    }

    @Override
    public boolean ChangePassword(String profileId, String oldPassword, String newPassword, boolean isEncrypt) {
        return false;
    }

    @Override
    public boolean ChangePassword(String profileId, String oldPassword, String newPassword) {
        return false;
    }

    @Override
    public boolean SaveProfile(String profileId, String displayName, String firstName, String lastName, String company, String phone) {
        return false;
    }

    @Override
    public boolean LoadNativeAudio(boolean enabled, boolean tablet, boolean lowLatency, int sampleRateRecorder, int sampleRatePlayer, int framesPerBuffer) {
        return false;
    }

    @Override
    public boolean CheckEchoCancel() {
        return false;
    }

    @Override
    public boolean AcceptRecordRequest(String peerId) {
        return false;
    }

    @Override
    public boolean RejectRecordRequest(String peerId) {
        return false;
    }

    /**
     * Returns null instead of an audio buffer, so a playback loop calling this must check for null
     * before reading.
     */
    @Override
    public byte[] GetAudioData(int buffersInQueue) {
        return null;
    }

    @Override
    public boolean isInCall() {
        return false;
    }

    @Override
    public boolean SendMyExternalContacts(String[] myContactIds) {
        return false;
    }

    /**
     * Reports a constant capability text with equal 320x240 sizes for input and output, which lets
     * code that parses it proceed with a small fixed resolution.
     */
    @Override
    public String GetHardwareCapabilities() {
        return "max in: 320x240 out:320x240";
    }

    @Override
    public boolean CanAutoLogin() {
        return false;
    }

    @Override
    public void SDL_Native_Init(Class<?> parent) {
    }

    @Override
    public void SDL_Native_Pause() {
    }

    @Override
    public void SDL_Native_Resume() {
    }

    @Override
    public void SDL_Native_Resize(int x, int y, int format) {
    }

    @Override
    public void SDL_Native_KeyDown(int keycode) {
    }

    @Override
    public void SDL_Native_KeyUp(int keycode) {
    }

    @Override
    public void SDL_Native_Touch(int touchDevId, int pointerFingerId, int action, float x, float y, float p) {
    }

    @Override
    public void SDL_Native_Accel(float x, float y, float z) {
    }

    @Override
    public void SDL_Native_CommitText(String text, int newCursorPosition) {
    }

    @Override
    public void SDL_Native_SetComposingText(String text, int newCursorPosition) {
    }

    @Override
    public void SDL_Cmd_PostMessage(int message, int param) {
    }

    @Override
    public boolean MakeCallP2P(String peerId) {
        return false;
    }

    @Override
    public boolean MakeConferenceRoom(int roomId, boolean personal, String[] peerIds, String ConferenceName, String ConferencePassword) {
        return false;
    }

    @Override
    public boolean InviteAccept() {
        return false;
    }

    @Override
    public boolean InviteReject() {
        return false;
    }

    @Override
    public boolean InviteRequest(String peerId) {
        return false;
    }

    @Override
    public boolean InvitePeerIds(String[] peerIds) {
        return false;
    }

    @Override
    public boolean AcceptRole() {
        return false;
    }

    @Override
    public boolean RejectRole() {
        return false;
    }

    @Override
    public void SDL_Cmd_LoadResource(String id, Bitmap bitmap, int num, int len) {
    }

    @Override
    public void SDL_Cmd_LoadStringId(String name, int num, int resIdVal) {
    }

    @Override
    public void SDL_Native_LowMemory() {
    }

    @Override
    public boolean OnVideoRecordReady(byte[] cameraData, int width, int height, int format, int degree, int cameraFacing) {
        return false;
    }

    /**
     * Each list getter returns a new zero-length array, so callers can iterate with no null check
     * and always get zero entries.
     */
    @Override
    public String[] GetPeerList() {
        return new String[0];
    }

    @Override
    public String[] GetBanList() {
        return new String[0];
    }

    @Override
    public String[] GetSearchResults() {
        return new String[0];
    }

    /**
     * Every peer, known or not, is reported with the UNDEFINED status value.
     */
    @Override
    public int GetStatus(String peerId) {
        return PeerStatus.UNDEFINED.toInt();
    }

    @Override
    public String GetFirstName(String peerId) {
        return "";
    }

    @Override
    public String GetLastName(String peerId) {
        return "";
    }

    @Override
    public String GetPhone(String peerId) {
        return "";
    }

    @Override
    public String GetCompany(String peerId) {
        return "";
    }

    /**
     * Maps an alias to itself, so a lookup always "succeeds" and yields the input unchanged.
     */
    @Override
    public String GetPeerId(String alias) {
        return alias;
    }

    /**
     * Both overloads leave the passed list untouched; the filter value is ignored.
     */
    @Override
    public boolean UpdateContactList(ArrayList<PeerDescription> PeerList) {
        return false;
    }

    @Override
    public boolean UpdateContactList(ArrayList<PeerDescription> PeerList, int filter) {
        return false;
    }

    @Override
    public boolean IsInBanListWithLog(String peerId) {
        return false;
    }

    /**
     * An empty array means zero conference types are offered, so a caller looping over types does
     * nothing.
     */
    @Override
    public int[] GetConferenceTypes() {
        return new int[0];
    }

    @Override
    public int GetConferencePeerLimit(int conferenceType) {
        return 0;
    }

    @Override
    public int GetConferenceRolePublic() {
        return 0;
    }

    @Override
    public void JoinConference(String conferenceId) {
    }

    @Override
    public boolean InvitePeer(String peerName) {
        return false;
    }

    @Override
    public boolean KickPeer(String peerName) {
        return false;
    }

    @Override
    public boolean AcceptPeer(String peerName) {
        return false;
    }

    @Override
    public boolean RejectPeer(String peerName) {
        return false;
    }

    /**
     * Always picks index 0, the first format in the caller's array; if previewFormatsArr is empty,
     * using that index on it will throw in the caller.
     */
    @Override
    public int SelectCameraPreviewFormatIndex(int[] previewFormatsArr) {
        return 0;
    }

    @Override
    public void SDL_View_Resume() {
    }

    @Override
    public void SDL_View_Pause() {
    }

    @Override
    public void SDL_View_Update(int width, int height, int format, int dpi) {
    }

    @Override
    public void SDL_Native_KeyboardFocusLost() {
    }

    /**
     * All capability values are dropped and false is returned, so no device state is kept between
     * calls.
     */
    @Override
    public boolean SetHardwareCapabilites(boolean cameraPaused, boolean frontCameraOn, boolean cameraFlashAvailable, int cameraCount, int enableAudioOutCount, boolean switchAudioOutAvailable, boolean isAudioNoisy, int batteryTemperature, int batteryPercentage, boolean isCharging, boolean isProximity) {
        return false;
    }

    /**
     * Picks the first width and height pair, index 0, whatever sizes are offered; an empty pair of
     * arrays leaves the caller with an index that is not valid for them.
     */
    @Override
    public int SelectCameraPreviewSizeIndex(int[] widths, int[] heights) {
        return 0;
    }

    @Override
    public void LoadFont(String name, byte[] content) {
    }

    @Override
    public boolean SendChatGroupMessage(String message) {
        return false;
    }

    @Override
    public String GetConferenceName() {
        return "";
    }

    @Override
    public String GetConferenceOwner() {
        return "";
    }

    @Override
    public boolean SetUiCapabilites(boolean chatOpened, boolean conferenceAutoEnter, boolean userListOpened, boolean inviteUserListOpened, int allowedVideoRecordingType) {
        return false;
    }

    @Override
    public boolean UpdateConferencePeerList(ArrayList<PeerConference> peerList) {
        return false;
    }

    @Override
    public boolean IsDebug() {
        return false;
    }

    @Override
    public boolean InviteToPodium(String peerName) {
        return false;
    }

    @Override
    public boolean KickFromPodium(String peerName) {
        return false;
    }

    /**
     * Returns the id unchanged, so the short form of an id equals the full id here.
     */
    @Override
    public String GetShortPeerId(String peerId) {
        return peerId;
    }

    @Override
    public int GetConferenceType() {
        return 0;
    }

    @Override
    public int GetConferenceSubType() {
        return 0;
    }

    @Override
    public boolean AddToExternalContactList(String peerId, String DisplayName) {
        return false;
    }

    @Override
    public boolean AddToExternalContactList(String[] peerId, String[] DisplayName) {
        return false;
    }

    @Override
    public boolean RemoveFromExternalContactList(String peerId) {
        return false;
    }

    @Override
    public boolean SetMyStatus(int status) {
        return false;
    }

    @Override
    public void SetAudioPlayerMinBufferSize(int audioPlayerMinBufferSize) {
    }

    @Override
    public void SetAudioRecorderMinBufferSize(int audioRecordMinBufferSize) {
    }

    @Override
    public boolean GotoPodium() {
        return false;
    }

    @Override
    public boolean LeaveFromPodium() {
        return false;
    }

    @Override
    public boolean SetPeerDisplayName(String PeerId, String DisplayName) {
        return false;
    }

    /**
     * Returns -1 rather than 0 or false, a value different from the neutral defaults above; the
     * encoder arrays are not read.
     */
    @Override
    public int SetMediaEncoders(String[] encoders, String[] tags, int[] profiles, int[] levels, int[] colors) {
        return -1;
    }

    /**
     * Also returns -1, matching SetMediaEncoders, with the decoder names and tags ignored.
     */
    @Override
    public int SetMediaDecoders(String[] encoders, String[] tags) {
        return -1;
    }

    @Override
    public boolean SetMyPicture(byte[] jpeg) {
        return false;
    }

    /**
     * Returns null even after SetMyPicture, since the picture passed there is not stored.
     */
    @Override
    public byte[] GetMyPicture() {
        return null;
    }

    @Override
    public byte[] GetPicture(String peerId, boolean urgent) {
        return null;
    }

    /**
     * Gives a fixed rating of 10 while GetRights and the other numeric getters stay constant too.
     */
    @Override
    public int GetRating() {
        return 10;
    }

    @Override
    public boolean SetAudioCapabilites(int audioOut) {
        return false;
    }

    @Override
    public boolean SetRegId(String Id, boolean clear) {
        return false;
    }

    @Override
    public int GetDeviceVID() {
        return 0;
    }

    @Override
    public int GetDevicePID() {
        return 0;
    }

    /**
     * Returns null rather than a two-element array, so a caller indexing the pair must check for
     * null first.
     */
    @Override
    public int[] GetBandwidthPair() {
        return null;
    }

    @Override
    public void SetPreferredEncoder(int preferredEncoder) {
    }

    @Override
    public void SetMiracastEnabled(boolean isEnable) {
    }

    /**
     * Returns null, not an empty string, so string operations on the result need a null guard.
     */
    @Override
    public String GetTariffName() {
        return null;
    }

    /**
     * The Cardboard frame calls accept any order and any eye value, since none of them track a
     * frame in progress.
     */
    @Override
    public void CardboardEnable(boolean enable) {
    }

    @Override
    public void CardboardBeginFrame() {
    }

    @Override
    public void CardboardDrawEye(int eye) {
    }

    @Override
    public void CardboardEndFrame() {
    }

    @Override
    public void CardboardDrawCam(int eye) {
    }

    @Override
    public void CardboardWaitCam() {
    }

    @Override
    public void SetHardwareVideoEncode(boolean enable) {
    }

    @Override
    public void SetProximity(boolean enable) {
    }

	/**
	 * The thumbnail bytes are discarded, so GetThumbnail never returns what was set here.
	 */
	@Override
	public void SetThumbnail(String peerId, int width, int height, byte[] data) {
		
	}

	/**
	 * Returns null for every peer and size, including ones passed earlier to SetThumbnail.
	 */
	@Override
	public byte[] GetThumbnail(String peerId, int width, int height) {

		return null;
	}

	/**
	 * Returns null, so any caller that reads fields of the profile must check for null first.
	 */
	@Override
	public ProfileHelperInterface GetProfile(String peerId) {

		return null;
	}

	/**
	 * Every slide-show argument, including the counts and sizes, is ignored and false is returned
	 * for each slide.
	 */
	@Override
	public boolean SlideShowPlay(String url, String type, String description, int width, int height, int bytesSz, int curNum, int count, String peerId) {
		return false;
	}

	@Override
	public boolean SlideShowStop(String peerId) {
		return false;
	}

	/**
	 * Each SendCommand method ignores the target peer and its parameters and reports false, so no
	 * remote command is delivered.
	 */
	@Override
	public boolean SendCommandExpertMode(String toPeerId, boolean enable) {
		return false;
	}

	@Override
	public boolean SendCommandRotate(String toPeerId, int degree) {
		return false;
	}

	@Override
	public boolean SendCommandCameraFlash(String toPeerId, boolean enable) {
		return false;
	}

	@Override
	public boolean SendCommandShowTarget(String toPeerId, int centerX, int centerY) {
		return false;
	}
}
