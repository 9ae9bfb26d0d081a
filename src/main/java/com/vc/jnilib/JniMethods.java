/*
 * Bridges the app to the native C++ library through one lazily created instance, mostly as native
 * declarations bound to that library. The Java-side methods first locate and load the library
 * file, preferring the Neon build when asked for and present. Two methods then gather device
 * properties into a list and push them through a fixed native sequence of reset, add and send.
 * Other helpers derive a call state from the native FSM state, fill in defaults for a network call
 * and register tagged objects with the native side. Every native method needs the library loaded
 * first, since an unbound native method throws UnsatisfiedLinkError.
 */
package com.vc.jnilib;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.Pair;

import com.vc.app.App;
import com.vc.data.contacts.PeerConference;
import com.vc.data.contacts.PeerDescription;
import com.vc.data.enums.ConferenceType;
import com.vc.gui.logic.RatingHelper;
import com.vc.hwlib.DeviceInfo;
import com.vc.hwlib.display.DeviceScreenInfo;
import com.vc.interfaces.ProfileHelperInterface;
import com.vc.jnilib.convention.IClassRegisterTag;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.listeners.CameraErrorsSender;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * @brief Список функций C++ бибилиотеки.
 */
public class JniMethods implements JniMethodConvention {
  private static final String TAG = JniMethods.class.getSimpleName();
  private static final boolean PRINT_LOG = false;

  /**
   * The JVM initializes SingletonHolder only when this method first touches it, so the instance is
   * created once, on first use, without explicit locking.
   */
  public static JniMethods getInstance() {
    return SingletonHolder.HOLDER_INSTANCE;
  }

  @Override public native void LoadFont(String font_name, byte[] data);

  @Override
  public String loadNativeLibrary(boolean abiv7) {
    // The failure text is the default result and becomes null only after a library file is found
    // and loaded or seen as already loaded. A null return therefore means success. The default
    // text also comes back, unchanged, when neither file exists.
    String status = "loadNativeLibrary() failed";

    try {
      // App supplies the pair with the normal build first and the Neon build second.
      final Pair<File, File> customNativeLibs = App.getCustomNativeLibs();
      final File customNativeLib_Normal = customNativeLibs.first;
      final File customNativeLib_Neon = customNativeLibs.second;

      final String strLib = customNativeLib_Normal.toString();
      final String strLib_Neon = customNativeLib_Neon.toString();

      // The Neon file is picked only when abiv7 is true and that file exists; otherwise the normal
      // file is tried. For example, with abiv7 true and no Neon file, the normal library is loaded
      // if present.
      if (abiv7 && customNativeLib_Neon.exists()) {
        // System.load is skipped when a library with the same file name already appears in this
        // process's memory map, so repeated calls do not load it again.
        if (!isLibraryLoaded(customNativeLib_Neon.getName()))
          System.load(strLib_Neon);
        status = null;
      } else if (customNativeLib_Normal.exists()) {
        if (!isLibraryLoaded(customNativeLib_Normal.getName()))
          System.load(strLib);
        status = null;
      }
    } catch (Throwable ex) {
      // Any Throwable, including UnsatisfiedLinkError from System.load, is appended to the default
      // text, giving "loadNativeLibrary() failed. <message>". A null message is appended as the
      // word "null".
      status += ". ";
      status += ex.getMessage();
    }

    return status;
  }

  /**
   * Reads /proc/<pid>/maps for the current process and collects the file names of every mapped
   * path ending in ".so". The match is by file name only, so a library of the same name in another
   * directory also counts as loaded. Any exception, such as an unreadable maps file, yields false,
   * which leads the caller to call System.load.
   */
  private boolean isLibraryLoaded(String libraryName) {
    try
    {
      final Set<String> libs = new HashSet<>();
      String mapsFile = "/proc/" + android.os.Process.myPid() + "/maps";
      BufferedReader reader;
      String line;

      reader = new BufferedReader(new FileReader(mapsFile));

      while ((line = reader.readLine()) != null){
        if (line.endsWith(".so") ) {
          // The path is the last space-separated field of a maps line; if a line has no space, n
          // is -1 and the whole line is taken as the path.
          int n = line.lastIndexOf(" ");

          File f = new File(line.substring(n + 1));
          // A Set is used because one library appears on several map lines, one per mapped
          // segment.
          libs.add(f.getName());
        }
      }

      reader.close();
      return libs.contains(libraryName);
    }
    catch (Exception ignored){}

    return false;
  }

