/*
 * Contract for a class body: member collections, package FqName, companion body,
 * fun/companion/data flags, and resetLazy() and seal() hooks. Element types go by the
 * declarations, not the getter names. Functions are PropertyDescriptor, constructors are
 * FieldDescriptor and value classes are FunctionDescriptor.
 */
package reflect.descriptor;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface ClassDescriptorBody extends FunctionContainer, MemberDescriptor, TypeParametersOwner {
    public abstract Collection<PropertyDescriptorExt> getProperties();

    public abstract FqName getPackageFqName();

    public abstract Collection<PropertyDescriptor> getFunctions();

    public abstract Collection<FieldDescriptor> getConstructors();

    public abstract ClassDescriptorBody getCompanionObject();

    Collection<Name> getMemberNames();

    Collection<FunctionDescriptor> getValueClasses();

    public abstract boolean isFun();

    public abstract boolean isCompanion();

    public abstract boolean isData();

    public abstract void resetLazy();

    public abstract void seal();
}
