/*
 * Joins a slice of a list of lines into one newline-separated string.
 */
package textjoin;

import app.common.StringBuilders;

import java.util.List;

public final class TextJoiner {
    public final int maxLines;

    public final String joinLines(int startIndex, int endIndex, List<String> lines) {
        // Clamping to the list size keeps get from running past the end. Example: start 1, end 5,
        // lines a,b,c gives limit 3 and the result "b\nc".
        int limit = Math.min(endIndex, lines.size());
        String result = "";
        while (startIndex < limit) {
            StringBuilder builder = StringBuilders.of(result);
            builder.append(lines.get(startIndex));
            result = builder.toString();
            // The separator is added only between lines, never after the last one.
            if (startIndex < limit - 1) {
                result = result + "\n";
            }
            startIndex++;
        }
        return result;
    }

    public TextJoiner(int maxLines) {
        this.maxLines = maxLines;
    }
}
