// Stand-in for Couchbase Lite's Document: a stored document's id and a snapshot of its properties.
package com.couchbase.lite;

import java.util.Map;

public class Document extends Dictionary {
    private final String id;

    Document(String id, Map<String, Object> data) {
        super(data);
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    /** A writable copy under the same id. */
    public MutableDocument toMutable() {
        return new MutableDocument(id, copyMap(data));
    }
}
