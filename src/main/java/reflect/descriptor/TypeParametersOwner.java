package reflect.descriptor;

import java.util.List;

/**
 * Interface for declarations that have type parameters.
 */
public interface TypeParametersOwner extends AppointmentDetailsFragment {
    /**
     * Returns a list of the type parameters.
     */
    public abstract List<TypeParameterDescriptor> getTypeParameterList();
}
