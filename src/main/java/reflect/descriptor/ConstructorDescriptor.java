/*
 * Adds a resetCache() hook, a setter for a Function1 value-parameter callback, and the outer class
 * identity typed as FqName.
 */
package reflect.descriptor;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;
import kotlin.jvm.functions.Function1;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * Descriptor interface for constructors declared in a class.
 */
public interface ConstructorDescriptor extends DeclarationContainer, JavaElement {
    public abstract void resetCache();

    public abstract void setValueParameterCallback(Function1 fun);

    public abstract FqName getOuterClassId();
}
