package app.parcel;

import kotlin.jvm.internal.Intrinsics;

import store.Store;

import scope.Scope;

/**
 * Uncalled outlined helpers moved out of ConvertUtils unchanged: the types they take (EventMap,
 * store.Store, scope.Scope) stand nowhere in the tree, so they would keep ConvertUtils, which many
 * classes call, from compiling.
 */
public final class ConvertOutlines {
    /**
     * Stores j under key l, then returns j2, not the stored value, so the result says nothing
     * about the map.
     */
    public static Long putEntry(long j, EventMap eventMap, Long l, long j2) {
        eventMap.put(l, j);
        return j2;
    }

    public static boolean requireBoolean(Store.Reader result, int i, String add) {
        Boolean is = result.read(i);
        // A missing flag fails here with add as the message. It is never turned into false.
        Intrinsics.checkNotNull(is, add);
        return is;
    }

    public static Scope.Key createPrimary(Scope scope) {
        return scope.resolve(new Scope.KeyImpl());
    }
}
