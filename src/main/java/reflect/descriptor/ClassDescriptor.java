package reflect.descriptor;

import java.util.Collection;

import names.ClassId;

/**
 * Exposes a class id, a companion descriptor and the nested classifiers.
 */
public interface ClassDescriptor extends AppointmentDetailsFragment {
    public abstract ClassId getClassId();

    public abstract ClassDescriptorBody getCompanionDescriptor();

    public abstract void invalidate();

    Collection<NamedDescriptor> getNestedClassifiers();
}
