/*
 * Copies strings from an array, list or set into a new HashSet, so duplicates collapse and later
 * changes to the source are not seen.
 */
package app.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class StringSet {
    public HashSet set;

    public StringSet(String[] strings) {
        this.set = new HashSet(Arrays.asList(strings));
    }

    public StringSet(List<String> list) {
        this.set = new HashSet(list);
    }

    public StringSet(Set<String> set) {
        this.set = new HashSet(set);
    }
}
