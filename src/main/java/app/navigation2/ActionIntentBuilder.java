/*
 * Turns an action string into an Android Intent for the screen that handles it, or null when the
 * action is not recognised. buildIntent first checks the string against the list in
 * isSupportedAction, then switches to one case per listed string. Each case builds the Intent
 * directly, calls a target activity's own factory, or uses one of three helpers: putMemberExtras
 * writes the two member extras, buildPelriTixIntent adds a parameter map parsed from a fixed URL
 * plus an origin id, and buildMainActivityIntent reopens MainActivity with a timeline filter. The
 * class has no fields, so one instance can serve any number of calls.
 */
package app.navigation2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentBridgeActivity;
import com.renletix.obnetec.ui.bubblespersonal.submenuscreen.view.AppointmentsSubMenuActivity;
import com.renletix.obnetec.ui.english_report.view.EnglishReportActivity;
import com.renletix.obnetec.ui.mainactivity.view.MainActivity;
import com.renletix.obnetec.ui.mydocuments.view.MyDocumentsActivity;
import com.renletix.obnetec.ui.mymaccabi.view.MyObnetecActivity;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;
import com.renletix.obnetec.ui.pelritix.views.PelriTixActivity;
import com.renletix.obnetec.ui.userrequests.medicine.MedicineApprovalRequestActivity;
import com.renletix.obnetec.ui.userrequests.refund.topicselection.view.RefundRequestTopicSelectionActivity;
import com.renletix.obnetec.ui.vaccinations.vaccinationscertificate.view.VaccinationsCertificateActivity;

