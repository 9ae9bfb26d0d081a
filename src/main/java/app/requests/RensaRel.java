/*
 * Groups a list of family doctors with a list of connected doctors; both lists are required and
 * compared as values.
 */
package app.requests;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RensaRel {
    public final List <ConnectedDoctor> connectedDoctors;
    public final List <FamilyDoctor> familyDoctor;

    /**
     * Arguments come family first, then connected, the reverse of the field declarations; a null
     * list is rejected.
     */
    public RensaRel(List <FamilyDoctor> familyDoctor, List <ConnectedDoctor> connectedDoctors) {
        Intrinsics.checkNotNullParameter(familyDoctor, "familyDoctor");
        Intrinsics.checkNotNullParameter(connectedDoctors, "connectedDoctors");
        this.familyDoctor = familyDoctor;
        this.connectedDoctors = connectedDoctors;
    }

    @Override
    public final String toString() {
        return "RensaRel(familyDoctor=" + this.familyDoctor + ", connectedDoctors=" + this.connectedDoctors + ')';
    }

    /**
     * List equality is order-sensitive and goes through each doctor's equals, which demands the
     * exact class.
     */
    @Override
    public final boolean equals(Object o) { 
        if (this == o) {
            return true;
        }
        if (!(o instanceof RensaRel)) {
            return false;
        }
        RensaRel other = (RensaRel) o;
        if (!Intrinsics.areEqual(this.familyDoctor, other.familyDoctor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connectedDoctors, other.connectedDoctors)) {
            return false;
        }
        return true;
    }

    /**
     * No null guard is needed because the constructor rejected nulls; two empty lists give 1 * 31
     * + 1 = 32.
     */
    @Override
    public final int hashCode() { 
        return (this.familyDoctor.hashCode() * 31) + this.connectedDoctors.hashCode();
    }
}
