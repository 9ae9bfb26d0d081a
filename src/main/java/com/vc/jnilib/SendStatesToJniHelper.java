/*
 * Reads current camera, audio, battery and conference UI state from the app's managers and pushes
 * each group to the native layer in one call. The managers and the native interface are looked up
 * through App.getManagers() on every use rather than cached. While sendAudioCapabilites is inside
 * its native call it raises a shared flag, and isAudioPlayerDataTypeSwitching reports that flag to
 * other code.
 */
package com.vc.jnilib;

import com.vc.app.App;
import com.vc.data.enums.AllowedVideoRecordingType;
import com.vc.data.enums.AudioOutDevice;
import com.vc.data.enums.ChatState;
import com.vc.hwlib.BatteryHelper;
import com.vc.hwlib.video.CameraInfoHelper;
import com.vc.interfaces.IAudioManager;
import com.vc.interfaces.IConferenceManager;
import com.vc.interfaces.IVideoManager;
import com.vc.jnilib.convention.JniMethodConvention;

import java.util.concurrent.atomic.AtomicBoolean;

public class SendStatesToJniHelper {
  private static final boolean PRINT_LOG = false;

  public SendStatesToJniHelper() {
  }

  /**
   * The flag is true only while SetAudioCapabilites runs. AtomicBoolean makes the change visible
   * to threads polling isAudioPlayerDataTypeSwitching.
   */
  private final AtomicBoolean mIsSendAudioCapabilitesHolder = new AtomicBoolean(false);

  /**
   * Здесь отправляются следующие состояния, которые зависят от устройства:
   * <br> - Состояние видеоустройств, включая - включена ли фронталка,
   * поддерживает ли камера флеш ...
   * <br> - Аудио команды
   * <br> - Состояние батареи
   */
  public void sendHardwareStates() {

    // The native call expects a disabled flag, so the enabled state is inverted here.
    final boolean cameraDisabled = !getVideo().isCameraEnabled();
    final boolean cameraFront = getVideo().isFrontCameraRunned();
    final boolean cameraFlash = getVideo().isSupportVideoFlash();
    final boolean proximityNear = getVideo().isProximityNear();
    final int cameraCount = CameraInfoHelper.getNumberOfCameras();
    final int enableAudioOutCount = getAudio().getEnableAudioOutDevices().size();
    final boolean switchAudioOutAvailable = getAudio().isSwitchAudioAvailable();
    getAudio().getAudioDeviceState();
    final boolean audioNoisy = getAudio().isLineBad();

    // The battery state is read once, so percentage, charging and temperature all come from the
    // same snapshot.
    final BatteryHelper.BatteryState battery = App.getManagers().getHardware().getBattery().getState();
    int batteryPercentage = battery.batteryPercentage();
    boolean batteryCharging = battery.isCharging();
    int batteryTemperature = battery.getTemperature();

    getJniManager().SetHardwareCapabilites(cameraDisabled,
        cameraFront,
        cameraFlash,
        cameraCount,
        enableAudioOutCount,
        switchAudioOutAvailable,
        audioNoisy,
        batteryTemperature,
        batteryPercentage,
        batteryCharging,
        proximityNear);
  }

  /**
   * Посылка в JNI текущего устройства вывода звука.
   */
  public void sendAudioCapabilites() {
    final AudioOutDevice audioOut = getAudio().getAudioOut();
    getAudio().getEnableAudioOutDevices().size();
    getAudio().isSwitchAudioAvailable();
    final int audioOutId = audioOut.toInt();
    getAudio().isLineBad();
    getAudio().getAudioDeviceState();

    // The flag is set just before the native call and cleared just after it. If
    // SetAudioCapabilites throws, the clear below is not reached.
    mIsSendAudioCapabilitesHolder.set(true);

    getJniManager().SetAudioCapabilites(audioOutId);

    mIsSendAudioCapabilitesHolder.set(false);
  }

  public boolean isAudioPlayerDataTypeSwitching() {
    return mIsSendAudioCapabilitesHolder.get();
  }

  /**
   * Посылка информации о состоянии интерфейса.
   */
  public void sendConferenceStates() {
    final ChatState chat = getConferenceManager().getChatState();
    // Any chat state other than IDLE is reported as chat mode enabled.
    final boolean chatActive = chat != ChatState.IDLE;
    final boolean autoEnter = getConferenceManager().isAutomaticEntryToConference();
    final boolean showUserGrid = getConferenceManager().isShowUserGrid();
    final boolean showAddUserList = getConferenceManager().isShowAddUserList();


    final AllowedVideoRecordingType allowedVideoRecordingType = App.getManagers().getData().getPreferenceHolder().getAllowVideoRecordingType();


    // The recording type is sent as its enum ordinal, so reordering the AllowedVideoRecordingType
    // constants changes the number the native side receives.
    getJniManager().SetUiCapabilites(chatActive, autoEnter, showUserGrid, showAddUserList, allowedVideoRecordingType.ordinal());
  }

  /**
   * Интерфейс для взаимодействия с логикой конференции.
   *
   * @return класс обработки логики конференции.
   */
  private IConferenceManager getConferenceManager() {
    return App.getManagers().getAppLogic().getConferenceManager();
  }

  /**
   * Интерфейс для взаимодействия с аппаратной частью аудио.
   *
   * @return IAudioManager интерфейс.
   */
  private IAudioManager getAudio() {
    return App.getManagers().getHardware().getAudio();
  }

  /**
   * Интерфейс для взаимодействия с аппаратной частью видео.
   *
   * @return IVideoManager интерфейс.
   */
  private IVideoManager getVideo() {
    return App.getManagers().getHardware().getVideo();
  }

  private JniMethodConvention getJniManager() {
    return App.getManagers().getAppLogic().getJniManager();
  }
}
