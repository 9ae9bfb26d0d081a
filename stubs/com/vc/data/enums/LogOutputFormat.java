// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the logcat output formats a saved log uses.
package com.vc.data.enums;

public enum LogOutputFormat {
    BRIEF("brief"),
    TIME("time"),
    THREADTIME("threadtime");

    private final String mOutputFormat;

    LogOutputFormat(String outputFormat) {
        mOutputFormat = outputFormat;
    }

    /** The value of logcat's -v option. */
    public String getOutputFormat() {
        return mOutputFormat;
    }
}
