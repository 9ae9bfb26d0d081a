package reflect.descriptor;

import java.util.List;

/**
 * Interface for descriptors that behave as a property.
 */
public interface PropertyDescriptor extends CallableDescriptor, TypeParametersOwner {
    /**
     * Returns a list of the property's type parameters.
     */
    public abstract List<VarianceDescriptor> getTypeParameters();
}
