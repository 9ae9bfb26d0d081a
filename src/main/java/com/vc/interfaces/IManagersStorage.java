/*
 * Central registry that groups the app's managers into nested interfaces: data (preferences),
 * hardware (audio, video, vibration, battery), app logic (JNI, conference, network, codec, login
 * forms, connection) and utilities (logcat); the contacts manager is reached directly.
 */
package com.vc.interfaces;

import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.model.ContactsManager;

public interface IManagersStorage {

    ContactsManager getContactsManager();

    DataManagers getData();

    HardwareManagers getHardware();

    LogicManagers getAppLogic();

    UtilsManagers getUtils();

    interface DataManagers {

        IPreferenceHolder getPreferenceHolder();
    }

    interface HardwareManagers {
        IAudioManager getAudio();

        IVideoManager getVideo();

        IVibrationManager getVibrationManager();

        IBatteryHelper getBattery();

        /**
         * Sender and receiver hardware have separate acquire and release calls, so each side can
         * be held independently.
         */
        void hardwareAcquireSender();

        void hardwareAcquireReceiver();

        void hardwareReleaseSender();

        void hardwareReleaseReceiver();
    }

    interface LogicManagers {
        JniMethodConvention getJniManager();

        IConferenceManager getConferenceManager();

        ICheckNetworkHelper getCheckNetworkHelper();

        ICodecHelper getCodecManager();

        ILoginFormsStateHelper getLoginFormsStateHelper();

        IConnectionChangesHandler getConnectionChangesHandler();
    }

    interface UtilsManagers {
        ILogcat getLogcat();
    }
}
