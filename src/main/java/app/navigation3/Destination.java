/*
 * Maps each navigable screen to the activity class that shows it and to an integer code, and
 * supplies the extra intent arguments some of those screens expect. Several entries share one
 * activity and are told apart only by code and by the extras built in extras(). For example, three
 * doctor-request entries share RensaRelActivity, and the five service-guide entries share
 * PelriTixActivity. The declaration order does not follow the codes (10060 comes before 10045, and
 * the last two entries are 10061 and 10068). Anything that needs a stable key should use code, not
 * ordinal().
 */
package app.navigation3;

import android.os.Bundle;

import app.documents.list.SectionKind;

import com.renletix.obnetec.ui.appointmentsmvvm.addfiles.view.AddFilesActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoBridgeActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentsActivity;
import com.renletix.obnetec.ui.associated_doctor.view.BrireRaActivity;
import com.renletix.obnetec.ui.biobank.view.JoinBioBankActivity;
import com.renletix.obnetec.ui.bubblespersonal.submenuscreen.view.AppointmentsSubMenuActivity;
import com.renletix.obnetec.ui.childcallcenter.views.ChildCallCenterActivity;
import com.renletix.obnetec.ui.contactus.view.ContactUsActivity;
import com.renletix.obnetec.ui.covid19.recover.view.CoronaRecoveringApprovalActivity;
import com.renletix.obnetec.ui.covid19.servicesandinfo.view.Covid19Activity;
import com.renletix.obnetec.ui.datos.view.DatosActivity;
import com.renletix.obnetec.ui.derma.view.DermaActivity;
import com.renletix.obnetec.ui.elmetix.view.ElmeTixActivity;
import com.renletix.obnetec.ui.english_report.view.EnglishReportActivity;
import com.renletix.obnetec.ui.inventory.view.CheckInventoryActivity;
import com.renletix.obnetec.ui.labresults.newsdk.LabResultsHostActivity;
import com.renletix.obnetec.ui.login.LoginActivity;
import com.renletix.obnetec.ui.magnetic_card.BelnoDorActivity;
import com.renletix.obnetec.ui.mainactivity.view.MainActivity;
import com.renletix.obnetec.ui.medications.tasks.MedicationsTasksActivity;
import com.renletix.obnetec.ui.melberen.views.MelbeRenActivity;
import com.renletix.obnetec.ui.mydocuments.view.MyDocumentsActivity;
import com.renletix.obnetec.ui.mymaccabi.view.MyObnetecActivity;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;
import com.renletix.obnetec.ui.onboarding.OnBoardingActivity;
import com.renletix.obnetec.ui.pelritix.views.PelriTixActivity;
import com.renletix.obnetec.ui.pharm.view.PharmActivity;
import com.renletix.obnetec.ui.priterix.view.PriteRixActivity;
import com.renletix.obnetec.ui.rensarel.views.RensaRelActivity;
import com.renletix.obnetec.ui.settings.view.SettingsActivity;
import com.renletix.obnetec.ui.timeline.views.TimelineActivity;
import com.renletix.obnetec.ui.tyto.bridge.view.TytoBridgeActivity;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsActivity;
import com.renletix.obnetec.ui.userrequests.medicine.MedicineApprovalRequestActivity;
import com.renletix.obnetec.ui.userrequests.refund.topicselection.view.RefundRequestTopicSelectionActivity;
import com.renletix.obnetec.ui.vaccinations.vaccinationscertificate.view.VaccinationsCertificateActivity;
import com.renletix.obnetec.ui.vaccinations.view.VaccinationsActivity;
import com.renletix.obnetec.ui.videos.view.ObnetecVideosActivity;
import com.renletix.obnetec.ui.viewdoctorrequestdetails.view.ViewDoctorRequestDetailsActivity;
import com.renletix.obnetec.ui.vitality.view.VitalityActivity;
import com.renletix.obnetec.ui.wellness.view.WellnessActivity;
import com.renletix.obnetec.ui.youtube.YouTubeVideoActivity;
import com.renletix.obnetec.ui.zaldaro.view.ZaldaRoAvailabilityCheckActivity;
import com.renletix.obnetec.ui.zenteria.view.ZenteRiaActivity;

