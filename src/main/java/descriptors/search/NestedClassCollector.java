/*
 * Two-argument function that walks the classifiers of a member scope and adds, to a shared
 * insertion-ordered set, each class that lists the target class among its direct supertypes. When
 * the flag is true it recurses into each class's inner-class scope, so nested classes at any depth
 * are checked. The set passed in at construction is filled in place, and each call returns Unit.
 */
package descriptors.search;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.Unit;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;

public final class NestedClassCollector extends Lambda implements Function2 {
    public final ClassDescriptor descriptor;
    /**
     * Owned by the caller. The LinkedHashSet keeps classes in the order they are found and stores
     * a class reached twice only once.
     */
    public final LinkedHashSet collected;

    public NestedClassCollector(ClassDescriptor result, LinkedHashSet descriptor) {
        super(2);
        this.descriptor = result;
        this.collected = descriptor;
    }

    // Adds the classes of the scope that directly extend the descriptor; descends into their inner scopes when asked.
    public final void collectNestedClasses(MemberScope scope, boolean booleanValue) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        // Only classifier descriptors are requested, and any classifier that is not a
        // ClassDescriptor falls through the instanceof test below.
        for (DeclarationDescriptor declarationDescriptor : (Collection<DeclarationDescriptor>) ResolutionScope.DefaultImpls.getContributedDescriptors$default(scope, DescriptorKindFilter.CLASSIFIERS, null, 2, null)) {
            if (declarationDescriptor instanceof ClassDescriptor) {
                ClassDescriptor nestedClass = (ClassDescriptor) declarationDescriptor;
                ClassDescriptor descriptor = this.descriptor;
                ClassDescriptor currentClass = descriptor;

                Iterator it = nestedClass.getTypeConstructor().getSupertypes().iterator();
                boolean isSubClassOf = false;
                while (it.hasNext()) {
                    KotlinType superType = (KotlinType) it.next();
                    // The supertype is compared against the target's original, so a substituted
                    // copy of the target still matches. Only direct supertypes are checked, so a
                    // class that extends the target only through an intermediate class is not
                    // added.
                    if (DescriptorUtils.isSameClass(superType, currentClass.getOriginal())) {
                        isSubClassOf = true;
                        break;
                    }
                }
                if (isSubClassOf) {
                    this.collected.add(declarationDescriptor);
                }
                // Recursion happens for every class in the scope, whether it matched or not, so a
                // match nested inside an unrelated class is still found.
                if (booleanValue) {
                    MemberScope unsubstitutedInnerClassesScope = ((ClassDescriptor) declarationDescriptor).getUnsubstitutedInnerClassesScope();
                    Intrinsics.checkNotNullExpressionValue(unsubstitutedInnerClassesScope, "descriptor.unsubstitutedInnerClassesScope");
                    collectNestedClasses(unsubstitutedInnerClassesScope, booleanValue);
                }
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MemberScope scope = (MemberScope) obj;
        // Unboxes the flag, so a null second argument throws here.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        collectNestedClasses(scope, booleanValue);
        return Unit.INSTANCE;
    }
}
