/*
 * Cuts an over-long trace to exactly limit frames by keeping its start and its end.
 */
package app.trace2;

public final class HeadTailStackTraceTrimmer implements StackTraceTrimmer {
    public final int limit;

    public HeadTailStackTraceTrimmer(int limit) {
        this.limit = limit;
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        int actualLength = stackTrace.length;
        // Traces at or under the limit come back as the same array, not as a copy.
        if (actualLength <= this.limit) {
            return stackTrace;
        }

        // The head gets the extra frame when limit is odd: limit 7 on 20 frames keeps indexes 0 to
        // 3 and 17 to 19.
        int tailLength = this.limit / 2;
        int headLength = this.limit - tailLength;
        StackTraceElement[] newStackTrace = new StackTraceElement[this.limit];

        System.arraycopy(stackTrace, 0, newStackTrace, 0, headLength);
        System.arraycopy(stackTrace, stackTrace.length - tailLength, newStackTrace, headLength, tailLength);

        return newStackTrace;
    }
}
