/*
 * Hands out the app's managers through one process-wide ManagersStorage, grouped into four facets:
 * application logic, data, hardware and utilities. Each facet is a private nested class whose
 * single instance is built lazily by the JVM the first time its holder class is touched, and the
 * same goes for the outer instance. This makes creation thread-safe without locks. Most getters
 * forward to another class's getInstance on every call, but the data facet keeps one
 * PreferenceHolder of its own. The hardware facet also tracks whether audio capture and render are
 * held, so repeated acquire or release calls act only once.
 */
package com.vc.security;

import android.os.Build;

import com.vc.app.App;
import com.vc.data.preference.PreferenceHolder;
import com.vc.hwlib.BatteryHelper;
import com.vc.hwlib.VibrationManager;
import com.vc.hwlib.audio.AudioHelper;
import com.vc.hwlib.video.VideoManager;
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
import com.vc.jnilib.JniMethods;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.model.ConferenceManager;
import com.vc.model.ContactsManager;
import com.vc.model.LoginFormsStateHelper;
import com.vc.model.NetworkStateHandler;
import com.vc.model.ServerConnectionStateHandler;
import com.vc.utils.log.LogcatHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class ManagersStorage implements IManagersStorage {

    public static final String TAG = ManagersStorage.class.getSimpleName();

    /**
     * The nested SingletonHolder is initialised on the first call here, so the instance exists
     * only once something asks for it.
     */
    public static ManagersStorage getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    private static final boolean PRINT_LOG = false;

    @Override
    public LogicManagers getAppLogic() {
        return LogicManagersHolder.getInstance();
    }

    @Override
    public DataManagers getData() {
        return DataManagersHolder.getInstance();
    }

    @Override
    public HardwareManagers getHardware() {
        return HardwareManagersHolder.getInstance();
    }

    @Override
    public UtilsManagers getUtils() {
        return UtilsManagersHolder.getInstance();
    }

    @Override
    public ContactsManager getContactsManager() {
        return null;
    }

    /**
     * Loading this holder class on first access creates the instance exactly once, guarded by JVM
     * class initialisation.
     */
    private static class SingletonHolder {
        public static final ManagersStorage HOLDER_INSTANCE = new ManagersStorage();
    }

    /**
     * Logic facet: each getter looks up its target's own singleton on every call and keeps no
     * references of its own.
     */
    private static class LogicManagersHolder implements LogicManagers {
        private static LogicManagersHolder getInstance() {
            return SingletonHolder.HOLDER_INSTANCE;
        }

        @Override
        public JniMethodConvention getJniManager() {
            return JniMethods.getInstance();
        }

        @Override
        public ICheckNetworkHelper getCheckNetworkHelper() {
            return NetworkStateHandler.getInstance();
        }

        @Override
        public IConnectionChangesHandler getConnectionChangesHandler() {
            return ServerConnectionStateHandler.getInstance();
        }

        @Override
        public ILoginFormsStateHelper getLoginFormsStateHelper() {
            return LoginFormsStateHelper.getInstance();
        }

        @Override
        public IConferenceManager getConferenceManager() {
            return ConferenceManager.getInsatance();
        }

        @Override
        public ICodecHelper getCodecManager() {
            // API 16 (Jelly Bean) and later get CodecManager, while older devices get
            // CodecManagerFake; for example, SDK_INT 15 fails the check and returns
            // CodecManagerFake.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? CodecManager.getInstance() : CodecManagerFake.getInstance();
        }

        private static class SingletonHolder {
            public static final LogicManagersHolder HOLDER_INSTANCE = new LogicManagersHolder();
        }
    }

    private static class DataManagersHolder implements DataManagers {
        /**
         * Created once with this facet, so every getPreferenceHolder call returns this same object
         * rather than a fresh one.
         */
        private final PreferenceHolder mPreferenceHolder = new PreferenceHolder();

        private static DataManagersHolder getInstance() {
            return SingletonHolder.HOLDER_INSTANCE;
        }

        @Override
        public IPreferenceHolder getPreferenceHolder() {
            return mPreferenceHolder;
        }

        private static class SingletonHolder {
            public static final DataManagersHolder HOLDER_INSTANCE = new DataManagersHolder();
        }
    }

    private static class HardwareManagersHolder implements HardwareManagers {

        private static HardwareManagersHolder getInstance() {
            return SingletonHolder.HOLDER_INSTANCE;
        }

        /**
         * Track whether audio capture (sender) and audio render (receiver) are held. Both start
         * false, and compareAndSet lets only one of several concurrent callers perform each
         * transition.
         */
        private final AtomicBoolean senderAcquire = new AtomicBoolean(false);
        private final AtomicBoolean receiverAcquire = new AtomicBoolean(false);

        @Override
        public IAudioManager getAudio() {
            return AudioHelper.getInstance();
        }

        @Override
        public IVideoManager getVideo() {
            return VideoManager.getInstance();
        }

        @Override
        public IVibrationManager getVibrationManager() {
            return VibrationManager.getInstance();
        }

        @Override
        public IBatteryHelper getBattery() {
            return BatteryHelper.getInstance();
        }

        @Override
        public void hardwareAcquireSender() {
            // Only the call that flips false to true goes on, so a second acquire before a release
            // does nothing. The conference is started first through App.getManagers(), then audio
            // capture is acquired.
            if (senderAcquire.compareAndSet(false, true)) {
                App.getManagers().getAppLogic().getConferenceManager().startConference();
                getAudio().hardwareAudioCaptureAcquire();
            }
        }

        @Override
        public void hardwareAcquireReceiver() {
            if (receiverAcquire.compareAndSet(false, true)) {
                // The receiver side acquires audio render only and starts no conference.
                getAudio().hardwareAudioRenderAcquire();
            }
        }

        @Override
        public void hardwareReleaseSender() {
            // Runs only if capture was acquired, so releasing twice or releasing before any
            // acquire does nothing. Only audio capture is released; the conference started on
            // acquire is not stopped here.
            if (senderAcquire.compareAndSet(true, false)) {
                getAudio().hardwareAudioCaptureRelease();
            }
        }

        @Override
        public void hardwareReleaseReceiver() {
            // Mirrors the sender release for audio render, guarded by its own flag so sender and
            // receiver are held and freed independently.
            if (receiverAcquire.compareAndSet(true, false)) {
                getAudio().hardwareAudioRenderRelease();
            }
        }

        private static class SingletonHolder {
            public static final HardwareManagersHolder HOLDER_INSTANCE = new HardwareManagersHolder();
        }
    }

    private static class UtilsManagersHolder implements UtilsManagers {
        private static UtilsManagersHolder getInstance() {
            return SingletonHolder.HOLDER_INSTANCE;
        }

        @Override
        public ILogcat getLogcat() {
            return LogcatHelper.getInstance();
        }

        private static class SingletonHolder {
            public static final UtilsManagersHolder HOLDER_INSTANCE = new UtilsManagersHolder();
        }
    }
}
