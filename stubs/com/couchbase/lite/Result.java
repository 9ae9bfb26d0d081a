// Stand-in for Couchbase Lite's Result: one query row, read by column name.
package com.couchbase.lite;

import java.util.Map;

public final class Result extends Dictionary {
    Result(Map<String, Object> columns) {
        super(columns);
    }
}
