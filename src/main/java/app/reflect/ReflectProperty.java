/*
 * A property read without a receiver; it only combines ReflectGetter and ReflectValue.
 */
package app.reflect;

public interface ReflectProperty<V> extends ReflectGetter<V>, ReflectValue<V> {

}
