package reflect.descriptor;

import java.util.List;

/**
 * A callable with value parameters, a return type and a vararg flag.
 */
public interface PropertyDescriptorExt extends CallableDescriptor, TypeParametersOwner {
    public abstract List<VarianceDescriptor> getValueParameters();

    public abstract KotlinType getReturnType();

    public abstract boolean isVararg();
}
