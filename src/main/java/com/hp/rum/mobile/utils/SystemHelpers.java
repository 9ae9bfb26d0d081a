/*
 * Static helpers used by the monitoring code: debug-only log tags and stack dumps built from the
 * current thread's stack, reflective field reads, string clean-up, and process and foreground
 * checks that ask the ActivityManager about the application held by RUMApplicationHook. Many
 * results depend on RMSettings.IS_H_DEBUG through isDebug, and in release mode they give fixed
 * strings or empty values instead. The process name is cached in a static field that
 * setProcessName fills and getProcessName reads, so setProcessName has to run before the name is
 * useful.
 */
package com.hp.rum.mobile.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.hp.rum.mobile.hooks.application.RUMApplicationHook;
import com.hp.rum.mobile.rmservice.RMSettings;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.List;

@SuppressWarnings("SameParameterValue")
public class SystemHelpers {

	private static final String HP_release_log_tag = "HP_RELEASE_LOG__TAG";
	private static final String classPrefix = "com.hp.rum.mobile.";

    /**
     * Filled by setProcessName. It keeps its initial text until then and is empty in release mode.
     */
    private static String processName = "NotDefinedYet";

	/**
	 * Always reads frame 5 of the stack. Calling this through another wrapper method shifts which
	 * caller the tag names.
	 */
	public static String getLogTag() {
		return getLogTagFromStack(5);
	}

	/**
	 * Looks for a declared field with this name in the object's class, then in each superclass,
	 * and returns the first match's value. A null result means either that no class declares the
	 * field or that the field holds null. Each failed level logs and moves up until getSuperclass
	 * returns null.
	 */
	public static Object getReflectedField(Object object, String fieldName) {
		Class<? extends Object> currentClass = object.getClass();
		while (true) {
			try {
				Field f = currentClass.getDeclaredField(fieldName);
				f.setAccessible(true);
				return f.get(object);
			} catch (Exception e) {
				RLog.log('d', "couldn't get field %s of object %s", fieldName, object.getClass().getName());
				currentClass = currentClass.getSuperclass();
				if (currentClass != null) {
					continue;
				} else {
					break;
				}
			}
		}

		return null;
	}

	@SuppressWarnings("SameParameterValue")
	private static String getLogTagFromStack(int i) {
		String tag;
		if (isDebug()) {
			StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
			String className;
			if (stackTrace[i].getClassName().startsWith(classPrefix)) {
				className = stackTrace[i].getClassName().substring(classPrefix.length());
			} else {
				className = stackTrace[i].getClassName();
			}
			tag = RMSettings.LOG_TAG_PREFIX + "." + className + "." + stackTrace[i].getMethodName();
		} else {
			tag = HP_release_log_tag;
		}

		return tag;
	}

	public static void printStack() {
		if (!isDebug()) {
			return;
		}
	}

	public static String getCallingMethod() {
		StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
		return stackTraceElements[4].toString();
	}

	public static String getStackTraceString() {
		return stackToString(Thread.currentThread().getStackTrace());
	}

	/**
	 * In debug builds every frame's text is joined with a trailing newline. Release builds get a
	 * constant placeholder instead of stack details.
	 */
	public static String stackToString(StackTraceElement[] stackTraceElements) {
		String text;
		if (isDebug()) {
			StringBuilder result = new StringBuilder();
			for (StackTraceElement elem : stackTraceElements) {
				result.append(elem.toString() + "\n");
			}
			text = result.toString();
		} else {
			text = "HP_RELEASE_MOCK";
		}

		return text;
	}

	/**
	 * Encodes the text as UTF-8 bytes and reads them back as ISO-8859-1, so each byte becomes one
	 * char. For example, "é" becomes two chars. The result is null only if an encoding is
	 * unsupported.
	 */
	public static String convertToUTF8(String str) {

		try {
			str = new String(str.getBytes("UTF-8"), "ISO-8859-1");
		} catch (UnsupportedEncodingException e) {
			str = null;
		}
		return str;
	}

