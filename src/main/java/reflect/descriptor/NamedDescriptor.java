package reflect.descriptor;

import names.Name;

/**
 * Root interface for descriptors that expose a Name.
 */
public interface NamedDescriptor {
    public abstract Name getName();
}
