package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.obnetec.videocall.notification.NotificationsService;
import com.obnetec.videocall.ui.VideoCallActivity;
import com.renletix.obnetec.DatosRemoteService;
import com.renletix.obnetec.R;
import com.renletix.obnetec.pushmessages.firebase.service.MyFirebaseMessagingService;
import com.renletix.obnetec.ui.appointments.future.view.SubsidiaryFutureAppointmentsActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoBridgeActivity;
import com.renletix.obnetec.ui.bubblespersonal.submenuscreen.view.AppointmentsSubMenuActivity;
import com.renletix.obnetec.ui.childcallcenter.views.ChildCallCenterActivity;
import com.renletix.obnetec.ui.contactus.view.ContactUsActivity;
import com.renletix.obnetec.ui.covid19.servicesandinfo.view.Covid19Activity;
import com.renletix.obnetec.ui.datos.view.DatosActivity;
import com.renletix.obnetec.ui.details.change_password.ChangePasswordActivity;
import com.renletix.obnetec.ui.details.update_details.UpdateDetailsActivity;
import com.renletix.obnetec.ui.english_report.view.EnglishReportActivity;
import com.renletix.obnetec.ui.labresults.newsdk.LabResultsHostActivity;
import com.renletix.obnetec.ui.login.LoginActivity;
import com.renletix.obnetec.ui.login.forgotpassword.ForgotPasswordActivity;
import com.renletix.obnetec.ui.login.otp.pincode.view.PinCodeActivity;
import com.renletix.obnetec.ui.magnetic_card.BelnoDorActivity;
import com.renletix.obnetec.ui.mainactivity.view.MainActivity;
import com.renletix.obnetec.ui.medications.info.MedicationsInfoActivity;
import com.renletix.obnetec.ui.melberen.views.MelbeRenActivity;
import com.renletix.obnetec.ui.melvirel.MelviRelActivity;
import com.renletix.obnetec.ui.mydocuments.view.MyDocumentsActivity;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestEditActivityV2;
import com.renletix.obnetec.ui.pelritix.views.PelriTixActivity;
import com.renletix.obnetec.ui.rensarel.views.RensaRelActivity;
import com.renletix.obnetec.ui.settings.view.SettingsActivity;
import com.renletix.obnetec.ui.singlefamilymemberpicker.SingleFamilyMemberPickerActivity;
import com.renletix.obnetec.ui.splash.SplashActivity;
import com.renletix.obnetec.ui.termsofuse.view.TermsOfUseActivity;
import com.renletix.obnetec.ui.timeline.views.TimelineActivity;
import com.renletix.obnetec.ui.tyto.registration.view.TytoRegistrationActivity;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsActivity;
import com.renletix.obnetec.ui.userrequests.refund.topicselection.view.RefundRequestTopicSelectionActivity;
import com.renletix.obnetec.ui.vaccinations.vaccinationscertificate.view.VaccinationsCertificateActivity;
import com.renletix.obnetec.ui.vaccinations.view.VaccinationsActivity;
import com.renletix.obnetec.ui.viewdoctorrequestdetails.view.ViewDoctorRequestDetailsActivity;
import com.renletix.obnetec.ui.visitsummary.views.VisitSummaryActivity;
import com.renletix.obnetec.ui.vitality.view.VitalityActivity;
import com.renletix.obnetec.ui.wellness.view.WellnessActivity;
import com.renletix.obnetec.ui.whatsnew.WhatsNewActivity;
import com.renletix.obnetec.ui.zenteria.view.ZenteRiaActivity;
import com.renletix.obnetec.videocall.waitingroom.view.VideoCallWaitingRoomActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Infosec;
import server.Servers;
import server.StandInServer;