    public static void setProcessName()
    {
        RLog.log('d',"Setting process name");

        // Release builds store an empty name and skip the ActivityManager query.
        if (!isDebug()) {
            processName = "";
            return;
        }

        try {
            if(RUMApplicationHook.getApp() != null) {
                int proccessID = android.os.Process.myPid();
                ActivityManager activityManager = null;
                if(RUMApplicationHook.getApp() != null) {
                    activityManager = (ActivityManager) RUMApplicationHook.getApp().getSystemService(Context.ACTIVITY_SERVICE);
                }
                else {
                    RLog.log('d',"Process name can't be retrieved yet - getApp() not ready...");
                }

                // Caches the name of the running process whose pid equals this process's pid. If
                // no entry matches, or an exception is caught, the earlier value stays.
                for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {

                    if (processInfo.pid == proccessID) {
                        RLog.log('d', "Process name is set to : %s", processInfo.processName);
                        processName = processInfo.processName;
                    }
                }
            }
        }
        catch (Exception ex) {
            Log.e(getLogTag(), "Error getting process name", ex);
        }
    }

    public static String getProcessName()
    {
        return processName;
    }

    /**
     * Returns true when this process's name contains HPRumService, or contains the package name
     * followed by a colon, as the app's secondary processes are named. Returns false for any other
     * name, or when no running entry has this pid.
     */
    public static boolean isHPRumServiceProcess()
    {
        boolean result = true;

        int proccessID = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) RUMApplicationHook.getApp().getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {

            if (processInfo.pid == proccessID)
            {
                if( (processInfo.processName.contains("HPRumService")) ||
                        (processInfo.processName.contains(RUMApplicationHook.getApp().getPackageName() + ":")) )
                {
                    RLog.log('i', "Proccess %s is rum service or an inner service of the app - ignoring call", processInfo.processName);
                    return result;
                }
                else
                {
                    result = false;
                    RLog.log('i', "Proccess %s is rum service or an inner service of the app - fowarding call to UserActionManager", processInfo.processName);
                    return result;
                }
            }
        }

        result = false;
        return result;
    }

    /**
     * True only when some running process has foreground importance and is named exactly as the
     * package. A null process list gives false.
     */
    public static boolean isApplicationActive()
    {
        boolean result = false;

        RLog.log('i', "Checking if app in foreground");

        ActivityManager activityManager = (ActivityManager)RUMApplicationHook.getApp().getSystemService(Context.ACTIVITY_SERVICE);

        Application application = RUMApplicationHook.getApp();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

        if(appProcesses != null)
        {
            final String packageName = application.getApplicationContext().getPackageName();
            RLog.log('d',"Selected package name for check : " +  packageName);

            for(ActivityManager.RunningAppProcessInfo appProcess : appProcesses)
            {
                if((appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) &&
                        (appProcess.processName.equals(packageName)))
                {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Decides by thread name alone, so any thread named main counts.
     */
    public static boolean isMainThread(final Thread thread)
    {
		return thread.getName().equals("main");
    }


	public static StackTraceElement[] getStackTrace() {
		return isDebug() ? Thread.currentThread().getStackTrace() : null;
	}
	public static boolean isValidString(String str) {
		return !(str == null || str.length() == 0);
	}
	public static boolean isDebug() {
		return RMSettings.IS_H_DEBUG;
	}

	@SuppressWarnings("SimplifiableIfStatement")
	public static boolean enableNetworkLog() {
		if (!isDebug()) {
			return false;
		}
		return RMSettings.ENABLE_NETWORK_LOG;
	}

	public static boolean enableHttpConfigServer() {
		return RMSettings.ENABLE_CONFIGURATION_SERVER;
	}

	public static boolean enableOverrideAcra() {
		return RMSettings.OVERRIDE_ACRA;
	}

	/**
	 * Strips colons, slashes, backslashes, parentheses, whitespace, %, $, ^, &, *, commas, double
	 * quotes, question marks and pipes, so "a b/c?" becomes "abc". Null and empty input are
	 * returned unchanged.
	 */
	public static String removeSpecialCharacters(String string) {
		if (string != null && string.length() > 0) {
			return string.replaceAll(":|\\\\|/|\\)|\\(| |%|\\$|\\^|&|\\*|/|\\s|,|\"|\\?|\\|", "");
		} else {
			return string;
		}
	}

	/**
	 * The SDK check runs first, so getActionBar is only called on Honeycomb or later.
	 */
	public static boolean isActionBarAvailable(Activity activity) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && activity.getActionBar() != null;
	}
}
