// Stand-in for Couchbase Lite's internal MDict: a dictionary that is mutable or not.
package com.couchbase.lite.internal.fleece;

public final class MDict {
    private final boolean mutable;

    public MDict(boolean mutable) {
        this.mutable = mutable;
    }

    public boolean isMutable() {
        return mutable;
    }
}