  private static class SingletonHolder {
    public static final JniMethods HOLDER_INSTANCE = new JniMethods();
  }


  // List Contacts

  @Override public native boolean AddToContactList(String peerId, String name);
  @Override public native boolean AddToContactList(String peerId);
  @Override public native boolean AddToContactList(String[] peerIds, String[] roles);
  @Override public native boolean AddToContactList(String[] peerId);
  @Override public native boolean RemoveFromContactList(String peerId);
  @Override public native boolean AddToExternalContactList(String contact, String name);
  @Override public native boolean AddToExternalContactList(String[] contacts, String[] names);
  @Override public native boolean RemoveFromExternalContactList(String contact);
  public native boolean IsInBanList(String peerId);
  @Override public native boolean AddToBanList(String peerId);
  @Override public native boolean RemoveFromBanList(String peerId);

  /**
   * Returns the native IsInBanList result unchanged.
   */
  @Override
  public boolean IsInBanListWithLog(String peerId) {
    boolean isBan = IsInBanList(peerId);
    return isBan;
  }

  @Override public native int GetStatus(String peerId);


  /**
   * Derives the call state from the native FSM state: only values above 3 count as in a call. For
   * example, state 3 gives false and state 4 gives true. The state is logged when the config flag
   * isShowChangeFormsByFSMState is set.
   */
  @Override
  public boolean isInCall() {
    // Получаем FSM и смотрим состояние
    int version = GetFSMState();
    if (App.getConfig().isShowChangeFormsByFSMState) {
      Log.e("FSMState", "state: " + version);
    }

    return version > 3;
  }

  // Utils
  @Override
  @SuppressLint("LongLogTag")
  public void SendDeviceLoginProperties(final boolean additionaldata) {
    // The native property buffer is cleared first, so the login batch holds only the pairs added
    // below. The calls must go reset, then AddDeviceProperty for each pair, then
    // SendDevicePropertiesLogin.
    ResetDeviceProperties();

    ArrayList<Pair<String, String>> devicePropertyList = new ArrayList<>();

    devicePropertyList.add(new Pair<>("version", App.getVersionName()));
    devicePropertyList.add(new Pair<>("sys_conf", DeviceInfo.getUname()));
    devicePropertyList.add(new Pair<>("Processor", DeviceInfo.readCPUinfo()));
    devicePropertyList.add(new Pair<>("Architecture", DeviceInfo.getAbi()));
    devicePropertyList.add(new Pair<>("Manufacturer", DeviceInfo.getDeviceManufacturer()));
    devicePropertyList.add(new Pair<>("OEM name", DeviceInfo.DEVICE_MODEL));
    devicePropertyList.add(new Pair<>("Platform name", DeviceInfo.DEVICE_PLATFORM));

    // The network name is sent with a trailing newline attached.
    devicePropertyList.add(new Pair<>("Network Info", App.getManagers().getAppLogic().getCheckNetworkHelper()
        .getAvailableNetworkName() + "\n"));

    final DeviceScreenInfo.DisplayInfo info = DeviceScreenInfo.getFullInfo();
    devicePropertyList.add(new Pair<>("Screen Resolution", info.displaySize));
    devicePropertyList.add(new Pair<>("Screen Real Resolution", info.displayRealSize));
    devicePropertyList.add(new Pair<>("Screen DPI", String.valueOf(info.densityDpi)));
    devicePropertyList.add(new Pair<>("Screen Info", info.displayFullInfo));

    // Проверяем возможность встроенной обработки ЭХО на устройтсве (AEC)
    final String audioCaptureProp = App.getManagers().getHardware().getAudio().getBuiltInEchoCancellationProperty();
    devicePropertyList.add(new Pair<>("Audio Capture", audioCaptureProp));

    // The hardware mode and both speed-test values are sent only when the caller asks for
    // additional data.
    if (additionaldata){
      devicePropertyList.add(new Pair<>("Hardware Config", DeviceInfo.getModeInfo()));

      // Speed test
      devicePropertyList.add(new Pair<>("Speed Rating", Float.toString(Math.round(RatingHelper.getRating() * 10))));
      devicePropertyList.add(new Pair<>("Speed Test", Float.toString(RatingHelper.getAbsoluteRating())));
    }

    // Each pair is logged before filtering when isShowSendServerProperties is set, so pairs that
    // are skipped below still show up in the log.
    for(Pair<String, String> property : devicePropertyList) {
      if (App.getConfig().isShowSendServerProperties)
        Log.e("SendDeviceLoginProperties", property.first + "=" + property.second);

      // A pair is passed to the native side only if both key and value are non-null and non-empty.
      // For example, an empty echo-cancellation property is dropped rather than sent as a blank
      // entry.
      if ((property.first != null) &&
          (property.second != null) &&
          (property.first.length() > 0) &&
          (property.second.length() > 0))
        AddDeviceProperty(property.first, property.second);
    }

    // Sends everything added since the reset above as the login property batch.
    SendDevicePropertiesLogin();
  }

