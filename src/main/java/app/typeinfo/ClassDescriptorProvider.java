/*
 * A type provider that also exposes the Kotlin class descriptor behind it.
 */
package app.typeinfo;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface ClassDescriptorProvider extends TypeProvider {

    ClassDescriptor getClassDescriptor();
}
