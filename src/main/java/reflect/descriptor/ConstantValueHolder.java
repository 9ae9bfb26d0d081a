package reflect.descriptor;

/**
 * Interface for elements with an attached constant value.
 */
public interface ConstantValueHolder extends NamedDescriptor {
    /**
     * Returns the constant value.
     */
    public abstract Object getValue();
}
