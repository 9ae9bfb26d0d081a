/*
 * Wraps a non-null key string as a value object: equality and hash code depend only on the key, so
 * two instances holding equal strings act as the same map key.
 */
package app.couchbase3;

import app.common.StringBuilders;

import app.parcel.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptionKey2 {
    public final String key;

    public EncryptionKey2(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    /**
     * Starts from a fixed label, then appends the key and a closing parenthesis.
     */
    @Override
    public final String toString() {
        return ViewUtils.appendChar(StringBuilders.of("CouchbaseEnctyptionKey(key="), this.key, ')');
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptionKey2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, ((EncryptionKey2) obj).key)) {
            return false;
        }
        return true;
    }
}
