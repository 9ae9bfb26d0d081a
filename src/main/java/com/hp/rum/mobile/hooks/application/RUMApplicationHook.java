/*
 * Tracks the host app's lifecycle from static hook methods so that a monitoring service can start,
 * stop and report for it. A single lazily created instance holds the Application and its
 * ApplicationHandler. onApplication_onInit must run before the other hooks, because they read that
 * instance. Activity resume and pause hooks keep a running-activity count and a last-pause time,
 * both guarded by one lock and mirrored into shared preferences. isInBackground reads those values
 * to decide when a new session starts. Other hooks stop setup in the service's own process, filter
 * library keys out of preference dumps and forward uncaught exceptions as crash messages.
 */
package com.hp.rum.mobile.hooks.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.hp.rum.mobile.compatibility.WebCompatibility;
import com.hp.rum.mobile.hooks.HPHookReplacerMethod;
import com.hp.rum.mobile.hooks.HPHookReturningVoid;
import com.hp.rum.mobile.rmactions.RMCrashMsg;
import com.hp.rum.mobile.rmapplication.ACRAInitializer;
import com.hp.rum.mobile.rmapplication.RUMApplicationSharedPreferences;
import com.hp.rum.mobile.rmservice.ApplicationHandler;
import com.hp.rum.mobile.rmservice.InfraFactory;
import com.hp.rum.mobile.rmservice.RMSettings;
import com.hp.rum.mobile.rmservice.RUMMonitorService;
import com.hp.rum.mobile.rmservice.RUMMonitorServiceAPI;
import com.hp.rum.mobile.utils.RLog;
import com.hp.rum.mobile.utils.SystemHelpers;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RUMApplicationHook {

    /**
     * Process-wide mutable flags, not plain constants. doNotInitTwice sets at most one of them to
     * true and never clears it, so the process type is worked out only once per process.
     */
    public enum ActiveProcess {
       isHPRUMServiceProcess(false),
       isApplicationProcess(false);
       private boolean value;

       public boolean isValue() {
          return this.value;
       }

       public void setValue(boolean value) {
          this.value = value;
       }

       ActiveProcess(boolean value) {
          this.value = value;
       }
    }

    /**
     * Returns null until onApplication_onInit has created the instance.
     */
    public static Application getApp()
    {
        return ((null == _instance) ? null : _instance.theApp);
    }

    private Application theApp;
    private ApplicationHandler _appHandler;
    /**
     * Volatile so that the double-checked locking in onApplication_onInit publishes a fully built
     * instance to other threads.
     */
    private static volatile RUMApplicationHook _instance = null;
    /**
     * The one lock for instance creation, the activity count and the background check.
     */
    private static final Object sync = new Object();
    /**
     * Changed only under sync, and each change is copied into shared preferences. isInBackground
     * reads the stored copy, not this field.
     */
    private static int runningActivitiesCount;
    /**
     * Set between the entering and exiting static-constructor hooks so that onApplication_onInit
     * ignores calls made during static initialisation.
     */
    private static boolean inStaticApplicationConstructor = false;
    
    /**
     * Sentinel stored as the last-pause time after initService. It means "no pause recorded since
     * the service started".
     */
    public static final long BEGINNING_OF_TIME = 0;
    
    /**
     * If the factory throws, the error is logged and _appHandler stays null while theApp is still
     * set.
     */
    private RUMApplicationHook(Application theApp){
        try {
            this.theApp = theApp;
            this._appHandler = InfraFactory.getApplicationHandler(theApp);
            runningActivitiesCount = 0;
        }catch(Exception e) {
            RLog.logErrorWithException("Failed to start RUM Application.", e);
        }
    }

    @HPHookReturningVoid
    public static void enteringApplicationStaticConstructor()
    {
        // On API levels below 9 every hook returns at once and does nothing.
        if (android.os.Build.VERSION.SDK_INT < 9){
            return;
        }

        if (android.os.Build.VERSION.SDK_INT < 9) {
            return;
        }

        inStaticApplicationConstructor = true;
    }

    @HPHookReturningVoid
    public static void existingApplicationStaticConstructor()
    {
        if (android.os.Build.VERSION.SDK_INT < 9){
            return;
        }

        if (android.os.Build.VERSION.SDK_INT < 9) {
            return;
        }

        inStaticApplicationConstructor = false;
    }

    @HPHookReturningVoid
    public static void onApplication_onInit(Application theApp)
    {    	
        if (android.os.Build.VERSION.SDK_INT < 9) {
                return;
        }
        
        if (android.os.Build.VERSION.SDK_INT < 9) {
            return;
        }

        // Calls made while the Application class is still being statically initialised are
        // dropped, so no instance is created from them.
        if (inStaticApplicationConstructor)
        {
            return;
        }

        RLog.logTag('e', _TAG_, "Application init. sdk=%d, quit service = %s", android.os.Build.VERSION.SDK_INT, (android.os.Build.VERSION.SDK_INT < 9) ? "true" : "false");

        {
            RLog.log('i', "@#@ Application Instrumentation Version: 070714 @#@");

            String thisAppClass = theApp.getClass().getCanonicalName();        	
            RLog.log('i', thisAppClass + " called onApplication_onInit");

            // Double-checked locking: the first check avoids taking the lock, and the second,
            // under sync, ensures only one instance is created when threads race.
            if (_instance == null){
                synchronized(sync) {
                    if (_instance == null) {
                        _instance = new RUMApplicationHook(theApp);
                        // Touches the service API singleton right after the hook exists so that it
                        // is ready before any activity hook calls it.
                        RUMMonitorServiceAPI.instance();
                        RLog.log('i', "RUMApplicationHook instance created " + _instance); 
                    }
                }
            }
        }
    }

    /**
     * Needs _instance to be set. It starts a session and then starts and binds the service only if
     * reporting is enabled, or blocks reporting otherwise.
     */
    private static void initService() {
        _instance._appHandler.startSession();

        if (isServiceEnabled())
        {
            _instance.theApp.startService(new Intent(_instance.theApp, RUMMonitorService.class));
            RUMMonitorServiceAPI.bindService(_instance.theApp);

            // Writing epoch (0) here makes the next isInBackground call see BEGINNING_OF_TIME,
            // store now and report foreground. A fresh service start is therefore not treated as a
            // return from background.
            RUMApplicationSharedPreferences.setLastPausedTimeToEpoch(_instance.theApp);

            if (SystemHelpers.isDebug()){
            	// WebView debugging is turned on only for debug builds on API 19 or later.
            	if (android.os.Build.VERSION.SDK_INT >= 19) {
                    WebCompatibility.enableDebugWebView(); //enable debug for web views (Android 4.4 onwards)
            	}
            }

            SystemHelpers.setProcessName();
        } else {
            RLog.log('i', "Service is disabled! rum-service is not launched.");
            RUMMonitorServiceAPI.blockReporting();
        }
    }
    
    /**
     * The default from RMSettings applies unless a value was stored through the API. A stored
     * false disables the service even when the default is true.
     */
    private static boolean isServiceEnabled() {
        Boolean bIsServiceEnabled = RMSettings.IS_REPORTING_ENABLED_BY_DEFAULT;            
        Boolean bEnabledByApi = RUMApplicationSharedPreferences.getServiceEnabledByAPI(_instance.theApp);
        if (bEnabledByApi != null) {
            bIsServiceEnabled = bEnabledByApi.booleanValue();
        }

        // The listener is registered only when the service is enabled, so a disabled service does
        // not watch for a later re-enable.
        if (bIsServiceEnabled)
        {
            RLog.log('i', "Service is enabled, thus registering SharedPreferences listener");        	
            RUMApplicationSharedPreferences.registerAPIListener(_instance.theApp, _instance.serviceDisablingListener);            
        }
        RLog.log('d', "Rum service isServiceEnabled = %s" , bIsServiceEnabled);
        return bIsServiceEnabled;
    }

    @HPHookReturningVoid
    public static void onApplication_onCreate(Application theApp)
    {
    	// Runs before the SDK check, so crash reporting is set up on every API level.
    	ACRAInitializer.initACRA(theApp);
    	
        if (android.os.Build.VERSION.SDK_INT < 9) {
                return;
        }

        if (android.os.Build.VERSION.SDK_INT < 9) {
            return;
        }
         
         RLog.log('i', "Caught onApplication_onCreate()");
         
         RLog.log('i', "#*#*#*", "#*#*#* HP AppPulse mobile apk version: " + RMSettings.APK_INFUSER_VERSION + " #*#*#*");

         // Any exception from starting the service or from the handler's onCreate is logged, not
         // thrown, so app start-up goes on.
         try{                 
             initService();
             _instance._appHandler.onApplication_onCreate(_instance.theApp);
         }
         catch(Exception e) {
             RLog.logErrorWithException("Can't start RUM service.", e);
         }
    }
    
    /**
     * Fires for a change to any key in the watched preferences and rereads the API flag each time.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener serviceDisablingListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {

        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                              String key) {

            RLog.log('i', "API call thru SharedPreferences listener");

            Boolean bEnabledByApi = RUMApplicationSharedPreferences.getServiceEnabledByAPI(_instance.theApp);

            // Only an explicit false shuts the service down. A true or missing value just logs
            // that reporting resumes on the next open.
            if (Boolean.FALSE.equals(bEnabledByApi)) {
                RLog.log('w', "Service has been terminated by API. stopping service.");
                RUMMonitorServiceAPI.sendWaitingAndShutdown();
            } else {
                RLog.log('i', "API call thru SharedPreferences listener. Report is now enabled, will happen on the next (re)open");              
            }
        }
    };

    @HPHookReturningVoid
    public static void doNotInitTwice() throws RuntimeException
    {
        if (android.os.Build.VERSION.SDK_INT < 9){
            return;
        }

        if (android.os.Build.VERSION.SDK_INT < 9) {
            return;
        }
        // Resolves the process type only on the first call, from the process name. Later calls
        // reuse the stored flag.
        if (!ActiveProcess.isHPRUMServiceProcess.isValue() && !ActiveProcess.isApplicationProcess.isValue()) {
            String processName = getProcessName();
            RLog.log('i', android.os.Process.myPid() + " ProcessName is %s and stack trace is:\n%s", processName, SystemHelpers.getStackTraceString());
            // A name ending in ":HPRumService" marks the monitoring service's own process. Any
            // other name, including an empty one from a failed read, counts as the application
            // process.
            if (processName.endsWith(":HPRumService")) {
                ActiveProcess.isHPRUMServiceProcess.setValue(true);
            }
            else {
                ActiveProcess.isApplicationProcess.setValue(true);
            }
        }

        if (ActiveProcess.isHPRUMServiceProcess.isValue()) {
            RLog.log('i', "in RUMApplicationHook.doNotInitTwice: This is HPRUMService process, stop initialization");
            // Throwing here aborts the caller's initialisation inside the service process. Callers
            // must expect this exception.
            throw new RuntimeException("This is HPRUMService process, stop initialization");
        } else {
            if (ActiveProcess.isApplicationProcess.isValue())
                RLog.log('i', "in RUMApplicationHook.doNotInitTwice: This is the Application process, continue initialization");
        }

    }

    /**
     * Reads /proc/<pid>/cmdline, where the name ends at the first NUL byte. ISO-8859-1 maps each
     * byte to one char, so bytes are copied unchanged.
     */
    private static String getProcessName() {
        StringBuilder processName = new StringBuilder();
        try {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
                int c;
                // Stops on 0 (the NUL terminator) or -1 (end of stream). For example, bytes
                // "com.x:HPRumService\0" give "com.x:HPRumService".
                while ((c = cmdlineReader.read()) > 0) {
                    processName.append((char) c);
                }
            } catch (Exception e) {
                RLog.logErrorWithException("Couldn't fetch process name", e);
            } finally {
                if (cmdlineReader != null) {
                    try {
                        cmdlineReader.close();
                    } catch (IOException e) {
                        RLog.logErrorWithException("Couldn't fetch process name", e);
                    }
                }
            }
        } 
        catch (Throwable thrown){
        	// Rethrows any Throwable, checked or not, without declaring it. The unchecked cast
        	// through the generic T is erased at run time.
        	throw rethrow(thrown);
        }
        
        return processName.toString();
    }

    /**
     * Defaults to true, so with no instance, or when an exception is caught, callers treat the app
     * as in background.
     */
    public static boolean isInBackground()
    {
        boolean result = true;//default

        try {
            synchronized (sync) {
                
            	if (_instance == null){
                    RLog.log('e', "isInBackground: _instance=null. Something is rotten - probably no application hook is registered.");
                    return result;
                }
            	
            	long lastPausedTime = RUMApplicationSharedPreferences.getLastPausedTime(_instance.theApp);
                // The first check after initService stores the current time and reports foreground
                // without asking ActivityManager.
                if (lastPausedTime == BEGINNING_OF_TIME) {
                    RLog.log('i', "Last time this was paused was at The Beginning Of Time");
                   
                    RUMApplicationSharedPreferences.setLastPausedTimeToNow(_instance.theApp);
                    return false;
                } else {
                    // It's been paused at least once; with no running activity and the last pause over 10 seconds ago, the app is in background
                    int runningActivitiesCount = RUMApplicationSharedPreferences.getRunningActivitiesCount(_instance.theApp);
                    if (runningActivitiesCount == 0) {
                        long timeElapsed = System.currentTimeMillis() - lastPausedTime;
                        // Worked example: pause at t=100000 ms with a count of 0, then a check at
                        // t=115000 ms gives 15000 ms elapsed, which is over 10000. The session
                        // ends and true is returned. At t=105000 ms the code falls through to the
                        // ActivityManager check.
                        if (timeElapsed > 10000) {
                            RLog.log('i', "Application %s in background. Time elapsed in seconds: %s", _instance.theApp.getClass().getCanonicalName(), timeElapsed / 1000);
                            _instance._appHandler.endSession();
                            return true;
                        }
                    }
                }
            }
            // Runs outside the lock once the time test has not decided the answer, and asks the
            // system whether this package is in the foreground.
            result = !isAppOnForeground(_instance.theApp);
        }
        catch(Exception e){
            RLog.logErrorWithException("General Error",e);
        }
        return result;
    }

    /**
     * Returns false when the system gives no process list. It is true only if a process named
     * exactly as the package has IMPORTANCE_FOREGROUND.
     */
    private static boolean isAppOnForeground(Context context) {
        boolean result = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return result;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                result = true;
                break;
            }
        }
        return result;
    }
    
    @HPHookReturningVoid
    public static void onActivityResumed(Activity activity)
    {
        if (android.os.Build.VERSION.SDK_INT < 9) {
                return;
        }

        if (android.os.Build.VERSION.SDK_INT < 9) {
            return;
        }

        try
        {
            RLog.log('i', "Activity '%s' received an onResume", activity.getClass().getCanonicalName());

            // Checked before the count is incremented, so the decision reflects the state before
            // this activity came to the front.
            boolean comingFromBackground = isInBackground();

            synchronized(sync)
            {
                runningActivitiesCount++;
                RUMApplicationSharedPreferences.setRunningActivitiesCount(_instance.theApp, runningActivitiesCount);
            }

            if (comingFromBackground) {
                RLog.log('i', "Application %s is resuming from background", activity.getClass().getCanonicalName());
                // Returning from background starts a new session and restarts the service. The
                // pause time is then overwritten with now, replacing the epoch value initService
                // stored.
                initService();
                RUMApplicationSharedPreferences.setLastPausedTimeToNow(_instance.theApp);
            }

            // Binds for every resumed activity. onActivityPaused unbinds the same activity,
            // keeping binds and unbinds paired.
            RUMMonitorServiceAPI.bindService(activity);
            
            RLog.log('d', "Activity %s resumed. RunningActivities=%s", activity.getClass().getCanonicalName(), runningActivitiesCount);

            _instance._appHandler.onActivityResumed(activity);
            
        }
        catch(Exception e)
        {
            RLog.logErrorWithException("General Error", e);
        }
    }
        
    @HPHookReturningVoid
    public static void onActivityPaused(Activity activity)
    {
        if (android.os.Build.VERSION.SDK_INT < 9) {
                return;
        }

        if (android.os.Build.VERSION.SDK_INT < 9) {
            return;
        }
 
       try
       {
           // The handler is told first, before the service is unbound and the count drops.
           _instance._appHandler.onActivityPaused(activity);
    
            String canonicalName = activity.getClass().getCanonicalName();
            RLog.log('i', "Activity '%s' received an onPause", canonicalName);
            RUMMonitorServiceAPI.unbindService(activity);
    
            synchronized(sync)
            {
                runningActivitiesCount--;
                // Count and pause time are saved in one call, so isInBackground never sees a new
                // count with an old pause time.
                RUMApplicationSharedPreferences.setRunningActivitiesCountAndLastPaused(_instance.theApp, runningActivitiesCount, System.currentTimeMillis());
                RLog.log('d', "Activity %s paused. RunningActivities=%s", canonicalName, runningActivitiesCount);
            }
        }
        catch(Throwable e)
        {
            RLog.logErrorWithException("General Error", e);
        }
    }
        
    /**
     * Replaces calls to SharedPreferences.getAll in the host app. On API levels below 9 the result
     * is passed through unfiltered.
     */
    @HPHookReplacerMethod
    public static Map sharedPreference_getAll(SharedPreferences sp)
    {
        if (android.os.Build.VERSION.SDK_INT < 9) {
            return sp.getAll();
        }

        try
        {
            Map<String, ?> allUserPrefs = sp.getAll();

            // A null result is returned as is, not turned into an empty map.
            if (null == allUserPrefs) {
                return allUserPrefs;
            }

            // filter out library SharedPreferences.
            Map<String, Object> filteredUserPrefs = new HashMap<String, Object>();
            for (String key: allUserPrefs.keySet()) {
                // Drops keys whose names start with "acra" or "HPRumPreferences", so library
                // entries stay hidden from app code. All other keys are copied into a new HashMap.
                if (!key.startsWith("acra") && !key.startsWith("HPRumPreferences"))
                {
                    filteredUserPrefs.put(key, allUserPrefs.get(key));
                }
            }

            return filteredUserPrefs;
        }
        catch (Exception e){
            RLog.logErrorWithException("General Error",e);
        }

        // Reached only after a caught exception. It calls getAll again and returns the unfiltered
        // map.
        return sp.getAll();
    }
        
    @HPHookReturningVoid
    public static void onActivityStopped(Activity activity)
    {
        if (android.os.Build.VERSION.SDK_INT < 9) {
                return;
        }

        if (android.os.Build.VERSION.SDK_INT < 9) {
            return;
        }
 
       try
       {
           // Errors are logged and not propagated, as in the other activity hooks.
           _instance._appHandler.onActivityStopped(activity);
       }
        catch(Throwable e)
        {
            RLog.logErrorWithException("General Error", e);
        }
    }
    
    @HPHookReturningVoid
    public static void onThreadUnhandledException(Thread t, Throwable ex) {
    	if (android.os.Build.VERSION.SDK_INT < 9) {
                return;
        }

        if (android.os.Build.VERSION.SDK_INT < 9) {
            return;
        }
    	
        // Logs and reports the exception. Nothing here rethrows it or ends the thread.
        RLog.log('i' , "Caught handled message: " + ex.getMessage());
          
        RMCrashMsg crashMsg = InfraFactory.newCrashMsg();
        
        // "AUTO" marks the crash as captured by this hook rather than reported by app code.
        crashMsg.setErrorType("AUTO");
        
        crashMsg.setExceptionMessage(ex.getMessage());
        crashMsg.setExceptionClass(ex.getClass().getName());
        
        // The full stack trace, including causes, is printed into memory so it can travel as one
        // string.
        ByteArrayOutputStream bas= new ByteArrayOutputStream();
        PrintStream ps= new PrintStream(bas);

        ex.printStackTrace(ps);
        
        crashMsg.setStackTrace(bas.toString());

        // The thread id lets the service link the crash to the thread that threw it.
        RUMMonitorServiceAPI.sendCrashMessage(crashMsg, t.getId());
    }

    /**
     * Returns RuntimeException only so callers can write "throw rethrow(t)". rethrow0 always
     * throws first, so the return never completes.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        return(RuntimeException) (Object) rethrow0(t);
    }

    private static <T extends Throwable> RuntimeException rethrow0(Throwable t) throws T {
        throw(T) t;
    }

    /**
     * Log tag used by the init message in onApplication_onInit.
     */
    private static final java.lang.String _TAG_ = "rmservice";

}