  @Override
  @SuppressLint("LongLogTag")
  public void SendDeviceConfProperties(final String confDuration, final String dispRotation, final String finalRating) {
    // Uses the same reset, add, send order as the login batch, but ends with
    // SendDevicePropertiesConf.
    ResetDeviceProperties();

    ArrayList<Pair<String, String>> devicePropertyList = new ArrayList<>();

    devicePropertyList.add(new Pair<>("OpenGL", DeviceInfo.getOpenGl()));

    // This value is never empty because of the "Duration " prefix. A null confDuration is still
    // sent, as "Duration null".
    devicePropertyList.add(new Pair<>("Last Conf", "Duration " + confDuration));

    devicePropertyList.add(new Pair<>("Camera auto rotation", dispRotation));
    devicePropertyList.add(new Pair<>("user_rating", finalRating));

    final String errors = CameraErrorsSender.pullLastErrors();
    // The camera error entry is added only when there is error text; otherwise the key is left out
    // entirely.
    if (errors != null && errors.length() > 0) {
      devicePropertyList.add(new Pair<>("CameraErrors", errors));
    }

    for (Pair<String, String> property : devicePropertyList) {
      if (App.getConfig().isShowSendServerProperties)
          Log.e("SendDeviceConfProperties", property.first + "=" + property.second);

      if ((property.first != null) &&
          (property.second != null) &&
          (property.first.length() > 0) &&
          (property.second.length() > 0))
        AddDeviceProperty(property.first, property.second);
    }

    SendDevicePropertiesConf();
  }

  /**
   * Returns the three supported conference type codes in a fixed order: symmetric, asymmetric,
   * role.
   */
  @Override
  public int[] GetConferenceTypes() {
    return new int[] {
      ConferenceType.SYMMETRIC.toInt(),
      ConferenceType.ASYMMETRIC.toInt(),
      ConferenceType.ROLE.toInt()
    };
  }

    @Override
    public void Initialize() {
    }

  @Override public native void PrepareJni(String dataPath, String filePath);

  @Override public native boolean SetMyPicture(byte[] picture);

  @Override public native boolean FindUser(String firstName, String lastName, String phone);

  @Override public native void SDL_Cmd_LoadStringId(String key, int id, int maxLength);
  @Override public native void SDL_Cmd_LoadResource(String key, Bitmap bitmap, int width, int height);
  @Override public native void SDL_Cmd_PostMessage(int command, int param);

  @Override public native int  SelectCameraPreviewSizeIndex(int[] widths, int[] heights);
  @Override public native int  SelectCameraPreviewFormatIndex(int[] formats);

  @Override public native boolean SetRegId(String imei, boolean pushEnabled);
  @Override public native void  JoinConference(String sid);

  @Override public native boolean SetAudioCapabilites(int audioOut);
  @Override public native void  SetAudioPlayerMinBufferSize(int size);
  @Override public native void  SetAudioRecorderMinBufferSize(int size);
  @Override public native boolean OnAudioRecordReady(byte[] data, int len, int vad);

  // Video recorder
  @Override public native boolean OnVideoRecordReady(byte[] data, int width, int height,
                                           int orientation, int format, int resolution);

  @Override public native void  SetIMEI(String imei);

  @Override public native boolean SetHardwareCapabilites(boolean cameraDisabled,
                                               boolean cameraFront,
                                               boolean cameraFlash,
                                               int cameraCount,
                                               int enableAudioOutCount,
                                               boolean switchAudioOutAvailable,
                                               boolean audioNoisy,
                                               int batteryTemperature,
                                               int batteryPercentage,
                                               boolean batteryCharging,
                                               boolean proximityNear);

  @Override public native boolean SetUiCapabilites(boolean isChatModeEnabled,
                                         boolean automaticEntryToConference,
                                         boolean showUserGrid,
                                         boolean showAddUserList,
                                         int allowedVideoRecordingType);

