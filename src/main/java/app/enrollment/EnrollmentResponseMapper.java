/*
 * Turns a Retrofit response from the enrollment call into a VitalityMembership, or throws
 * TechnicalException. For an unsuccessful response, the trimmed error body is parsed with Gson and
 * searched for the first error with code 30107 or 10239. That code becomes the membership's only
 * set field, while any other failure throws with the HTTP code and the parsed body. For a
 * successful response, insurer code and party id come from the first party role and the membership
 * id from the membership; if any of the three is null it throws.
 */
package app.enrollment;

import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import retrofit2.Response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import vitality.membership.Error;
import vitality.membership.Membership;
import vitality.membership.PartyRoleOut;
import vitality.membership.VitalityResponse;

import vitality.model.VitalityMembership;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class EnrollmentResponseMapper implements Function {
  /**
   * Used only to parse error bodies; successful bodies arrive already deserialized through
   * response.body().
   */
  public final Gson gSon;

  static {
    new Companion(null);
  }

  public EnrollmentResponseMapper(Gson gson) {
    Intrinsics.checkNotNullParameter(gson, "gSon");
    this.gSon = gson;
  }

  @Override
  public final Object apply(Object obj) throws IOException {
    // Stays null unless the parsed error body carries an errors list.
    Integer num = null;
    Long membershipId = null;
    Response response = (Response) obj;
    Intrinsics.checkNotNullParameter(response, "response");
    VitalityMembership vitalityMembership;
    if (!response.isSuccessful()) {
      ResponseBody responseBody = response.errorBody();
      String body;
      String errorBody;
      // Reading the error body can throw IOException, which apply passes on; surrounding
      // whitespace is trimmed before parsing.
      if (responseBody != null && (body = responseBody.string()) != null) {
        errorBody = StringsKt.trim(body).toString();
      } else {
        errorBody = null;
      }
      VitalityResponse vitalityResponse;
      try {
        // Gson returns null for a null body, and that later ends in the generic
        // TechnicalException.
        vitalityResponse = this.gSon.fromJson(errorBody, VitalityResponse.class);
      } catch (JsonParseException e) {
        // Malformed JSON is reported with the HTTP status code and the raw trimmed body.
        throw new TechnicalException("Erroneous response: error code: " + response.raw().code() + ", body: " + errorBody);
      }
      int i = response.raw().code();
      if (vitalityResponse != null) {
        Iterable errors = vitalityResponse.errors;
        if (errors != null) {
          Error error = null;
          // Example: codes [500, 10239, 30107] pick 10239, the first match; if none match, num
          // becomes 0.
          for (Object item : errors) {
            int i2 = ((Error) item).code;
            if (i2 == 30107 || i2 == 10239) {
              error = (Error) item;
              break;
            }
          }
          num = Integer.valueOf(error == null ? 0 : error.code);
        }
      }
      // A missing body, a missing errors list or no matching code all reach this throw.
      if (num == null || num.intValue() == 0) {
        String format = String.format(new Locale("iw"), "Erroneous response: error code: %s, body: %s", Arrays.copyOf(new Object[]{Integer.valueOf(i), vitalityResponse}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        throw new TechnicalException(format);
      }
      // Only the error code is set, so callers can tell this case from a full membership.
      vitalityMembership = new VitalityMembership(null, null, null, num, 7, null);
    } else {
      VitalityResponse vitalityResponse2 = (VitalityResponse) response.body();
      List<PartyRoleOut> partyRoles;
      PartyRoleOut partyRoleOut;
      String insurerCode;
      // getOrNull returns null for an empty party-role list, which ends in the missing-data
      // exception below rather than an index error.
      if (vitalityResponse2 != null && (partyRoles = vitalityResponse2.partyRoles) != null && (partyRoleOut = CollectionsKt.getOrNull(partyRoles, 0)) != null) {
        insurerCode = partyRoleOut.insurerCode;
      } else {
        insurerCode = null;
      }
      List<PartyRoleOut> partyRoles2;
      PartyRoleOut partyRoleOut2;
      Long partyId;
      if (vitalityResponse2 != null && (partyRoles2 = vitalityResponse2.partyRoles) != null && (partyRoleOut2 = CollectionsKt.getOrNull(partyRoles2, 0)) != null) {
        partyId = partyRoleOut2.partyId;
      } else {
        partyId = null;
      }
      if (vitalityResponse2 != null) {
        Membership membership = vitalityResponse2.membership;
        if (membership != null) {
          membershipId = membership.membershipId;
        }
      }
      VitalityMembership vitalityMembership2 = new VitalityMembership(insurerCode, partyId, membershipId, null, 8, null);
      // All three ids are required; a success response lacking any of them is treated as a
      // technical failure.
      if (vitalityMembership2.insurerCode == null || vitalityMembership2.partyId == null || vitalityMembership2.membershipId == null) {
        throw new TechnicalException("Missing data in successful response");
      }
      vitalityMembership = vitalityMembership2;
    }
    return vitalityMembership;
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }
}
