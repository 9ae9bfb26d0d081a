/*
 * Maps the datatransport Priority enum to integers and back. b is the forward map, and a is its
 * inverse, built from b when the class loads. Only DEFAULT, VERY_LOW and HIGHEST have entries.
 */
package app.priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

public final class PriorityMapping {
    public static HashMap<Priority, Integer> b = new HashMap<>();
    public static SparseArray<Priority> a = new SparseArray<>();

    static {
        b.put(Priority.DEFAULT, 0);
        b.put(Priority.VERY_LOW, 1);
        b.put(Priority.HIGHEST, 2);
        // Building a by inverting b keeps the two tables in step, so HIGHEST→2 in b gives
        // 2→HIGHEST in a.
        for (Priority _priority : b.keySet()) {
            a.append(b.get(_priority).intValue(), _priority);
        }
    }

    /**
     * For example, a(Priority.VERY_LOW) returns 1, and a Priority with no entry throws
     * IllegalStateException.
     */
    public static int a(Priority priority) {
        Integer value = b.get(priority);
        if (value != null) {
            return value.intValue();
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    /**
     * b(2) returns HIGHEST, and any int other than 0, 1 or 2 throws IllegalArgumentException.
     */
    public static Priority b(int value) {
        Priority priority = a.get(value);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
}
