package reflect.descriptor;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

/**
 * A JavaType that also exposes its PrimitiveType.
 */
public interface TypeParameterHolder extends JavaType {
    PrimitiveType getTypeConstructor();
}
