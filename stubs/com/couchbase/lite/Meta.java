// Stand-in for Couchbase Lite's Meta: document metadata in queries.
package com.couchbase.lite;

public final class Meta {
    /**
     * The document id; as a selected column it is named "id".
     */
    public static final Expression id = new Expression("id") {
        @Override
        Object evaluate(String docId, java.util.Map<String, Object> properties) {
            return docId;
        }
    };

    private Meta() {
    }
}
