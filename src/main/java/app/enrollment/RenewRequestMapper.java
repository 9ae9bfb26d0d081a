/*
 * Builds a reset-and-renew subscription body from a VitalityResetAndRenewSubscription. The
 * effective period starts on the current server date, the membership reference carries the
 * technical id, and a single party role carries the party id and the birth date. Both dates are
 * formatted as yyyy-MM-dd.
 */
package app.enrollment;

import app.common.StringBuilders;
import app.common2.FormatUtils;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import servertime.ServerTimeHolder;

import vitality.membership.ResetRenewSubscriptionBody;

import vitality.model.VitalityResetAndRenewSubscription;

public final class RenewRequestMapper implements Function<VitalityResetAndRenewSubscription, ResetRenewSubscriptionBody> {
  public final ServerTimeHolder serverTime;

  public RenewRequestMapper(ServerTimeHolder serverTimeHolder) {
    Intrinsics.checkNotNullParameter(serverTimeHolder, "serverTimeHolder");
    this.serverTime = serverTimeHolder;
  }

  public final ResetRenewSubscriptionBody apply(VitalityResetAndRenewSubscription vitalityResetAndRenewSubscription) {
    Intrinsics.checkNotNullParameter(vitalityResetAndRenewSubscription, "renewObject");
    String formatDateHebrew;
    try {
      // The server time is read once per request; a failure or a null result is rethrown as
      // IllegalArgumentException.
      formatDateHebrew = FormatUtils.formatDateHebrew(this.serverTime.getServerTime(), "yyyy-MM-dd");
      Intrinsics.checkNotNullExpressionValue(formatDateHebrew, "{\n            FormatUtil\u2026til.yyyy_MM_dd)\n        }");
    } catch (Exception e) {
      StringBuilder r = StringBuilders.of("Invalid serverTime date parsing\n");
      r.append(e.getMessage());
      throw new IllegalArgumentException(r.toString());
    }
    // Birth date formatting is outside the try, so an error there propagates unwrapped.
    return new ResetRenewSubscriptionBody(new ResetRenewSubscriptionBody.ResetActivateMembership(new ResetRenewSubscriptionBody.ResetEffectivePeriod(formatDateHebrew, null, 2, null), CollectionsKt.listOf(new ResetRenewSubscriptionBody.ResetMembershipReference(vitalityResetAndRenewSubscription.technicalId, 0, false, 6, null)), CollectionsKt.listOf(new ResetRenewSubscriptionBody.ResetPartyRole(vitalityResetAndRenewSubscription.partyId, new ResetRenewSubscriptionBody.ResetPerson(FormatUtils.formatDateHebrew(vitalityResetAndRenewSubscription.birthDate, "yyyy-MM-dd")), 0, 4, null)), new ResetRenewSubscriptionBody.ResetProduct(0, 1, null)), 0, 2, null);
  }
}
