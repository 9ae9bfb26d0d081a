// Stand-in for Couchbase Lite's QueryBuilder.
package com.couchbase.lite;

import java.util.Arrays;

/**
 * Offers only select; Couchbase Lite also has selectDistinct.
 */
public final class QueryBuilder {
    private QueryBuilder() {
    }

    public static Query select(SelectResult... results) {
        return new Query(Arrays.asList(results));
    }
}
