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

public final class f_2 extends Lambda implements Function1 {

    public final static f_2 x = new f_2();

    public f_2() {
        super(1);
    }

    @Override
    public final Object invoke(Object itemObject) {
        CallableMemberDescriptor item = (CallableMemberDescriptor) itemObject;
        Intrinsics.checkNotNullParameter(item, "it");
        boolean isStop;
        // Only FunctionDescriptor items are tested; every other item yields false.
        if (item instanceof FunctionDescriptor) {
            // Reads the holder instance so its class is initialised
            BuiltinMethodsWithSpecialGenericSignature holder = BuiltinMethodsWithSpecialGenericSignature.INSTANCE;
            // Same test as e_2$c, so both agree for FunctionDescriptor items.
            isStop = CollectionsKt.contains(SpecialGenericSignatures.Companion.getERASED_VALUE_PARAMETERS_SIGNATURES(), MethodSignatureMappingKt.computeJvmSignature(item));
        } else {
            isStop = false;
        }
        // Returned boxed as a Boolean.
        return isStop;
    }
}
