package reflect.descriptor;

import java.util.List;

/**
 * Interface for objects with supertypes.
 */
public interface HasSupertypes extends NamedDescriptor {
    /**
     * Supertypes are returned as NamedDescriptor, not as ClassDescriptor.
     */
    List<NamedDescriptor> getSupertypes();
}
