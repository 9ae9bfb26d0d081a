/*
 * A type provider that also yields its expanded Kotlin type.
 */
package app.typeinfo;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface ExpandedTypeProvider extends TypeProvider {

    KotlinType getExpandedType();
}
