package app.reflect;

/**
 * A member exposing name and descriptor, with identity decided by isSameMember.
 */
public interface ReflectMember<T> extends ComposedModifier, ReflectMarker {

    String getName();

    String getDescriptor();

    boolean isSameMember(Object member);

    @Override
    int hashCode();
}
