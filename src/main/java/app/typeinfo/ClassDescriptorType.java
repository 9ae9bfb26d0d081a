package app.typeinfo;

import app.common.StringBuilders;

import hi0.b0_2;
import hi0.i0_2;

import kotlin.jvm.internal.Intrinsics;

public final class ClassDescriptorType implements TypeProvider, ClassDescriptorProvider {

    public final sg0.e_2 descriptor;
    public final sg0.e_2 descriptorAlias;

    /**
     * The second argument is ignored, so descriptor and descriptorAlias always hold the same
     * object.
     */
    public ClassDescriptorType(sg0.e_2 newDescriptor, ClassDescriptorType ignored) {
        Intrinsics.checkNotNullParameter(newDescriptor, "classDescriptor");
        this.descriptor = newDescriptor;
        this.descriptorAlias = newDescriptor;
    }

    @Override
    public String toString() {
        // Produces "Class{" followed by the default type and "}".
        StringBuilder sb = StringBuilders.of("Class{");
        i0_2 defaultType = descriptor.v();
        Intrinsics.checkNotNullExpressionValue(defaultType, "classDescriptor.defaultType");
        sb.append(defaultType);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public sg0.e_2 getClassDescriptor() {
        return this.descriptor;
    }

    @Override
    public b0_2 getDefaultType() {
        i0_2 defaultType = descriptor.v();
        Intrinsics.checkNotNullExpressionValue(defaultType, "classDescriptor.defaultType");
        return defaultType;
    }

    /**
     * Equality and hashCode both use only descriptor, so they stay consistent. Null or another
     * type compares descriptor with null, which is always false because the constructor rejects a
     * null descriptor.
     */
    @Override
    public boolean equals(Object other) {
        ClassDescriptorType tmp;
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
        return this.descriptor.hashCode();
    }
}
