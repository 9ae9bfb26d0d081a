// Stand-in for Couchbase Lite's Array: read access to a JSON-like list.
package com.couchbase.lite;

import java.util.List;

public final class Array {
    final List<Object> data;

    Array(List<Object> data) {
        this.data = data;
    }

    public int count() {
        return data.size();
    }

    public Dictionary getDictionary(int index) {
        Object value = Dictionary.wrap(data.get(index));
        return value instanceof Dictionary ? (Dictionary) value : null;
    }
}
