package reflect.descriptor;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * Resolves class descriptors by FqName and lists all of those it contains.
 */
public interface DeclarationContainer extends JavaElement {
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
