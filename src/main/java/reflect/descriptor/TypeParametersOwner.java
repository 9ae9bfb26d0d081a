package reflect.descriptor;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;
import java.util.List;

/**
 * Interface for declarations that have type parameters.
 */
public interface TypeParametersOwner extends JavaElement {
    /**
     * Returns a list of the type parameters.
     */
    public abstract List<TypeParameterDescriptor> getTypeParameterList();
}
