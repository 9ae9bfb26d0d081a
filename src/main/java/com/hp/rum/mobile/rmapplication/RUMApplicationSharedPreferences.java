/*
 * Static accessors that keep monitoring state in Android SharedPreferences across three preference
 * files. One holds application lifecycle data: running activity count, last pause time,
 * pending-data and background-message flags, and the timeline and probability settings. One holds
 * service data: session id, connection status, key, block-until time and app language. The third
 * holds an "enabled" flag that is only read and watched here. Each setter writes with a
 * synchronous commit and only logs a warning when the commit reports failure, so callers never see
 * a write error; getters fall back to fixed defaults for keys never written.
 */
package com.hp.rum.mobile.rmapplication;

import android.content.Context;
import android.content.SharedPreferences;

import com.hp.rum.mobile.utils.RLog;
import com.hp.rum.mobile.utils.SystemHelpers;

public class RUMApplicationSharedPreferences
{
    private static final String HP_RUM_APPLICATION_PREFERENCES_NAME = "HPRumApplicationPreferences";
    private static final String HP_RUM_SERVICE_PREFERENCES_NAME = "HPRumServicePreferences";
    private static final String HP_RUM_RUNNING_ACTIVITIES = "RunningActivitiesCount";
    private static final String HP_RUM_LAST_PAUSED_TIME = "LastPausedTime";
    private static final String HP_RUM_PENDING_DATA_EXISTS = "PendingDataExists";
    private static final String HP_RUM_BACKGROUND_MSG_SENT = "BackgroundMsgSent";
    private static final String HP_RUM_SESSION_ID = "SessionId";
    private static final String HP_RUM_CONNECTION_STATUS = "ConnectionStatus";
    private static final String HP_RUM_KEY = "Key";
    private static final String HP_RUM_BLOCK_UNTIL = "BlockUntil";
    private static final String HP_RUM_APP_LANGUAGE = "AppLanguage";
    private static final String HP_RUM_API_PREFERENCES_NAME = "HPUserMonitoring";
    private static final String HP_RUM_API_PREFERENCES_ENABLED = "enabled";
    private static final String HP_RUM_ACTION_ANALYSIS_PROBABILITY = "ActionAnalysisProbability";

    /**
     * MODE_MULTI_PROCESS makes getSharedPreferences check the file on disk for changes made by
     * another process, which is why every method fetches the preferences again instead of caching
     * an instance.
     */
    private static final int MODE = Context.MODE_MULTI_PROCESS;
    
    public static void setRunningActivitiesCountAndLastPaused(Context ctx, int runningActivitiesCount, long pausedTime)
    {
        SharedPreferences pref = ctx.getSharedPreferences(HP_RUM_APPLICATION_PREFERENCES_NAME, MODE);
        SharedPreferences.Editor editor = pref.edit();

        // The non-short-circuit & runs the second commit even when the first fails; the two values
        // are committed separately, so a reader can briefly see the new count with the old pause
        // time.
        Boolean res = editor
                    .putInt(HP_RUM_RUNNING_ACTIVITIES, runningActivitiesCount).commit()
                    & editor.putLong(HP_RUM_LAST_PAUSED_TIME, pausedTime).commit();
        if(!res)
        {
            RLog.log('w', "Commit failed for setRunningActivitiesCountAndLastPaused");
        }
        
    }

        
    /**
     * Writes only the count and leaves the stored pause time unchanged.
     */
    public static void setRunningActivitiesCount(Context ctx, int runningActivitiesCount)
    {
        SharedPreferences pref = ctx.getSharedPreferences(HP_RUM_APPLICATION_PREFERENCES_NAME, MODE);
        SharedPreferences.Editor editor = pref.edit();
        Boolean res = editor
                .putInt(HP_RUM_RUNNING_ACTIVITIES, runningActivitiesCount).commit();
        if(!res)
            RLog.log('w', "Commit failed for setRunningActivitiesCount");
    }
    
    public static int getRunningActivitiesCount(Context ctx)
    {
        SharedPreferences pref = ctx.getSharedPreferences(HP_RUM_APPLICATION_PREFERENCES_NAME, MODE);
        // Returns 0 when no count has ever been stored.
        return pref.getInt(HP_RUM_RUNNING_ACTIVITIES, 0);
    }
 
    /**
     * Reached only through the two public wrappers below, which pass either the current wall-clock
     * time in milliseconds or 0.
     */
    private static void setLastPausedTime(Context ctx, long lastPausedTime)
    {
        SharedPreferences pref = ctx.getSharedPreferences(HP_RUM_APPLICATION_PREFERENCES_NAME, MODE);
        SharedPreferences.Editor editor = pref.edit();
        Boolean res = editor.putLong(HP_RUM_LAST_PAUSED_TIME, lastPausedTime).commit();
        if(!res)
        {
            RLog.log('w', "Commit failed for setLastPausedTime");
        }
    }
    
    public static void setLastPausedTimeToNow(Context ctx)
    {
        setLastPausedTime(ctx, System.currentTimeMillis());
    }
    
