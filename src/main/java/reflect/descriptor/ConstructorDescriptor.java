package reflect.descriptor;

import kotlin.jvm.functions.Function1;

import names.FqName;

/**
 * Descriptor interface for constructors declared in a class.
 */
public interface ConstructorDescriptor extends DeclarationContainer, AppointmentDetailsFragment {
    public abstract void resetCache();

    /**
     * Takes a raw Function1, so the argument and result types go unchecked at compile time.
     */
    public abstract void setValueParameterCallback(Function1 fun);

    public abstract FqName getOuterClassId();
}
