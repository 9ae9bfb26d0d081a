/*
 * Holds the JSON payload that activates a membership: an effective period, lists of membership
 * references and party roles, and a product, each bound to a JSON key by its SerializedName
 * annotation. The constructor rejects a null for any of the four, so equals, hashCode and toString
 * can read every field without a null check. Equality and hashing cover all four fields in
 * declaration order, so two payloads built from equal parts compare equal and hash alike.
 */
package vitality.membership;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ActivateMembership {

    @SerializedName("effectivePeriod")
    public final EffectivePeriod effectivePeriod;
    @SerializedName("membershipReferences")
    public final List<MembershipReference> membershipReferences;
    @SerializedName("partyRoles")
    public final List<PartyRole> partyRoles;
    @SerializedName("product")
    public final Product product;


    /**
     * Each null check throws before the first field is assigned, so a failed call never hands back
     * a half-filled payload.
     */
    public ActivateMembership(EffectivePeriod effectivePeriod, List<MembershipReference> membershipReferences, List<PartyRole> partyRoles, Product product) {
        Intrinsics.checkNotNullParameter(effectivePeriod, "effectivePeriod");
        Intrinsics.checkNotNullParameter(membershipReferences, "membershipReferences");
        Intrinsics.checkNotNullParameter(partyRoles, "partyRoles");
        Intrinsics.checkNotNullParameter(product, "product");
        this.effectivePeriod = effectivePeriod;
        this.membershipReferences = membershipReferences;
        this.partyRoles = partyRoles;
        this.product = product;
    }

    @Override
    public final int hashCode() {
        // Folds the four field hashes with the multiplier 31 in declaration order. The list terms
        // follow List.hashCode, so the same references or roles in a different order give a
        // different hash, which matches what equals does.
        return (((((effectivePeriod.hashCode() * 31) + membershipReferences.hashCode()) * 31) + partyRoles.hashCode()) * 31) + product.hashCode();
    }

    @Override
    public final String toString() {
        return "ActivateVitalityMembership(effectivePeriod=" + effectivePeriod + ", membershipReferences=" + membershipReferences + ", partyRoles=" + partyRoles + ", product=" + product + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivateMembership)) {
            return false;
        }
        ActivateMembership activateMembership = (ActivateMembership) other;
        if (!Intrinsics.areEqual(effectivePeriod, activateMembership.effectivePeriod)) {
            return false;
        }
        if (!Intrinsics.areEqual(membershipReferences, activateMembership.membershipReferences)) {
            return false;
        }
        if (!Intrinsics.areEqual(partyRoles, activateMembership.partyRoles)) {
            return false;
        }
        return Intrinsics.areEqual(product, activateMembership.product);
    }
}
