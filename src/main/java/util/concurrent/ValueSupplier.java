package util.concurrent;

/**
 * A function that returns a value.
 *
 * @param <T> The return type of the stored elements
 */
public interface ValueSupplier<T> extends kotlin.jvm.functions.Function0<T> {
}