  @Override public native String  GetProperty(String name);

  @Override public native boolean SendCommandRotate(String peerId, int angle);
  @Override public native boolean SendCommandCameraFlash(String peerId, boolean flash);
  @Override public native boolean SendCommandExpertMode(String peerId, boolean expertMode);
  @Override public native boolean SendCommandShowTarget(String peerId, int x, int y);

  @Override public native boolean SendChatMessage(String peerId, String message);
  @Override public native boolean SendChatGroupMessage(String message);

  @Override public native boolean SendMyExternalContacts(String[] peerIds);

  /**
   * This full variant also takes the operator name and id; it is public but is not part of the
   * convention interface.
   */
  public native void  SetNetworkType(int type, int upSpeed, int downSpeed,
                                     int signalStrength, boolean isRoaming,
                                     String operatorName, int operatorId);

  /**
   * Forwards to SetNetworkType with no operator name and an operator id of 0.
   */
  @Override
  public void SetNetworkTypeStack(int type, int upSpeed, int downSpeed, int signalStrength, boolean isRoaming) {
    SetNetworkType(type, upSpeed, downSpeed, signalStrength, isRoaming, null, 0);
  }

  @Override public native void  SetMiracastEnabled(boolean enabled);


  // cardbboard metods
  @Override public native void  CardboardEnable(boolean enable);
  @Override public native void  CardboardWaitCam();
  @Override public native void  CardboardBeginFrame();
  @Override public native void  CardboardDrawCam(int eye);
  @Override public native void  CardboardDrawEye(int eye);
  @Override public native void  CardboardEndFrame();

  @Override public native byte[] GetThumbnail(String peerId, int width, int height);
  @Override public native void  SetThumbnail(String peerId, int width, int height, byte[] jpeg);

  @Override public native int  GetDeviceVID();
  @Override public native int  GetDevicePID();

  @Override public native void  SetPreferredEncoder(int encoder);
  @Override public native void  SetProximity(boolean isNear);
  @Override public native boolean MakeCallP2P(String peerId);
  @Override public native boolean MakeConferenceRoom(int type, boolean isPublic, String[] peerIds,
                                               String name, String password);
  @Override public native boolean Logout();
  @Override public native boolean LoginUser(String login, String password, boolean remember, boolean autologin);

  @Override public native boolean ConnectService();
  @Override public native boolean ConnectServer(String address, int port);
  @Override public native int   OpenClient(int clientMode);

  @Override public native void  CloseClient();
  @Override public native boolean SetPeerDisplayName(String peerId, String displayName);
  @Override public native boolean SetMyStatus(int status);
  @Override public native String GetFirstName(String peerId);
  @Override public native String GetLastName(String peerId);
  @Override public native String[] GetSearchResults();
  @Override public native int  GetRating();
  @Override public native String GetDisplayName(String peerId);
  @Override public native byte[] GetPicture(String peerId, boolean thumb);
  @Override public native byte[] GetAudioData(int count);

  @Override public native byte[] GetMyPicture();
  @Override public native String GetProfileDisplayName();
  @Override public native ProfileHelperInterface GetProfile(String peerId);
  @Override public native String[] GetPeerList();
  @Override public native String GetHardwareCapabilities();
  @Override public native String GetCompany(String peerId);
  @Override public native String GetPhone(String peerId);
  @Override public native String  GetPeerId(String peerName);
  @Override public native String GetShortPeerId(String peerName);

  @Override public native String  GetLogin();
  @Override public native int  GetType();
  @Override public native int  GetRights();
  @Override public native int  GetTarifRestr();
  @Override public native String GetTariffName();
  @Override public native String GetLoginSessionKey();
  @Override public native String GetConferenceOwner();
  @Override public native String GetConferenceName();
  @Override public native String GetConferenceSID();
  @Override public native String GetSID();
  @Override public native int GetConferenceType();
  @Override public native int GetConferenceSubType();
  @Override public native int GetConferenceRolePublic();
  @Override public native int GetConferencePeerLimit(int confSubType);

  /**
   * Raw native state number that isInCall compares against its threshold.
   */
  @Override public native int GetFSMState();

  @Override public native int SetMediaEncoders(String[] encoders, String[] names, int[] speeds, int[] widths, int[] heights);
  @Override public native int SetMediaDecoders(String[] decoders, String[] names);
  @Override public native String GetLibraryBuild();

