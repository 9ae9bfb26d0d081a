package util.concurrent;

/**
 * Cache type created by {@link CacheFactory#newCache()}.
 *
 * @param <K> The key type
 * @param <V> The value type
 */
public interface Cache<K, V> {
}
