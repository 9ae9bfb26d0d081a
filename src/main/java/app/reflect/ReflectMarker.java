/*
 * Empty marker that ReflectMember and ReflectTypeParameter extend and that ReflectBound.getType
 * returns.
 */
package app.reflect;

public interface ReflectMarker {

}
