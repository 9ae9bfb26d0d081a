/*
 * Pulls the party id from the first party role and the membership id from a VitalityResponse, and
 * returns both as a VitalityRegistrationRenewal.
 */
package app.enrollment;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import vitality.membership.Membership;
import vitality.membership.PartyRoleOut;
import vitality.membership.VitalityResponse;

import vitality.model.VitalityRegistrationRenewal;

import java.util.List;

public final class PartyMembershipMapper implements Function {
  static {
    new Companion(null);
  }

  @Override
  public final Object apply(Object obj) {
    VitalityResponse vitalityResponse = (VitalityResponse) obj;
    Intrinsics.checkNotNullParameter(vitalityResponse, "response");
    // Every failure inside is rethrown as one IllegalArgumentException. This covers an empty
    // party-role list, where get(0) throws, and a null party role, party id or membership id,
    // where checkNotNull throws.
    try {
      List<PartyRoleOut> partyRoles = vitalityResponse.partyRoles;
      Long l = null;
      PartyRoleOut partyRoleOut;
      Long partyId;
      if (partyRoles != null && (partyRoleOut = partyRoles.get(0)) != null) {
        partyId = partyRoleOut.partyId;
      } else {
        partyId = null;
      }
      Membership membership = vitalityResponse.membership;
      if (membership != null) {
        l = membership.membershipId;
      }
      Intrinsics.checkNotNull(partyId);
      long longValue = partyId;
      Intrinsics.checkNotNull(l);
      long longValue1 = l;
      return new VitalityRegistrationRenewal(longValue, longValue1);
    } catch (Exception unused) {
      throw new IllegalArgumentException("Failed to extract party and membership id from response");
    }
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }
}
