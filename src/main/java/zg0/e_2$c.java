/*
 * Stateless one-argument predicate, shared through the singleton x, that reports whether a
 * callable member's JVM signature is in Kotlin reflection's set of erased-value-parameter
 * signatures.
 */
package zg0;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature;
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt;

public final class e_2$c extends Lambda implements Function1 {

    public final static e_2$c x = new e_2$c();

    public e_2$c() {
        super(1);
    }

    @Override
    public final Object invoke(Object itemObject) {
        // An argument that is not a CallableMemberDescriptor fails here with a ClassCastException;
        // every kind of callable member is tested, not only functions.
        CallableMemberDescriptor item = (CallableMemberDescriptor) itemObject;
        Intrinsics.checkNotNullParameter(item, "it");
        // Reads the holder instance so its class is initialised
        BuiltinMethodsWithSpecialGenericSignature holder = BuiltinMethodsWithSpecialGenericSignature.INSTANCE;
        // Returns a boxed Boolean that is true only when the computed signature is found in that
        // set.
        return CollectionsKt.contains(SpecialGenericSignatures.Companion.getERASED_VALUE_PARAMETERS_SIGNATURES(), MethodSignatureMappingKt.computeJvmSignature(item));
    }
}
