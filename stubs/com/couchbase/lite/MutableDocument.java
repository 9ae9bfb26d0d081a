// Stand-in for Couchbase Lite's MutableDocument: a document's properties as they are being written.
package com.couchbase.lite;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class MutableDocument extends Document {
    public MutableDocument() {
        super(UUID.randomUUID().toString(), new HashMap<>());
    }

    MutableDocument(String id, Map<String, Object> data) {
        super(id, data);
    }

    /**
     * Stores a value of any type in this stub; Couchbase Lite throws IllegalArgumentException for
     * a value type it does not support.
     */
    public MutableDocument setValue(String key, Object value) {
        data.put(key, copyValue(value));
        return this;
    }

    public MutableDocument setBoolean(String key, boolean value) {
        data.put(key, value);
        return this;
    }

    public MutableDocument setString(String key, String value) {
        data.put(key, value);
        return this;
    }
}
