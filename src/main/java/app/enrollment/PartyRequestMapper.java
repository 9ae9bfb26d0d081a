/*
 * Maps a numeric id to a reinstate-membership renewal body dated with the current server date in
 * yyyy-MM-dd form. Failures while reading or formatting the server time, including a null result,
 * are rethrown as IllegalArgumentException.
 */
package app.enrollment;

import app.common.StringBuilders;
import app.common2.FormatUtils;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import servertime.ServerTimeHolder;

import vitality.membership.MaintainVitalityMembership;
import vitality.membership.ReinstateVitalityMembership;
import vitality.membership.RegistrationRenewalBody;

public final class PartyRequestMapper implements Function {
  public final ServerTimeHolder serverTime;

  public PartyRequestMapper(ServerTimeHolder serverTimeHolder) {
    Intrinsics.checkNotNullParameter(serverTimeHolder, "serverTimeHolder");
    this.serverTime = serverTimeHolder;
  }

  @Override
  public final Object apply(Object obj) {
    // Any Number input is accepted through its long value; other types throw ClassCastException.
    return buildPartyRequest(((Number) obj).longValue());
  }

  public final RegistrationRenewalBody buildPartyRequest(long j) {
    String formatDateHebrew;
    try {
      formatDateHebrew = FormatUtils.formatDateHebrew(this.serverTime.getServerTime(), "yyyy-MM-dd");
      Intrinsics.checkNotNullExpressionValue(formatDateHebrew, "{\n            FormatUtil\u2026til.yyyy_MM_dd)\n        }");
    } catch (Exception e) {
      StringBuilder r = StringBuilders.of("Invalid serverTime date parsing\n");
      r.append(e.getMessage());
      throw new IllegalArgumentException(r.toString());
    }
    return new RegistrationRenewalBody(new MaintainVitalityMembership(new ReinstateVitalityMembership(formatDateHebrew, j, null, 4, null), null, 2, null), 0, 2, null);
  }
}
