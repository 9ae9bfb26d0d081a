// Stand-in for the video-call engine SDK's application base class (com.vc, not served by any registry; the native engine is not rebuilt).
package com.vc.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.vc.data.enums.AppState;
import com.vc.data.preference.CrashInfoPreferencesManager;
import com.vc.interfaces.AppCustomizableBehavior;
import com.vc.interfaces.AppGuiCompatibilityHelper;
import com.vc.interfaces.IManagersStorage;
import com.vc.model.ActivitySwitcher;
import com.vc.model.RunConfig;
import com.vc.security.ManagersStorage;
import com.vc.security.ManagersStorageFake;
import com.vc.tasks.AppStatesExecutor;
import com.vc.utils.PackageHelper;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The engine's process start: it keeps the application context and a main-thread handler, starts
 * the engine through {@link AppStatesExecutor} and hands out the managers. Until the native engine
 * has loaded (never, on this machine: its library is not shipped) the no-op managers answer, so
 * calls never connect and every state reads idle or disconnected.
 */
public abstract class App extends Application {

    private static App sInstance;
    private static Context sContext;
    private static Handler sHandler;
    private static final AtomicReference<AppState> sState = new AtomicReference<>(AppState.SUSPENDED);

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sContext = getApplicationContext();
        sHandler = new Handler(Looper.getMainLooper());
        AppStatesExecutor.getInstance().runInit(sState);
    }

    @Override
    public void onTerminate() {
        AppStatesExecutor.getInstance().runStop(sState);
        super.onTerminate();
    }

    protected abstract AppGuiCompatibilityHelper getAppGuiCompatibilityHelper();

    protected abstract AppCustomizableBehavior getCustomizableBehaviorHelper();

    protected abstract Class<?> getActivityByType(ActivitySwitcher.ActivityType type);

    public static IManagersStorage getManagers() {
        return sState.get() == AppState.NORMAL ? ManagersStorage.getInstance() : ManagersStorageFake.getInstance();
    }

    public static RunConfig getConfig() {
        return RunConfig.MOCK_INSTANCE;
    }

    public static Context getAppContext() {
        return sContext;
    }

    public static Handler getHandler() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }

    public static AppGuiCompatibilityHelper getGuiHelper() {
        return sInstance.getAppGuiCompatibilityHelper();
    }

    public static AppCustomizableBehavior getCustomizableLogicHelper() {
        return sInstance.getCustomizableBehaviorHelper();
    }

    public static Class<?> getActivity(ActivitySwitcher.ActivityType type) {
        return sInstance.getActivityByType(type);
    }

    public static String getName() {
        return sContext.getApplicationInfo().loadLabel(sContext.getPackageManager()).toString();
    }

    public static String getVersionName() {
        return PackageHelper.getVersionName(sContext);
    }

    /** The mail host that crash and log reports go to. */
    public static String getHost() {
        return "localhost";
    }

    /** The engine's native library, plain and NEON builds, from the app's library folder. */
    public static Pair<File, File> getCustomNativeLibs() {
        String dir = sContext.getApplicationInfo().nativeLibraryDir;
        return new Pair<>(new File(dir, "libvcengine.so"), new File(dir, "libvcengine_neon.so"));
    }

    public static boolean isCrashReportMode() {
        return sState.get() == AppState.CRASH_REPORT;
    }

    /** The engine failed: keep its error (and the extra information) for the crash report. */
    public static void goToCrashState(Pair<String, String> error) {
        String text = error.first;
        if (error.second != null) {
            text = text + "\n" + error.second;
        }
        new CrashInfoPreferencesManager().putLastUncaughtException(text);
        sState.set(AppState.CRASH_REPORT);
    }

    public static String getCrashInfo() {
        return new CrashInfoPreferencesManager().getLastUncaughtException();
    }

    /** Stops the engine's network transport. */
    public static void finishTransport() {
        if (sState.get() == AppState.NORMAL) {
            getManagers().getAppLogic().getCheckNetworkHelper().stopJniTransport();
        }
    }
}
