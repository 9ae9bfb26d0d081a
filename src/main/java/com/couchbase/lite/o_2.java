package com.couchbase.lite;

/**
 * Static accessors that forward to a MutableDictionaryInterface.
 */
public final class o_2 {
    /**
     * Static forms of the instance getters. A null self throws NullPointerException.
     */
    public static ArrayInterface a(MutableDictionaryInterface self, String key) { return self.getArray_2(key); }

    public static DictionaryInterface b(MutableDictionaryInterface self, String key) {
        return self.getDictionary_2(key);
    }
}