/**
 * J005, J006, J008, J009, J014 and J015: the launcher loads the start-up bubbles, shows what's new, its close leads
 * home, the home's drawer sends an item that needs sign-in to the login, the sign-in by a one-time code goes on to the
 * code's entry, and the code signs the member in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class StartJobsTest {

    private StandInServer server;

    @Before
    public void startServers() throws Exception {
        server = Servers.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("obnetec_online", 0).edit()
                .putString("debug_endpoint", server.url()).commit();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.renletix.obnetec.com.squareup.picasso");
        // Each test's app has its own cache folder, which the file provider's paths kept from an earlier test miss.
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
    }

    @After
    public void stopServers() {
        server.stop();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void splashLoadsBubblesThenWhatsNewClosesToHome() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent whatsNew = next(splash);
        assertEquals(WhatsNewActivity.class.getName(), whatsNew.getComponent().getClassName());
        assertTrue(server.log.toString(), server.log.contains("GET /umbraco/api/bubbles/v1"));

        Activity pages = Robolectric.buildActivity(WhatsNewActivity.class, whatsNew).setup().get();
        tap(pages, "Next");
        tap(pages, "Close");
        assertTrue(pages.isFinishing());
        shadowOf(splash).receiveResult(whatsNew, shadowOf(pages).getResultCode(), shadowOf(pages).getResultIntent());
        Intent home = next(splash);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.bubbles_container).getVisibility());

        // J092: the home's wellness bubble lists the tips that the app's configuration holds.
        scrollTo(main, R.id.bubbles_list, "\u05d0\u05d5\u05e8\u05d7 \u05d7\u05d9\u05d9\u05dd \u05d1\u05e8\u05d9\u05d0");
        tap(main, "\u05d0\u05d5\u05e8\u05d7 \u05d7\u05d9\u05d9\u05dd \u05d1\u05e8\u05d9\u05d0");
        Activity wellness = Robolectric.buildActivity(WellnessActivity.class, next(main)).setup().get();
        assertNotNull(awaitShown(wellness, showing("Eat well")));

        // J009: a drawer item that needs sign-in opens the login first.
        main.findViewById(R.id.menu_button).performClick();
        tap(main, "Lab results");
        Intent signIn = next(main);
        Activity login = signIn(login(signIn));

        // J012 and J049: signed in, home goes on to the timeline, whose lab row opens the member's lab results.
        shadowOf(main).receiveResult(signIn, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Intent timeline = next(main);
        assertEquals(TimelineActivity.class.getName(), timeline.getComponent().getClassName());
        Activity records = Robolectric.buildActivity(TimelineActivity.class, timeline).setup().get();
        tap(records, "Blood count, Chemistry");
        assertEquals(LabResultsHostActivity.class.getName(), next(records).getComponent().getClassName());
    }

    /**
     * J069, J065 and J020: once signed in, the family picker lists the member and her child, picking her shows her
     * personal details, and logging out ends the gateway session and takes the item off the drawer.
     */
    @Test
    public void signedInMemberPicksHerselfForPersonalDetailsThenLogsOut() throws Exception {
        Activity main = signedInHome("Update personal details");
        Activity details = Robolectric.buildActivity(UpdatePersonalDetailsActivity.class, pickDana(main)).setup().get();
        assertNotNull(awaitShown(details, showing("dana.levi@mail.example")));

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(main, "Log out");
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), showing("Drawer navigator dialog")).performClick();
        runUntil(() -> server.log.contains("GET /dana-na/auth/logout.cgi"), 100);
        assertTrue(server.log.toString(), server.log.contains("GET /dana-na/auth/logout.cgi"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_button).performClick();
        assertNull(scrollTo(main, R.id.drawer_recycler_view, "Log out"));
    }

    /** J019: a signed-in member's touch restarts the idle timer, and five minutes without one sign her out. */
    @Test
    public void idleMemberIsSignedOutAfterFiveMinutes() throws Exception {
        Activity main = signedInHome("Update personal details");
        app.juniper.SessionManager session = ((com.renletix.obnetec.ObnetecApp) RuntimeEnvironment.getApplication())
                .component.sessionManagerProvider.get();
        Object started = session.idleTimerSubscription;
        io.reactivex.schedulers.TestScheduler clock = new io.reactivex.schedulers.TestScheduler();
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            main.onUserInteraction();
            runUntil(() -> session.idleTimerSubscription != started, 100);
            clock.advanceTimeBy(299, java.util.concurrent.TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(!server.log.contains("GET /dana-na/auth/logout.cgi"));
            clock.advanceTimeBy(1, java.util.concurrent.TimeUnit.SECONDS);
            runUntil(() -> server.log.contains("GET /dana-na/auth/logout.cgi"), 100);
            assertTrue(server.log.toString(), server.log.contains("GET /dana-na/auth/logout.cgi"));
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    /** J069: the family picker that the activity opens lists the member and her son; picking her goes on. */
    private static Intent pickDana(Activity activity) throws InterruptedException {
        Intent family = next(activity);
        assertEquals(SingleFamilyMemberPickerActivity.class.getName(), family.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(SingleFamilyMemberPickerActivity.class, family).setup().get();
        assertNotNull(awaitShown(picker, showing("\u05d9\u05d5\u05d0\u05d1")));
        tap(picker, "\u05d3\u05e0\u05d4");
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(family, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return next(activity);
    }

    /**
     * J058, J044 and J021: a signed-in member's documents, the refund topics that the server lists, and the
     * appointments sub-menu.
     */
    @Test
    public void signedInMemberOpensDocumentsRefundTopicsAndAppointments() throws Exception {
        Activity main = signedInHome("My documents");
        Activity documents = Robolectric.buildActivity(MyDocumentsActivity.class, pickDana(main)).setup().get();
        assertNotNull(awaitShown(documents, showing("Referral to dermatology")));

        main.findViewById(R.id.menu_button).performClick();
        search(main, "refund");
        tap(main, "User requests refund request");
        Activity topics = Robolectric.buildActivity(RefundRequestTopicSelectionActivity.class, pickDana(main)).setup().get();
        assertNotNull(awaitShown(topics, showing("Medicines")));
        assertTrue(server.log.toString(), server.log.contains("GET /esbapi/mac/v1/refund_requests/topics"));

        main.findViewById(R.id.menu_button).performClick();
        search(main, "");
        scrollTo(main, R.id.drawer_recycler_view, "Appointments sub menu");
        tap(main, "Appointments sub menu");
        assertEquals(AppointmentsSubMenuActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /**
     * J012's drugs tab, J045, J031 and J053: a signed-in member's prescriptions on the timeline open their details,
     * her recent doctors list, and her vaccinations list by group. The screen is a phone's (the timeline's list
     * takes the height that its header leaves).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void signedInMemberSeesPrescriptionsRecentDoctorsAndVaccinations() throws Exception {
        Activity main = signedInHome("Medications");
        Activity records = danasTimeline(main, "Atorvastatin 20 mg");
        tap(records, "Atorvastatin 20 mg");
        Activity prescription = Robolectric.buildActivity(MedicationsInfoActivity.class, next(records)).setup().get();
        assertNotNull(awaitShown(prescription, showing("One tablet each evening")));

        drawer(main, "Recent doctors bridge");
        Activity bridge = Robolectric.buildActivity(EvroNoBridgeActivity.class, next(main)).setup().get();
        Activity doctors = Robolectric.buildActivity(EvroNoActivity.class, next(bridge)).setup().get();
        assertNotNull(awaitShown(doctors, showing("\u05d0\u05d5\u05e8\u05d9 \u05db\u05d4\u05df")));

        drawer(main, "Vaccinations", "Vaccinations certificate");
        Activity hub = Robolectric.buildActivity(Covid19Activity.class, next(main)).setup().get();
        shown(hub, R.id.vaccinationsPerformedButton).performClick();
        Activity vaccinations = Robolectric.buildActivity(VaccinationsActivity.class, pickDana(hub)).setup().get();
        assertNotNull(awaitShown(vaccinations, showing("Corona")));
    }

    /**
     * J087 and J037: a signed-in member without her card gets a permit for a visit, and her requests and approvals
     * list the case that the service holds, which opens with its status (on a phone's screen, as the timeline's list
     * takes the height that its header leaves).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void signedInMemberGetsAVisitPermitAndOpensHerRequest() throws Exception {
        Activity main = signedInHome("Visit without magnetic card");
        Activity permit = Robolectric.buildActivity(MelbeRenActivity.class, pickDana(main)).setup().get();
        tap(permit, "Card lost");
        runUntil(() -> server.log.contains("POST /esbapi/mac/v1/members/0/123456782/visit_without_card"), 100);
        assertNotNull(server.log.toString(), awaitShown(permit, shown -> shown.getId() == R.id.date
                && ((TextView) shown).getText().toString().matches("\\d\\d/\\d\\d/\\d\\d .*")));

        drawer(main, "Obligations and approvals", "Obligations and approvals all requests");
        Activity requests = danasTimeline(main, "\u05d4\u05ea\u05e7\u05d1\u05dc\u05d4");
        tap(requests, "\u05d4\u05ea\u05e7\u05d1\u05dc\u05d4");
        assertEquals(MelviRelActivity.class.getName(), next(requests).getComponent().getClassName());
    }

    /**
     * J059 and J054: a signed-in member's medical report in English and her vaccination certificate come as PDFs,
     * which the app hands to the device's document viewer.
     */
    @Test
    public void signedInMemberGetsHerEnglishReportAndVaccinationCertificateAsPdfs() throws Exception {
        AppStart.viewerApp();

        Activity main = signedInHome("English report");
        Activity report = Robolectric.buildActivity(EnglishReportActivity.class, pickDana(main)).setup().get();
        Intent reportPdf = next(report);
        assertEquals(Intent.ACTION_VIEW, reportPdf.getAction());
        assertTrue(reportPdf.getDataString(), reportPdf.getDataString().endsWith(".pdf"));
        assertTrue(server.log.toString(), server.log.contains("GET /webapi/mac/v1/members/0/123456782/6/selpatdata"));

        drawer(main, "Vaccinations", "Vaccinations certificate");
        Activity hub = Robolectric.buildActivity(Covid19Activity.class, next(main)).setup().get();
        shown(hub, R.id.vaccinationCertificateCardView).performClick();
        Activity certificate = Robolectric.buildActivity(VaccinationsCertificateActivity.class, pickDana(hub)).setup().get();
        Intent certificatePdf = next(certificate);
        assertEquals(Intent.ACTION_VIEW, certificatePdf.getAction());
        assertTrue(certificatePdf.getDataString(), certificatePdf.getDataString().endsWith(".pdf"));
        assertTrue(server.log.toString(), server.log.contains("GET /esbapi/mac/v1/members/0/123456782/vaccines/corona/certificate"));
    }

    /**
     * J073 and J074: the questionnaire partner's screen fetches the member's tokens and binds the app's token-sharing
     * service to hand them over.
     */
    @Test
    public void questionnairePartnerScreenHandsTheTokensToTheSharingService() throws Exception {
        // Binding one of the app's own services creates it and hands its binder over, as Android does.
        System.setProperty("robolectric.bindRealServices", "true");
        Activity main = signedInHome("Questionnaire and measurements");
        Intent partner = next(main);
        assertEquals(DatosActivity.class.getName(), partner.getComponent().getClassName());
        Activity datos = Robolectric.buildActivity(DatosActivity.class, partner).setup().get();
        runUntil(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty(), 100);
        assertTrue(server.log.toString(), server.log.contains("GET /esbapi/mac/v1/members/0/123456782/datos/token"));
        assertEquals(DatosRemoteService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    /** J085: a signed-in member orders a new card for a broken one; the summary shows her address and sends the order. */
    @Test
    public void signedInMemberOrdersANewCardForABrokenOne() throws Exception {
        Activity main = signedInHome("Other actions", "Other actions order magnetic card");
        Activity cards = Robolectric.buildActivity(BelnoDorActivity.class, pickDana(main)).setup().get();
        tap(cards, "Card is broken");
        assertNotNull(awaitShown(cards, shown -> shown instanceof TextView
                && ((TextView) shown).getText().toString().contains("\u05ea\u05dc \u05d0\u05d1\u05d9\u05d1")));
        tap(cards, "Submit button 2");
        runUntil(() -> server.log.contains("POST /esbapi/mac/v1/members/magnetic_cards"), 100);
        assertTrue(server.log.toString(), server.log.contains("POST /esbapi/mac/v1/members/magnetic_cards"));
        tap(cards, "Order approval button");
        assertTrue(cards.isFinishing());
    }

    /**
     * J070: a parent registers her newborn: the form checks the baby's eligibility, the parent confirms her own details,
     * and the summary's confirm registers the baby.
     */
    @Test
    public void signedInParentRegistersHerNewborn() throws Exception {
        Activity main = signedInHome("Other actions", "Other actions baby registration");
        Activity form = Robolectric.buildActivity(ZenteRiaActivity.class, pickDana(main)).setup().get();
        tap(form, "Male btn");
        java.time.LocalDate born = java.time.LocalDate.now().minusDays(25);
        pickDate(shown(form, R.id.et_birthDate).findViewById(R.id.editText), born.getYear(), born.getMonthValue() - 1, born.getDayOfMonth());
        ((TextView) shown(form, R.id.et_firstName).findViewById(R.id.editText)).setText("\u05e0\u05d5\u05e2\u05d4");
        ((TextView) shown(form, R.id.et_lastName).findViewById(R.id.editText)).setText("567890124");
        tap(form, "Button continue");
        shown(form, R.id.insurance_coverage_continue_button).performClick();
        Intent parent = next(form);
        assertEquals(UpdatePersonalDetailsActivity.class.getName(), parent.getComponent().getClassName());
        assertTrue(server.log.toString(), server.log.contains("GET /esbapi/mac/v1/members/0/123456782/infants/eligibility"));
        shadowOf(form).receiveResult(parent, Activity.RESULT_CANCELED, null);
        shown(form, R.id.continue_button).performClick();
        runUntil(() -> server.log.contains("POST /esbapi/mac/v1/members/0/123456782/infants"), 100);
        assertTrue(server.log.toString(), server.log.contains("POST /esbapi/mac/v1/members/0/123456782/infants"));
    }

    /** Opens home's drawer and taps each item in turn (a group, then its item), scrolling the drawer to it. */
    private static void drawer(Activity main, String... items) throws InterruptedException {
        main.findViewById(R.id.menu_button).performClick();
        for (String item : items) {
            scrollTo(main, R.id.drawer_recycler_view, item);
            tap(main, item);
        }
    }

    /** The timeline that home opened, on Dana's tab, once its list shows the row (scrolled to it). */
    private static Activity danasTimeline(Activity main, String row) throws InterruptedException {
        Activity timeline = Robolectric.buildActivity(TimelineActivity.class, next(main)).setup().get();
        tap(timeline, "\u05d3\u05e0\u05d4");
        runUntil(() -> scrollTo(timeline, R.id.timeline_recycler, row) != null, 100);
        return timeline;
    }

    /** Home, whose drawer item (in its group) that needs sign-in was tapped and the member signed in (J009); the item's screen is next. */
    private Activity signedInHome(String... items) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(main, items);
        Intent signIn = next(main);
        Activity login = signIn(login(signIn));
        shadowOf(main).receiveResult(signIn, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        return main;
    }

    /** J014 and J015 from the login screen to a signed-in member; returns the closed login screen. */
    private Activity signIn(Activity login) throws Exception {
        signIn(login, "123456782", 1985, 2, 14);
        runUntil(login::isFinishing, 200);
        assertTrue(server.log.toString(), login.isFinishing() && server.log.contains("GET /infosec/token"));
        return login;
    }

    /** J014 and J015: the member with that id and birth date signs in by a one-time code, which the login screen gets. */
    private void signIn(Activity login, String id, int year, int month, int day) throws Exception {
        // J014: the sign-in by a one-time code checks the member at the sign-in service and sends the code.
        shown(login, R.id.button_login_otp).performClick();
        ((TextView) shown(login, R.id.id_number_input)).setText(id);
        ((TextView) shown(login, R.id.id_edit_text)).setText(id);
        pickDate(shown(login, R.id.birth_date_edit_text), year, month, day);
        shown(login, R.id.button_login).performClick();
        Intent codeEntry = next(login);
        assertEquals(PinCodeActivity.class.getName(), codeEntry.getComponent().getClassName());
        assertTrue(server.log.toString(), server.log.contains("GET /infosec/otp/generate"));

        // J015: the code that came by SMS signs the member in.
        Activity pin = Robolectric.buildActivity(PinCodeActivity.class, codeEntry).setup().get();
        java.util.List<String> sms = server.part(Infosec.class).outbox;
        ((TextView) shown(pin, R.id.pinCodeEditText)).setText(sms.get(sms.size() - 1).replaceAll(".*: ", ""));
        shown(pin, R.id.pin_submit_button).performClick();
        runUntil(pin::isFinishing, 200);
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());
        shadowOf(login).receiveResult(codeEntry, Activity.RESULT_OK, shadowOf(pin).getResultIntent());
    }

    /** A date field takes its date from the picker that opens when the field gets focus. */
    private static void pickDate(View field, int year, int month, int day) {
        field.setFocusableInTouchMode(true);
        field.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static Activity login(Intent signIn) {
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, signIn).setup().get();
    }

    /** J018: the password login's row opens the forgotten-password form, whose reset has the service mail a new password. */
    @Test
    public void forgottenPasswordFormResetsThePassword() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_button).performClick();
        tap(main, "Lab results");
        Activity login = login(next(main));
        shown(login, R.id.button_login_strong).findViewById(R.id.btn).performClick();
        shown(login, R.id.password_edittext_container).performClick();
        Activity form = Robolectric.buildActivity(ForgotPasswordActivity.class, next(login)).setup().get();
        View id = shown(form, R.id.etIdNumberView);
        ((TextView) id.findViewById(R.id.id_number_input)).setText("123456782");
        ((TextView) id.findViewById(R.id.inputEditText)).setText("123456782");
        View mail = shown(form, R.id.etEmailView);
        ((TextView) mail.findViewById(R.id.edit_text_2)).setText("dana.levi@mail.example");
        ((TextView) mail.findViewById(R.id.inputEditText)).setText("dana.levi@mail.example");
        pickDate(shown(form, R.id.datePickerInputView), 1985, 2, 14);
        shown(form, R.id.resetPasswordSubmitTextView).performClick();
        runUntil(() -> server.log.contains("PATCH /webapi/mac/v2/members/0/123456782/password"), 100);
        assertTrue(server.log.toString(), server.log.contains("PATCH /webapi/mac/v2/members/0/123456782/password"));
    }

    /**
     * J008's search, J090, J091, J030 and J052: the drawer finds items by their title and opens those that need no
     * sign-in.
     */
    @Test
    public void drawerSearchOpensContactUsKidsCentreAndServiceGuide() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_button).performClick();
        search(main, "call");
        // The drawer filters after a pause.
        runUntil(() -> find(main.getWindow().getDecorView(), showing("Lab results")) == null, 100);
        assertNull(find(main.getWindow().getDecorView(), showing("Lab results")));
        tap(main, "Contact us call center");
        Activity contactUs = Robolectric.buildActivity(ContactUsActivity.class, next(main)).setup().get();
        shown(contactUs, R.id.call_service_center_layout).performClick();
        Intent dial = next(contactUs);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:*1000", dial.getDataString());

        main.findViewById(R.id.menu_button).performClick();
        search(main, "kids");
        tap(main, "Contact us kids call center");
        assertEquals(ChildCallCenterActivity.class.getName(), next(main).getComponent().getClassName());

        main.findViewById(R.id.menu_button).performClick();
        search(main, "guide doctors");
        tap(main, "Service guide doctors");
        Activity guide = Robolectric.buildActivity(PelriTixActivity.class, next(main)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = (WebView) shown(guide, WebView.class);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/homesummon/"));

        // J052: the COVID-19 services open without sign-in.
        main.findViewById(R.id.menu_button).performClick();
        search(main, "certificate");
        tap(main, "Vaccinations certificate");
        assertEquals(Covid19Activity.class.getName(), next(main).getComponent().getClassName());
    }

    /** J010 and J011: a link from outside, and a push message's notification, lead through the splash to their screen. */
    @Test
    public void linkAndPushMessageOpenTheirScreen() throws Exception {
        String guide = "https://portal.example/transfer?module=bookDoctor";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(guide));
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        Intent home = next(splash);
        if (home.getComponent().getClassName().equals(WhatsNewActivity.class.getName())) {
            // The first start shows what's new on top first.
            Activity pages = Robolectric.buildActivity(WhatsNewActivity.class, home).setup().get();
            tap(pages, "Next");
            tap(pages, "Close");
            shadowOf(splash).receiveResult(home, shadowOf(pages).getResultCode(), shadowOf(pages).getResultIntent());
            home = next(splash);
        }
        Intent target = home;
        while (target.getComponent().getClassName().equals(MainActivity.class.getName())) {
            // Home takes the link's destination and opens it (through a new home when it was started plain).
            target = next(Robolectric.buildActivity(MainActivity.class, target).setup().get());
        }
        assertEquals(PelriTixActivity.class.getName(), target.getComponent().getClassName());

        RemoteMessage message = new RemoteMessage.Builder("stand-in@fcm.googleapis.com").addData("PushType", "2")
                .addData("link", guide).addData("gcm.n.e", "1").addData("gcm.n.title", "Service guide").build();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
        java.util.List<Notification> posted = shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals("Service guide", posted.get(posted.size() - 1).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent tapped = shadowOf(posted.get(posted.size() - 1).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tapped.getComponent().getClassName());
        assertTrue(tapped.toUri(0), tapped.toUri(0).contains("bookDoctor"));
    }

    /** J035: a link to a doctor's answer asks for sign-in first, then shows the doctor's remark and marks it as read. */
    @Test
    public void linkToADoctorsAnswerShowsItAfterSignIn() throws Exception {
        Intent target = linkAfterSignIn("https://portal.example/transfer?module=DocRequest&req=501");
        Activity answer = Robolectric.buildActivity(ViewDoctorRequestDetailsActivity.class, target).setup().get();
        assertNotNull(awaitShown(answer, showing("\u05de\u05d5\u05de\u05dc\u05e5 \u05dc\u05d1\u05e6\u05e2 \u05de\u05e9\u05d8\u05d7 \u05d2\u05e8\u05d5\u05df \u05d1\u05de\u05e8\u05e4\u05d0\u05d4")));
        runUntil(() -> server.log.contains("PATCH /webapi/mac/v1/members/0/123456782/inquiries/501/viewed"), 100);
        assertTrue(server.log.toString(), server.log.contains("PATCH /webapi/mac/v1/members/0/123456782/inquiries/501/viewed"));
    }

    /** J082: a link to a video visit's waiting room asks for sign-in first, then shows the visit's doctor. */
    @Test
    public void linkToAVideoVisitOpensItsWaitingRoomAfterSignIn() throws Exception {
        Intent target = linkAfterSignIn("https://portal.example/transfer?module=Waiting&appointmentID=1006");
        Activity room = Robolectric.buildActivity(VideoCallWaitingRoomActivity.class, target).setup().get();
        assertNotNull(awaitShown(room, shown -> shown instanceof TextView
                && ((TextView) shown).getText().toString().contains("\u05d0\u05d5\u05e8\u05d9 \u05db\u05d4\u05df")));
        assertTrue(server.log.toString(), server.log.contains("GET /esbapi/mac/v1/video_appointments/1006"));
    }

    /** A link that the app takes on its first start, through what's new and the sign-in; returns the link's screen. */
    private Intent linkAfterSignIn(String uri) throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
        // The first start shows what's new on top, before or after the link's sign-in opens.
        Intent signIn = next(splash);
        if (signIn.getComponent().getClassName().equals(WhatsNewActivity.class.getName())) {
            Activity pages = Robolectric.buildActivity(WhatsNewActivity.class, signIn).setup().get();
            tap(pages, "Next");
            tap(pages, "Close");
            signIn = next(splash);
        }
        Activity login = login(signIn);
        Intent whatsNew = shadowOf(splash).getNextStartedActivity();
        if (whatsNew != null) {
            Activity pages = Robolectric.buildActivity(WhatsNewActivity.class, whatsNew).setup().get();
            tap(pages, "Next");
            tap(pages, "Close");
        }
        signIn(login);
        shadowOf(splash).receiveResult(signIn, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        return next(splash);
    }

    /** J083 and J084: a video-call push starts the ringing service, whose full-screen screen shows who calls. */
    @Test
    public void videoCallPushRingsAndShowsTheCaller() throws Exception {
        RemoteMessage message = new RemoteMessage.Builder("stand-in@fcm.googleapis.com").addData("PushType", "1")
                .addData("practioner_fname", "Noa").addData("practioner_lname", "Ben David").addData("practioner_degree", "Dr.")
                .addData("zoom_link", "https://zoom.example/j/1").addData("specialization", "Dermatology").build();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
        Intent ringing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NotificationsService.class.getName(), ringing.getComponent().getClassName());
        Robolectric.buildService(NotificationsService.class, ringing).create().startCommand(0, 1);
        java.util.List<Notification> posted = shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(NotificationManager.class)).getAllNotifications();
        Intent call = shadowOf(posted.get(posted.size() - 1).fullScreenIntent).getSavedIntent();
        Activity screen = Robolectric.buildActivity(VideoCallActivity.class, call).setup().get();
        assertNotNull(awaitShown(screen, showing("Dr. Noa Ben David")));
    }

    /**
     * J076: a signed-in member joins the Vitality programme from the drawer: she reads its explanation, approves its
     * disclaimer and her e-mail, the app enrols her and signs her parameters, and the success dialog, with her insurer's
     * code, sends her to the programme's app in the store. Each dialog shows in its own window.
     */
    @Test
    public void signedInMemberJoinsVitality() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(main, "Vitality app");
        View join = find(awaitShown(main, shown -> shown.getId() == R.id.menu_item_content
                && find(shown, showing("Vitality app")) != null), showing("Vitality app"));
        while (!join.isClickable()) {
            join = (View) join.getParent();
        }
        join.performClick();
        Intent signIn = next(main);
        Activity login = signIn(login(signIn));
        shadowOf(main).receiveResult(signIn, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Activity vitality = Robolectric.buildActivity(VitalityActivity.class, pickDana(main)).setup().get();

        java.util.function.Function<String, View> inDialog = text -> ShadowDialog.getLatestDialog() == null ? null
                : find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), showing(text));
        runUntil(() -> inDialog.apply("Dispatching callback button text") != null, 100);
        assertTrue(server.log.toString(), server.log.contains("GET /esbapi/mac/v1/members/0/123456782/parameters"));
        inDialog.apply("Dispatching callback button text").performClick();
        runUntil(() -> inDialog.apply("Approve") != null, 100);
        inDialog.apply("Disclaimer check box").performClick();
        inDialog.apply("Approve").performClick();
        runUntil(() -> inDialog.apply("dana.levi@mail.example") != null, 100);
        inDialog.apply("Vitality terms actions button text").performClick();
        runUntil(() -> inDialog.apply("INS-0041") != null, 100);
        assertNotNull(server.log.toString(), inDialog.apply("INS-0041"));
        runUntil(() -> server.log.contains("POST /esbapi/mac/v1/members/0/123456782/parameters"), 100);
        assertTrue(server.log.toString(), server.log.contains("POST /Misc/Vitality/instructionBasedEnrolment")
                && server.log.contains("POST /esbapi/mac/v1/members/0/123456782/parameters"));
        inDialog.apply("Cn confirm").performClick();
        Intent store = next(vitality);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().startsWith("market://details?id="));
    }

    /**
     * J034: a link to a new doctor request asks for sign-in and the member; the router asks what she needs, her
     * question goes to her family doctor, whose card the summary shows with her phone, and the sent request's dialog
     * leads to her timeline.
     */
    @Test
    public void linkToANewDoctorRequestSendsTheMembersQuestion() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://portal.example/transfer?module=NewDocRequest"))).setup().get();
        Activity main = null;
        Intent signIn = null;
        boolean whatsNewClosed = false;
        while (signIn == null || !whatsNewClosed) {
            // The first start shows what's new on top, before or after home opens and asks for the link's sign-in.
            Intent started = next(splash);
            if (started.getComponent().getClassName().equals(WhatsNewActivity.class.getName())) {
                Activity pages = Robolectric.buildActivity(WhatsNewActivity.class, started).setup().get();
                tap(pages, "Next");
                tap(pages, "Close");
                whatsNewClosed = true;
                if (main == null) {
                    shadowOf(splash).receiveResult(started, shadowOf(pages).getResultCode(), shadowOf(pages).getResultIntent());
                }
            } else if (started.getComponent().getClassName().equals(MainActivity.class.getName())) {
                main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
            } else {
                signIn = started;
            }
        }
        Activity login = signIn(login(signIn));
        shadowOf(main).receiveResult(signIn, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Activity request = Robolectric.buildActivity(RensaRelActivity.class, pickDana(main)).setup().get();

        compose(request, "\u05e9\u05d0\u05dc\u05d4 \u05dc\u05e8\u05d5\u05e4\u05d0/\u05d4", null);
        compose(request, "", "\u05d4\u05d0\u05dd \u05e6\u05e8\u05d9\u05da \u05dc\u05d4\u05d2\u05d9\u05e2 \u05dc\u05d1\u05d3\u05d9\u05e7\u05d4?");
        compose(request, "Continue next", null);
        assertNotNull(awaitShown(request, showing("\u05d3\"\u05e8 \u05d0\u05d5\u05e8\u05d9 \u05db\u05d4\u05df")));
        ((TextView) shown(request, R.id.phone_edit_text_edit)).setText("0547654321");
        shown(request, R.id.next_button).performClick();
        runUntil(() -> server.log.contains("POST /webapi/mac/v1/members/0/123456782/inquiries"), 100);
        assertTrue(server.log.toString(), server.log.contains("GET /esbapi/mac/v1/contents/router/1713")
                && server.log.contains("POST /webapi/mac/v1/members/0/123456782/inquiries"));
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.custom_if_2) != null, 100);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_if_2).performClick();
        assertEquals(TimelineActivity.class.getName(), next(request).getComponent().getClassName());
    }

    /**
     * J079: a push message's link to the Tyto registration, for a member who signed in for the first time and has no
     * Tyto account: she owns the device, agrees to the terms, accepts the e-mail confirmation, the account is opened
     * for her, and the success screen's close ends the registration.
     */
    @Test
    public void pushLinkRegistersAFirstTimeMemberAtTyto() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_button).performClick();
        tap(main, "Lab results");
        Activity login = login(next(main));
        signIn(login, "456789015", 1990, 4, 8);
        // Her first sign-in shows the terms of use, which stay open.
        assertEquals(TermsOfUseActivity.class.getName(), next(login).getComponent().getClassName());

        RemoteMessage message = new RemoteMessage.Builder("stand-in@fcm.googleapis.com").addData("PushType", "2")
                .addData("link", "https://portal.example/transfer?module=Tyto").build();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
        java.util.List<Notification> posted = shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(NotificationManager.class)).getAllNotifications();
        Intent started = shadowOf(posted.get(posted.size() - 1).contentIntent).getSavedIntent();
        Activity screen = null;
        while (!started.getComponent().getClassName().equals(TytoRegistrationActivity.class.getName())) {
            // The splash, home and the Tyto bridge hand the link on; what's new and the on-boarding show on top.
            screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class),
                    started).setup().get();
            if (screen instanceof WhatsNewActivity) {
                tap(screen, "Next");
                tap(screen, "Close");
            }
            started = next(screen);
        }
        assertTrue(server.log.toString(), server.log.contains("GET /esbapi/mac/v1/providers/tyto/accounts/T-1004/patients"));
        Activity registration = Robolectric.buildActivity(TytoRegistrationActivity.class, started).setup().get();
        compose(registration, "Tyto ownership page owner", null);
        compose(registration, "Agree", null);
        compose(registration, "Reg", null);
        compose(registration, "A11y general action accept", null);
        compose(registration, "Continue next", null);
        runUntil(() -> server.log.contains("POST /esbapi/mac/v1/providers/tyto/accounts"), 100);
        assertTrue(server.log.toString(), server.log.contains("POST /esbapi/mac/v1/providers/tyto/accounts"));
        compose(registration, "Screen event dialog button", null);
        assertTrue(registration.isFinishing());
    }

    /**
     * Taps the Compose node that shows the text or has it as its tap's label (or the nearest node above it that takes
     * a tap), or types into the first Compose text field below such a node when typed is given, once it shows.
     */
    @SuppressWarnings("unchecked")
    private static void compose(Activity activity, String text, String typed) throws InterruptedException {
        androidx.compose.ui.semantics.SemanticsPropertyKey<Object> action = (androidx.compose.ui.semantics.SemanticsPropertyKey<Object>) (Object)
                (typed == null ? androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()
                        : androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getSetText());
        Object[] found = new Object[1];
        runUntil(() -> {
            draw(activity);
            View root = find(activity.getWindow().getDecorView(), androidx.compose.ui.node.RootForTest.class::isInstance);
            java.util.Deque<androidx.compose.ui.semantics.SemanticsNode> nodes = new java.util.ArrayDeque<>();
            if (root != null) {
                nodes.add(((androidx.compose.ui.node.RootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode());
            }
            while (found[0] == null && !nodes.isEmpty()) {
                androidx.compose.ui.semantics.SemanticsNode node = nodes.poll();
                androidx.compose.ui.semantics.AccessibilityAction<?> click = node.getConfig().getOrElseNullable(
                        androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick(), () -> null);
                boolean shows = (String.valueOf(node.getConfig().getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties
                        .INSTANCE.getText(), () -> null)) + (click == null ? "" : click.getLabel())).contains(text);
                for (androidx.compose.ui.semantics.SemanticsNode n = node; shows && found[0] == null && n != null; n = n.getParent()) {
                    found[0] = n.getConfig().getOrElseNullable(action, () -> null);
                }
                nodes.addAll(node.getChildren());
            }
            return found[0] != null;
        }, 100);
        assertNotNull("no Compose node shows " + text, found[0]);
        Object run = ((androidx.compose.ui.semantics.AccessibilityAction<?>) found[0]).getAction();
        if (typed == null) {
            ((kotlin.jvm.functions.Function0<?>) run).invoke();
        } else {
            ((kotlin.jvm.functions.Function1<Object, ?>) run).invoke(new androidx.compose.ui.text.AnnotatedString(typed,
                    java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * J089 and J068: a signed-in member's personal details show her insurance seniority, whose certificate comes as a
     * PDF for the device's viewer, and her settings change her password.
     */
    @Test
    public void signedInMemberSharesHerSeniorityCertificateAndChangesHerPassword() throws Exception {
        Activity main = signedInHome("Update personal details");
        Activity details = Robolectric.buildActivity(UpdatePersonalDetailsActivity.class, pickDana(main)).setup().get();
        tap(details, "Title text");
        assertNotNull(inDialog("Insurance seniority dialog seniority start 01/01/03"));
        inDialog("Btn share").performClick();
        runUntil(() -> server.log.contains("GET /esbapi/mac/v1/members/0/123456782/insurance/seniority/certificate"), 100);
        assertTrue(server.log.toString(), server.log.contains("GET /esbapi/mac/v1/members/0/123456782/insurance/seniority/certificate"));
        Intent certificate = next(details);
        assertEquals(Intent.ACTION_VIEW, certificate.getAction());
        assertTrue(certificate.getDataString(), certificate.getDataString().endsWith("seniority_0_123456782.pdf"));

        drawer(main, "Settings");
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, next(main)).setup().get();
        tap(settings, "Registration text");
        Activity form = Robolectric.buildActivity(ChangePasswordActivity.class, next(settings)).setup().get();
        ((TextView) shown(form, R.id.password_current).findViewById(R.id.password_field)).setText("Dana2024");
        ((TextView) shown(form, R.id.custom_confirmation_password).findViewById(R.id.password_field)).setText("Newpass99");
        ((TextView) shown(form, R.id.custom_confirmation_confirm).findViewById(R.id.password_field)).setText("Newpass99");
        ((TextView) shown(form, R.id.password_current).findViewById(R.id.input)).setText("Dana2024");
        ((TextView) shown(form, R.id.new_password_input).findViewById(R.id.input)).setText("Newpass99");
        ((TextView) shown(form, R.id.confirmation_input).findViewById(R.id.input)).setText("Newpass99");
        tap(form, "Text status");
        inDialog("Change password text 3");
        assertTrue(server.log.toString(), server.log.contains("PATCH /webapi/mac/v1/members/0/123456782/passwords"));
        inDialog("Continue key").performClick();
        assertTrue(form.isFinishing());
    }

    /**
     * J017: a member who signs in for the first time accepts the terms, then sets her password and confirms her
     * contact details, which go to the member service, and her sign-in goes on.
     */
    @Test
    public void newMemberAcceptsTheTermsThenUpdatesHerDetails() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(main, "Update personal details");
        Activity login = login(next(main));
        signIn(login, "456789015", 1990, 4, 8);
        Intent accept = next(login);
        Activity terms = Robolectric.buildActivity(TermsOfUseActivity.class, accept).setup().get();
        shown(terms, R.id.acceptCheckBox).performClick();
        shown(terms, R.id.confirmButton).performClick();
        runUntil(terms::isFinishing, 100);
        shadowOf(login).receiveResult(accept, shadowOf(terms).getResultCode(), shadowOf(terms).getResultIntent());

        Intent update = next(login);
        Activity form = Robolectric.buildActivity(UpdateDetailsActivity.class, update).setup().get();
        inDialog("Dialog password confirmation rule title mobile");
        inDialog("Ok").performClick();
        assertNotNull(awaitShown(form, showing("054-3334444")));
        ((TextView) shown(form, R.id.new_password_view).findViewById(R.id.text)).setText("Newpass99");
        ((TextView) shown(form, R.id.new_password_confirmation_view).findViewById(R.id.text)).setText("Newpass99");
        shown(form, R.id.update_details_submit_button).performClick();
        inDialog("Update details complete button").performClick();
        assertTrue(server.log.toString(), server.log.contains("PUT /esbapi/mac/v1/members/0/456789015/info"));
        assertTrue(form.isFinishing());
        shadowOf(login).receiveResult(update, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        runUntil(login::isFinishing, 200);
        assertTrue(login.isFinishing());
    }

    /** The view that shows the text in the dialog on top, once it shows. */
    private static View inDialog(String text) throws InterruptedException {
        View[] found = new View[1];
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (found[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), showing(text))) != null, 100);
        assertNotNull("no dialog shows " + text, found[0]);
        return found[0];
    }

    /** J050: the timeline's filter opens the member's out-of-range results, then the tests that she tracks. */
    @Test
    public void timelineFilterOpensIrregularAndTrackedLabResults() throws Exception {
        Activity main = signedInHome("Lab results");
        Activity records = Robolectric.buildActivity(TimelineActivity.class, next(main)).setup().get();
        shown(records, R.id.timeline_filter_container).performClick();
        tapInSheet("Filter item provider text 16");
        Activity irregular = Robolectric.buildActivity(LabResultsHostActivity.class, next(records)).setup().get();
        assertNotNull(awaitShown(irregular, showing("Labs sdk toolbar irregularities header - \u05d3\u05e0\u05d4")));
        assertNotNull(awaitShown(irregular, showing("White blood cells")));
        assertNull(find(irregular.getWindow().getDecorView(), showing("Hemoglobin")));
        assertTrue(server.log.toString(), server.log.contains("GET /webapi/mac/v2/members/0/123456782/results/labs/irregular"));

        tapInSheet("Filter item provider text 12");
        Activity tracked = Robolectric.buildActivity(LabResultsHostActivity.class, next(records)).setup().get();
        assertNotNull(awaitShown(tracked, showing("Labs sdk toolbar tracking header - \u05d3\u05e0\u05d4")));
        assertNotNull(awaitShown(tracked, showing("Glucose")));
        assertTrue(server.log.toString(), server.log.contains("GET /webapi/mac/v1/members/0/123456782/results/labs/latest/tracking"));
    }

    /**
     * J029 and J025: the member's appointments list her past visit, whose summary screen fetches the visit's summary
     * and its doctor's details, and a booking at a subsidiary clinic (listed once its consent is asked), which opens
     * its own screen.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void appointmentsOpenAVisitSummaryAndASubsidiaryBooking() throws Exception {
        Activity main = signedInHome("All appointments");
        Activity appointments = danasTimeline(main, "\u05e8\u05d5\u05e4\u05d0 \u05de\u05e9\u05e4\u05d7\u05d4 \u05d0\u05d5\u05e8\u05d9 \u05db\u05d4\u05df");
        tap(appointments, "\u05e8\u05d5\u05e4\u05d0 \u05de\u05e9\u05e4\u05d7\u05d4 \u05d0\u05d5\u05e8\u05d9 \u05db\u05d4\u05df");
        Intent summary = next(appointments);
        assertEquals(VisitSummaryActivity.class.getName(), summary.getComponent().getClassName());
        Robolectric.buildActivity(VisitSummaryActivity.class, summary).setup();
        runUntil(() -> server.log.contains("POST /esbapi/mac/v1/service_providers/details"), 100);
        assertTrue(server.log.toString(), server.log.contains("GET /esbapi/mac/v1/members/0/123456782/visits/V100/summary"));
        assertTrue(server.log.toString(), server.log.contains("POST /esbapi/mac/v1/service_providers/details"));

        runUntil(() -> scrollTo(appointments, R.id.timeline_recycler, " | \u05de\u05e8\u05e4\u05d0\u05ea \u05d4\u05d2\u05e4\u05df") != null, 100);
        tap(appointments, " | \u05de\u05e8\u05e4\u05d0\u05ea \u05d4\u05d2\u05e4\u05df");
        assertEquals(SubsidiaryFutureAppointmentsActivity.class.getName(), next(appointments).getComponent().getClassName());
        assertTrue(server.log.toString(), server.log.contains("GET /webapi/mac/v1/members/0/123456782/patient/approvals/14"));
    }

    /** J041: the member's approved obligation opens from her requests, and its button leads to changing its provider. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void approvedObligationOpensItsChangeOfProvider() throws Exception {
        Activity main = signedInHome("Obligations and approvals", "Obligations and approvals all requests");
        Activity requests = danasTimeline(main, "\u05d0\u05d5\u05e9\u05e8\u05d4");
        tap(requests, "\u05d0\u05d5\u05e9\u05e8\u05d4");
        Activity approved = Robolectric.buildActivity(MelviRelActivity.class, next(requests)).setup().get();
        // The button acts on the case, which the screen loads (and marks as read) first.
        runUntil(() -> server.log.contains("PUT /esbapi/mac/v1/members/0/123456782/cases/CS4/read"), 100);
        shown(approved, R.id.primary_button).performClick();
        Intent edit = next(approved);
        while (edit.getComponent().getClassName().equals(MelviRelActivity.class.getName())) {
            // The row's tap starts its screen a second time (the started screens are queued app-wide).
            edit = next(approved);
        }
        assertEquals(ObligationRequestEditActivityV2.class.getName(), edit.getComponent().getClassName());
    }

    /** Taps the row that shows the text on the sheet on top (a dialog), once it shows. */
    private static void tapInSheet(String text) throws InterruptedException {
        View[] row = new View[1];
        runUntil(() -> ShadowDialog.getLatestDialog() != null
                && (row[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), showing(text))) != null, 100);
        assertNotNull("the sheet shows no " + text, row[0]);
        View view = row[0];
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void search(Activity main, String text) throws InterruptedException {
        ((TextView) shown(main, R.id.search_toolbar_editText)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list row by row until a row shows the text, as a person does; returns that view or null. */
    private static View scrollTo(Activity activity, int list, String text) {
        androidx.recyclerview.widget.RecyclerView rows = activity.findViewById(list);
        View root = activity.getWindow().getDecorView();
        View found = find(rows, showing(text));
        for (int i = 0; found == null && rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
            found = find(rows, showing(text));
        }
        return found;
    }

    /** Draws the screen as Android does when it shows (the family picker makes its tabs as it draws). */
    private static void draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    private static View shown(Activity activity, Class<? extends View> type) {
        View view = find(activity.getWindow().getDecorView(), type::isInstance);
        assertNotNull("no " + type.getSimpleName() + " shows", view);
        return view;
    }

    /** The view with that id that shows (a screen can hold hidden views under the same id). */
    private static View shown(Activity activity, int id) throws InterruptedException {
        View view = awaitShown(activity, shown -> shown.getId() == id);
        assertNotNull("nothing shows " + activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    /** Lets the main thread and the app's background requests run until the condition holds, at most tries × 50 ms. */
    private static void runUntil(java.util.function.BooleanSupplier done, int tries) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The first view that shows and is what is looked for, once it shows (a list may fill after a request); the screen
     * is drawn meanwhile, as a device draws it.
     */
    private static View awaitShown(Activity activity, java.util.function.Predicate<View> wanted) throws InterruptedException {
        View[] found = new View[1];
        runUntil(() -> {
            draw(activity);
            return (found[0] = find(activity.getWindow().getDecorView(), wanted)) != null;
        }, 300);
        return found[0];
    }

    /** Lets the main thread and the app's background requests run until the activity starts another one. */
    private static Intent next(Activity activity) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no activity started");
    }

    /** Taps the view that shows the text, once it shows (the drawer's search filters after a pause). */
    private static void tap(Activity activity, String text) throws InterruptedException {
        View view = awaitShown(activity, showing(text));
        assertNotNull("nothing shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view that shows this text. */
    private static java.util.function.Predicate<View> showing(String text) {
        return shown -> shown instanceof TextView && text.contentEquals(((TextView) shown).getText());
    }

    /** The first view that shows and is what is looked for, searched depth first. */
    private static View find(View view, java.util.function.Predicate<View> wanted) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
