package reflect.descriptor;

/**
 * Descriptor interface for elements that have associated return-types.
 */
public interface ReturnTyped extends NamedDescriptor {
    /**
     * Returns the root type of this element.
     */
    KotlinType getRootType();
}
