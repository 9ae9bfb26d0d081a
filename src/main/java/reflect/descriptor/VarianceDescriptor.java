package reflect.descriptor;

import names.Name;

/**
 * {@code DeclarationContainer} for variance elements.
 */
public interface VarianceDescriptor extends DeclarationContainer {
    /**
     * Returns the upper-bound type.
     */
    public abstract KotlinType getUpperType();

    /**
     * Type parameter view giving its upper bound, reified flag and name.
     */
    public abstract boolean isReified();

    public abstract Name getName();
}