  @Override public native String GetServerAddress();
  @Override public native int GetServerDefaultPort();
  @Override public native boolean SaveProfile(String firstName, String lastName, String email,
                                    String phone, String company, String position);

  @Override public native String[] GetBanList();
  @Override public native boolean ChangePassword(String login, String oldPassword, String newPassword);
  @Override public native boolean ChangePassword(String login, String oldPassword, String newPassword, boolean flag);

  @Override public native boolean SlideShowPlay(String type, String url, String name,
                                      int delay, int width, int height,
                                      int x, int y, String sid);
  @Override public native boolean SlideShowStop(String sid);
  @Override public native boolean IsNeonBuild();

  @Override public native void SetHardwareVideoEncode(boolean enabled);
  @Override public native boolean CheckEchoCancel();
  @Override public native boolean CanAutoLogin();
  @Override public native boolean IsDebug();

  @Override public native int[] GetBandwidthPair();
  @Override public native boolean LoadNativeAudio(boolean makeStart,
                                        boolean noiseCancel,
                                        boolean echoCancel,
                                        int systemProcessing,
                                        int channels,
                                        int sampleRate);

  @Override public native boolean GotoPodium();
  @Override public native boolean LeaveFromPodium();
  @Override public native boolean InviteToPodium(String player);
  @Override public native boolean KickFromPodium(String player);

  @Override public native void SDL_Native_Init(Class<?> javaClass);
  @Override public native void SDL_View_Update(int direction, int type, int width, int height);
  @Override public native void SDL_Native_Resize(int config, int width, int height);
  @Override public native void SDL_Native_KeyboardFocusLost();
  @Override public native void SDL_Native_Touch(int touchDevId, int pointerFingerId, int action, float x, float y, float p);
  @Override public native void SDL_Native_Accel(float x, float y, float z);
  @Override public native void SDL_Native_KeyDown(int keyCode);
  @Override public native void SDL_Native_KeyUp(int keyCode);
  @Override public native void SDL_View_Resume();
  @Override public native void SDL_View_Pause();
  @Override public native void SDL_Native_LowMemory();
  @Override public native void SDL_Native_Resume();
  @Override public native void SDL_Native_Pause();
  @Override public native void SDL_Native_CommitText(String text, int newCursorPosition);
  @Override public native void SDL_Native_SetComposingText(String text, int newCursorPosition);


  /**
   * These native property calls are private and are reached only through SendDeviceLoginProperties
   * and SendDeviceConfProperties, which call them in reset, add, send order.
   */
  private native boolean ResetDeviceProperties();
  private native boolean AddDeviceProperty(String property, String value);
  private native boolean SendDevicePropertiesLogin();
  private native boolean SendDevicePropertiesConf();

  @Override public native boolean AcceptPeer(String peerId);
  @Override public native boolean RejectPeer(String peerId);
  @Override public native boolean RejectRecordRequest(String peerId);
  @Override public native boolean AcceptRecordRequest(String peerId);
  @Override public native boolean KickPeer(String peerId);
  @Override public native boolean InviteRequest(String peerId);
  @Override public native boolean InvitePeer(String peerId);
  @Override public native boolean InvitePeerIds(String[] peerIds);
  @Override public native boolean InviteAccept();
  @Override public native boolean InviteReject();
  @Override public native boolean Hangup(boolean shutdown);
  @Override public native boolean AcceptRole();
  @Override public native boolean RejectRole();
  @Override public native boolean UpdateContactList(ArrayList<PeerDescription> contactList, int flags);
  @Override public native boolean UpdateContactList(ArrayList<PeerDescription> contactList);
  @Override public native boolean UpdateConferencePeerList(ArrayList<PeerConference> peerList);

  // Jni
  private native void JniRegisterClass(Object classForReg, String tag);
  private native void JniUnregisterClass(String tag);
  /**
   * Registers the object with the native side under the tag it reports; a null argument does
   * nothing.
   */
  @Override
  public void RegisterClazz(IClassRegisterTag clazz) {
    if (clazz != null)
      JniRegisterClass(clazz, clazz.getTag());
  }

  /**
   * Unregistering passes only the tag, so the object must report the same tag it had when it was
   * registered.
   */
  @Override
  public void UnregisterClazz(IClassRegisterTag clazz) {
    if (clazz != null)
      JniUnregisterClass(clazz.getTag());
  }

}
