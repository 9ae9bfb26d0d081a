package reflect.descriptor;

import types.TypeConstructor;

/**
 * A KotlinType that also exposes its TypeConstructor.
 */
public interface TypeParameterHolder extends KotlinType {
    TypeConstructor getTypeConstructor();
}
