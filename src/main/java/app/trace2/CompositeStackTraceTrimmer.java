/*
 * Cuts a stack trace down to at most limit frames. It runs the given trimmers in order until the
 * trace fits, then falls back to a head-and-tail cut at the same limit. A trace already within the
 * limit is returned as the same array.
 */
package app.trace2;

public final class CompositeStackTraceTrimmer implements StackTraceTrimmer {
    public final int limit;
    public final StackTraceTrimmer[] trimmers;
    public final HeadTailStackTraceTrimmer fallback;

    public CompositeStackTraceTrimmer(int limit, StackTraceTrimmer... trimmers) {
        this.limit = limit;
        this.trimmers = trimmers;
        this.fallback = new HeadTailStackTraceTrimmer(limit);
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        int actualLength = stackTrace.length;
        if (actualLength <= this.limit) {
            return stackTrace;
        }

        StackTraceElement[] currentStackTrace = stackTrace;
        // Each trimmer gets the previous one's output, and the loop stops as soon as the trace
        // fits, so any later trimmers are skipped.
        for (StackTraceTrimmer st : trimmers) {
            if (currentStackTrace.length <= this.limit) {
                break;
            }
            currentStackTrace = st.trim(currentStackTrace);
        }

        // The fallback makes the limit hold whatever the trimmers achieved, e.g. limit 10 with 14
        // frames left after collapsing returns 10.
        if (currentStackTrace.length > this.limit) {
            return this.fallback.trim(currentStackTrace);
        } else {
            return currentStackTrace;
        }
    }
}
