/*
 * A value of V read from a receiver T, also usable as a one-argument function; getter returns its
 * callable accessor.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface ReflectBoundGetter<T, V> extends ReflectValue<V>, Function1<T, V> {

    V get(T receiver);

    ReflectBoundGetter.Getter<T, V> getter();

    public interface Getter<T, V> extends ReflectInvocable<V>, Function1<T, V> {

    }
}
