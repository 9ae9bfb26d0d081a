/*
 * Parses a string of semicolon-separated key=value pairs into a map and keeps the raw source
 * string beside it.
 */
package app.params;

import java.util.HashMap;

public final class KeyValueParams {
    public HashMap params;
    public String source;

    public KeyValueParams(String source) {
        this.source = source;
        this.params = new HashMap();
        String[] _params = this.source.split(";");
        int i = 0;
        while (i < _params.length) {
            // Splitting at most once keeps any later '=' in the value, so "a=b=c" maps a to "b=c".
            // Pieces without '=' are skipped, and a repeated key keeps its last value.
            String[] pair = _params[i].split("=", 2);
            if (pair.length == 2) {
                this.params.put(pair[0], pair[1]);
            }
            i++;
        }
    }
}
