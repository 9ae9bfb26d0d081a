/*
 * A declared member with a name and descriptor that can be compared with another member object
 * through isSameMember.
 */
package app.reflect;

import kotlin.reflect.KDeclarationContainer;

public interface ReflectMember<T> extends KDeclarationContainer, ReflectMarker {

    String getName();

    String getDescriptor();

    boolean isSameMember(Object member);

    @Override
    int hashCode();
}
