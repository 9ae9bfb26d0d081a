/*
 * Maps a numeric id to a membership cancellation request dated with the current server date in
 * yyyy-MM-dd form, with the fixed reason "member left". apply accepts any Number and uses its long
 * value. Any failure while reading or formatting the server time is rethrown as
 * IllegalArgumentException.
 */
package app.enrollment;

import app.common.StringBuilders;
import app.common2.FormatUtils;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import servertime.ServerTimeHolder;

import vitality.membership.MaintainMembershipRequest;

public final class MemberLeaveMapper implements Function {
  public final ServerTimeHolder serverTime;

  static {
    new Companion(null);
  }

  public MemberLeaveMapper(ServerTimeHolder serverTimeHolder) {
    Intrinsics.checkNotNullParameter(serverTimeHolder, "serverTimeHolder");
    this.serverTime = serverTimeHolder;
  }

  @Override
  public final Object apply(Object obj) {
    // Example: an Integer 42 becomes 42L; input that is not a Number throws ClassCastException.
    return buildLeaveRequest(((Number) obj).longValue());
  }

  public final MaintainMembershipRequest buildLeaveRequest(long j) {
    String formatDateHebrew;
    try {
      // The not-null check is inside the try, so a null formatted date is also rethrown as
      // IllegalArgumentException.
      formatDateHebrew = FormatUtils.formatDateHebrew(this.serverTime.getServerTime(), "yyyy-MM-dd");
      Intrinsics.checkNotNullExpressionValue(formatDateHebrew, "{\n            FormatUtil\u2026til.yyyy_MM_dd)\n        }");
    } catch (Exception e) {
      StringBuilder r = StringBuilders.of("Invalid serverTime date parsing\n");
      r.append(e.getMessage());
      throw new IllegalArgumentException(r.toString());
    }
    return new MaintainMembershipRequest(new MaintainMembershipRequest.MembershipMaintenance(new MaintainMembershipRequest.CancelMembership(formatDateHebrew, "member left", j), null, 2, null), 0, 2, null);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }
}
