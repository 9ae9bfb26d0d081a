/*
 * Combines a receiver-taking getter with a value of V and adds no members.
 */
package app.reflect;

public interface ReflectAccessor<T, V> extends ReflectBoundGetter<T, V>, ReflectValue<V> {

}
