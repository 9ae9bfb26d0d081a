package reflect.descriptor;

import java.util.Collection;

import names.FqName;

/**
 * Resolves class descriptors by FqName and lists all of those it contains.
 */
public interface DeclarationContainer extends AppointmentDetailsFragment {
    /**
     * Returns the {@link ClassDescriptor} for the given {@code fqName}.
     */
    public abstract ClassDescriptor findClass(FqName fqName);

    /**
     * Returns the contained class descriptors.
     */
    public abstract Collection<ClassDescriptor> getClasses();

    public abstract void clearCache();
}