/**
 * The screens the app navigates to. Each names the activity that shows it (MarkerScreen for a
 * partner app or an action with no screen of its own) and its code: the key of its login and
 * family-picker requirements, and for partner apps the code openPartnerApp acts on.
 */
public enum Destination {
    /**
     * No two entries in this list share a code, although the activity classes repeat. A new entry
     * needs a code not already used here, because code is the key for the requirements lookups
     * described above.
     */
    NOT_SET_YET(MarkerScreen.class, 10000),
    BUBBLES_SCREEN(MainActivity.class, 10001),
    LOGIN(LoginActivity.class, 10002),
    MY_DOCUMENTS_NO_FAMILY_PICKER(MyDocumentsActivity.class, 10003),
    VACCINATION_CERTIFICATE_NO_FAMILY_PICKER(VaccinationsCertificateActivity.class, 10004),
    SERVICE_GUIDE_STRONG_NO_FAMILY_PICKER(PelriTixActivity.class, 10005),
    EDIT_DOCTOR_REQUESTS(RensaRelActivity.class, 10006),
    VIEW_DOCTOR_REQUEST(ViewDoctorRequestDetailsActivity.class, 10007),
    VISIT_WITH_NO_CARD(MelbeRenActivity.class, 10008),
    DIGITAL_CARD(PriteRixActivity.class, 10009),
    PRESCRIPTION_RENEWAL(RensaRelActivity.class, 10010),
    NEW_MEDICATION_REQUEST_NO_FAMILY_PICKER(MedicineApprovalRequestActivity.class, 10011),
    NEW_OBLIGATION_REQUEST_NO_FAMILY_PICKER(ObligationRequestActivityV2.class, 10012),
    ADD_OFFICE_FILES(AddFilesActivity.class, 10013),
    /**
     * Shares LoginActivity with LOGIN. Only the code and the destination itself separate the two,
     * because extras() adds nothing for either.
     */
    LOGIN_OTP(LoginActivity.class, 10014),
    /**
     * MarkerScreen entries such as this one start no screen of their own, so their activityClass
     * alone cannot be launched as a destination.
     */
    LOG_OUT(MarkerScreen.class, 10015),
    VACCINATIONS(VaccinationsActivity.class, 10016),
    TIMELINE(TimelineActivity.class, 10017),
    ENGLISH_REPORT(EnglishReportActivity.class, 10018),
    MANAGE_MEDICATIONS(MedicationsTasksActivity.class, 10019),
    MY_DOCUMENTS(MyDocumentsActivity.class, 10020),
    VACCINATION_CERTIFICATE(VaccinationsCertificateActivity.class, 10021),
    TEST_RESULTS_IRREGULARITIES(LabResultsHostActivity.class, 10022),
    TIMELINE_SPECIFIC_TAB(TimelineActivity.class, 10023),
    /**
     * There is no entry with code 10024, and the codes skip other values further down too. A gap
     * is not a missing entry, and looking up a code can find no match.
     */
    DOCTOR_REQUESTS(RensaRelActivity.class, 10025),
    LAB_TRACKED_RESULTS(LabResultsHostActivity.class, 10026),
    USER_EXCHANGE(MarkerScreen.class, 10027),
    SERVICE_GUIDE_STRONG_AUTHENTICATION(PelriTixActivity.class, 10028),
    UPDATE_PERSONAL_DETAILS(UpdatePersonalDetailsActivity.class, 10029),
    NEW_MEDICATION_REQUEST(MedicineApprovalRequestActivity.class, 10030),
    CORONA_RECOVERING_APPROVAL(CoronaRecoveringApprovalActivity.class, 10031),
    TYTO_BRIDGE_STRONG(TytoBridgeActivity.class, 10032),
    RECENT_DOCTORS(EvroNoActivity.class, 10033),
    NEW_OBLIGATION_REQUEST(ObligationRequestActivityV2.class, 10034),
    SETTINGS(SettingsActivity.class, 10036),
    CHECK_INVENTORY(CheckInventoryActivity.class, 10038),
    NEW_REFUND_REQUEST(RefundRequestTopicSelectionActivity.class, 10039),
    ORDER_FROM_PHARM(PharmActivity.class, 10040),
    MAKE_APPOINTMENT(AppointmentsActivity.class, 10041),
    ON_BOARDING_SCREEN(OnBoardingActivity.class, 10042),
    OBNETEC_KIDS_APP(MarkerScreen.class, 10043),
    /**
     * Out of numeric order: this entry's code 10060 sits between 10043 and 10045.
     */
    QUESTIONNAIRE_AND_MEASUREMENTS_SCREEN(DatosActivity.class, 10060),
    OBNETEC_PREGNANCY_APP(MarkerScreen.class, 10045),
    /**
     * This entry shares VitalityActivity with VITALITY_APP and VITALITY_APP_VIDEOS. extras()
     * separates the first two by the VITALITY_ACTION_TYPE value; VITALITY_APP_VIDEOS gets no
     * extras at all.
     */
    VITALITY_APP_EXIT(VitalityActivity.class, 10046),
    VITALITY_APP_VIDEOS(VitalityActivity.class, 10047),
    CONTACT_US_CALL_CENTER(ContactUsActivity.class, 10048),
    KIDS_WORLD_CALL_CENTER(ChildCallCenterActivity.class, 10049),
    SERVICE_GUIDE_WEAK_AUTHENTICATION(PelriTixActivity.class, 10051),
    SERVICE_GUIDE_NONE_AUTHENTICATION(PelriTixActivity.class, 10052),
    ORDER_FROM_OBNETEC_PHARM(PharmActivity.class, 10053),
    ASSOCIATED_DOCTOR(BrireRaActivity.class, 10054),
    DYNAMIC_ITEM_SERVICE_GUIDE(PelriTixActivity.class, 10055),
    UPDATE_PERSONAL_DETAILS_FAMILY_PICKER(UpdatePersonalDetailsActivity.class, 10056),
    ORDER_MAGNETIC_CARD(BelnoDorActivity.class, 10057),
    BABY_REGISTRATION(ZenteRiaActivity.class, 10058),
    OBNETEC_VIDEOS(ObnetecVideosActivity.class, 10062),
    REFERRALS(MyDocumentsActivity.class, 10063),
    VITALITY_APP(VitalityActivity.class, 10064),
    OBNETEC_DERMA_APP(DermaActivity.class, 10065),
    JOIN_BIO_BANK(JoinBioBankActivity.class, 10066),
    APPOINTMENTS_SUB_MENU(AppointmentsSubMenuActivity.class, 10069),
    RECENT_DOCTORS_BRIDGE(EvroNoBridgeActivity.class, 10070),
    YOUTUBE_VIDEO_PLAYER(YouTubeVideoActivity.class, 10072),
    COVID_19_SERVICES_AND_INFO(Covid19Activity.class, 10074),
    JOIN_MY_OBNETEC(MyObnetecActivity.class, 10077),
    TYTO_BRIDGE_NO_AUTH(TytoBridgeActivity.class, 10078),
    WELLNESS(WellnessActivity.class, 10080),
    OBNETEC_RED_CHECK_AVAILABILITY_SCREEN(ZaldaRoAvailabilityCheckActivity.class, 10085),
    MOVE_UP_APP(MarkerScreen.class, 10087),
    OBNETEC_DENT(MarkerScreen.class, 10090),
    ABROAD_INSURANCE(ElmeTixActivity.class, 10091),
    /**
     * These two activities are referenced by fully qualified name rather than through an import;
     * the result is the same class reference.
     */
    OBNETEC_FUTURE_APPOINTMENT(com.renletix.obnetec.ui.appointments.future.ObnetecFutureAppointmentBridgeActivity.class, 10061),
    VIDEO_CALL_WAITING_ROOM(com.renletix.obnetec.videocall.waitingroom.view.VideoCallWaitingRoomActivity.class, 10068);

