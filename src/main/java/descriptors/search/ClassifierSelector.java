/*
 * Function of one argument that maps a declaration descriptor to the declaration containing it. It
 * holds no state, so the single shared INSTANCE can serve every caller.
 */
package descriptors.search;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

public final class ClassifierSelector extends Lambda implements Function1 {
    public static final ClassifierSelector INSTANCE = new ClassifierSelector();

    public ClassifierSelector() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DeclarationDescriptor it = (DeclarationDescriptor) obj;
        // A null argument fails here with an exception that names the parameter "it".
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getContainingDeclaration();
    }
}
