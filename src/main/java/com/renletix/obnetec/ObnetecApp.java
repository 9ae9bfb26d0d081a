package com.renletix.obnetec;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.installations.FirebaseInstallations;

import app.analytics.logging.LandeVexTree;
import app.clicklisteners.ProcessingHolder;
import app.common2.PreferencesHelper;
import app.consumer.ActionConsumer;
import app.consumer.DispatchTask;
import app.crash.CustomUncaughtExceptionHandler;
import app.landevex.BiLogger;
import app.scanning.LicenseConfig;
import app.scanning.ScanningLibrary;
import app.telemetry.TechnicalEventLoggerModule;
import app.update.InAppUpdateManager;

import com.obnetec.labssdk.sdk.common.LabsSDK;
import com.renletix.obnetec.exceptions.data.DatabaseInitializationException;

import di.injection.AppComponent;
import di.injection.AppInjector;
import di.injection.ComponentProvider;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import zenvevo.ZenveVoLifecycleCallbacks;

import java.util.ArrayList;
import java.util.UUID;

import xf.MigrationState;

/**
 * The application class of the current app (the manifest names it). It holds the process-wide
 * context and the ids that the session, analytics and technical logs carry.
 */
public class ObnetecApp extends Application implements ComponentProvider, androidx.work.Configuration.Provider {

    public static ObnetecApp instance;

    public static Context appContext;

    /**
     * One id per process start, shown in the app's own logs and banners.
     */
    public static String sessionId;

    /**
     * One id per process start, sent with every technical log event.
     */
    public static String workflowId;

    public static String deviceId;

    /**
     * The Firebase installation id; it arrives a moment after start and stays null without
     * Firebase.
     */
    public static String fireBaseId;

    /**
     * The SSO session token that the portal pages are opened with.
     */
    public static String msSessionIdToken;

    /**
     * Whether the document scanner's native library loaded; the scanning screens close without it.
     */
    public boolean imageSdkEnabled;

    /**
     * Holds the scanner session that the crop screens share.
     */
    public ProcessingHolder lifecycleHandler;

    /** The in-app update manager (Play Core) that checks for an update after the shared pref delete. */
    public InAppUpdateManager appUpdateManager;

    private FirebaseAnalytics firebaseAnalytics;

    public AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The crash is logged before the platform's handler (always set on a device) takes over.
        Thread.UncaughtExceptionHandler platformHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (platformHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(new CustomUncaughtExceptionHandler(platformHandler));
        }
        appContext = getApplicationContext();
        sessionId = UUID.randomUUID().toString();
        workflowId = UUID.randomUUID().toString();
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        imageSdkEnabled = ScanningLibrary.loaded;
        if (imageSdkEnabled) {
            // The scanner SDK's configuration (its licence key from the assets), which the crop screens' library reads.
            synchronized (LicenseConfig.SingletonHolder.INSTANCE) {
                LicenseConfig.SingletonHolder.INSTANCE.config = new ScanningLibrary(this).config;
            }
        }
        lifecycleHandler = new ProcessingHolder(this);
        // Firebase starts here rather than from its own content provider; without its settings
        // (google-services values) there is no Firebase app and no installation id.
        if (FirebaseApp.initializeApp(this) != null) {
            FirebaseInstallations.getInstance().getId().addOnSuccessListener(id -> fireBaseId = id);
        }
        appUpdateManager = new InAppUpdateManager(this);
        component = AppComponent.create(this);
        registerActivityLifecycleCallbacks(new AppInjector(component.androidInjector));
        Timber.plant(new LandeVexTree(component.authLevelProvider.get()));
        // BI and technical events are kept in the local log store, which opens here; BiLogger's go through the tracker.
        try {
            component.loggerLocalDataSourceProvider.get().initialize();
        } catch (DatabaseInitializationException e) {
            Timber.tag("ObnetecApp").log(Log.ERROR, e, "Failed to open the log store");
        }
        component.logSenderProvider.get().start();
        // The error manager follows the app state that the configuration sets (a forced update, maintenance).
        component.errorManagerProvider.get().subscribeToErrors();
        BiLogger.logBackend = component.elsaVikTrackerProvider.get();
        new TechnicalEventLoggerModule(component.authLevelProvider.get(),
                component.elsaVikTrackerProvider.get().logsBuilderFactory, BiLogger.logBackend);
        Timber.plant(new app.analytics.logging.TechnicalLogTree(component.authLevelProvider.get(),
                component.elsaVikTrackerProvider.get().logsBuilderFactory, (com.google.gson.Gson) component.gsonProvider.get()));
        LabsSDK.INSTANCE.init(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(component.appLifecycleObserverProvider.get());
        registerActivityLifecycleCallbacks(new ZenveVoLifecycleCallbacks(component.zenveVoRegistererProvider.get()));
        // Play is asked for an update once the old versions' shared-pref files are deleted (no such file is known).
        Completable.fromAction(new DispatchTask(new MigrationState(new ArrayList<>(), new PreferencesHelper(this)), 1))
                .subscribeOn(Schedulers.io()).subscribe(new DispatchTask(this, 0), new ActionConsumer(this, 0));
    }

    @Override
    public Object getComponent() {
        return component;
    }

    /**
     * WorkManager starts on demand with this configuration, so its workers get their dependencies
     * from the graph.
     */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().setWorkerFactory(component.workerFactoryProvider.get()).build();
    }


    /**
     * Created on first use, so a start that logs nothing never touches analytics.
     */
    public FirebaseAnalytics getFirebaseAnalytics() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        return firebaseAnalytics;
    }
}
