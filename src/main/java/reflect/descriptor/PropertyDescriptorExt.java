/*
 * Callable with type parameters that also reports value parameters as VarianceDescriptor items, a
 * JavaType return type and a vararg flag.
 */
package reflect.descriptor;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;
import java.util.List;

public interface PropertyDescriptorExt extends CallableDescriptor, TypeParametersOwner {
    public abstract List<VarianceDescriptor> getValueParameters();

    public abstract JavaType getReturnType();

    public abstract boolean isVararg();
}
