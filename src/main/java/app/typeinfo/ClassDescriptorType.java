/*
 * Wraps one Kotlin class descriptor as a type provider. Its default type, text form, equality and
 * hash all come from that descriptor alone.
 */
package app.typeinfo;

import app.common.StringBuilders;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

import kotlin.jvm.internal.Intrinsics;

public final class ClassDescriptorType implements TypeProvider, ClassDescriptorProvider {

    public final ClassDescriptor descriptor;
    public final ClassDescriptor descriptorAlias;

    /**
     * The second argument is never read. descriptorAlias always holds the same descriptor as
     * descriptor.
     */
    public ClassDescriptorType(ClassDescriptor newDescriptor, ClassDescriptorType ignored) {
        Intrinsics.checkNotNullParameter(newDescriptor, "classDescriptor");
        this.descriptor = newDescriptor;
        this.descriptorAlias = newDescriptor;
    }

    @Override
    public String toString() {
        // The builder starts from Class{, then takes the default type and a closing brace.
        StringBuilder sb = StringBuilders.of("Class{");
        SimpleType defaultType = descriptor.getDefaultType();
        Intrinsics.checkNotNullExpressionValue(defaultType, "classDescriptor.defaultType");
        sb.append(defaultType);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public ClassDescriptor getClassDescriptor() {
        return this.descriptor;
    }

    @Override
    public KotlinType getDefaultType() {
        SimpleType defaultType = descriptor.getDefaultType();
        Intrinsics.checkNotNullExpressionValue(defaultType, "classDescriptor.defaultType");
        return defaultType;
    }

    @Override
    public boolean equals(Object other) {
        ClassDescriptorType tmp;
        // Any object that is not a ClassDescriptorType is compared against null. The result is
        // false, because the constructor rejects a null descriptor.
        if (!(other instanceof ClassDescriptorType)) {
            tmp = null;
        } else {
            tmp = (ClassDescriptorType) other;
        }

        if (Intrinsics.areEqual(this.descriptor, tmp != null ? tmp.descriptor : null)) {
           return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which also compares only the descriptor.
        return this.descriptor.hashCode();
    }
}
