/*
 * Node handler for a depth-first walk over callable members that keeps the first member the
 * predicate accepts. The match is written into an ObjectRef that the caller supplies and can read,
 * and result() returns it. Once the match is set, no more children are entered and no later node
 * is tested.
 */
package descriptors.search;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.reflect.jvm.internal.impl.utils.DFS;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class FirstMatchFinder extends DFS.AbstractNodeHandler {
    public final ObjectRef resultRef;
    public final Function1 predicate;

    public FirstMatchFinder(ObjectRef objectRef, Function1 function1) {
        super();
        this.resultRef = objectRef;
        this.predicate = function1;
    }

    @Override // kotlin.reflect.jvm.internal.impl.utils.DFS.AbstractNodeHandler
    public final Object result() {
        return (CallableMemberDescriptor) this.resultRef.element;
    }

    @Override // kotlin.reflect.jvm.internal.impl.utils.DFS.AbstractNodeHandler
    public final boolean beforeChildren(Object obj) {
        Intrinsics.checkNotNullParameter((CallableMemberDescriptor) obj, "current");
        // Returning false once a match exists stops the walk from descending any further.
        return ((CallableMemberDescriptor) this.resultRef.element) == null;
    }

    @Override // kotlin.reflect.jvm.internal.impl.utils.DFS.AbstractNodeHandler
    public final void afterChildren(Object obj) {
        CallableMemberDescriptor current = (CallableMemberDescriptor) obj;
        Intrinsics.checkNotNullParameter(current, "current");
        // The node is tested after its children, so a match found below it is kept in place of the
        // node itself.
        if (((CallableMemberDescriptor) this.resultRef.element) == null && ((Boolean) this.predicate.invoke(current)).booleanValue()) {
            this.resultRef.element = current;
        }
    }
}
