/*
 * Turns a VitalityEnrollment into the registration request body. Every dated section is stamped
 * with the current server date, formatted as yyyy-MM-dd. The enrollment's technical id is used as
 * the membership reference, as the second reference and as the user credential id. The email
 * address goes into one contact entry, and the birth date is formatted in the same pattern for the
 * person.
 */
package app.enrollment;

import app.common.StringBuilders;
import app.common2.FormatUtils;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import servertime.ServerTimeHolder;

import vitality.membership.ActivateMembership;
import vitality.membership.ContactPurpose;
import vitality.membership.ContactRole;
import vitality.membership.EffectivePeriod;
import vitality.membership.EmailAddress;
import vitality.membership.GeneralPreference;
import vitality.membership.MembershipReference;
import vitality.membership.Reference2;
import vitality.membership.PartyRole;
import vitality.membership.Person;
import vitality.membership.Product;
import vitality.membership.UserCredential;
import vitality.membership.VitalityRegistrationBody;

import vitality.model.VitalityEnrollment;

public final class EnrollmentRequestMapper implements Function<VitalityEnrollment, VitalityRegistrationBody> {
  /**
   * Read anew on every buildServerDate call; apply makes five such calls for each request.
   */
  public final ServerTimeHolder serverTime;

  public EnrollmentRequestMapper(ServerTimeHolder serverTimeHolder) {
    Intrinsics.checkNotNullParameter(serverTimeHolder, "serverTimeHolder");
    this.serverTime = serverTimeHolder;
  }

  public final VitalityRegistrationBody apply(VitalityEnrollment vitalityEnrollment) {
    Intrinsics.checkNotNullParameter(vitalityEnrollment, "enrollment");
    // This stored date fills the effective period, while the party role, contact role, preference
    // and reference sections each call buildServerDate again.
    String buildServerDate = buildServerDate();
    // Birth date formatting sits outside buildServerDate's try, so a failure there propagates
    // unchanged.
    VitalityRegistrationBody vitalityRegistrationBody = new VitalityRegistrationBody(new ActivateMembership(new EffectivePeriod(buildServerDate, null, 2, null), CollectionsKt.listOf(new MembershipReference(0, false, vitalityEnrollment.technicalId, 3, null)), CollectionsKt.listOf(new PartyRole(null, buildServerDate(), null, CollectionsKt.listOf(new EmailAddress(CollectionsKt.listOf(new ContactRole(CollectionsKt.listOf(new ContactPurpose(0, 1, null)), buildServerDate(), null, 0, 12, null)), vitalityEnrollment.emailAddress)), CollectionsKt.listOf(new GeneralPreference(buildServerDate(), null, 0, null, 14, null)), new Person(FormatUtils.formatDateHebrew(vitalityEnrollment.birthDate, "yyyy-MM-dd"), vitalityEnrollment.gender, vitalityEnrollment.firstName), CollectionsKt.listOf(new Reference2(buildServerDate(), null, 0L, 0, vitalityEnrollment.technicalId, 14, null)), 0, new UserCredential(0L, null, null, vitalityEnrollment.technicalId, 7, null), 133, null)), new Product(0, 1, null)), 0, 2, null);
    return vitalityRegistrationBody;
  }

  /**
   * Any exception from reading or formatting the server time is rewrapped as
   * IllegalArgumentException with the original message appended. The not-null check sits inside
   * the try, so a null formatted result is rewrapped too.
   */
  public final String buildServerDate() {
    try {
      String formatDateHebrew = FormatUtils.formatDateHebrew(this.serverTime.getServerTime(), "yyyy-MM-dd");
      Intrinsics.checkNotNullExpressionValue(formatDateHebrew, "{\n            FormatUtil\u2026til.yyyy_MM_dd)\n        }");
      return formatDateHebrew;
    } catch (Exception e) {
      StringBuilder r = StringBuilders.of("Invalid serverTime date parsing\n");
      r.append(e.getMessage());
      throw new IllegalArgumentException(r.toString());
    }
  }
}