    /**
     * Storing 0 matches the getter's default, so after this call a reader cannot tell it from a
     * pause time that was never recorded.
     */
    public static void setLastPausedTimeToEpoch(Context ctx)
    {
        setLastPausedTime(ctx, 0);
    }
    
    public static long getLastPausedTime(Context ctx)
    {
        SharedPreferences pref = ctx.getSharedPreferences(HP_RUM_APPLICATION_PREFERENCES_NAME, MODE);
        return pref.getLong(HP_RUM_LAST_PAUSED_TIME, 0);
    }
    
    /**
     * @return indication to pending data (files/or in-memory actions) to be sent
     */
    public static boolean isPendingDataExists(Context ctx)
    {
        SharedPreferences pref = ctx.getSharedPreferences(HP_RUM_APPLICATION_PREFERENCES_NAME, MODE);
        // Defaults to false, so before any write there is reported to be nothing pending.
        boolean pending = pref.getBoolean(HP_RUM_PENDING_DATA_EXISTS, false);
        return pending;
    }

    public static void setPendingDataExists(Context ctx, boolean pendingFile)
    {
        SharedPreferences pref = ctx.getSharedPreferences(HP_RUM_APPLICATION_PREFERENCES_NAME, MODE);
        SharedPreferences.Editor editor = pref.edit();
        Boolean res = editor.putBoolean(HP_RUM_PENDING_DATA_EXISTS, pendingFile).commit();
        if(!res)
        {
            RLog.log('w', "Commit failed for setPendingDataExists");
        }
    }

    public static boolean isBackgroundMsgSent(Context ctx)
    {
        SharedPreferences pref = ctx.getSharedPreferences(HP_RUM_APPLICATION_PREFERENCES_NAME, MODE);
        // Defaults to true: until something stores false, the background message counts as already
        // sent.
        boolean background = pref.getBoolean(HP_RUM_BACKGROUND_MSG_SENT, true);
        RLog.log('d', "checking background: %s", background);
        return background;
    }

    public static void setBackgroundMsgSent(Context ctx, boolean backgroundQueue)
    {
        SharedPreferences pref = ctx.getSharedPreferences(HP_RUM_APPLICATION_PREFERENCES_NAME, MODE);
        SharedPreferences.Editor editor = pref.edit();
        Boolean res = editor.putBoolean(HP_RUM_BACKGROUND_MSG_SENT, backgroundQueue).commit();
        if(!res)
        {
            RLog.log('w', "Commit failed for setBackgroundMsgSent");
        }
        // This debug log runs even after a failed commit, so it shows the requested value rather
        // than what was stored.
        RLog.log('d', "setBackgroundMsgSent--> %s ", backgroundQueue);
    }

    public static void setSessionId(Context ctx, String sessionId)
    {
            SharedPreferences pref = ctx.getSharedPreferences(HP_RUM_SERVICE_PREFERENCES_NAME, MODE);
            SharedPreferences.Editor editor = pref.edit();
            // Passing null to putString removes the key, after which getSessionId returns null.
            Boolean res = editor.putString(HP_RUM_SESSION_ID, sessionId).commit();
            if(!res)
            {
                RLog.log('w', "Commit failed for setSessionId");
            }
    }
            
    public static String getSessionId(Context ctx)
    {
        SharedPreferences pref = ctx.getSharedPreferences(HP_RUM_SERVICE_PREFERENCES_NAME, MODE);
        String session = pref.getString(HP_RUM_SESSION_ID, "");
        // The empty default and any value SystemHelpers.isValidString rejects come back as null,
        // so callers test for null rather than for an empty string.
        if(!SystemHelpers.isValidString(session))
            session = null;
        return session;
    }

    public static String getConnectionStatus(Context ctx)
    {
        SharedPreferences pref = ctx.getSharedPreferences(HP_RUM_SERVICE_PREFERENCES_NAME, MODE);
        String connectionStatus = pref.getString(HP_RUM_CONNECTION_STATUS, "");
        // Same null mapping as getSessionId for a missing or rejected status.
        boolean res = SystemHelpers.isValidString(connectionStatus);
        if(!res)
            connectionStatus = null;
        return connectionStatus;
    }

    public static void setConnectionStatus(Context ctx, String connectionStatus)
    {
        Boolean res = ctx.getSharedPreferences(HP_RUM_SERVICE_PREFERENCES_NAME, MODE).edit()
                .putString(HP_RUM_CONNECTION_STATUS, connectionStatus).commit();
        if(!res)
        {
            RLog.log('w', "Commit failed for status = %s !", connectionStatus);
        }
    }

    public static String getKey(Context ctx)
    {
        SharedPreferences pref = ctx.getSharedPreferences(HP_RUM_SERVICE_PREFERENCES_NAME, MODE);
        // Unlike the other string getters, this one has a non-empty default and returns the value
        // without validation.
        String key = pref.getString(HP_RUM_KEY, "7");
        return key;
    }
    
