package reflect.descriptor;

import java.util.Collection;

/**
 * Descriptor interface for modeling generic type parameters.
 */
public interface TypeParameterDescriptor extends FunctionContainer {
    /**
     * Returns the upper bounds of the type parameter.
     */
    public abstract Collection<FunctionDescriptor> getUpperBounds();
}
