package com.obnetec.videocall;

/**
 * Process-wide state of the video call, kept by the app's own call screen and service.
 */
public final class CallSessionState {
    // Whether the call screen is in the foreground.
    public static boolean isScreenActive;
    // The observer of the latest background request of the call service (start or media release).
    public static Object backgroundTask;

    private CallSessionState() {
    }
}
