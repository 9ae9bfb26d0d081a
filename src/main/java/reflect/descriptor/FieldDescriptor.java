/*
 * Callable descriptor adding the field's JavaType, a lateinit flag and a markAsAbstract() mutator.
 */
package reflect.descriptor;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;

public interface FieldDescriptor extends CallableDescriptor {
    public abstract JavaType getFieldType();

    public abstract boolean isLateinit();

    public abstract void markAsAbstract();
}