    public static void setKey(Context ctx, String key)
    {

        Boolean res = ctx.getSharedPreferences(HP_RUM_SERVICE_PREFERENCES_NAME, MODE).edit()
                .putString(HP_RUM_KEY, key).commit();
        if(!res)
        {
            RLog.log('w', "Commit failed for key = %s !", key);
        }
    }

    public static long getBlockUntil(Context ctx)
    {
        SharedPreferences pref = ctx.getSharedPreferences(HP_RUM_SERVICE_PREFERENCES_NAME, MODE);
        // Returns 0 when no block time has been stored.
        return pref.getLong(HP_RUM_BLOCK_UNTIL, 0);
    }
    
    public static void setBlockUntil(Context ctx, long blockUntil)
    {
        Boolean res = ctx.getSharedPreferences(HP_RUM_SERVICE_PREFERENCES_NAME, MODE).edit()
                .putLong(HP_RUM_BLOCK_UNTIL, blockUntil).commit();
        if(!res)
        {
            RLog.log('w', "Commit failed for block until = %s !", blockUntil);
        }
    }

    public static Boolean getServiceEnabledByAPI(Context ctx)
    {
        SharedPreferences sharedPrefs = ctx.getSharedPreferences(HP_RUM_API_PREFERENCES_NAME, MODE);
        // Tri-state result: null when the flag has never been written, otherwise the stored
        // boolean; the true fallback given to getBoolean is not reached because contains was
        // checked first.
        return sharedPrefs.contains(HP_RUM_API_PREFERENCES_ENABLED) ? sharedPrefs.getBoolean(HP_RUM_API_PREFERENCES_ENABLED, true) : null;
    }

    public static void registerAPIListener(Context ctx, SharedPreferences.OnSharedPreferenceChangeListener listener)
    {
        // SharedPreferences keeps registered listeners only weakly, so the caller must hold its
        // own reference for callbacks to keep arriving; the listener fires for changes to any key
        // in this file.
        SharedPreferences sharedPrefs = ctx.getSharedPreferences(HP_RUM_API_PREFERENCES_NAME, MODE);
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public static void setAppLanguage(Context ctx, String appLanguage)
    {

        Boolean res = ctx.getSharedPreferences(HP_RUM_SERVICE_PREFERENCES_NAME, MODE).edit()
                .putString(HP_RUM_APP_LANGUAGE, appLanguage).commit();
        if(!res)
        {
            RLog.log('w', "Commit failed for AppLanguage = %s !", appLanguage);
        }
    }

    public static String getAppLanguage(Context ctx)
    {
        SharedPreferences pref = ctx.getSharedPreferences(HP_RUM_SERVICE_PREFERENCES_NAME, MODE);
        // Returns the empty string, not null, when unset, unlike getSessionId and
        // getConnectionStatus.
        return pref.getString(HP_RUM_APP_LANGUAGE, "");
    }
    
    public static boolean getSaveTimelineToFile(Context ctx)
    {
        SharedPreferences pref = ctx.getSharedPreferences(HP_RUM_APPLICATION_PREFERENCES_NAME, MODE);
        // The key is an inline literal shared with setSaveTimelineToFile; the two strings must
        // stay identical for the value to round-trip.
        boolean bSaveToFile = pref.getBoolean("SAVE_TIMELINE_TO_FILE", false);
        return bSaveToFile;
    }
    
    public static void setSaveTimelineToFile(Context ctx, boolean bSaveToFile)
    {
        SharedPreferences pref = ctx.getSharedPreferences(HP_RUM_APPLICATION_PREFERENCES_NAME, MODE);
        SharedPreferences.Editor editor = pref.edit();
        Boolean res = editor.putBoolean("SAVE_TIMELINE_TO_FILE", bSaveToFile).commit();
        if(!res)
        {
            RLog.log('w', "Commit failed for SAVE_TIMELINE_TO_FILE");
        }
        RLog.log('d', "SAVE_TIMELINE_TO_FILE--> %s ", bSaveToFile);
    }

    public static Integer getActionAnalysisProbability(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(HP_RUM_APPLICATION_PREFERENCES_NAME, MODE);
        // Returns null when nothing was stored, so callers can tell an unset value from 0; the
        // getter and setter use the same literal key string.
        return !sharedPrefs.contains("HP_RUM_ACTION_ANALYSIS_PROBABILITY") ? null
                : sharedPrefs.getInt("HP_RUM_ACTION_ANALYSIS_PROBABILITY", 0);
    }

    public static void setActionAnalysisProbability(Context ctx, int probability)
    {
        SharedPreferences pref = ctx.getSharedPreferences(HP_RUM_APPLICATION_PREFERENCES_NAME, MODE);
        SharedPreferences.Editor editor = pref.edit();
        Boolean res = editor.putInt("HP_RUM_ACTION_ANALYSIS_PROBABILITY", probability).commit();
        if(!res)
        {
            RLog.log('w', "Commit failed for HP_RUM_ACTION_ANALYSIS_PROBABILITY");
        }
        RLog.log('d', "HP_RUM_ACTION_ANALYSIS_PROBABILITY--> %s ", probability);
    }
}
