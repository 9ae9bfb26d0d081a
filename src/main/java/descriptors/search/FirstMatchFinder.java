package descriptors.search;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import jvminternal.ObjectRef;

import utils.DFS;

import descriptors.CallableDescriptor;

/**
 * DFS handler that keeps the first descriptor satisfying the predicate in resultRef.
 */
public final class FirstMatchFinder extends DFS.AbstractNodeHandler {
    public final ObjectRef resultRef;
    public final Function1 predicate;

    public FirstMatchFinder(ObjectRef objectRef, Function1 function1) {
        super();
        this.resultRef = objectRef;
        this.predicate = function1;
    }

    @Override // utils.DFS.AbstractNodeHandler
    public final Object result() {
        return (CallableDescriptor) this.resultRef.element;
    }

    @Override // utils.DFS.AbstractNodeHandler
    public final boolean beforeChildren(Object obj) {
        Intrinsics.checkNotNullParameter((CallableDescriptor) obj, "current");
        return ((CallableDescriptor) this.resultRef.element) == null;
    }

    @Override // utils.DFS.AbstractNodeHandler
    public final void afterChildren(Object obj) {
        CallableDescriptor current = (CallableDescriptor) obj;
        Intrinsics.checkNotNullParameter(current, "current");
        // Checked after the children, so a match deeper in the override chain wins over the
        // current node. The first match found is never replaced.
        if (((CallableDescriptor) this.resultRef.element) == null && ((Boolean) this.predicate.invoke(current)).booleanValue()) {
            this.resultRef.element = current;
        }
    }
}
