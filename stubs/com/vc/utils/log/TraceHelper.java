// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the engine's debug trace, which prints the calling method's name.
package com.vc.utils.log;

import android.util.Log;

public class TraceHelper {
    private static final String TAG = "TraceHelper";

    private static String caller() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        StackTraceElement element = stack.length > 2 ? stack[2] : stack[stack.length - 1];
        return element.getClassName() + "." + element.getMethodName();
    }

    public static void print() {
        Log.d(TAG, caller());
    }

    public static void print(int priority, String message) {
        Log.println(priority, TAG, message);
    }

    public static void print(String message) {
        Log.d(TAG, message);
    }

    public static void printTraceMethodName() {
        Log.d(TAG, caller());
    }

    public static void printTraceMethodName(String message) {
        Log.d(TAG, caller() + ": " + message);
    }

    public static void printTraceMethodName(boolean need) {
        if (need) {
            Log.d(TAG, caller());
        }
    }

    public static void printTraceMethodName(boolean need, String message) {
        if (need) {
            Log.d(TAG, caller() + ": " + message);
        }
    }

    public static void printTraceMethodNameIfNeed() {
        Log.d(TAG, caller());
    }

    public static void printTraceMethodNameIfNeed(boolean need) {
        if (need) {
            Log.d(TAG, caller());
        }
    }

    public static void printTraceMethodNameIfNeed(boolean need, String message) {
        if (need) {
            Log.d(TAG, caller() + ": " + message);
        }
    }
}
