package com.couchbase.lite;

/**
 * Static accessors that forward to a MutableArrayInterface.
 */
public final class n_2 {
    /**
     * Static forms of the instance getters. A null array throws NullPointerException.
     */
    public static ArrayInterface a(MutableArrayInterface array, int i) { return array.getArray_2(i); }

    public static DictionaryInterface b(MutableArrayInterface array, int i) { return array.getDictionary_2(i); }
}
