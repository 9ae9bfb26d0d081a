// Stand-in for Couchbase Lite's CouchbaseLiteException (Couchbase Lite is served by no registry here).
package com.couchbase.lite;

public class CouchbaseLiteException extends Exception {
    private final int code;

    public CouchbaseLiteException(String message) {
        this(message, null, 0);
    }

    public CouchbaseLiteException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
