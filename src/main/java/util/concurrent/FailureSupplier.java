package util.concurrent;

/**
 * Function returned by {@link CacheFactory#newFailureSupplier}.
 *
 * @param <T> The return type of the stored elements
 */
public interface FailureSupplier<T> extends kotlin.jvm.functions.Function0<T> {
}