    /**
     * Set once in the constructor and public. Callers read it directly to build the intent for
     * this destination.
     */
    public final Class<?> activityClass;
    /**
     * Public and final. This is the per-destination key; it differs from the ordinal, since
     * NOT_SET_YET has ordinal 0 but code 10000.
     */
    public final int code;

    Destination(Class<?> activityClass, int code) {
        this.activityClass = activityClass;
        this.code = code;
    }

    /**
     * The extras the destination's screen reads beyond the member ones, or null when it reads
     * none. requestCode is the menu item or deep-link element that opened it: the service guide
     * takes it as its origin, which picks the page's title.
     */
    public static Bundle extras(Destination destination, int requestCode) {
        // This Bundle is returned only by the put-and-return cases. The REFERRALS case returns the
        // Bundle built by MyDocumentsActivity instead, and the default case returns null.
        Bundle extras = new Bundle();
        // Any destination not listed below falls to default and gets null. Callers must handle a
        // null Bundle before merging it into an intent.
        switch (destination) {
            // All five request-creation entries get the same EXTRA_ACTION value. The family-picker
            // and no-family-picker variants are not distinguished by their extras.
            case NEW_MEDICATION_REQUEST:
            case NEW_MEDICATION_REQUEST_NO_FAMILY_PICKER:
            case NEW_OBLIGATION_REQUEST:
            case NEW_OBLIGATION_REQUEST_NO_FAMILY_PICKER:
            case NEW_REFUND_REQUEST:
                extras.putString("EXTRA_ACTION", "ACTION_CREATE_NEW_REQUEST");
                return extras;
            // Only the service-guide entries read requestCode. For example,
            // SERVICE_GUIDE_WEAK_AUTHENTICATION with requestCode 7 yields a Bundle holding
            // BUNDLE_ORIGIN_ID = 7. Every other case ignores requestCode.
            case SERVICE_GUIDE_NONE_AUTHENTICATION:
            case SERVICE_GUIDE_WEAK_AUTHENTICATION:
            case SERVICE_GUIDE_STRONG_AUTHENTICATION:
            case SERVICE_GUIDE_STRONG_NO_FAMILY_PICKER:
            case DYNAMIC_ITEM_SERVICE_GUIDE:
                extras.putInt("BUNDLE_ORIGIN_ID", requestCode);
                return extras;
            // The key strings here must match, letter for letter, what the target activity reads;
            // a typo would silently produce a Bundle the screen ignores.
            case VITALITY_APP:
                extras.putString("VITALITY_ACTION_TYPE", "VITALITY_PROGRAM");
                return extras;
            case VITALITY_APP_EXIT:
                extras.putString("VITALITY_ACTION_TYPE", "VITALITY_EXIT");
                return extras;
            case REFERRALS:
                // REFERRALS opens MyDocumentsActivity, which MY_DOCUMENTS also opens. The section
                // argument built by createArguments is what makes it open on referrals.
                return MyDocumentsActivity.Companion.createArguments(SectionKind.REFERRALS);
            case OBNETEC_VIDEOS:
                // The drawer's on-boarding item (MedicalRecordMenuItem.ON_BOARDING) is the videos screen's one way in.
                extras.putString("EXTRA_CATEGORY_ID", "on_boarding");
                return extras;
            // This covers MarkerScreen entries as well as ordinary screens that take no arguments.
            default:
                return null;
        }
    }
}
