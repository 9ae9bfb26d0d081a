/*
 * Common contract for anything that can supply a default Kotlin type.
 */
package app.typeinfo;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface TypeProvider {

    KotlinType getDefaultType();
}
