package cache;

/** The cache that ConfigProvider gives the log client's settings. */
public interface CacheSource {
}
