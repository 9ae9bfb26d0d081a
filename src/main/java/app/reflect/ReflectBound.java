/*
 * An upper bound that reports its type as a ReflectMarker.
 */
package app.reflect;

public interface ReflectBound {

    ReflectMarker getType();
}
