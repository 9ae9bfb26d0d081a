package reflect.descriptor;

/**
 * Descriptor for an element that has a corresponding {@link ClassDescriptor}.
 */
public interface ClassifierHolder extends NamedDescriptor {
    /**
     * Returns the {@link ClassDescriptor} for this element.
     */
    public abstract ClassDescriptor getClassDescriptor();
}
