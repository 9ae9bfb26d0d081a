// Stand-in for Couchbase Lite's Dictionary: read access to a JSON-like map (nested maps and lists come back as
// Dictionary and Array).
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads values from a map, wrapping nested maps and lists as Dictionary and Array on each read.
 * Only toMap returns a copy. It has fewer members than Couchbase Lite's Dictionary: there is no
 * count, no iteration, and no date, blob or float getters.
 */
public class Dictionary {
    final Map<String, Object> data;

    Dictionary(Map<String, Object> data) {
        this.data = data;
    }

    public final List<String> getKeys() {
        return new ArrayList<>(data.keySet());
    }

    public final boolean contains(String key) {
        return data.containsKey(key);
    }

    public final Object getValue(String key) {
        return wrap(data.get(key));
    }

    public final String getString(String key) {
        Object value = data.get(key);
        return value instanceof String ? (String) value : null;
    }

    public final Number getNumber(String key) {
        return toNumber(data.get(key));
    }

    public final int getInt(String key) {
        Number number = toNumber(data.get(key));
        return number == null ? 0 : number.intValue();
    }

    public final long getLong(String key) {
        Number number = toNumber(data.get(key));
        return number == null ? 0L : number.longValue();
    }

    public final double getDouble(String key) {
        Number number = toNumber(data.get(key));
        return number == null ? 0.0 : number.doubleValue();
    }

    public final boolean getBoolean(String key) {
        Object value = data.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value instanceof Number && ((Number) value).doubleValue() != 0.0;
    }

    public final Array getArray(String key) {
        Object value = wrap(data.get(key));
        return value instanceof Array ? (Array) value : null;
    }

    public final Dictionary getDictionary(String key) {
        Object value = wrap(data.get(key));
        return value instanceof Dictionary ? (Dictionary) value : null;
    }

    /**
     * A deep copy made of plain maps and lists.
     */
    public final Map<String, Object> toMap() {
        return copyMap(data);
    }

    static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static Object wrap(Object value) {
        if (value instanceof Map) {
            return new Dictionary((Map<String, Object>) value);
        }
        if (value instanceof List) {
            return new Array((List<Object>) value);
        }
        return value;
    }

    static Map<String, Object> copyMap(Map<String, Object> map) {
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            copy.put(entry.getKey(), copyValue(entry.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    static Object copyValue(Object value) {
        if (value instanceof Dictionary) {
            return copyMap(((Dictionary) value).data);
        }
        if (value instanceof Array) {
            return copyValue(((Array) value).data);
        }
        if (value instanceof Map) {
            return copyMap((Map<String, Object>) value);
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                copy.add(copyValue(item));
            }
            return copy;
        }
        return value;
    }
}
