package reflect.descriptor;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * {@code DeclarationContainer} for variance elements.
 */
public interface VarianceDescriptor extends DeclarationContainer {
    /**
     * Returns the upper-bound type.
     */
    public abstract JavaType getUpperType();

    /**
     * Type parameter view giving its upper bound, reified flag and name.
     */
    public abstract boolean isReified();

    public abstract Name getName();
}
