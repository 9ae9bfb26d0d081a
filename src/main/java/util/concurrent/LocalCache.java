package util.concurrent;

/**
 * Cache type created by {@link CacheFactory#newLocalCache()}.
 *
 * @param <K> The key type
 * @param <V> The value type
 */
public interface LocalCache<K, V> {
}
