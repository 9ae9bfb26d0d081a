/*
 * Shortens a stack trace by collapsing back-to-back repeats of a frame block, as deep recursion
 * produces, keeping at most limit copies of each run. A map records the last index at which each
 * frame was seen. When a frame turns up again and the whole block since that index repeats right
 * after it, the block is either copied or skipped. The default limit of 1 keeps only the first
 * copy; for example, A B A B A B C becomes A B C.
 */
package app.trace2;

import java.util.HashMap;
import java.util.Map;

public final class RepeatCollapsingTrimmer implements StackTraceTrimmer {
    public final int limit;

    public RepeatCollapsingTrimmer() {
        this(1);
    }

    public RepeatCollapsingTrimmer(int limit) {
        this.limit = limit;
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        final int limit = this.limit;

        final Map<StackTraceElement, Integer> lastIndexOfElement = new HashMap<>();
        final StackTraceElement[] repeatCompressedStackTrace = new StackTraceElement[stackTrace.length];

        int repeatCompressedStackTraceLength = 0;
        // Counts the copies of the current run already in the output, including the first copy,
        // which was written as ordinary frames.
        int repeatCount = 1;

        for (int i = 0; i < stackTrace.length; i++) {
            StackTraceElement e = stackTrace[i];
            final int elementIndex = i;

            Integer lastIndex = lastIndexOfElement.get(e);
            if (
                lastIndex != null
                && checkRepeat(stackTrace, lastIndex, i)
            ) {
                int repeatWidth = i - lastIndex;
                // With limit 2, the first repeat is also copied and later ones are skipped, so A B
                // A B A B gives A B A B.
                if (repeatCount < limit) {
                    System.arraycopy(stackTrace, i, repeatCompressedStackTrace, repeatCompressedStackTraceLength, repeatWidth);
                    repeatCompressedStackTraceLength += repeatWidth;
                    repeatCount++;
                }

                // Skip over repeated frames
                i += (repeatWidth - 1);

            } else {
                // A frame that does not start a matching repeat, including any first sighting, is
                // always kept.
                repeatCompressedStackTrace[repeatCompressedStackTraceLength] = stackTrace[i];
                repeatCompressedStackTraceLength++;

                // Reset after unique element
                repeatCount = 1;
            }

            // Only the frame at the cursor is recorded. After a skip, the map points at the start
            // of the last matched block, so the next block is compared against that one.
            lastIndexOfElement.put(e, elementIndex);
        }

        final StackTraceElement[] result = new StackTraceElement[repeatCompressedStackTraceLength];
        System.arraycopy(repeatCompressedStackTrace, 0, result, 0, repeatCompressedStackTraceLength);

        // When nothing was collapsed, the input array itself is returned instead of the copy.
        return repeatCompressedStackTraceLength < stackTrace.length ? result : stackTrace;
    }

    /**
     * Tests whether the block from lastIndex up to the cursor appears again, frame for frame,
     * starting at the cursor. The width is always at least 1, because lastIndex comes from an
     * earlier position.
     */
    private static boolean checkRepeat(StackTraceElement[] stackTrace, int lastIndex, int cursor) {
        final int repeatWidth = cursor - lastIndex;

        // Check possible repeat fits in remainder
        if ((cursor + repeatWidth) > stackTrace.length) {
            return false;
        }

        // Check that all frames of the repeat match
        for (int offset = 0; offset < repeatWidth; offset++) {
            StackTraceElement lastRepeatElement = stackTrace[lastIndex + offset];
            StackTraceElement repeatElement = stackTrace[cursor + offset];
            if (!lastRepeatElement.equals(repeatElement)) {
                return false;
            }
        }

        return true;
    }
}
