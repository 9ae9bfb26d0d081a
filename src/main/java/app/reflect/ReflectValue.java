/*
 * Invocable that produces V, extended by the getter and property interfaces.
 */
package app.reflect;

public interface ReflectValue<V> extends Invocable<V> {

}
