/*
 * A receiver-free value read through get or as a no-argument function, with its callable getter.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface ReflectGetter<V> extends ReflectValue<V>, Function0<V> {

    V get();

    ReflectGetter.Getter<V> getter();

    public interface Getter<V> extends ReflectInvocable<V>, Function0<V> {

    }
}
