/*
 * Starts and stops the application core on one background thread. runInit and runStop drop any
 * command still waiting, queue a single START or STOP command carrying the caller's
 * AtomicReference state, and submit a runnable that drains the queue. START prepares the UUID and
 * version flags and loads the native library. It then either switches the state to CRASH_REPORT or
 * initializes the native client and sets NORMAL, and in each case posts afterAppInitedRunnable to
 * the App handler. STOP releases the receiver, tracking, ringing and transport, and sets SUSPENDED
 * unless the state is CRASH_REPORT.
 */
package com.vc.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;

import com.vc.app.App;
import com.vc.data.enums.AppState;
import com.vc.data.enums.AudioRenderType;
import com.vc.data.preference.CrashInfoPreferencesManager;
import com.vc.data.preference.PreferencesManager;
import com.vc.gui.logic.opengl.sdl.SDLJniHelper;
import com.vc.hwlib.CameraProfile;
import com.vc.hwlib.DeviceInfo;
import com.vc.hwlib.video.CameraInfoHelper;
import com.vc.intent.EventAppStarted;
import com.vc.intent.EventUpdateFormOrder;
import com.vc.interfaces.IManagersStorage;
import com.vc.interfaces.SimpleBroadcastReceiver;
import com.vc.jnilib.callbacks.JniCallbackHolder;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.receivers.RunTimeReceiver;
import com.vc.security.ManagersStorage;
import com.vc.service.KeepAliveService;
import com.vc.utils.GAHelper;
import com.vc.utils.OsVersionInfo;
import com.vc.utils.PackageHelper;
import com.vc.utils.log.MemoryCheckHelper;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public class AppStatesExecutor {

    private static final boolean PRINT_LOG = false;
    private static final boolean PRINT_LOG_28080 = false;
    private static final String TAG = AppStatesExecutor.class.getSimpleName();

    /**
     * Posted to the App handler at the end of every start, including the crash paths. It reloads
     * preferences into the holder before using them for audio, cardboard and hardware encoding,
     * then starts KeepAliveService and posts EventAppStarted last.
     */
    private static final Runnable afterAppInitedRunnable =
            new Runnable() {
                @Override
                public void run() {
                    App.getManagers().getData().getPreferenceHolder().update(new PreferencesManager(App.getAppContext()));

                    final AudioRenderType audioRenderType = App.getManagers()
                            .getData()
                            .getPreferenceHolder()
                            .getAudioRenderType();

                    App.getManagers()
                            .getHardware()
                            .getAudio()
                            .initNativeAudio(audioRenderType, true);

                    final Context ctx = App.getAppContext();
                    App.getManagers().getAppLogic().getConferenceManager().listenerPhoneState(ctx, true);
                    App.getManagers().getAppLogic().getCheckNetworkHelper().refreshConnectionInfo(false);
                    App.getManagers().getAppLogic().getCheckNetworkHelper().resetSdk();
                    App.getManagers().getAppLogic().getCodecManager().inquiryInstalledCodecList();
                    SDLJniHelper.getInstance();
                    App.getManagers().getAppLogic().getJniManager().CardboardEnable(App.getManagers().getData().getPreferenceHolder().isUseCardBoard());
                    App.getManagers().getHardware().getVideo().getCameraManager().changeDefaultCamera();
                    CameraProfile.getInstance().printCameraProfiles();
                    App.getManagers().getAppLogic().getJniManager().SetHardwareVideoEncode(App.getManagers().getData().getPreferenceHolder().isUseHardwareEncoded());

                    // refreshConnectionInfo already ran with false above; it runs again with true
                    // only when network states are to be ignored.
                    if (App.getManagers().getData().getPreferenceHolder().isIgnoreNetworkStates()) {
                        App.getManagers().getAppLogic().getCheckNetworkHelper().refreshConnectionInfo(true);
                    }
                    ctx.startService(new Intent(ctx, KeepAliveService.class));
                    EventBus.getDefault().post(new EventAppStarted());
                }
            };

    /**
     * A single thread, so a start and a stop never run at the same time and submitted runs execute
     * in order.
     */
    private final ExecutorService mThreadExecutor = Executors.newSingleThreadExecutor();

    private final ConcurrentLinkedQueue<AppCommand> mCustomCommandsQueue = new ConcurrentLinkedQueue<>();

    private final AppActionRunnable mAppActionRunnable = new AppActionRunnable();

    private final SimpleBroadcastReceiver mSystemBroadcastReceiver = RunTimeReceiver.newInstance();

    public static AppStatesExecutor getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    /**
     * Suppose runStop queues STOP and submits run R1, and runInit follows before R1 polls.
     * clearTasks removes STOP and START is queued, so R1 runs START and the second run finds the
     * queue empty.
     */
    public void runInit(final AtomicReference<AppState> state) {
        clearTasks();
        mCustomCommandsQueue.add(new AppCommand(AppAction.START, state));
        mThreadExecutor.submit(mAppActionRunnable);
    }

    public void runStop(final AtomicReference<AppState> state) {
        clearTasks();
        mCustomCommandsQueue.add(new AppCommand(AppAction.STOP, state));
        mThreadExecutor.submit(mAppActionRunnable);
    }

    private void clearTasks() {
        while (mCustomCommandsQueue.poll() != null) {
            //clear queue
        }
    }

    private void start(final AppCommand appCommand) {
        final Context appContext = App.getAppContext();
        final PreferencesManager pm = new PreferencesManager(appContext);
        final String previousLaunchVersionName = pm.getPreviousLaunchVersionName();
        final String versionName = PackageHelper.getVersionName(appContext);
        // The UUID is made only once and kept in preferences; PrepareJni reads it further down.
        if (pm.getUUID() == null) {
            uuidToPM(pm);
        }

        // A changed version name is stored as the new previous launch version, and the version
        // change is flagged in preferences.
        if (!previousLaunchVersionName.equals(versionName)) {
            pm.putPreviousLaunchVersionName(versionName);
            pm.putAppVersionChanged(true);
        }

        final IManagersStorage managers = ManagersStorage.getInstance();

        final CrashInfoPreferencesManager cpm = new CrashInfoPreferencesManager();
        // A non-null result is the load error text; it is saved as the last uncaught exception and
        // selects the crash-report branch.
        final String loadedNativeLibraryError = managers.getAppLogic().getJniManager().loadNativeLibrary(DeviceInfo.isNeonCPU());
        Log28080("start: LoadNativeLibraryError " + loadedNativeLibraryError);
        if (loadedNativeLibraryError != null) {
            cpm.putLastUncaughtException(loadedNativeLibraryError);
            // No native library info can be read after a failed load, so an empty version name is
            // stored.
            cpm.putCrashReportNativeVersionName("");
            appCommand.state.set(AppState.CRASH_REPORT);
            EventBus.getDefault().post(new EventUpdateFormOrder());
        } else if (!OsVersionInfo.hasICS() && MemoryCheckHelper.isHaveNotMinMemory() && cpm.isLowMemoryDialogShowed()) {
            cpm.putLowDeviceMemoryState(true);
            cpm.putLowMemoryDialogShowed(false);
            appCommand.state.set(AppState.CRASH_REPORT);
            EventBus.getDefault().post(new EventUpdateFormOrder());
        } else {
            final JniMethodConvention jniManager = ManagersStorage.getInstance().getAppLogic().getJniManager();
            JniCallbackHolder.getInstance().initCallbackManagers();

            // Logcat capture starts only when the save-system-log preference is set.
            if (pm.isSaveSystemLog()) {
                managers.getUtils().getLogcat().start(null);
            }

            managers.getAppLogic().getJniManager().Initialize();

            Log28080("start: Native part inited ");
            // The app's files directory path with a trailing separator added, passed to PrepareJni
            // as the base directory.
            final String baseDir = appContext.getFilesDir().getPath() + File.separator;
            Log28080("start: BaseDir  " + baseDir);
            jniManager.PrepareJni(baseDir, pm.getUUID()); // need define what to do with a return value

            final StringBuilder libraryInfo = new StringBuilder();
            // Three lines: the native build string, debug or release, and the NEON CPU text. They
            // are saved as the crash report's native version.
            libraryInfo.append(jniManager.GetLibraryBuild()).append('\n');
            libraryInfo.append((jniManager.IsDebug()) ? "debug" : "release").append('\n');
            libraryInfo.append(DeviceInfo.isNeonCPUStr());

            cpm.putCrashReportNativeVersionName(libraryInfo.toString());
            Log28080("start: LibInfo  " + libraryInfo.toString());
            // NORMAL is set before OpenClient, so the state is already NORMAL if OpenClient throws
            // and the run ends.
            appCommand.state.set(AppState.NORMAL);
            jniManager.OpenClient(getVersionFromPackageManager(appContext));

            final List<String> antibandingList = CameraInfoHelper.getCameraAntibandingParams();
            // Antibanding values are stored only when the camera helper returns a list.
            if (antibandingList != null) {
                pm.putAntibandingList(antibandingList);
            }

            managers.getAppLogic().getCheckNetworkHelper().resetStates();

            // The receiver is registered only on this branch, after the native part has started.
            mSystemBroadcastReceiver.register();
        }
        // Reached on all three branches, so the post-start work runs even when the state is
        // CRASH_REPORT.
        App.getHandler().post(afterAppInitedRunnable);
    }

    private void stop(final AppCommand appCommand) {
        final PreferencesManager pm = new PreferencesManager(App.getAppContext());
        mSystemBroadcastReceiver.unregister();

        GAHelper.stopTracking();

        App.getManagers().getAppLogic().getConferenceManager().stopRinging();
        App.finishTransport();

        App.getManagers().getAppLogic().getLoginFormsStateHelper().resetFormStates();
        pm.putNeedQuit(false);
        // do not set suspended state after crash
        if (appCommand.state.get() != AppState.CRASH_REPORT) {
            pm.setAppSuspended(true);
            appCommand.state.set(AppState.SUSPENDED);
        }
    }

    private void uuidToPM(final PreferencesManager pm) {
        pm.putUUID(UUID.randomUUID().toString());
    }

    /**
     * Reads the device's OpenGL ES version from the system feature whose name is null.
     * reqGlEsVersion packs the major version in the upper 16 bits and the minor in the lower 16,
     * so 0x00020000 is 2.0 and 0x00030001 is 3.1.
     */
    private static int getVersionFromPackageManager(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final FeatureInfo[] featureInfos = packageManager.getSystemAvailableFeatures();
        int result = 0x00020000; //0x00020000 by default, if gl version is absent
        if (featureInfos != null && featureInfos.length > 0) {
            for (final FeatureInfo featureInfo : featureInfos)
                // Null feature name means this feature is the open gl es version feature.
                if (featureInfo.name == null) {
                    // A zero version also falls back to the 2.0 default.
                    result = featureInfo.reqGlEsVersion != 0 ? featureInfo.reqGlEsVersion : 0x00020000;
                    break; // Found it, bail out
                }
        }
        return result;
    }

    /**
     * Drains the queue one command at a time. An exception ends the loop, leaving later commands
     * queued until another run drains them or clearTasks removes them.
     */
    private class AppActionRunnable implements Runnable {

        @Override
        public void run() {
            try {
                AppCommand appCommand;
                while ((appCommand = mCustomCommandsQueue.poll()) != null) {
                    switch (appCommand.action) {
                        case START:
                            start(appCommand);
                            break;
                        case STOP:
                            stop(appCommand);
                    }
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    private enum AppAction {
        START,
        STOP
    }

    /**
     * Pairs an action with the caller's state reference, which start and stop read and write.
     */
    private static final class AppCommand {
        private final AppAction action;
        private final AtomicReference<AppState> state;

        public AppCommand(final AppAction action, final AtomicReference<AppState> state) {
            this.action = action;
            this.state = state;
        }
    }

    private static class SingletonHolder {
        public static final AppStatesExecutor HOLDER_INSTANCE = new AppStatesExecutor();
    }

    private static void Log28080(final String txt) {
    }
}
