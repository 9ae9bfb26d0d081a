package util.concurrent;

/**
 * Function returned by {@link CacheFactory#newLoadingCache}.
 *
 * @param <P> The parameter type of the stored elements
 * @param <R> The return type of the stored elements
 */
public interface LoadingFunction<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
