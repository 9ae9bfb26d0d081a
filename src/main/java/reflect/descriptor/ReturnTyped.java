package reflect.descriptor;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;

/**
 * Descriptor interface for elements that have associated return-types.
 */
public interface ReturnTyped extends NamedDescriptor {
    /**
     * Returns the root type of this element.
     */
    JavaType getRootType();
}
