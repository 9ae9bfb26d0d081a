/*
 * Builds the request body that resets and renews a subscription by activating a membership again.
 * The outer body pairs an instructionTypeKey, which defaults to 10 through its mask constructor,
 * with a ResetActivateMembership. That object nests a ResetEffectivePeriod, lists of
 * ResetMembershipReference and ResetPartyRole, and a ResetProduct; each ResetPartyRole holds a
 * ResetPerson with a birth-date string. Callers assemble the inner objects first and pass them
 * upward, and each constructor null-checks its object arguments. Every type here has value-based
 * equals and hashCode, so two request trees compare equal when all their parts do.
 */
package vitality.membership;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResetRenewSubscriptionBody {
    @SerializedName("activateVitalityMembership")
    public final ResetActivateMembership activateMembership;
    @SerializedName("instructionTypeKey")
    public final int instructionTypeKey;

    public ResetRenewSubscriptionBody(ResetActivateMembership activateVitalityMembership, int instructionTypeKey) {
        Intrinsics.checkNotNullParameter(activateVitalityMembership, "activateVitalityMembership");
        this.activateMembership = activateVitalityMembership;
        this.instructionTypeKey = instructionTypeKey;
    }

    @Override
    public final String toString() {
        return "VitalityResetRenewSubscriptionBody(activateVitalityMembership=" + activateMembership + ", instructionTypeKey=" + instructionTypeKey + ')';
    }

    // Uses the default value for each argument whose bit is set in mask.
    public ResetRenewSubscriptionBody(ResetActivateMembership resetActivateMembership, int instructionTypeKey, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bit 2 takes effect: it sets instructionTypeKey to 10, unlike the 12 used by the
        // maintain and registration-renewal bodies. Mask 0 keeps the caller's key.
        this(resetActivateMembership, (mask & 2) != 0 ? 10 : instructionTypeKey);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResetRenewSubscriptionBody)) {
            // The class is final, so this instanceof check can never accept a subclass, which
            // keeps equals symmetric.
            return false;
        }
        ResetRenewSubscriptionBody resetRenewSubscriptionBody = (ResetRenewSubscriptionBody) other;
        if (!Intrinsics.areEqual(activateMembership, resetRenewSubscriptionBody.activateMembership)) {
            return false;
        }
        return instructionTypeKey == resetRenewSubscriptionBody.instructionTypeKey;
    }

    @Override
    public final int hashCode() {
        // Returns the activation hash times 31 plus the key. With the same activation, keys 10 and
        // 12 give hashes exactly 2 apart.
        return (activateMembership.hashCode() * 31) + instructionTypeKey;
    }

    /**
     * Shapes the activation with the same JSON keys as ActivateMembership, but is built only from
     * the nested types of this file. All four parts must be non-null. equals and hashCode treat
     * them in declaration order, so the order of list elements matters.
     */
    public static final class ResetActivateMembership {

        @SerializedName("effectivePeriod")
        public final ResetEffectivePeriod effectivePeriod;
        @SerializedName("membershipReferences")
        public final List<ResetMembershipReference> membershipReferences;
        @SerializedName("partyRoles")
        public final List<ResetPartyRole> partyRoles;
        @SerializedName("product")
        public final ResetProduct product;

        public ResetActivateMembership(ResetEffectivePeriod effectivePeriod, List<ResetMembershipReference> membershipReferences, List<ResetPartyRole> partyRoles, ResetProduct product) {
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
            // Uses the same 31-based fold as ActivateMembership. If both lists are empty, each
            // contributes a hash of 1, so only the period and the product change the result.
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
            if (!(other instanceof ResetActivateMembership)) {
                return false;
            }
            ResetActivateMembership resetActivateMembership = (ResetActivateMembership) other;
            if (!Intrinsics.areEqual(effectivePeriod, resetActivateMembership.effectivePeriod)) {
                return false;
            }
            if (!Intrinsics.areEqual(membershipReferences, resetActivateMembership.membershipReferences)) {
                return false;
            }
            if (!Intrinsics.areEqual(partyRoles, resetActivateMembership.partyRoles)) {
                return false;
            }
            return Intrinsics.areEqual(product, resetActivateMembership.product);
        }
    }

    /**
     * A date-string pair for the activation, with the same shape as EffectivePeriod except that
     * both fields are final, so its hash cannot change after construction.
     */
    public static final class ResetEffectivePeriod {
        @SerializedName("effectiveFrom")
        public final String effectiveFrom;
        @SerializedName("effectiveTo")
        public final String effectiveTo;

        public ResetEffectivePeriod(String effectiveFrom, String effectiveTo) {
            Intrinsics.checkNotNullParameter(effectiveFrom, "effectiveFrom");
            Intrinsics.checkNotNullParameter(effectiveTo, "effectiveTo");
            this.effectiveFrom = effectiveFrom;
            this.effectiveTo = effectiveTo;
        }

        @Override
        public final String toString() {
            return "EffectivePeriod(effectiveFrom=" + effectiveFrom + ", effectiveTo=" + effectiveTo + ')';
        }

        // Uses the default value for each argument whose bit is set in mask.
        public ResetEffectivePeriod(String effectiveFrom, String effectiveTo, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 2 replaces effectiveTo with the fixed end-date string. effectiveFrom always has
            // to come from the caller.
            this(effectiveFrom, (mask & 2) != 0 ? "9999-12-31" : effectiveTo);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ResetEffectivePeriod)) {
                return false;
            }
            ResetEffectivePeriod resetEffectivePeriod = (ResetEffectivePeriod) other;
            if (!Intrinsics.areEqual(effectiveFrom, resetEffectivePeriod.effectiveFrom)) {
                return false;
            }
            return Intrinsics.areEqual(effectiveTo, resetEffectivePeriod.effectiveTo);
        }

        @Override
        public final int hashCode() {
            return (effectiveFrom.hashCode() * 31) + effectiveTo.hashCode();
        }

    }

    /**
     * One membership reference: a string value, an integer type key and a uniqueness flag,
     * serialized as value, typeKey and uniqueIdentifier.
     */
    public static final class ResetMembershipReference {

        @SerializedName("value")
        public final String value;
        @SerializedName("typeKey")
        public final int typeKey;
        @SerializedName("uniqueIdentifier")
        public final boolean uniqueIdentifier;

        /**
         * The parameter is named technicalId but is stored in value, which goes out under the JSON
         * key value.
         */
        public ResetMembershipReference(String technicalId, int typeKey, boolean uniqueIdentifier) {
            Intrinsics.checkNotNullParameter(technicalId, "technicalId");
            this.value = technicalId;
            this.typeKey = typeKey;
            this.uniqueIdentifier = uniqueIdentifier;
        }

        @Override
        public final String toString() {
            return "MembershipReference(technicalId=" + value + ", typeKey=" + typeKey + ", uniqueIdentifier=" + uniqueIdentifier + ')';
        }

        // Uses the default value for each argument whose bit is set in mask.
        public ResetMembershipReference(String technicalId, int typeKey, boolean uniqueIdentifier, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 2 sets typeKey to 4 and bit 4 sets uniqueIdentifier to true. For example, mask 6
            // with just a technicalId gives typeKey 4 and a unique reference, while mask 2 keeps
            // the caller's flag.
            this(technicalId, (mask & 2) != 0 ? 4 : typeKey, (mask & 4) != 0 ? true : uniqueIdentifier);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ResetMembershipReference)) {
                return false;
            }
            ResetMembershipReference resetMembershipReference = (ResetMembershipReference) other;
            if (!Intrinsics.areEqual(value, resetMembershipReference.value)) {
                return false;
            }
            if (typeKey != resetMembershipReference.typeKey) {
                return false;
            }
            return uniqueIdentifier == resetMembershipReference.uniqueIdentifier;
        }

        @Override
        public final int hashCode() {
            // Folds the value hash with typeKey and multiplies by 31 before the flag term is
            // added.
            int hash = ((value.hashCode() * 31) + typeKey) * 31;
            boolean unique = uniqueIdentifier;
            // The flag contributes 1 when true and 0 when false. For example, a value hash of 0
            // and typeKey 4 give 124 for a non-unique reference and 125 for a unique one.
            int uniqueHash = unique ? 1 : 0;
            if (unique) {
                uniqueHash = 1;
            }
            return hash + uniqueHash;
        }
    }

    /**
     * Links a party id to a person and a role type key, serialized as partyId, person and
     * roleTypeKey. Only person is null-checked, because the other two are primitives.
     */
    public static final class ResetPartyRole {

        @SerializedName("partyId")
        public final long partyId;
        @SerializedName("person")
        public final ResetPerson person;
        @SerializedName("roleTypeKey")
        public final int roleTypeKey;

        public ResetPartyRole(long partyId, ResetPerson person, int roleTypeKey) {
            Intrinsics.checkNotNullParameter(person, "person");
            this.partyId = partyId;
            this.person = person;
            this.roleTypeKey = roleTypeKey;
        }

        @Override
        public final String toString() {
            return "PartyRole(partyId=" + partyId + ", person=" + person + ", roleTypeKey=" + roleTypeKey + ')';
        }

        // Uses the default value for each argument whose bit is set in mask.
        public ResetPartyRole(long partyId, ResetPerson person, int roleTypeKey, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Only bit 4 has a default, which sets roleTypeKey to 2. partyId and person always
            // come from the caller.
            this(partyId, person, (mask & 4) != 0 ? 2 : roleTypeKey);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ResetPartyRole)) {
                return false;
            }
            ResetPartyRole resetPartyRole = (ResetPartyRole) other;
            if (partyId != resetPartyRole.partyId) {
                return false;
            }
            if (!Intrinsics.areEqual(person, resetPartyRole.person)) {
                return false;
            }
            return roleTypeKey == resetPartyRole.roleTypeKey;
        }

        @Override
        public final int hashCode() {
            // Folds the 64-bit party id to an int by XOR of its two halves, as Long.hashCode does,
            // then adds the person and role hashes with the multiplier 31. For example, partyId 7
            // starts the fold at 7.
            return (((((int) (partyId ^ (partyId >>> 32))) * 31) + person.hashCode()) * 31) + roleTypeKey;
        }
    }

    /**
     * Carries only the person's birth-date string under bornOn. It must be non-null and is the
     * sole basis of equals and hashCode.
     */
    public static final class ResetPerson {
        @SerializedName("bornOn")
        public final String bornOn;

        public ResetPerson(String bornOn) {
            Intrinsics.checkNotNullParameter(bornOn, "bornOn");
            this.bornOn = bornOn;
        }

        @Override
        public final String toString() {
            return "Person(bornOn=" + bornOn + ')';
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ResetPerson)) {
                return false;
            }
            return Intrinsics.areEqual(bornOn, ((ResetPerson) other).bornOn);
        }

        @Override
        public final int hashCode() {
            return bornOn.hashCode();
        }
    }

    /**
     * Identifies the product by a single integer key under identifierTypeKey, and the key itself
     * serves as the hash.
     */
    public static final class ResetProduct {
        @SerializedName("identifierTypeKey")
        public final int identifierTypeKey;

        public ResetProduct(int identifierTypeKey) {
            this.identifierTypeKey = identifierTypeKey;
        }

        @Override
        public final String toString() {
            return "Product(identifierTypeKey=" + identifierTypeKey + ')';
        }

        // Uses the default value for each argument whose bit is set in mask.
        public ResetProduct(int identifierTypeKey, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 sets identifierTypeKey to 3. The no-argument constructor passes mask 1, so it
            // always produces key 3 and its 0 argument is ignored.
            this((mask & 1) != 0 ? 3 : identifierTypeKey);
        }

        public ResetProduct() {
            this(0, 1, null);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ResetProduct)) {
                return false;
            }
            return identifierTypeKey == ((ResetProduct) other).identifierTypeKey;
        }

        @Override
        public final int hashCode() {
            return identifierTypeKey;
        }

    }
}
