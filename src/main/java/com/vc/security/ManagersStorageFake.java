/*
 * Implements the same four-facet manager lookup as ManagersStorage. Every facet getter returns a
 * singleton whose components are the Fake classes or JniDummy instead of the working managers.
 * Each object is again created lazily through a nested holder class, so all calls return the same
 * instances. Unlike ManagersStorage, the hardware facet keeps no acquire state and its acquire and
 * release methods do nothing, so no conference is started and no audio is captured or rendered.
 */
package com.vc.security;

import com.vc.interfaces.IAudioManager;
import com.vc.interfaces.IBatteryHelper;
import com.vc.interfaces.ICheckNetworkHelper;
import com.vc.interfaces.ICodecHelper;
import com.vc.interfaces.IConferenceManager;
import com.vc.interfaces.IConnectionChangesHandler;
import com.vc.interfaces.ILogcat;
import com.vc.interfaces.ILoginFormsStateHelper;
import com.vc.interfaces.IManagersStorage;
import com.vc.interfaces.IPreferenceHolder;
import com.vc.interfaces.IVibrationManager;
import com.vc.interfaces.IVideoManager;
import com.vc.jnilib.JniDummy;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.model.ContactsManager;

public class ManagersStorageFake implements IManagersStorage {

    /**
     * Each of the four facet getters returns the same nested singleton on every call.
     */
    @Override
    public LogicManagers getAppLogic() {
        return LogicManagersHolderFake.getInstance();
    }

    @Override
    public DataManagers getData() {
        return DataManagersHolderFake.getInstance();
    }

    @Override
    public HardwareManagers getHardware() {
        return HardwareManagersHolderFake.getInstance();
    }

    @Override
    public UtilsManagers getUtils() {
        return UtilsManagersHolderFake.getInstance();
    }

    @Override
    public ContactsManager getContactsManager() {
        return null;
    }

    /**
     * Returns the single instance, created by the nested holder class the first time this is
     * called.
     */
    public static ManagersStorageFake getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    private static class SingletonHolder {
        public static final ManagersStorageFake HOLDER_INSTANCE = new ManagersStorageFake();
    }

    /**
     * Every getter returns a fixed singleton that does not depend on device state, and JNI access
     * goes to JniDummy rather than JniMethods.
     */
    private static class LogicManagersHolderFake implements LogicManagers {
        private static LogicManagersHolderFake getInstance() {
            return SingletonHolder.HOLDER_INSTANCE;
        }

        @Override
        public JniMethodConvention getJniManager() {
            return JniDummy.getInstance();
        }

        @Override
        public ICheckNetworkHelper getCheckNetworkHelper() {
            return CheckNetworkHelperFake.getInstance();
        }

        @Override
        public IConferenceManager getConferenceManager() {
            return ConferenceManagerFake.getInstance();
        }

        @Override
        public IConnectionChangesHandler getConnectionChangesHandler() {
            return ConnectionChangesHandlerFake.getInstance();
        }

        @Override
        public ILoginFormsStateHelper getLoginFormsStateHelper() {
            return LoginFormsStateHelperFake.getInstance();
        }

        @Override
        public ICodecHelper getCodecManager() {
            // Always returns CodecManagerFake with no API-level check, whereas ManagersStorage
            // chooses by SDK_INT.
            return CodecManagerFake.getInstance();
        }

        private static class SingletonHolder {
            public static final LogicManagersHolderFake HOLDER_INSTANCE = new LogicManagersHolderFake();
        }
    }

    /**
     * Returns PreferenceHolderFake, whose getters give constants and whose setters discard their
     * input, instead of keeping its own PreferenceHolder.
     */
    private static class DataManagersHolderFake implements DataManagers {
        private static DataManagersHolderFake getInstance() {
            return SingletonHolder.HOLDER_INSTANCE;
        }

        @Override
        public IPreferenceHolder getPreferenceHolder() {
            return PreferenceHolderFake.getInstance();
        }

        private static class SingletonHolder {
            public static final DataManagersHolderFake HOLDER_INSTANCE = new DataManagersHolderFake();
        }
    }

    /**
     * Hardware facet with no acquire flags; audio, video, battery and vibration all come from
     * their Fake singletons.
     */
    private static class HardwareManagersHolderFake implements HardwareManagers {

        private static HardwareManagersHolderFake getInstance() {
            return SingletonHolder.HOLDER_INSTANCE;
        }

        @Override
        public IAudioManager getAudio() {
            return AudioManagerFake.getInstance();
        }

        @Override
        public IVideoManager getVideo() {
            return VideoManagerFake.getInstance();
        }

        @Override
        public IBatteryHelper getBattery() {
            return BatteryHelperFake.getInstance();
        }

        @Override
        public IVibrationManager getVibrationManager() {
            return VibrationManagerFake.getInstance();
        }

        /**
         * Empty, unlike ManagersStorage: there is no conference start and no audio capture
         * acquire. Any number of acquire and release calls, in any order, leave nothing to
         * balance.
         */
        @Override
        public void hardwareAcquireSender() {

        }

        @Override
        public void hardwareAcquireReceiver() {

        }

        @Override
        public void hardwareReleaseSender() {

        }

        @Override
        public void hardwareReleaseReceiver() {

        }

        private static class SingletonHolder {
            public static final HardwareManagersHolderFake HOLDER_INSTANCE = new HardwareManagersHolderFake();
        }
    }

    private static class UtilsManagersHolderFake implements UtilsManagers {
        private static UtilsManagersHolderFake getInstance() {
            return SingletonHolder.HOLDER_INSTANCE;
        }

        @Override
        public ILogcat getLogcat() {
            // Logging goes to LogcatHelperFake instead of LogcatHelper.
            return LogcatHelperFake.getInstance();
        }

        private static class SingletonHolder {
            public static final UtilsManagersHolderFake HOLDER_INSTANCE = new UtilsManagersHolderFake();
        }
    }
}
