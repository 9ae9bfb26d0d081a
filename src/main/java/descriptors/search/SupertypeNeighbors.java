/*
 * Supplies the neighbors for a DFS over callable members: the members that a given member directly
 * overrides, or an empty list when there are none.
 */
package descriptors.search;

import kotlin.reflect.jvm.internal.impl.utils.DFS;

import java.util.Collection;

import kotlin.collections.EmptyList;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class SupertypeNeighbors<N> implements DFS.Neighbors {
    public final boolean useSupertype;

    public SupertypeNeighbors(boolean z) {
        this.useSupertype = z;
    }

    @Override // kotlin.reflect.jvm.internal.impl.utils.DFS.Neighbors
    public final Iterable getNeighbors(Object obj) {
        Collection overridden;
        CallableMemberDescriptor callableDescriptor = (CallableMemberDescriptor) obj;
        // With useSupertype set, the walk starts from the member's original descriptor, so
        // substituted copies lead to the same overridden members. A null node gives an empty list.
        CallableMemberDescriptor descriptor = this.useSupertype ? callableDescriptor != null ? callableDescriptor.getOriginal() : null : callableDescriptor;
        return (descriptor == null || (overridden = descriptor.getOverriddenDescriptors()) == null) ? EmptyList.INSTANCE : overridden;
    }
}
