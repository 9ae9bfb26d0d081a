/*
 * Treats a function as both a container and a JavaType: it exposes the enclosing
 * FunctionContainer, name and signature strings, a suspend flag and parameter JavaTypes.
 */
package reflect.descriptor;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;
import java.util.List;

/**
 * Descriptor interface for elements typified as functions.
 */
public interface FunctionDescriptor extends DeclarationContainer, JavaType {
    public abstract FunctionContainer getOuter();

    public abstract String getDescriptorName();

    public abstract String getSignature();

    public abstract boolean isSuspend();

    List<JavaType> getValueParameterTypes();
}
