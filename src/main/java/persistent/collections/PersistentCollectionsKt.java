package persistent.collections;

public final class PersistentCollectionsKt {
    /**
     * Returns the empty map provided by PersistentMapImpl's companion.
     */
    public static final <K, V> PersistentMap<K, V> emptyMap() {
        return mapimpl.PersistentMapImpl.Companion.empty();
    }
}
