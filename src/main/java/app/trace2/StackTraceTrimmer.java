package app.trace2;

/** Shortens a stack trace that is too long to be kept whole. */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
