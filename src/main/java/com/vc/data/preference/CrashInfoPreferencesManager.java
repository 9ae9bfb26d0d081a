/*
 * Persists crash-related state in a preference file named crash_info, opened in multi-process
 * mode. It stores the last uncaught exception text, a JNI failure line, the app and native version
 * names tied to a crash report, whether that report was sent, and low-memory flags. Each put
 * writes one or two keys through the inherited editor and commits at once, and each get reads with
 * a fixed default. Keys are looked up from string resources through mContext on every call.
 */
package com.vc.data.preference;

import android.annotation.SuppressLint;
import android.content.Context;

import com.vc.app.App;
import com.vc.utils.PackageHelper;
import com.vc.videochat.R;

public class CrashInfoPreferencesManager extends PreferencesManager
{
    private static final String TAG = CrashInfoPreferencesManager.class.getSimpleName();
    
    private final static String PREFERENCES_FILE_NAME = "crash_info";
    /**
     * The annotation silences the lint warning about inlining this Context constant.
     */
    @SuppressLint("InlinedApi")
    private final static int PREFERENCES_FILE_MODE    = Context.MODE_MULTI_PROCESS;
    
    public CrashInfoPreferencesManager()
    {
        // Always binds to the application context from App rather than to a caller's context.
        super(App.getAppContext(), PREFERENCES_FILE_NAME, PREFERENCES_FILE_MODE);
    }
    
    public void putLastUncaughtException(String errorText)
    {
        mSettingsEditor.putString(mContext.getString(R.string.pref_last_uncaught_exception), errorText);
        mSettingsEditor.commit();
    }
    
    public String getLastUncaughtException()
    {
        return mCustomPreferences.getString(mContext.getString(R.string.pref_last_uncaught_exception), "");
    }
    
    public void clearLastUncaughtException()
    {
        mSettingsEditor.remove(mContext.getString(R.string.pref_last_uncaught_exception));
        mSettingsEditor.commit();
        if(com.vc.app.App.getConfig().isDebug)
            haveLastUncaughtException();
        // Resetting the sent flag to false means the next stored crash is treated as not yet
        // reported.
        putCrashReportSended(false);
    }
    
    public boolean haveLastUncaughtException()
    {
        // True for any non-empty stored text, since the default returned when nothing is stored
        // has length zero.
        return getLastUncaughtException().length() > 0;
    }
    
    /**
     * Writes result under the same key as putLastUncaughtException, so after a failure with a
     * non-empty result haveLastUncaughtException returns true; the debug line goes to its own key,
     * which getLastJniFailureString reads.
     */
    public void putJniFailure(String result, String lastDebugLine)
    {
        mSettingsEditor.putString(mContext.getString(R.string.pref_last_uncaught_exception), result);
        mSettingsEditor.putString(mContext.getString(R.string.pref_last_jni_uncaught_exception_line), lastDebugLine);
        mSettingsEditor.commit();
    }
    
    /**
     * Updates only the shared exception key, so a debug line saved by the other overload stays as
     * it was.
     */
    public void putJniFailure(String result)
    {
        mSettingsEditor.putString(mContext.getString(R.string.pref_last_uncaught_exception), result);
        mSettingsEditor.commit();
    }
    
    public String getLastJniFailureString()
    {
        return mCustomPreferences.getString(mContext.getString(R.string.pref_last_jni_uncaught_exception_line), "");
    }
    
    public void putCrashReportVersionName(String version)
    {
        mSettingsEditor.putString(mContext.getString(R.string.pref_crash_report_version_name), version);
        mSettingsEditor.commit();
    }
    
    public String getCrashReportVersionName()
    {
        // With no stored value, falls back to the version name PackageHelper reports for the
        // running package, so an unset crash report version reads as the current one.
        return mCustomPreferences.getString(mContext.getString(R.string.pref_crash_report_version_name), PackageHelper.getVersionName(mContext));
    }
    
    public void putCrashReportNativeVersionName(String version)
    {
        mSettingsEditor.putString(mContext.getString(R.string.pref_crash_report_native_version_name), version);
        mSettingsEditor.commit();
    }
    
    public String getCrashReportNativeVersionName()
    {
        return mCustomPreferences.getString(mContext.getString(R.string.pref_crash_report_native_version_name), "");
    }
    
    public boolean isCrashReportSended()
    {
        return mCustomPreferences.getBoolean(mContext.getString(R.string.pref_is_crash_report_sended), false);
    }
    
    public void putCrashReportSended(boolean sended)
    {
        mSettingsEditor.putBoolean(mContext.getString(R.string.pref_is_crash_report_sended), sended);
        mSettingsEditor.commit();
    }
    
    public void putLowDeviceMemoryState(boolean state)
    {
        mSettingsEditor.putBoolean(mContext.getString(R.string.pref_is_low_device_memory), state);
        mSettingsEditor.commit();
    }
    
    public boolean isLowDeviceMemoryState()
    {
        return mCustomPreferences.getBoolean(mContext.getString(R.string.pref_is_low_device_memory), false);
    }
    
    public void putLowMemoryDialogShowed(boolean showed)
    {
        mSettingsEditor.putBoolean(mContext.getString(R.string.pref_is_low_memory_dialog_showed), showed);
        mSettingsEditor.commit();
    }
    
    public boolean isLowMemoryDialogShowed()
    {
        // Defaults to true, so when the flag was never stored the low-memory dialog counts as
        // already shown.
        return mCustomPreferences.getBoolean(mContext.getString(R.string.pref_is_low_memory_dialog_showed), true);
    }
}
