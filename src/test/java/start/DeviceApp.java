package start;

import android.provider.Settings;

import com.renletix.obnetec.ObnetecApp;

/**
 * The app as a device runs it: a device has its ANDROID_ID (16 hex digits) before any app starts, and names the app's
 * process; Robolectric's has neither.
 */
public class DeviceApp extends ObnetecApp {
    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "3f6a1c9e0b7d4a25");
        // A device runs the app in the process that bears its package's name (WorkManager runs work only there).
        getApplicationInfo().processName = getPackageName();
        // A device has its keystore provider (stubs/keystore): the file vault's master key lives there.
        java.security.Security.removeProvider("AndroidKeyStore");
        java.security.Security.addProvider(new keystore.AndroidKeyStoreProvider());
        // A process starts with no log trees; the host keeps those that earlier tests' apps planted (one without an
        // ANDROID_ID has no technical log store), and they would take this app's log events.
        timber.log.Timber.uprootAll();
        // A process starts with no start-up initializers run and its lifecycle not yet started; the host keeps both from
        // earlier tests, so the start-up provider would not attach the lifecycle to this app, and this app's observer
        // would start at once (before a test's configuration is cached) and not again.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.startup.AppInitializer.class, "sInstance", null);
        androidx.lifecycle.ProcessLifecycleOwner process = (androidx.lifecycle.ProcessLifecycleOwner) androidx.lifecycle.ProcessLifecycleOwner.get();
        org.robolectric.util.ReflectionHelpers.setField(process, "registry", new androidx.lifecycle.LifecycleRegistry(process));
        org.robolectric.util.ReflectionHelpers.setField(process, "startedCounter", 0);
        org.robolectric.util.ReflectionHelpers.setField(process, "resumedCounter", 0);
        org.robolectric.util.ReflectionHelpers.setField(process, "pauseSent", true);
        org.robolectric.util.ReflectionHelpers.setField(process, "stopSent", true);
        super.onCreate();
    }
}
