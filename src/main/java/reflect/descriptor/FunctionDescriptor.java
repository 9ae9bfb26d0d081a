package reflect.descriptor;

import java.util.List;

/**
 * Descriptor interface for elements typified as functions.
 */
public interface FunctionDescriptor extends DeclarationContainer, KotlinType {
    /**
     * getValueParameterTypes lists only the parameter types; getOuter returns the enclosing
     * FunctionContainer.
     */
    public abstract FunctionContainer getOuter();

    public abstract String getDescriptorName();

    public abstract String getSignature();

    public abstract boolean isSuspend();

    List<KotlinType> getValueParameterTypes();
}
