/*
 * Each method takes a Kotlin Function0 or Function1 and returns a Cache, a LocalCache, a
 * Function1-based wrapper or a Function0-based supplier. The exception is compute, which returns
 * its T directly. The returned wrapper types add no methods beyond Function0 or Function1.
 */
package util.concurrent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Factory for caches and lazily computed values.
 */
public interface CacheFactory {
    <K, V> Cache<K, V> newCache();

    <K, V> LocalCache<K, V> newLocalCache();

    <K, V> MappingFunction<K, V> newMappingCache(Function1<? super K, ? extends V> function1);

    <T> FailureSupplier<T> newFailureSupplier(Function0<? extends T> function0);

    <K, V> LoadingFunction<K, V> newLoadingCache(Function1<? super K, ? extends V> function1);

    <T> T compute(Function0<? extends T> function0);

    /**
     * Uses raw types, so unlike newLazyValueSupplier the result type here is not checked by the
     * compiler.
     */
    ValueSupplier newValueSupplier(Function0 function0);

    <T> ValueSupplier<T> newLazyValueSupplier(Function0<? extends T> function0);

    <T> ValueSupplier<T> newValueSupplierWithCallbacks(Function0<? extends T> function0, Function1<? super Boolean, ? extends T> function1, Function1<? super T, Unit> function11);
}
