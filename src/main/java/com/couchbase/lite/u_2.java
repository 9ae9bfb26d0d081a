/*
 * Binds one document ID. apply passes it, with arg's long value, to C4Document. test reports
 * whether a given string equals it, giving false for null.
 */
package com.couchbase.lite;

import com.couchbase.lite.internal.core.C4Document;
import com.couchbase.lite.internal.utils.Fn;

public final class u_2 implements Fn.Predicate, Fn.FunctionThrows {
    public final String x;

    public u_2(String docId) { x = docId; }

    /**
     * Function
     */
    @Override
    public final Object apply(Object arg) {
        return C4Document.e(x, (long) arg);
    }

    /**
     * Predicate
     */
    @Override
    public final boolean test(Object arg) { return x.equals((String) arg); }
}
