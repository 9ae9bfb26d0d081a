/*
 * Predicate over an unwrapped Kotlin type. It is true only when the type's declaration descriptor
 * is a type parameter whose containing declaration is a type alias. A null descriptor, any other
 * descriptor kind, or a type parameter that some other declaration owns all give false.
 */
package app.descriptor.filter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

public final class PropertyDelegateFilter extends Lambda implements Function1 {
  public static final PropertyDelegateFilter INSTANCE = new PropertyDelegateFilter();

  public PropertyDelegateFilter() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    // Any argument that is not an UnwrappedType fails this cast before the null check runs.
    KotlinType type = (UnwrappedType) obj;
    Intrinsics.checkNotNullParameter(type, "it");
    ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
    return Boolean.valueOf(descriptor != null && (descriptor instanceof TypeParameterDescriptor) && (((TypeParameterDescriptor) descriptor).getContainingDeclaration() instanceof TypeAliasDescriptor));
  }
}
