package descriptors.search;

import utils.DFS;

import java.util.Collection;

import kotlin.collections.EmptyList;

import descriptors.CallableDescriptor;

/**
 * DFS neighbor function over overridden descriptors, used to walk up an override chain.
 */
public final class SupertypeNeighbors<N> implements DFS.Neighbors {
    public final boolean useSupertype;

    public SupertypeNeighbors(boolean z) {
        this.useSupertype = z;
    }

    @Override // utils.DFS.Neighbors
    public final Iterable getNeighbors(Object obj) {
        Collection overridden;
        CallableDescriptor callableDescriptor = (CallableDescriptor) obj;
        // With useSupertype set, the original descriptor is asked for its overrides instead of the
        // given one.
        CallableDescriptor descriptor = this.useSupertype ? callableDescriptor != null ? callableDescriptor.getOriginal() : null : callableDescriptor;
        // A null node or null override list yields no neighbors, which ends the walk there.
        return (descriptor == null || (overridden = descriptor.getOverriddenDescriptors()) == null) ? EmptyList.INSTANCE : overridden;
    }
}