import app.documents.list.SectionKind;
import app.referral.ReferralEvent;
import app.requests.Doctor;
import app.timeline2.TimelineFilterType;
import app.deeplink.DeepLinkParams;
import app.deeplink.DeepLinkTarget;
import vaccination.CertificateType;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class ActionIntentBuilder {
    /**
     * Matching is case-sensitive against lowercase strings, so "Results" or "RESULTS" is rejected.
     * Every string here has its own case in buildIntent. A new action has to be added both here
     * and as a case there; if either is missing, buildIntent returns null for it.
     */
    public final boolean isSupportedAction(String action) {
        Intrinsics.checkNotNullParameter(action, "action");
        List<String> supportedActions = ArraysKt.asList(new String[]{"results", "refund_req", "approvals", "summon", "visit_summary", "obligation_req", "drugs_summary", "refunds", "corona_vaccine_approval", "medical_report_english", "bubbles", "obligations", "summon_corona", "summon_ent", "summon_ortho", "summon_women", "summon_eyes", "summon_dermo", "summon_surgery", "summon_psychiatry", "summon_oro", "summon_general", "summon_visit_type", "drug_approval_req", "referrals", "mobility_req", "join_obnetec_sheli", "form17_req"});
        return supportedActions.contains(action);
    }

    /**
     * context is not null-checked here. doctor may be null, and only the summon_visit_type case
     * reads it.
     */
    public final Intent buildIntent(Context context,
                              String action,
                              String memberId,
                              int memberIdCode,
                              Doctor doctor) {
        // A null action or memberId fails here with an exception before any Intent is built, even
        // for cases such as bubbles that never use memberId.
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(memberId, "memberId");

        if (!isSupportedAction(action)) {
            return null;
        }

        switch (action) {
            case "corona_vaccine_approval": {
                Intent certificateIntent = new Intent(context, VaccinationsCertificateActivity.class);
                // Unlike the other member screens, the extras come from the activity's own
                // createExtras rather than putMemberExtras, so the keys are whatever that factory
                // writes.
                certificateIntent.putExtras(VaccinationsCertificateActivity.Companion.createExtras(CertificateType.VACCINATION_CERTIFICATE, Integer.valueOf(memberIdCode), memberId));
                return certificateIntent;
            }
            case "bubbles":
                Intent bubblesIntent = new Intent(context, MainActivity.class);
                // On a fresh Intent, addFlags has the same effect as the setFlags call in
                // buildMainActivityIntent. FLAG_ACTIVITY_CLEAR_TOP closes any activities above an
                // existing MainActivity in the task. No timeline filter extra is added here.
                bubblesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                return bubblesIntent;
            case "summon":
                // No member extras are added; summon_visit_type falls back to this same screen.
                return new Intent(context, AppointmentsSubMenuActivity.class);
            // approvals and referrals open the same documents activity with member extras and
            // differ only in the SectionKind passed to createArguments.
            case "approvals": {
                Intent approvalsIntent = new Intent(context, MyDocumentsActivity.class);
                putMemberExtras(approvalsIntent, memberId, memberIdCode);
                approvalsIntent.putExtras(MyDocumentsActivity.Companion.createArguments(SectionKind.APPROVALS));
                return approvalsIntent;
            }
            case "referrals": {
                Intent referralsIntent = new Intent(context, MyDocumentsActivity.class);
                putMemberExtras(referralsIntent, memberId, memberIdCode);
                referralsIntent.putExtras(MyDocumentsActivity.Companion.createArguments(SectionKind.REFERRALS));
                return referralsIntent;
            }
            case "medical_report_english": {
                Intent reportIntent = new Intent(context, EnglishReportActivity.class);
                putMemberExtras(reportIntent, memberId, memberIdCode);
                return reportIntent;
            }

            case "drug_approval_req":
                // The activity's createIntent takes memberIdCode before memberId, which is the
                // reverse of putMemberExtras's argument order.
                return MedicineApprovalRequestActivity.createIntent(context, memberIdCode, memberId);

            case "refund_req": {
                Intent refundReqIntent = new Intent(context, RefundRequestTopicSelectionActivity.class);
                // Writes the same two keys that putMemberExtras writes, but inline.
                refundReqIntent.putExtra("EXTRA_MEMBER_ID_CODE", memberIdCode);
                refundReqIntent.putExtra("EXTRA_MEMBER_ID", memberId);
                return refundReqIntent;
            }

            case "obligation_req":
                // Passes null as the last argument. form17_req builds the identical intent, and
                // mobility_req differs only by passing a ReferralEvent in that position.
                return ObligationRequestActivityV2.Companion.createIntent(context, memberIdCode, memberId, null);

            // Every case from summon_dermo to summon_surgery uses the doctors origin and the
            // GUIDE_DOCTORS target and differs only in the field value of its URL. Adding another
            // such action takes a new case here plus an entry in isSupportedAction.
            case "summon_dermo":
                // The URL is not opened directly. It is parsed into a parameter map for
                // PelriTixActivity, so only its query parameters matter to the target screen.
                return buildPelriTixIntent(
                        context,
                        memberId,
                        memberIdCode,
                        R.id.bottom_navigation_doctors,
                        "https://portal.clinic.example/transfer/?module=guidedoctors&field=053&authentication=strong",
                        DeepLinkTarget.GUIDE_DOCTORS
                );

            case "summon_eyes":
                return buildPelriTixIntent(
                        context,
                        memberId,
                        memberIdCode,
                        R.id.bottom_navigation_doctors,
                        "https://portal.clinic.example/transfer/?module=guidedoctors&field=067&authentication=strong",
                        DeepLinkTarget.GUIDE_DOCTORS
                );

            // This case uses the doctors origin and the GUIDE_DOCTORS target, matching the
            // guidedoctors module its URL names.
            case "summon_ent":
                return buildPelriTixIntent(
                        context,
                        memberId,
                        memberIdCode,
                        R.id.bottom_navigation_doctors,
                        "https://portal.clinic.example/transfer/?module=guidedoctors&field=097&authentication=strong",
                        DeepLinkTarget.GUIDE_DOCTORS
                );

            case "summon_ortho":
                return buildPelriTixIntent(
                        context,
                        memberId,
                        memberIdCode,
                        R.id.bottom_navigation_doctors,
                        "https://portal.clinic.example/transfer/?module=guidedoctors&field=006&authentication=strong",
                        DeepLinkTarget.GUIDE_DOCTORS
                );

            case "summon_psychiatry":
                return buildPelriTixIntent(
                        context,
                        memberId,
                        memberIdCode,
                        R.id.bottom_navigation_doctors,
                        "https://portal.clinic.example/transfer/?module=guidedoctors&field=075&authentication=strong",
                        DeepLinkTarget.GUIDE_DOCTORS
                );

            case "summon_oro":
                return buildPelriTixIntent(
                        context,
                        memberId,
                        memberIdCode,
                        R.id.bottom_navigation_doctors,
                        "https://portal.clinic.example/transfer/?module=guidedoctors&field=060&authentication=strong",
                        DeepLinkTarget.GUIDE_DOCTORS
                );


            case "summon_women":
                return buildPelriTixIntent(
                        context,
                        memberId,
                        memberIdCode,
                        R.id.bottom_navigation_doctors,
                        "https://portal.clinic.example/transfer/?module=guidedoctors&field=002&authentication=strong",
                        DeepLinkTarget.GUIDE_DOCTORS
                );

            case "summon_surgery":
                return buildPelriTixIntent(
                        context,
                        memberId,
                        memberIdCode,
                        R.id.bottom_navigation_doctors,
                        "https://portal.clinic.example/transfer/?module=guidedoctors&field=004&authentication=strong",
                        DeepLinkTarget.GUIDE_DOCTORS
                );

            case "form17_req":
                return ObligationRequestActivityV2.Companion.createIntent(context, memberIdCode, memberId, null);

            case "mobility_req":
                return ObligationRequestActivityV2.Companion.createIntent(context, memberIdCode, memberId, ReferralEvent.MOBILITY_ACCESSORY_STAGE1_BACK);

            case "summon_corona":
                // Unlike the guidedoctors cases, this one uses the therapists origin and the
                // GUIDE_THERAPIST target, and its URL carries a test parameter alongside field.
                return buildPelriTixIntent(
                        context,
                        memberId,
                        memberIdCode,
                        R.id.bottom_navigation_therapists,
                        "https://portal.clinic.example/transfer/?module=guidetherapist&field=168&test=867900014&authentication=strong",
                        DeepLinkTarget.GUIDE_THERAPIST
                );

            // The five timeline actions below differ only in the TimelineFilterType passed to
            // buildMainActivityIntent.
            case "results": {
                return buildMainActivityIntent(context, TimelineFilterType.TEST_RESULTS_ALL);
            }

            case "visit_summary": {
                return buildMainActivityIntent(context, TimelineFilterType.APPOINTMENTS_WITH_VISIT_SUMMARIES);
            }

            case "obligations": {
                return buildMainActivityIntent(context, TimelineFilterType.REQUESTS_AND_APPROVALS_OBLIGATION_REQUESTS);
            }

            case "drugs_summary": {
                return buildMainActivityIntent(context, TimelineFilterType.REQUESTS_AND_APPROVALS_DRUG_APPROVALS);
            }

            case "refunds": {
                return buildMainActivityIntent(context, TimelineFilterType.REQUESTS_AND_APPROVALS_REFUND_REQUEST);
            }

            case "join_obnetec_sheli": {
                int MY_OBNETEC_ACTIVITY_REQUEST = MyObnetecActivity.DEFAULT_VALUE;
                return new Intent(context, MyObnetecActivity.class);
            }

            case "summon_general":
                // Uses the services origin and the GENERAL target; its URL has only a module
                // parameter, so there is no field value to parse.
                return buildPelriTixIntent(
                        context,
                        memberId,
                        memberIdCode,
                        R.id.bottom_navigation_services,
                        "https://portal.clinic.example/transfer/?module=SummonAppointment",
                        DeepLinkTarget.GENERAL
                );

            case "summon_visit_type": {
                // Both the doctor's distance and website must be present. If doctor is null, the
                // first operand is false and && short-circuits, so getWebsite is never called on
                // null.
                if ((doctor != null ? doctor.getDistance() : null) != null && doctor.getWebsite() != null) {
                    // The distance is cast to int, which truncates toward zero, then converted to
                    // a string: 3.7 becomes "3" and 0.4 becomes "0".
                    return AppointmentBridgeActivity.Companion.createIntent(
                            context, memberIdCode, memberId, String.valueOf((int) doctor.getDistance().doubleValue()), doctor.getWebsite()
                    );
                }
                // A missing doctor, distance or website all lead to the plain appointments
                // submenu, the same screen summon opens.
                return new Intent(context, AppointmentsSubMenuActivity.class);
            }


            default:
                return null;
        }
    }




    /**
     * accountId is stored under EXTRA_MEMBER_ID and the int memberId under EXTRA_MEMBER_ID_CODE,
     * so callers pass the string id first and the numeric code second. putExtra replaces any
     * earlier value under the same key.
     */
    public final void putMemberExtras(Intent intent, String accountId, int memberId) {
        intent.putExtra("EXTRA_MEMBER_ID", accountId);
        intent.putExtra("EXTRA_MEMBER_ID_CODE", memberId);
    }

    /**
     * Builds a PelriTixActivity intent carrying member extras, the parsed deep-link parameter
     * map and the origin id.
     */
    public final Intent buildPelriTixIntent(
            Context context,
            String memberId,
            int memberIdInt,
            int originId,
            String deepLinkDynamicParametersMapExtra,
            DeepLinkTarget targetDeepLink
    ) {
        Intent intent = new Intent(context, PelriTixActivity.class);
        putMemberExtras(intent, memberId, memberIdInt);
        Bundle deepLinkDynamicParametersBundle = new Bundle();
        // Uri.parse turns the URL string into a Uri, and paramsFor receives it together with the
        // target. The result is cast to HashMap because putSerializable needs a Serializable value
        // and the Map interface is not one. A result of any other Map type fails this cast with
        // ClassCastException.
        HashMap<String, String> map = (HashMap<String, String>) new DeepLinkParams().paramsFor(
                targetDeepLink,
                Uri.parse(deepLinkDynamicParametersMapExtra)
        );

        deepLinkDynamicParametersBundle.putSerializable(
                "DEEP_LINK_DYNAMIC_PARAMETERS_MAP_EXTRA",
                map
        );
        // putExtras copies the bundle's entries into the intent, so the map sits at the intent's
        // top level under its key rather than inside a nested bundle.
        intent.putExtras(deepLinkDynamicParametersBundle);
        // Every caller shown passes a bottom-navigation resource id here: doctors, therapists or
        // services.
        intent.putExtra("BUNDLE_ORIGIN_ID", originId);

        return intent;
    }

    public final Intent buildMainActivityIntent(Context context, TimelineFilterType filter) {
        Intent intent = new Intent(context, MainActivity.class);
        // setFlags replaces any flags already set; on this new intent that leaves only
        // FLAG_ACTIVITY_CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The filter travels under the key e_launch_tl, so the receiving side has to read that
        // same key.
        intent.putExtra("e_launch_tl", filter);

        return intent;
    }
}
