package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obnetec.videocall.notification.NotificationsService;
import com.obnetec.videocall.ui.VideoCallActivity;
import com.renletix.obnetec.DatosRemoteService;
import com.renletix.obnetec.R;
import com.renletix.obnetec.pushmessages.firebase.service.MyFirebaseMessagingService;
import com.renletix.obnetec.ui.about.view.AboutObnetecActivity;
import com.renletix.obnetec.ui.appointments.files.view.AppointmentFilesActivity;
import com.renletix.obnetec.ui.appointments.future.ObnetecFutureAppointmentActivity;
import com.renletix.obnetec.ui.appointments.future.ObnetecFutureAppointmentBridgeActivity;
import com.renletix.obnetec.ui.appointments.future.view.SubsidiaryFutureAppointmentsActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm;
import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoBridgeActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentBridgeActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentsActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.galsalin.views.GalsalinAppointmentsActivity;
import com.renletix.obnetec.ui.associated_doctor.view.BrireRaActivity;
import com.renletix.obnetec.ui.biobank.view.JoinBioBankActivity;
import com.renletix.obnetec.ui.bubblespersonal.submenuscreen.view.AppointmentsSubMenuActivity;
import com.renletix.obnetec.ui.cardiology.CardiologyActivity;
import com.renletix.obnetec.ui.change_associated_doctor.view.ChangeBrireRaActivity;
import com.renletix.obnetec.ui.childcallcenter.views.ChildCallCenterActivity;
import com.renletix.obnetec.ui.contactus.view.ContactUsActivity;
import com.renletix.obnetec.ui.covid19.recover.view.CoronaRecoveringApprovalActivity;
import com.renletix.obnetec.ui.covid19.servicesandinfo.view.Covid19Activity;
import com.renletix.obnetec.ui.datos.view.DatosActivity;
import com.renletix.obnetec.ui.derma.view.DermaActivity;
import com.renletix.obnetec.ui.details.change_password.ChangePasswordActivity;
import com.renletix.obnetec.ui.details.update_details.UpdateDetailsActivity;
import com.renletix.obnetec.ui.elmetix.view.ElmeTixActivity;
import com.renletix.obnetec.ui.english_report.view.EnglishReportActivity;
import com.renletix.obnetec.ui.flutter.switch_it.results.FlutterBelvoLorResultsActivity;
import com.renletix.obnetec.ui.imageviewer.view.PreviewImageActivity;
import com.renletix.obnetec.ui.inventory.view.CheckInventoryActivity;
import com.renletix.obnetec.ui.labresults.newsdk.LabResultsHostActivity;
import com.renletix.obnetec.ui.login.LoginActivity;
import com.renletix.obnetec.ui.login.forgotpassword.ForgotPasswordActivity;
import com.renletix.obnetec.ui.login.otp.pincode.view.PinCodeActivity;
import com.renletix.obnetec.ui.magnetic_card.BelnoDorActivity;
import com.renletix.obnetec.ui.mainactivity.view.MainActivity;
import com.renletix.obnetec.ui.medications.info.MedicationsInfoActivity;
import com.renletix.obnetec.ui.medications.tasks.MedicationsTasksActivity;
import com.renletix.obnetec.ui.melberen.views.MelbeRenActivity;
import com.renletix.obnetec.ui.melvirel.MelviRelActivity;
import com.renletix.obnetec.ui.mydocuments.view.MyDocumentsActivity;
import com.renletix.obnetec.ui.mymaccabi.view.MyObnetecActivity;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestEditActivityV2;
import com.renletix.obnetec.ui.onboarding.OnBoardingActivity;
import com.renletix.obnetec.ui.pdfviewer.view.PdfPreviewActivity;
import com.renletix.obnetec.ui.pelritix.views.PelriTixActivity;
import com.renletix.obnetec.ui.pharm.view.PharmActivity;
import com.renletix.obnetec.ui.priterix.view.PriteRixActivity;
import com.renletix.obnetec.ui.rensarel.views.RensaRelActivity;
import com.renletix.obnetec.ui.settings.view.SettingsActivity;
import com.renletix.obnetec.ui.singlefamilymemberpicker.SingleFamilyMemberPickerActivity;
import com.renletix.obnetec.ui.splash.SplashActivity;
import com.renletix.obnetec.ui.termsofuse.view.TermsOfUseActivity;
import com.renletix.obnetec.ui.timeline.views.TimelineActivity;
import com.renletix.obnetec.ui.tyto.activitystate.view.TytoActivityStateActivity;
import com.renletix.obnetec.ui.tyto.registration.view.TytoRegistrationActivity;
import com.renletix.obnetec.ui.tyto.transitiontotyto.view.TransitionToTytoWithFamilyActivity;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsActivity;
import com.renletix.obnetec.ui.userrequests.medicine.MedicineApprovalRequestActivity;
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

import fcm.FcmTokenHolder;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;

import java.util.List;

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
import server.LogIntake;
import server.MemberServices;
import server.Portal;
import server.Members;
import server.Servers;
import server.StandInServer;

/**
 * The launcher loads the start-up bubbles, shows what's new, its close leads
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
        // Each test's app starts its own WorkManager, as a new process does.
        for (String instance : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            java.lang.reflect.Field workManager = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(instance);
            workManager.setAccessible(true);
            workManager.set(null, null);
        }
    }

    @After
    public void stopServers() {
        server.stop();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void splashLoadsBubblesThenWhatsNewClosesToHome() throws Exception {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.renletix.obnetec.androidx-startup");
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

        // The home's wellness bubble lists the tips that the app's configuration holds, each row as high as its text.
        scrollTo(main, R.id.bubbles_list, "\u05d0\u05d5\u05e8\u05d7 \u05d7\u05d9\u05d9\u05dd \u05d1\u05e8\u05d9\u05d0");
        tap(main, "\u05d0\u05d5\u05e8\u05d7 \u05d7\u05d9\u05d9\u05dd \u05d1\u05e8\u05d9\u05d0");
        Activity wellness = Robolectric.buildActivity(WellnessActivity.class, next(main)).setup().get();
        assertNotNull(awaitShown(wellness, showing("Eat well")));
        assertNotNull(awaitShown(wellness, showing("Sleep well")));

        // A drawer item that needs sign-in opens the login first.
        main.findViewById(R.id.menu_button).performClick();
        tap(main, "Lab results");
        Intent signIn = next(main);
        Activity login = signIn(login(signIn));

        // Signed in, home goes on to the timeline, whose rows the sync gateway's pull put in the
        // member's timeline database; its lab row opens the member's lab results.
        shadowOf(main).receiveResult(signIn, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Intent timeline = next(main);
        assertEquals(TimelineActivity.class.getName(), timeline.getComponent().getClassName());
        Activity records = Robolectric.buildActivity(TimelineActivity.class, timeline).setup().get();
        tap(records, "Blood count, Chemistry");
        assertEquals(LabResultsHostActivity.class.getName(), next(records).getComponent().getClassName());
    }

    /**
     * The bubbles button shows the grid in the home's place; a bubble dragged onto the third's place (the grid's
     * touch helper's own move) and the close button leave the home with that order; the grid's last bubble, which does
     * not move, opens the edit screen, where a bubble switched off leaves the open grid.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void bubbleGridMoveAndPickChangeTheHomesBubbles() throws Exception {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.renletix.obnetec.androidx-startup");
        next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        org.robolectric.android.controller.ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).create();
        List<items.BubbleItem> started = home.get().mainViewModel.cachedBubbles;
        MainActivity main = home.start().postCreate(null).resume().visible().get();
        // Once measured, the grid builds its bubbles again in the background.
        runUntil(() -> main.mainViewModel.cachedBubbles != started, 200);
        tap(main, "Bubbles");
        List<String> order = bubbleIds(main);
        assertEquals("EditBubbles", order.get(order.size() - 1));
        androidx.recyclerview.widget.ItemTouchHelper.Callback drag = org.robolectric.util.ReflectionHelpers.getField(main.bubblesGrid.itemTouchHelper, "mCallback");
        assertTrue(drag.onMove(main.bubblesGrid, main.bubblesGrid.findViewHolderForAdapterPosition(0), main.bubblesGrid.findViewHolderForAdapterPosition(2)));
        main.closeBtn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, main.rootLayout.getVisibility());
        order.add(2, order.remove(0));
        tap(main, "Bubbles");
        assertEquals(order, bubbleIds(main));

        // The edit bubble stays last: a long press on it starts no drag.
        View edit = main.bubblesGrid.findViewHolderForAdapterPosition(order.size() - 1).itemView.findViewById(R.id.ivBubble);
        edit.performLongClick();
        assertEquals(View.GONE, main.overlayView.getVisibility());
        String picked = main.mainViewModel.cachedBubbles.get(3).name;
        edit.performClick();
        ((View) awaitShown(main, showing(picked)).getParent()).findViewById(R.id.sItemVisibilityToggle).performClick();
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The open grid shrinks: the bubble switched off leaves it, and no cell is left over.
        order.remove(3);
        assertEquals(order, bubbleIds(main));
        assertEquals(order.size(), main.bubblesGrid.getChildCount());
    }

    /** The home after the launcher's first start: the splash, then its what's-new pages closed. */
    private static Activity launcherHome() throws Exception {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.renletix.obnetec.androidx-startup");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent whatsNew = next(splash);
        Activity pages = Robolectric.buildActivity(WhatsNewActivity.class, whatsNew).setup().get();
        tap(pages, "Next");
        tap(pages, "Close");
        shadowOf(splash).receiveResult(whatsNew, shadowOf(pages).getResultCode(), shadowOf(pages).getResultIntent());
        return Robolectric.buildActivity(MainActivity.class, next(splash)).setup().get();
    }

    /** The ids of the bubbles that the home's grid shows, in order. */
    private static List<String> bubbleIds(MainActivity main) {
        List<String> ids = new java.util.ArrayList<>();
        for (items.BubbleItem bubble : ((app.bubbles.adapters.DraggableBubbleAdapter) main.bubblesGrid.getAdapter()).dataSet) {
            ids.add(bubble.bubbleId);
        }
        return ids;
    }

    /**
     * The process's start fetches the app's configuration, whose important
     * message shows over the home, and its button closes it.
     */
    @Test
    public void homeShowsTheImportantMessageUntilItsButtonClosesIt() throws Exception {
        server.part(Portal.class).configuration.add("ImportantMessage", JsonParser.parseString("{\"ID\": \"m1\", \"IsActive\": true,"
                + " \"Icon\": \"info\", \"MainTitle\": \"Clinics close early today\", \"CustomizedFrequency\": \"session\","
                + " \"ButtonText\": \"Got it\", \"MinVersion\": \"1.0\"}"));
        // The process start's lifecycle, whose start applies the app's configuration.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.renletix.obnetec.androidx-startup");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(awaitShown(main, showing("Clinics close early today")));
        tap(main, "Got it");
        assertEquals(View.GONE, main.findViewById(R.id.important_message).getVisibility());
    }

    /**
     * A configuration from the portal that needs a newer version shows the forced update at
     * the app's start from the launcher;
     * its button asks Play for the update, and as this device has no Play Store, the app sends the member to its store page.
     */
    @Test
    public void forcedUpdateButtonAsksPlayForTheUpdate() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        server.part(Portal.class).configuration.addProperty("MinAndroidVersionSupported", "99.0");
        AppStart.storeApp();
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.renletix.obnetec.androidx-startup");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View update = inDialog("Error create dialog");
        // Once the portal's bubbles are in, the splash stays under the forced update: it goes on to no screen.
        app.bubbles3.BubblesDataHolder bubbles = (app.bubbles3.BubblesDataHolder) ((com.renletix.obnetec.ObnetecApp) app).component.bubblesDataHolderProvider.get();
        runUntil(() -> bubbles.bubblesData != null, 200);
        assertNotNull(bubbles.bubblesData);
        assertNull(shadowOf(splash).getNextStartedActivity());
        update.performClick();
        assertEquals("market://details?id=com.renletix.obnetec", next(splash).getDataString());
    }

    /**
     * A configuration from the portal that puts the contact-us module under maintenance makes
     * its screen, opened from the home's drawer after the launcher, show the maintenance dialog.
     */
    @Test
    public void moduleUnderMaintenanceShowsItsDialogOnItsScreen() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        server.part(Portal.class).configuration.add("MaintenanceByNodesAndroid", JsonParser.parseString("[\"2962\"]"));
        Activity main = launcherHome();
        // The checker skips a screen while the configuration's restrictions are still being stored.
        app.veldalio.ZenveVoLocalDataSource restrictions = (app.veldalio.ZenveVoLocalDataSource)
                ((com.renletix.obnetec.ObnetecApp) app).component.restrictionsSourceProvider.get();
        runUntil(() -> restrictions.zenveVo.maintenanceModules.contains("2962"), 600);
        main.findViewById(R.id.menu_button).performClick();
        search(main, "call");
        tap(main, "Contact us call center");
        Activity contactUs = Robolectric.buildActivity(ContactUsActivity.class, next(main)).setup().get();
        inDialog("Error create dialog 6");
        // On the module's own screen, not on the home below it.
        assertSame(contactUs, ((android.view.ContextThemeWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    /**
     * While the portal fails, the app keeps the configuration that the portal last served and runs from it (the
     * wellness screen's tips are the kept ones, not the bundled ones).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void failingPortalLeavesTheAppOnItsKeptConfiguration() throws Exception {
        Portal portal = server.part(Portal.class);
        portal.configuration.getAsJsonObject("Wellness").getAsJsonArray("Items").get(0).getAsJsonObject().addProperty("Title", "Drink water");
        Activity main = launcherHome();
        portal.configuration = null;
        scrollTo(main, R.id.bubbles_list, "\u05d0\u05d5\u05e8\u05d7 \u05d7\u05d9\u05d9\u05dd \u05d1\u05e8\u05d9\u05d0");
        tap(main, "\u05d0\u05d5\u05e8\u05d7 \u05d7\u05d9\u05d9\u05dd \u05d1\u05e8\u05d9\u05d0");
        Activity wellness = Robolectric.buildActivity(WellnessActivity.class, next(main)).setup().get();
        assertNotNull(awaitShown(wellness, showing("Drink water")));
        assertTrue(server.log.toString(), server.log.stream().filter("GET /umbraco/api/configuration/v1"::equals).count() >= 2);
    }

    /**
     * A button that the portal's configuration adds to the drawer shows there under its text (in a slot that the
     * drawer's menu holds for it), and a tap follows its link (a doctor's request, behind sign-in).
     */
    @Test
    public void portalButtonShowsInTheDrawerAndFollowsItsLink() throws Exception {
        server.part(Portal.class).configuration.add("PelriTixButtons", JsonParser.parseString("[{\"SpecialSummonText\": \"Flu shots\","
                + " \"WebviewUrl\": \"https://portal.example/transfer?module=DocRequest&req=501\"}]"));
        Activity main = launcherHome();
        drawer(main, "Services guide", "Flu shots");
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /**
     * Once signed in, the family picker lists the member and her child, picking her shows her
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

    /** Once the member's first sign-in ends, the home that it returns to offers the user exchange in its drawer. */
    @Test
    public void firstSignInPutsTheUserExchangeInTheDrawer() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        drawer(home.get(), "Lab results");
        Intent signIn = next(home.get());
        home.pause().stop();
        Activity login = signIn(login(signIn));
        shadowOf(home.get()).receiveResult(signIn, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        home.restart().resume();
        home.get().findViewById(R.id.menu_button).performClick();
        runUntil(() -> scrollTo(home.get(), R.id.drawer_recycler_view, "User exchange") != null, 100);
        assertNotNull(scrollTo(home.get(), R.id.drawer_recycler_view, "User exchange"));
    }

    /** A signed-in member's touch restarts the idle timer, and five minutes without one sign her out. */
    @Test
    public void idleMemberIsSignedOutAfterFiveMinutes() throws Exception {
        Activity main = signedInHome("Update personal details");
        app.juniper.SessionManager session = ((com.renletix.obnetec.ObnetecApp) RuntimeEnvironment.getApplication())
                .component.sessionManagerProvider.get();
        Object started = session.idleTimerSubscription;
        main.onUserInteraction();
        runUntil(() -> session.idleTimerSubscription != started, 100);
        DeviceApp.pass(299);
        assertTrue(!server.log.contains("GET /dana-na/auth/logout.cgi"));
        DeviceApp.pass(1);
        runUntil(() -> server.log.contains("GET /dana-na/auth/logout.cgi"), 100);
        assertTrue(server.log.toString(), server.log.contains("GET /dana-na/auth/logout.cgi"));
    }

    /**
     * A link to the member's booked appointment asks for sign-in first, then
     * its change picks another hour of the doctor's free days, which the approval sends as a change of the booking and
     * the summary shows; the summary's files screen then takes a PDF and a picture from the device, each approved in its
     * preview and handed back; the PDF is cleaned, uploaded and listed as a file.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void linkToABookingChangesItsHourAndAttachesAPdf() throws Exception {
        Activity change = changeOfLinkedBooking("1001");
        // The toolbar names the member whose booking changes.
        assertNotNull(awaitShown(change, showing(change.getString(R.string.change_appointment_x, "\u05d3\u05e0\u05d4"))));

        // The doctor's free days list their hours; the first day's 10:30 is picked.
        View hour = awaitShown(change, showing("10:30"));
        assertNotNull("no free hour shows", hour);
        View day = hour;
        while (day.findViewById(R.id.primary_text) == null) {
            day = (View) day.getParent();
        }
        String date = ((TextView) day.findViewById(R.id.primary_text)).getText().toString();
        tap(change, "10:30");
        // A regular visit's change asks for no phone.
        assertNull(find(change.getWindow().getDecorView(), shown -> shown.getId() == R.id.input_booking_phone));
        shown(change, R.id.button_pickup).performClick();
        runUntil(() -> server.log.contains("PUT /esbapi/mac/v1/members/0/123456782/appointments/update"), 100);

        assertEquals("10:30", ((TextView) shown(change, R.id.text_view_hour)).getText().toString());
        assertEquals(date, ((TextView) shown(change, R.id.text_view_date)).getText().toString());
        assertEquals("\u05d0\u05d5\u05e8\u05d9 \u05db\u05d4\u05df", ((TextView) shown(change, R.id.text_view_doctor_name)).getText().toString());
        assertTrue(server.log.toString(), server.log.contains("PUT /esbapi/mac/v1/members/0/123456782/appointments/update"));
        assertTrue(server.log.toString(), !server.log.contains("POST /esbapi/mac/v1/members/0/123456782/appointments/set"));

        // The device has an app that gives files.
        AppStart.pickerApp();
        shown(change, R.id.set_files_button).performClick();
        Activity files = Robolectric.buildActivity(AppointmentFilesActivity.class, next(change)).setup().get();
        runUntil(() -> server.log.contains("POST /esbapi/mac/v1/members/files/uploaded"), 100);
        // The add sheet lists the ways to add a file; the device's files are picked: a PDF (with its preview), then a
        // picture (with its preview).
        String title = files.getString(R.string.added_document) + " 01";
        for (String name : new String[] {"doc.pdf", "photo.jpg"}) {
            shown(files, R.id.lanri_rex_container).performClick();
            View[] way = new View[1];
            runUntil(() -> ShadowDialog.getLatestDialog() != null && (way[0] = find(ShadowDialog.getLatestDialog().getWindow()
                    .getDecorView(), showing("Files add method email"))) != null, 100);
            while (!(way[0].getParent() instanceof android.widget.AdapterView)) {
                way[0] = (View) way[0].getParent();
            }
            android.widget.AdapterView<?> ways = (android.widget.AdapterView<?>) way[0].getParent();
            ways.performItemClick(way[0], ways.getPositionForView(way[0]), 0);
            Intent pick = next(files);
            assertEquals("*/*", pick.getType());
            Uri picked = AppStart.Files.write(name);
            shadowOf(files).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
            Intent previewed = next(files);
            Class<? extends Activity> screen = name.endsWith(".pdf") ? PdfPreviewActivity.class : PreviewImageActivity.class;
            Activity preview = Robolectric.buildActivity(screen, previewed).setup().get();
            if (screen == PreviewImageActivity.class) {
                ImageView image = (ImageView) shown(preview, R.id.image_iv);
                // The image loader hands its pictures over in batches, a fifth of a second apart.
                runUntil(() -> {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
                    return image.getDrawable() != null;
                }, 100);
                assertNotNull("the picture does not show", image.getDrawable());
            }
            shown(preview, R.id.confirm_send).performClick();
            // The approved file goes back to the files screen.
            assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
            assertEquals(picked, shadowOf(preview).getResultIntent().getData());
            shadowOf(files).receiveResult(previewed, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        }
        assertNotNull(awaitShown(files, showing(title)));
        // The picture is listed too, as a PDF made from it.
        assertNotNull(scrollTo(files, R.id.recycler_view_2, files.getString(R.string.added_document) + " 02"));
        shown(files, R.id.appointment_files_view_3).performClick();
        shown(files, R.id.appointment_files_view_4).performClick();
        shown(files, R.id.appointment_files_view).performClick();
        runUntil(() -> server.log.contains("POST /esbapi/mac/v1/members/files"), 100);
        assertTrue(server.log.toString(), server.log.contains("POST /webapi/mac/v1/convert/pdf"));
        assertTrue(server.log.toString(), server.log.contains("POST /esbapi/mac/v1/members/files"));
        // Saved, the screen closes with its result, on which the booking reloads its files' indication.
        runUntil(files::isFinishing, 100);
        assertTrue(files.isFinishing());
    }

    /**
     * The rule for a video visit: its change asks for a mobile to be reached at, starting with the member's own; a
     * landline is refused with its notice and nothing is sent, and a mobile books the new hour.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void videoVisitChangeRefusesALandlineAndBooksWithAMobile() throws Exception {
        Activity change = changeOfLinkedBooking("1006");
        assertNotNull(awaitShown(change, showing("10:30")));
        tap(change, "10:30");
        TextView phone = (TextView) shown(change, R.id.phone_edit_text_edit);
        String own = phone.getText().toString();
        assertEquals("050-4567890", own);
        phone.setText("03-5551234");
        shown(change, R.id.button_pickup).performClick();
        assertEquals(change.getString(R.string.toast_invalid_phone), ((TextView) shown(change, R.id.phone_edit_text_error_view)).getText().toString());
        assertTrue(server.log.toString(), !server.log.contains("PUT /esbapi/mac/v1/members/0/123456782/appointments/update"));
        phone.setText(own);
        shown(change, R.id.button_pickup).performClick();
        runUntil(() -> server.log.contains("PUT /esbapi/mac/v1/members/0/123456782/appointments/update"), 100);
        assertEquals("10:30", ((TextView) shown(change, R.id.text_view_hour)).getText().toString());
    }

    /**
     * A booking at the clinic's office service (chapter 004) offers to add files, which asks for the booking's
     * office service request and opens the office files form for it; a PDF from the device and the written details
     * are sent as that request.
     */
    @Test
    public void officeBookingAddsFilesToItsOfficeRequest() throws Exception {
        Intent form = officeFilesForm();
        Activity files = Robolectric.buildActivity(com.renletix.obnetec.ui.appointmentsmvvm.addfiles.view.AddFilesActivity.class, form).setup().get();
        assertOpens(files);
        AppStart.pickerApp();
        shown(files, R.id.add_doc_btn).performClick();
        attachPdf(files, files.getString(R.string.medicine_approval_request_span));
        // The details, written in the text screen that the box opens.
        shown(files, R.id.request_details_input).performClick();
        ((TextView) shown(files, R.id.fragment_text_input_et)).setText("Referral letter");
        shown(files, R.id.fragment_text_input_save_bt).performClick();
        shown(files, R.id.send_request_button).performClick();
        String id = form.getStringExtra("EXTRA_REQUEST_ID");
        runUntil(() -> !serviceRequest(id).get("IsDraft").getAsBoolean(), 100);
        JsonObject sent = serviceRequest(id);
        assertEquals(false, sent.get("IsDraft").getAsBoolean());
        assertEquals(1, sent.getAsJsonArray("Documents").size());
        assertEquals("Referral letter", sent.get("Body").getAsString());
        // An adult's form lists its request's documents: no juvenile disclaimer came over it.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(find(shown.getWindow().getDecorView(), showing(files.getString(R.string.add_docs_juvenile_disclaimer_subtitle))));
        }
    }

    /** An office files request with no file and no details gets the form's required-fields notice and is not sent. */
    @Test
    public void emptyOfficeFilesRequestGetsItsRequiredNotice() throws Exception {
        Intent form = officeFilesForm();
        Activity files = Robolectric.buildActivity(com.renletix.obnetec.ui.appointmentsmvvm.addfiles.view.AddFilesActivity.class, form).setup().get();
        assertOpens(files);
        shown(files, R.id.send_request_button).performClick();
        android.app.Dialog notice = ShadowDialog.getLatestDialog();
        assertNotNull(notice);
        assertNotNull(find(notice.getWindow().getDecorView(), showing(files.getString(R.string.text_required_dialog))));
        // Nothing is sent: the request stays a draft.
        runUntil(() -> false, 10);
        assertTrue(serviceRequest(form.getStringExtra("EXTRA_REQUEST_ID")).get("IsDraft").getAsBoolean());
    }

    /** A booking at the clinic's office service offers to add files, which opens the office files form for its office request. */
    private Intent officeFilesForm() throws Exception {
        Intent bridge = linkAfterSignIn("https://portal.example/transfer/?module=SummonAppointment&appointmentID=1008");
        Activity loading = Robolectric.buildActivity(ObnetecFutureAppointmentBridgeActivity.class, bridge).setup().get();
        Activity booked = Robolectric.buildActivity(ObnetecFutureAppointmentActivity.class, next(loading)).setup().get();
        tap(booked, booked.getString(R.string.add_docs_indication_action_button_add_files));
        Intent form = next(booked);
        assertEquals(com.renletix.obnetec.ui.appointmentsmvvm.addfiles.view.AddFilesActivity.class.getName(), form.getComponent().getClassName());
        assertTrue(server.log.toString(), server.log.contains("POST /esbapi/mac/v1/members/0/123456782/appointments"));
        assertTrue(form.getStringExtra("EXTRA_REQUEST_ID"), form.getStringExtra("EXTRA_REQUEST_ID").startsWith("SR"));
        return form;
    }

    /** On a later launch: once what's new was seen, a link opens its screen, and the on-boarding does not open beside it. */
    @Test
    public void linkOnALaterLaunchOpensOnlyItsScreen() throws Exception {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.renletix.obnetec.androidx-startup");
        Activity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(WhatsNewActivity.class.getName(), next(first).getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://portal.example/transfer?module=bookDoctor"))).setup().get();
        Intent target = next(splash);
        while (target.getComponent().getClassName().equals(MainActivity.class.getName())) {
            target = next(Robolectric.buildActivity(MainActivity.class, target).setup().get());
        }
        assertEquals(PelriTixActivity.class.getName(), target.getComponent().getClassName());
        // Robolectric hands started screens latest first: an on-boarding, started before the link resolved, would be left.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * The member's lab results track a test (its star), compare it with its earlier results, hand its graph and
     * the results on as PDFs, and the filter sheet's pick leaves the out-of-range results.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void labResultsTrackCompareShareAndFilter() throws Exception {
        Activity main = signedInHome("Lab results");
        Activity records = Robolectric.buildActivity(TimelineActivity.class, next(main)).setup().get();
        tap(records, "Blood count, Chemistry");
        Activity lab = Robolectric.buildActivity(LabResultsHostActivity.class, next(records)).setup().get();
        assertNotNull(awaitShown(lab, showing("Hemoglobin")));
        shown(lab, R.id.ivFavorites).findViewById(R.id.flFavoriteRoot).performClick();
        runUntil(() -> server.log.contains("PUT /webapi/mac/v1/members/0/123456782/results/labs/tracking/1001"), 100);
        assertTrue(server.log.toString(), server.log.contains("PUT /webapi/mac/v1/members/0/123456782/results/labs/tracking/1001"));

        shown(lab, R.id.clCompareContainer).performClick();
        assertNotNull(awaitShown(lab, showing("Labs sdk toolbar compare header - \u05d3\u05e0\u05d4")));
        assertNotNull(awaitShown(lab, showing("12.9")));
        shown(lab, R.id.labs_info).performClick();
        Intent graph = next(lab);
        assertEquals(Intent.ACTION_CHOOSER, graph.getAction());
        assertEquals("application/pdf", ((Intent) graph.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        assertTrue(server.log.toString(), server.log.contains("GET /webapi/mac/v1/members/0/123456782/results/labs/compare/report"));

        lab.onBackPressed();
        assertNotNull(awaitShown(lab, showing("Labs sdk toolbar lab results header - \u05d3\u05e0\u05d4")));
        shown(lab, R.id.labs_share_icon).performClick();
        Intent results = next(lab);
        assertEquals(Intent.ACTION_CHOOSER, results.getAction());
        assertEquals("application/pdf", ((Intent) results.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        assertTrue(server.log.toString(), server.log.contains("GET /webapi/mac/v1/members/0/123456782/results/labs/report"));

        shown(lab, R.id.iFilter).performClick();
        tapInSheet("Lab results filter bottomsheet selection option 2");
        runUntil(() -> find(lab.getWindow().getDecorView(), showing("Hemoglobin")) == null, 100);
        assertNull(find(lab.getWindow().getDecorView(), showing("Hemoglobin")));
        assertNotNull(awaitShown(lab, showing("White blood cells")));
    }

    /**
     * Sign-in by password and by ID and birth date: the password sign-in goes through the sign-in service's SAML chain to
     * the gateway's strong session, the weak one through the gateway's login pages; each signs the member in.
     */
    @Test
    public void passwordAndWeakSignInSignTheMemberIn() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(main, "Lab results");
        Activity login = login(next(main));
        shown(login, R.id.button_login_strong).findViewById(R.id.btn).performClick();
        ((TextView) shown(login, R.id.id_edit_text)).setText("123456782");
        ((TextView) shown(login, R.id.password_edit_text)).setText("Dana2024");
        shown(login, R.id.button_login).performClick();
        runUntil(login::isFinishing, 200);
        assertTrue(server.log.toString(), login.isFinishing() && server.log.contains("POST /dana-na/auth/saml-consumer.cgi"));

        login = login(new Intent(main, LoginActivity.class));
        shown(login, R.id.button_login_weak).findViewById(R.id.btn).performClick();
        ((TextView) shown(login, R.id.id_edit_text)).setText("123456782");
        pickDate(shown(login, R.id.birth_date_edit_text), 1985, 2, 14);
        shown(login, R.id.button_login).performClick();
        runUntil(login::isFinishing, 200);
        assertTrue(server.log.toString(), login.isFinishing() && server.log.contains("POST /dana-na/auth/url_36/login.cgi"));
    }

    /**
     * The sign-in's and the code's error paths: a birth date that is not the member's gets the invitation to register and no code,
     * and a wrong code shows the code's error and keeps the code's entry open.
     */
    @Test
    public void wrongBirthDateOrCodeShowsItsError() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(main, "Lab results");
        Activity login = login(next(main));
        shown(login, R.id.button_login_otp).performClick();
        ((TextView) shown(login, R.id.id_number_input)).setText("123456782");
        ((TextView) shown(login, R.id.id_edit_text)).setText("123456782");
        pickDate(shown(login, R.id.birth_date_edit_text), 1985, 2, 15);
        shown(login, R.id.button_login).performClick();
        inDialog("Invitation to register body");
        assertTrue(server.log.toString(), server.log.contains("POST /infosec/auth") && !server.log.contains("GET /infosec/otp/generate"));
        inDialog("Buy item").performClick();

        // The date field opens its picker as it gets the focus, which it still holds.
        View id = shown(login, R.id.id_edit_text);
        id.setFocusableInTouchMode(true);
        id.requestFocus();
        pickDate(shown(login, R.id.birth_date_edit_text), 1985, 2, 14);
        shown(login, R.id.button_login).performClick();
        Activity pin = Robolectric.buildActivity(PinCodeActivity.class, next(login)).setup().get();
        java.util.List<String> sms = server.part(Infosec.class).outbox;
        String code = sms.get(sms.size() - 1).replaceAll(".*: ", "");
        StringBuilder wrong = new StringBuilder();
        for (char digit : code.toCharArray()) {
            wrong.append((char) ('0' + (digit - '0' + 1) % 10));
        }
        ((TextView) shown(pin, R.id.pinCodeEditText)).setText(wrong);
        shown(pin, R.id.pin_submit_button).performClick();
        runUntil(() -> server.log.contains("GET /infosec/otp/validate"), 100);
        assertNotNull(awaitShown(pin, showing("Pin code text")));
        assertTrue(!pin.isFinishing() && !server.log.contains("GET /infosec/response"));
    }

    /**
     * The drugs tab's menu orders from the fund's pharmacy, whose page opens in the browser with the
     * member's token, and opens the member's medication tasks, drawn from her prescriptions (on a phone's screen).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void drugsMenuOrdersFromThePharmacyAndOpensMedicationTasks() throws Exception {
        Activity main = signedInHome("Medications");
        Activity records = danasTimeline(main, "Atorvastatin 20 mg");
        // The tab's menu items come after its rows (under load, after a tap that opened the older, empty menu).
        runUntil(() -> records.findViewById(R.id.home_order_from_pharm_main) != null, 600);
        shown(records, R.id.extended_fab).performClick();
        shown(records, R.id.home_order_from_pharm_main).performClick();
        Activity pharm = Robolectric.buildActivity(PharmActivity.class, next(records)).setup().get();
        shown(pharm, R.id.buttonObnetecPharm).performClick();
        inDialog("Approval").performClick();
        Intent shop = next(pharm, started -> Intent.ACTION_VIEW.equals(started.getAction()));
        assertTrue(shop.getDataString(), shop.getDataString().contains("/magento/login?token="));
        assertTrue(server.log.toString(), server.log.contains("GET /ExternalToken/Magento/0/123456782"));

        if (find(records.getWindow().getDecorView(), shown -> shown.getId() == R.id.manage_medication) == null) {
            shown(records, R.id.extended_fab).performClick();
        }
        shown(records, R.id.manage_medication).performClick();
        Activity tasks = Robolectric.buildActivity(MedicationsTasksActivity.class, pickDana(records)).setup().get();
        assertNotNull(awaitShown(tasks, showing("Digital prescriptions")));
        assertNotNull(awaitShown(tasks, showing("Atorvastatin 20 mg")));
        assertTrue(server.log.toString(), server.log.contains("GET /esbapi/mac/v1/members/0/123456782/prescriptions/info"));
    }

    /** A signed-in member's recovery approval, from the COVID-19 hub, comes as a PDF for the device's viewer. */
    @Test
    public void covidHubGivesTheRecoveryApprovalAsAPdf() throws Exception {
        AppStart.viewerApp();
        Activity main = signedInHome("Lab results");
        assertEquals(TimelineActivity.class.getName(), next(main).getComponent().getClassName());
        drawer(main, "Vaccinations", "Vaccinations certificate");
        Activity hub = Robolectric.buildActivity(Covid19Activity.class, next(main)).setup().get();
        shown(hub, R.id.recoveringApprovalButton).performClick();
        Activity approval = Robolectric.buildActivity(CoronaRecoveringApprovalActivity.class, next(hub)).setup().get();
        Intent pdf = next(approval);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertTrue(pdf.getDataString(), pdf.getDataString().endsWith(".pdf"));
        String text = new String(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(pdf.getData()).readAllBytes(), "ISO-8859-1");
        assertTrue(text, text.contains("Corona recovery approval") && text.contains("Recovered on 2022-01-03"));
        assertTrue(server.log.toString(), server.log.contains("GET /esbapi/mac/v1/members/0/123456782/vaccines/corona/certificate"));
    }

    /** The timeline's cardiology row fetches the test's result file, which opens as a PDF (on a phone's screen). */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void cardiologyRowOpensItsResultFile() throws Exception {
        AppStart.viewerApp();
        Activity main = signedInHome("Lab results");
        Activity records = Robolectric.buildActivity(TimelineActivity.class, next(main)).setup().get();
        tapRow(records, "ECG, Echocardiography");
        Intent open = next(records, started -> CardiologyActivity.class.getName().equals(started.getComponent().getClassName()));
        Activity cardiology = Robolectric.buildActivity(CardiologyActivity.class, open).setup().get();
        Intent pdf = next(cardiology);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertTrue(server.log.toString(), server.log.contains("POST /webapi/mac/v1/members/0/123456782/get_test_result_file/2/C-5001"));
    }

    /**
     * The drawer's partner app, not installed, sends the member to its store page, and a signed-in
     * member's biobank item opens the sign-up page through the gateway.
     */
    @Test
    public void partnerAppOpensItsStorePageAndBiobankItsSignUpPage() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(main, "Obnetec apps", "Obnetec apps pregnancy");
        Intent store = next(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));

        main = signedInHome("Other actions", "Other actions join bio bank");
        Activity bank = Robolectric.buildActivity(JoinBioBankActivity.class, next(main)).setup().get();
        Intent page = next(bank);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().contains("/biobank/") && page.getDataString().contains("DanaInfo="));
    }

    /**
     * The derma item, without the derma app, offers to install it and its button opens the app's store page;
     * with the app installed, it offers to move to the app.
     */
    @Test
    public void dermaItemOffersTheDermaAppByWhetherItIsInstalled() throws Exception {
        Activity main = signedInHome("Derma app");
        Activity derma = Robolectric.buildActivity(DermaActivity.class, pickDana(main)).setup().get();
        inDialog("Derma app not installed dialog fragment title");
        inDialog("Continue next").performClick();
        Intent store = next(derma);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains("com.dermadetect.obnetec"));
        assertTrue(derma.isFinishing());

        android.content.pm.PackageInfo app = new android.content.pm.PackageInfo();
        app.packageName = "com.dermadetect.obnetec";
        app.applicationInfo = new android.content.pm.ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        drawer(main, "Derma app");
        Robolectric.buildActivity(DermaActivity.class, pickDana(main)).setup();
        assertNotNull(inDialog("Derma app dialog fragment title"));
    }

    /**
     * With the remote configuration's derma toggle on, the derma item opens the web screen for the picked member,
     * under a toolbar with her name, and its page loads the portal's derma address for her, with the gateway's session cookie.
     */
    @Test
    public void dermaItemWithItsToggleOpensTheDermaWebPage() throws Exception {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(java.util.Collections.singletonMap(app.featuretoggles.FeatureToggle.DERMATOLOGY_SERVICE_GUIDE_DIALOG.remoteKey, true));
        try {
            Activity main = signedInHome("Derma app");
            Activity derma = Robolectric.buildActivity(DermaActivity.class, pickDana(main)).setup().get();
            Activity web = Robolectric.buildActivity(com.renletix.obnetec.ui.derma.view.DermaWebViewActivity.class, next(derma)).setup().get();
            assertTrue(derma.isFinishing());
            WebView page = (WebView) awaitShown(web, shown -> shown instanceof WebView);
            assertNotNull(page);
            assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith("https://m.portal.example/")
                    && shadowOf(page).getLastLoadedUrl().contains("&m=123456782&"));
            assertTrue(android.webkit.CookieManager.getInstance().getCookie("https://mobile.example/").contains("DSID="));
            // The toolbar names the member.
            assertTrue(String.valueOf(((androidx.appcompat.widget.Toolbar) web.findViewById(R.id.toolbar)).getTitle()).contains("\u05d3\u05e0\u05d4"));
        } finally {
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(java.util.Collections.emptyMap());
        }
    }

    /**
     * A link to a booked appointment asks for sign-in, then shows the booking; the member cancels it, confirms,
     * the service cancels it, and the success popup's button closes the screen.
     */
    @Test
    public void linkToABookedAppointmentCancelsIt() throws Exception {
        Intent bridge = linkAfterSignIn("https://portal.example/transfer/?module=SummonAppointment&appointmentID=1001");
        assertEquals(ObnetecFutureAppointmentBridgeActivity.class.getName(), bridge.getComponent().getClassName());
        Activity loader = Robolectric.buildActivity(ObnetecFutureAppointmentBridgeActivity.class, bridge).setup().get();
        Intent open = next(loader);
        assertEquals(ObnetecFutureAppointmentActivity.class.getName(), open.getComponent().getClassName());
        Activity booking = Robolectric.buildActivity(ObnetecFutureAppointmentActivity.class, open).setup().get();
        assertNotNull(awaitShown(booking, shown -> shown instanceof TextView
                && ((TextView) shown).getText().toString().contains("\u05d0\u05d5\u05e8\u05d9 \u05db\u05d4\u05df")));
        // The booking's date and hour (seed: in nine days at 09:30).
        assertNotNull(awaitShown(booking, showing(java.time.LocalDate.now().plusDays(9).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yy")))));
        assertNotNull(awaitShown(booking, showing("09:30")));
        tap(booking, "Submit button");
        inDialog("Confirm dialog blue button").performClick();
        inDialog("Appointment canceled successfully");
        assertTrue(server.log.toString(), server.log.contains("POST /esbapi/mac/v1/members/0/123456782/appointments/1001/cancel"));
        inDialog("Appointment dialog button").performClick();
        assertTrue(booking.isFinishing());
    }

    /**
     * On the digital card screen a signed-in member chooses her family's members and adds their cards; the
     * service's link to the wallet's save page opens.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void digitalCardAddsTheFamilysCardsToTheWallet() throws Exception {
        Activity main = signedInHome("Digital card");
        Activity card = Robolectric.buildActivity(PriteRixActivity.class, pickDana(main)).setup().get();
        compose(card, "A11y general action choose all", null);
        compose(card, "A11y general action add", null);
        // The first add asks the member to accept the service's guide, in a dialog.
        composeInDialog("Digital card service guide ok button text");
        runUntil(() -> server.log.contains("POST /webapi/mac/v1/members/0/123456782/digitalcards/google/request"), 100);
        assertTrue(server.log.toString(), server.log.contains("POST /webapi/mac/v1/members/0/123456782/digitalcards/google/request"));
        Intent wallet = next(card);
        assertEquals(Intent.ACTION_VIEW, wallet.getAction());
        assertTrue(wallet.getDataString(), wallet.getDataString().startsWith("https://pay.google.com/gp/v/save/"));
    }

    /** An add before any member is chosen shows the hint, and the screen still takes the choice and the add. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void digitalCardAddsAfterTheHintForNoMemberChosen() throws Exception {
        Activity card = Robolectric.buildActivity(PriteRixActivity.class, pickDana(signedInHome("Digital card"))).setup().get();
        compose(card, "A11y general action add", null);
        compose(card, "A11y general action choose all", null);
        compose(card, "A11y general action add", null);
        composeInDialog("Digital card service guide ok button text");
        runUntil(() -> server.log.contains("POST /webapi/mac/v1/members/0/123456782/digitalcards/google/request"), 100);
        assertTrue(server.log.toString(), server.log.contains("POST /webapi/mac/v1/members/0/123456782/digitalcards/google/request"));
    }

    /**
     * A later start, once what's new was shown, opens the on-boarding video; its skip button shows after the
     * splash's delay, and the video's end goes on home.
     */
    @Test
    public void laterStartPlaysTheOnBoardingThenGoesHome() throws Exception {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.renletix.obnetec.androidx-startup");
        Activity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(WhatsNewActivity.class.getName(), next(first).getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent video = next(splash);
        assertEquals(OnBoardingActivity.class.getName(), video.getComponent().getClassName());
        Activity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class, video).setup().get();
        View skip = onBoarding.findViewById(R.id.on_boarding_skip_button);
        assertEquals(View.GONE, skip.getVisibility());
        runUntil(() -> skip.getVisibility() == View.VISIBLE, 300);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertTrue(!onBoarding.isFinishing());
        shadowOf((android.widget.VideoView) shown(onBoarding, R.id.onboarding_video_view)).getOnCompletionListener().onCompletion(null);
        assertEquals(MainActivity.class.getName(), next(onBoarding).getComponent().getClassName());
    }

    /**
     * The medicine approval form opens on the device's scanning library; its drug from the text step, a PDF
     * from the device and the member's phone are sent as her request.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void medicineApprovalRequestIsSentWithItsDrugAndAPdf() throws Exception {
        Activity main = signedInHome("Obligations and approvals", "Obligations and approvals new medication approval request");
        Activity form = Robolectric.buildActivity(MedicineApprovalRequestActivity.class, pickDana(main)).setup().get();
        assertOpens(form);
        assertTrue(server.log.toString(), server.log.contains("GET /esbapi/mac/v1/service_requests/application_types"));
        // The drug, in the description's text step.
        shown(form, R.id.edit_text_3).performClick();
        ((TextView) shown(form, R.id.fragment_text_input_et)).setText("Ozempic 1 mg");
        shown(form, R.id.fragment_text_input_save_bt).performClick();
        assertNotNull(awaitShown(form, showing("Ozempic 1 mg")));
        AppStart.pickerApp();
        shown(form, R.id.lanri_rex_container).performClick();
        attachPdf(form, form.getString(R.string.medicine_approval_request_span));
        runUntil(() -> server.log.contains("POST /esbapi/mac/v1/members/0/123456782/service_requests/SR6/documents"), 100);
        // The upload's answer, which lets the form be sent, ends the file's loader (its remove button shows).
        assertNotNull(awaitShown(form, v -> v.getId() == R.id.iv_removeButtonIcon && ((View) v.getParent()).getId() == R.id.btn_removeDoc));
        // A refused number (fourth digit 1) stays on the form with the field's notice; the member's own is sent.
        TextView phone = (TextView) shown(form, R.id.phone_edit_text_edit);
        String own = phone.getText().toString();
        phone.setText("052-1112233");
        shown(form, R.id.submit_button).performClick();
        assertNotNull(awaitShown(form, showing(form.getString(R.string.toast_invalid_phone))));
        phone.setText(own);
        shown(form, R.id.submit_button).performClick();
        runUntil(() -> !serviceRequest("SR6").get("IsDraft").getAsBoolean(), 100);
        JsonObject sent = serviceRequest("SR6");
        assertEquals(3, sent.get("ServiceRequestTypeCode").getAsInt());
        assertEquals(false, sent.get("IsDraft").getAsBoolean());
        assertTrue(sent.get("HasDocuments").getAsBoolean());
        assertEquals("Ozempic 1 mg", sent.get("Body").getAsString());
        assertEquals("050-4567890", sent.get("ReturnPhoneNumber").getAsString());
        assertNotNull(inDialog("Medicine approval request text 5"));
        // The expected response's days, from the application type that the form reads.
        assertNotNull(inDialog("Expected response in x days medications 7"));
    }

    /** The medicine form's guidelines button opens the usage guidelines with their title, text and button. */
    @Test
    public void medicineFormsGuidelinesShowTheirTitleTextAndButton() throws Exception {
        Activity main = signedInHome("Obligations and approvals", "Obligations and approvals new medication approval request");
        Activity form = Robolectric.buildActivity(MedicineApprovalRequestActivity.class, pickDana(main)).setup().get();
        shown(form, R.id.confirm_btn).performClick();
        Intent guidelines = next(form);
        assertEquals(com.renletix.obnetec.ui.guidelines.UsageGuidelinesActivity.class.getName(), guidelines.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(com.renletix.obnetec.ui.guidelines.UsageGuidelinesActivity.class, guidelines).setup().get();
        assertNotNull(awaitShown(page, showing(guidelines.getCharSequenceExtra("EXTRA_SCREEN_CONTENT").toString())));
        androidx.appcompat.widget.Toolbar bar = page.findViewById(R.id.toolbar);
        assertEquals(guidelines.getStringExtra("EXTRA_SCREEN_TITLE"), String.valueOf(bar.getTitle()));
        View button = find(bar, v -> page.getString(R.string.ok).contentEquals(String.valueOf(v.getContentDescription())));
        button.performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * A signed-in member's family doctor shows on her card, and her request to change him is
     * refused while she holds a booking with him.
     */
    @Test
    public void associatedDoctorsChangeIsRefusedWhileABookingWithHimStands() throws Exception {
        Activity main = signedInHome("Associated doctor");
        Activity doctor = Robolectric.buildActivity(BrireRaActivity.class, next(main)).setup().get();
        compose(doctor, "A11y general action change", null);
        assertNotNull(inDialog("Change associated doctor ineligible future appointment \u05d0\u05d5\u05e8\u05d9 \u05db\u05d4\u05df"));
        assertTrue(server.log.toString(), server.log.contains("GET /esbapi/mac/v1/members/0/123456782/associated_doctor/change_eligibility"));
    }

    /** The family doctor's booking button hands the member on, through the booking bridge, to the service guide. */
    @Test
    public void associatedDoctorsBookingOpensTheServiceGuide() throws Exception {
        Activity main = signedInHome("Associated doctor");
        Activity doctor = Robolectric.buildActivity(BrireRaActivity.class, next(main)).setup().get();
        compose(doctor, "Button action summon", null);
        Activity bridge = Robolectric.buildActivity(AppointmentBridgeActivity.class, next(doctor)).setup().get();
        runUntil(bridge::isFinishing, 100);
        assertTrue(server.log.toString(), server.log.contains("POST /esbapi/mac/v1/service_providers/details"));
        assertEquals(PelriTixActivity.class.getName(), next(bridge).getComponent().getClassName());
    }

    /**
     * A signed-in member without a family doctor goes from her associated-doctor card to the change of doctor,
     * picks a doctor's name in the search form's auto-complete, searches, opens the doctor's card from the results and
     * changes her doctor to her, which closes the change.
     */
    @Test
    public void memberWithoutADoctorFindsOneByNameAndChangesToHer() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(main, "Associated doctor");
        Intent signIn = next(main);
        Activity login = login(signIn);
        signIn(login, "314159260", 1992, 8, 21);
        runUntil(login::isFinishing, 200);
        shadowOf(main).receiveResult(signIn, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Activity doctor = Robolectric.buildActivity(BrireRaActivity.class, next(main)).setup().get();
        inDialog("Associated doctor no doctor dialog button text").performClick();
        Activity change = Robolectric.buildActivity(ChangeBrireRaActivity.class, next(doctor)).setup().get();
        compose(change, "A11y general action choose", null);
        compose(change, "", "\u05e0\u05d5\u05e2\u05d4");
        compose(change, "\u05e0\u05d5\u05e2\u05d4 \u05d1\u05e8\u05e7", null);
        compose(change, "Search doctor screen text 8", null);
        compose(change, "\u05d0\u05d1\u05df \u05d2\u05d1\u05d9\u05e8\u05d5\u05dc 12", null);
        compose(change, "Doctor details change association button text", null);
        runUntil(change::isFinishing, 100);
        assertTrue(server.log.toString(), change.isFinishing() && server.log.contains("POST /esbapi/mac/v1/providers/practitioners/ascriptions"));
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
    }

    /**
     * A push message's link to Tyto, for a signed-in member whose family has a Tyto account: the bridge
     * checks the service and the family's account; on the transition screen the member adds her child to the account,
     * and the screen opens the Tyto app by the account's link.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void pushLinkToTytoOpensTheTytoAppByTheFamilysAccount() throws Exception {
        Activity main = signedInHome("Lab results");
        assertEquals(TimelineActivity.class.getName(), next(main).getComponent().getClassName());
        RemoteMessage message = new RemoteMessage.Builder("stand-in@fcm.googleapis.com").addData("PushType", "2")
                .addData("link", "https://portal.example/transfer?module=Tyto").build();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
        java.util.List<Notification> posted = shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(NotificationManager.class)).getAllNotifications();
        Intent started = shadowOf(posted.get(posted.size() - 1).contentIntent).getSavedIntent();
        while (!started.getComponent().getClassName().equals(TransitionToTytoWithFamilyActivity.class.getName())) {
            // The splash, home and the Tyto bridge hand the link on.
            Activity screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                    .asSubclass(Activity.class), started).setup().get();
            started = next(screen);
        }
        assertTrue(server.log.toString(), server.log.contains("POST /webapi/mac/api/mac_tyto_opening/v1")
                && server.log.contains("GET /esbapi/mac/v1/providers/tyto/accounts/T-1001/patients"));
        Activity transition = Robolectric.buildActivity(TransitionToTytoWithFamilyActivity.class, started).setup().get();
        compose(transition, "יואב", null);
        compose(transition, "Button send request", null);
        Intent app = next(transition, intent -> Intent.ACTION_VIEW.equals(intent.getAction()));
        assertEquals("https://tyto.example/app/open?account=T-1001", app.getDataString());
        assertTrue(server.log.toString(), server.log.contains("PUT /esbapi/mac/v1/providers/tyto/accounts/T-1001/patients")
                && server.log.contains("GET /esbapi/mac/v1/providers/tyto/accounts/T-1001/deeplink"));
    }

    /** A Tyto link while signed out opens, past the bridge, the Tyto service's state and its call to action. */
    @Test
    public void tytoLinkSignedOutShowsTheServicesState() throws Exception {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.renletix.obnetec.androidx-startup");
        Activity screen = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/transfer?module=Tyto"))).setup().get();
        Intent started = pastWhatsNew(screen);
        while (!started.getComponent().getClassName().equals(TytoActivityStateActivity.class.getName())) {
            screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
            started = next(screen);
        }
        Activity state = Robolectric.buildActivity(TytoActivityStateActivity.class, started).setup().get();
        compose(state, "Accessibility button cta", null);
        assertEquals(LoginActivity.class.getName(), next(state).getComponent().getClassName());
    }

    /**
     * The next activity started that is the wanted one (a timeline's taps can queue other screens first, as the
     * started screens are queued app-wide).
     */
    private static Intent next(Activity activity, java.util.function.Predicate<Intent> wanted) throws InterruptedException {
        Intent intent = next(activity);
        while (!wanted.test(intent)) {
            intent = next(activity);
        }
        return intent;
    }

    /** Taps the Compose node that shows the text in the dialog on top (a Compose dialog has its own window), once it shows. */
    private static void composeInDialog(String text) throws InterruptedException {
        Object[] click = new Object[1];
        boolean[] disabled = new boolean[1];
        runUntil(() -> {
            View root = ShadowDialog.getLatestDialog() == null ? null : find(ShadowDialog.getLatestDialog().getWindow()
                    .getDecorView(), androidx.compose.ui.node.RootForTest.class::isInstance);
            java.util.Deque<androidx.compose.ui.semantics.SemanticsNode> nodes = new java.util.ArrayDeque<>();
            if (root != null) {
                nodes.add(((androidx.compose.ui.node.RootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode());
            }
            while (click[0] == null && !nodes.isEmpty()) {
                androidx.compose.ui.semantics.SemanticsNode node = nodes.poll();
                boolean shows = String.valueOf(node.getConfig().getOrElseNullable(
                        androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText(), () -> null)).contains(text);
                for (androidx.compose.ui.semantics.SemanticsNode n = node; shows && click[0] == null && n != null; n = n.getParent()) {
                    click[0] = n.getConfig().getOrElseNullable(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick(), () -> null);
                    disabled[0] = n.getConfig().contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getDisabled());
                }
                nodes.addAll(node.getChildren());
            }
            return click[0] != null;
        }, 100);
        assertNotNull("no Compose node in the dialog shows " + text, click[0]);
        assertFalse("\"" + text + "\" is disabled", disabled[0]);
        ((kotlin.jvm.functions.Function0<?>) ((androidx.compose.ui.semantics.AccessibilityAction<?>) click[0]).getAction()).invoke();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A switch-it link with matches opens the earlier-slot results, a Flutter screen, after sign-in; what its
     * Dart side asks on the core channel is answered natively: the session, and a request sent with it.
     */
    @Test
    public void switchItLinkOpensFlutterResultsWhoseCoreChannelIsAnswered() throws Exception {
        Intent bridge = linkAfterSignIn("https://portal.example/transfer?module=SummonAppointment&appointmentID=1001&match=2");
        Activity future = Robolectric.buildActivity(ObnetecFutureAppointmentActivity.class,
                next(Robolectric.buildActivity(ObnetecFutureAppointmentBridgeActivity.class, bridge).setup().get())).setup().get();
        Intent results = next(future);
        assertEquals(FlutterBelvoLorResultsActivity.class.getName(), results.getComponent().getClassName());
        FragmentActivity flutter = Robolectric.buildActivity(FlutterBelvoLorResultsActivity.class, results).setup().get();
        FlutterEngine engine = ((FlutterFragment) flutter.getSupportFragmentManager().findFragmentByTag("tag_flutterFragment")).getFlutterEngine();
        JsonObject session = fromDart(engine, "e_req_session_data", null);
        assertEquals(1, session.get("state").getAsInt());
        assertEquals(123456782, session.getAsJsonObject("user").get("id").getAsInt());
        JsonObject response = fromDart(engine, "e_execute_http_request", "{\"method\":\"GET\",\"url\":"
                + "\"https://mobile.example/esbapi/mac/v1/members/appointments/1001/switch_it/matches\",\"authenticated\":true,\"wsIdentifier\":\"m\"}");
        assertTrue(server.log.toString(), server.log.contains("GET /esbapi/mac/v1/members/appointments/1001/switch_it/matches"));
        assertEquals(200, response.get("code").getAsInt());
        assertEquals("m", response.get("wsIdentifier").getAsString());
        assertTrue(response.toString(), Integer.parseInt(response.get("body").getAsString()) > 0);
    }

    /** Sends on the core channel what the Dart side would send; returns the native answer (JSON text). */
    private static JsonObject fromDart(FlutterEngine engine, String method, String arguments) throws InterruptedException {
        Object[] reply = new Object[1];
        engine.getDartExecutor().handleMessageFromDart("com.obnetec/core", new MethodCall(method, arguments), answer -> reply[0] = answer);
        runUntil(() -> reply[0] != null, 200);
        return JsonParser.parseString((String) ((List<?>) reply[0]).get(0)).getAsJsonObject();
    }

    /**
     * A signed-in member's abroad insurance screen opens the policy's page, and its offer, by the usual purchase,
     * opens the insurer's page with the token that the insurance server gave her.
     */
    @Test
    public void abroadInsuranceOfferOpensTheInsurersPageWithTheMembersToken() throws Exception {
        Activity main = signedInHome("Update personal details");
        next(main);
        drawer(main, "Abroad insurance");
        Activity insurance = Robolectric.buildActivity(ElmeTixActivity.class, next(main)).setup().get();
        shown(insurance, R.id.cv_policy_main_points).performClick();
        assertEquals(Intent.ACTION_VIEW, next(insurance).getAction());
        shown(insurance, R.id.buttonGetOffer).performClick();
        inDialog("Abroad insurance continue usual purchase").performClick();
        Intent page = next(insurance);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(server.log.toString(), server.log.contains("POST /esbapi/mac/v1/polisot_chul/token"));
        String token = page.getData().getQueryParameter("txtInfoID");
        assertEquals("polisot_chul/0-123456782", server.part(MemberServices.class).partnerTokens.get(token));
    }

    /** The drugs menu's stock check sends the drugs that the member ticks to the service guide's stock search. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void drugsMenuChecksTheTickedDrugsStockInTheServiceGuide() throws Exception {
        Activity main = signedInHome("Medications");
        Activity records = danasTimeline(main, "Atorvastatin 20 mg");
        runUntil(() -> records.findViewById(R.id.service_guide_simple_main_items_6) != null, 600);
        shown(records, R.id.extended_fab).performClick();
        shown(records, R.id.service_guide_simple_main_items_6).performClick();
        Activity check = Robolectric.buildActivity(CheckInventoryActivity.class, pickDana(records)).setup().get();
        assertNotNull(awaitShown(check, showing("Atorvastatin 20 mg")));
        // One drug is ticked by a tap on its name, another by a tap on its box; the row takes both.
        tap(check, "Levothyroxine 50 mcg");
        press(clickable(((View) awaitShown(check, showing("Sertraline 50 mg")).getParent()).findViewById(R.id.checkbox)));
        shown(check, R.id.checkInventoryObnetecButton).performClick();
        Intent search = next(check);
        assertEquals("&largo=30877,40112", search.getStringExtra("BUNDLE_STRING_TO_CONCAT_TO_URL"));
        Activity guide = Robolectric.buildActivity(PelriTixActivity.class, search).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = (WebView) shown(guide, WebView.class);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("&largo=30877,40112"));
        assertTrue(server.log.toString(), server.log.contains("GET /esbapi/mac/v1/members/0/123456782/prescriptions/info"));
    }

    /** The family picker that the activity opens lists the member and her son; picking her goes on. */
    private static Intent pickDana(Activity activity) throws InterruptedException {
        return pick(activity, "\u05d3\u05e0\u05d4");
    }

    /** The family picker that the activity opens lists the member and her son; picking that one goes on. */
    private static Intent pick(Activity activity, String member) throws InterruptedException {
        Intent family = next(activity);
        assertEquals(SingleFamilyMemberPickerActivity.class.getName(), family.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(SingleFamilyMemberPickerActivity.class, family).setup().get();
        assertNotNull(awaitShown(picker, showing("\u05d9\u05d5\u05d0\u05d1")));
        tap(picker, member);
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(family, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return next(activity);
    }

    /**
     * A signed-in member's documents, the refund topics that the server lists, and the
     * appointments sub-menu.
     */
    @Test
    public void signedInMemberOpensDocumentsRefundTopicsAndAppointments() throws Exception {
        Activity main = signedInHome("My documents");
        org.robolectric.android.controller.ActivityController<MyDocumentsActivity> screen = Robolectric.buildActivity(MyDocumentsActivity.class, pickDana(main)).setup();
        assertNotNull(awaitShown(screen.get(), showing("Referral to dermatology")));
        // The filter sheet keeps its periods when the screen is made again, as on a rotation, and its pick is shown.
        shown(screen.get(), R.id.my_documents_filter).performClick();
        screen.recreate();
        tapInSheet("Last year");
        assertNotNull(awaitShown(screen.get(), showing("Last year")));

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
        Intent menu = next(main);
        assertEquals(AppointmentsSubMenuActivity.class.getName(), menu.getComponent().getClassName());
        // The referrals row's button hands its tap to the row, which opens the member's documents.
        Activity subMenu = Robolectric.buildActivity(AppointmentsSubMenuActivity.class, menu).setup().get();
        tap(subMenu, "Gaya bubbles submenus referral");
        assertEquals(MyDocumentsActivity.class.getName(), pickDana(subMenu).getComponent().getClassName());
        // The first row opens the member's doctors and therapists, where a booking starts.
        tap(subMenu, "Gaya bubbles submenus main");
        assertEquals(EvroNoBridgeActivity.class.getName(), next(subMenu).getComponent().getClassName());
    }

    /**
     * The refund's medical-consultation topic lists its subjects; the chosen one opens the request form, whose
     * text with the amount, a PDF from the device and the phone are sent as the member's refund request.
     */
    @Test
    public void refundForAMedicalConsultationIsSentWithItsPdf() throws Exception {
        Activity form = refundFormWithItsPdf();
        press(shown(form, R.id.check_box));
        press(shown(form, R.id.submit_button));
        runUntil(() -> !serviceRequest("SR6").get("IsDraft").getAsBoolean(), 100);
        JsonObject sent = serviceRequest("SR6");
        assertEquals(4, sent.get("ServiceRequestTypeCode").getAsInt());
        assertEquals(false, sent.get("IsDraft").getAsBoolean());
        assertTrue(sent.get("HasDocuments").getAsBoolean());
        assertEquals("Private specialist visit 450", sent.get("Body").getAsString());
        assertEquals("050-4567890", sent.get("ReturnPhoneNumber").getAsString());
    }

    /**
     * Signs in from the drawer's search for the refund, picks the private specialist's form, fills its text with the
     * amount and attaches a PDF; returns the form once the upload's answer has let it be sent.
     */
    private Activity refundFormWithItsPdf() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_button).performClick();
        search(main, "refund");
        tap(main, "User requests refund request");
        Intent signIn = next(main);
        Activity login = signIn(login(signIn));
        shadowOf(main).receiveResult(signIn, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Activity topics = Robolectric.buildActivity(RefundRequestTopicSelectionActivity.class, pickDana(main)).setup().get();
        tap(topics, "Medical consultation");
        tap(topics, "Private specialist");
        Activity form = Robolectric.buildActivity(com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestActivity.class, next(topics)).setup().get();
        assertOpens(form);
        assertNotNull(awaitShown(form, showing("Private specialist")));
        ((TextView) shown(form, R.id.text_input).findViewById(R.id.editText)).setText("Private specialist visit 450");
        AppStart.pickerApp();
        shown(form, R.id.lanri_rex_container).performClick();
        attachPdf(form, form.getString(R.string.medicine_approval_request_span));
        runUntil(() -> server.log.contains("POST /esbapi/mac/v1/members/0/123456782/service_requests/SR6/documents"), 100);
        // The upload's answer, which lets the form be sent, takes the file's in-flight mark away.
        com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestPresenterImpl refund = (com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestPresenterImpl)
                ((com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestFragment) ((androidx.fragment.app.FragmentActivity) form).getSupportFragmentManager().getFragments().stream()
                        .filter(f -> f instanceof com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestFragment).findFirst().get()).presenter;
        runUntil(() -> !refund.selectionPresenter.hasSelectedItem(), 100);
        return form;
    }

    /**
     * A signed-in member's prescriptions on the timeline open their details,
     * her recent doctors list, and her vaccinations list by group. The screen is a phone's (the timeline's list
     * takes the height that its header leaves).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void signedInMemberSeesPrescriptionsRecentDoctorsAndVaccinations() throws Exception {
        Activity main = signedInHome("Medications");
        Activity records = danasTimeline(main, "Atorvastatin 20 mg");
        Activity prescription = Robolectric.buildActivity(MedicationsInfoActivity.class, next(records)).setup().get();
        assertNotNull(awaitShown(prescription, showing("One tablet each evening")));
        tapRow(records, "Amoxicillin 500 mg");
        Activity expired = Robolectric.buildActivity(MedicationsInfoActivity.class, next(records)).setup().get();
        assertNotNull(awaitShown(expired, showing("Three times a day for 7 days")));

        drawer(main, "Recent doctors bridge");
        Activity bridge = Robolectric.buildActivity(EvroNoBridgeActivity.class, next(main)).setup().get();
        Activity doctors = Robolectric.buildActivity(EvroNoActivity.class, next(bridge)).setup().get();
        assertNotNull(awaitShown(doctors, showing("\u05d0\u05d5\u05e8\u05d9 \u05db\u05d4\u05df")));

        drawer(main, "Vaccinations", "Vaccinations certificate");
        Activity hub = Robolectric.buildActivity(Covid19Activity.class, next(main)).setup().get();
        shown(hub, R.id.vaccinationsPerformedButton).performClick();
        Activity vaccinations = Robolectric.buildActivity(VaccinationsActivity.class, pickDana(hub)).setup().get();
        assertNotNull(awaitShown(vaccinations, showing("Corona")));
        // A group's doses load under the loader, which goes once they show.
        tap(vaccinations, "Corona");
        assertNotNull(awaitShown(vaccinations, showing("Tel Aviv clinic")));
        assertFalse("the loader stays on", vaccinations.findViewById(R.id.animation_view).isShown());
    }

    /**
     * A recent doctor who books by a guided dialog asks the visit type, the reason and a free hour, whose pick
     * books it; the summary shows the booking's day and hour and its files indication, its calendar button hands the
     * appointment to the calendar, and its cancel button opens the booking, which the member cancels.
     */
    @Test
    public void recentDoctorBooksByTheGuidedDialog() throws Exception {
        Activity main = signedInHome("Recent doctors bridge");
        Activity bridge = Robolectric.buildActivity(EvroNoBridgeActivity.class, next(main)).setup().get();
        Activity doctors = Robolectric.buildActivity(EvroNoActivity.class, next(bridge)).setup().get();
        tap(doctors, "\u05d3\u05df \u05e9\u05d7\u05e8");
        Activity router = Robolectric.buildActivity(AppointmentsActivity.class, next(doctors)).setup().get();
        Activity dialog = Robolectric.buildActivity(GalsalinAppointmentsActivity.class, next(router)).setup().get();
        tap(dialog, "\u05d1\u05d9\u05e7\u05d5\u05e8 \u05e8\u05d2\u05d9\u05dc");
        ((TextView) awaitShown(dialog, android.widget.EditText.class::isInstance)).setText("\u05e4\u05e8\u05d9\u05d7\u05d4");
        tap(dialog, "\u05d4\u05de\u05e9\u05da");
        View hour = awaitShown(dialog, shown -> shown instanceof TextView && ((TextView) shown).getText().toString().matches("\\d\\d:\\d\\d"));
        String time = ((TextView) hour).getText().toString();
        tap(dialog, time);
        assertNotNull(awaitShown(dialog, showing("\u05d3\u05df \u05e9\u05d7\u05e8, \u05d0\u05e8\u05dc\u05d5\u05d6\u05d5\u05e8\u05d5\u05d1 30, "
                + "\u05ea\u05dc \u05d0\u05d1\u05d9\u05d1, \u05d1\u05d9\u05e7\u05d5\u05e8 \u05e8\u05d2\u05d9\u05dc: \u05e4\u05e8\u05d9\u05d7\u05d4")));
        assertNotNull(awaitShown(dialog, showing(dialog.getString(R.string.add_docs_indication_title_no_files))));
        assertNotNull(awaitShown(dialog, shown -> shown instanceof TextView && ((TextView) shown).getText().toString().endsWith(" " + time)));
        // The calendar's disclosure: its agreement asks for the calendar, which the member allows; the booking goes
        // into the device's calendar, with a reminder.
        AppStart.Calendar calendar = AppStart.calendarApp();
        shown(dialog, R.id.appointments_summary_add_to_calendar_button).performClick();
        inDialog("\u05de\u05e1\u05db\u05d9\u05dd").performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(dialog).getAction());
        assertTrue(AppStart.answer(dialog, true));
        runUntil(() -> android.database.DatabaseUtils.queryNumEntries(calendar.db, "Reminders") > 0, 100);
        try (android.database.Cursor event = calendar.db.rawQuery("SELECT title, dtstart FROM Events", null)) {
            assertTrue(event.moveToFirst());
            assertTrue(event.getString(0), event.getString(0).endsWith("\u05d3\u05df \u05e9\u05d7\u05e8"));
            assertEquals(time, new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(event.getLong(1))));
        }
        shown(dialog, R.id.file_upload_request_label).performClick();
        assertEquals(AppointmentFilesActivity.class.getName(), next(dialog).getComponent().getClassName());
        shown(dialog, R.id.appointments_cancel_button).performClick();
        Activity loader = Robolectric.buildActivity(ObnetecFutureAppointmentBridgeActivity.class, next(dialog)).setup().get();
        Activity booking = Robolectric.buildActivity(ObnetecFutureAppointmentActivity.class, next(loader)).setup().get();
        tap(booking, "Submit button");
        inDialog("Confirm dialog blue button").performClick();
        inDialog("Appointment canceled successfully");
        assertTrue(server.log.toString(), server.log.toString().matches("(?s).*POST /esbapi/mac/v1/members/0/123456782/appointments/\\d+/cancel.*"));
        tap(dialog, "\u05e1\u05d9\u05d5\u05dd");
        runUntil(dialog::isFinishing, 100);
        assertTrue(dialog.isFinishing());
    }

    /**
     * A recent doctor whom the member has booked by his guided dialog opens it again, with her booking (whose
     * position and employee numbers the server leaves out) in the dialog's intent, which Android parcels.
     */
    @Test
    public void recentDoctorBookedAlreadyOpensHisDialogAgain() throws Exception {
        Activity main = signedInHome("Recent doctors bridge");
        Activity bridge = Robolectric.buildActivity(EvroNoBridgeActivity.class, next(main)).setup().get();
        Activity doctors = Robolectric.buildActivity(EvroNoActivity.class, next(bridge)).setup().get();
        tap(doctors, "\u05d3\u05df \u05e9\u05d7\u05e8");
        Activity router = Robolectric.buildActivity(AppointmentsActivity.class, next(doctors)).setup().get();
        Activity dialog = Robolectric.buildActivity(GalsalinAppointmentsActivity.class, next(router)).setup().get();
        tap(dialog, "\u05d1\u05d9\u05e7\u05d5\u05e8 \u05e8\u05d2\u05d9\u05dc");
        ((TextView) awaitShown(dialog, android.widget.EditText.class::isInstance)).setText("\u05e4\u05e8\u05d9\u05d7\u05d4");
        tap(dialog, "\u05d4\u05de\u05e9\u05da");
        View hour = awaitShown(dialog, shown -> shown instanceof TextView && ((TextView) shown).getText().toString().matches("\\d\\d:\\d\\d"));
        tap(dialog, ((TextView) hour).getText().toString());
        assertNotNull(awaitShown(dialog, showing(dialog.getString(R.string.add_docs_indication_title_no_files))));
        tap(doctors, "\u05d3\u05df \u05e9\u05d7\u05e8");
        Intent again = next(Robolectric.buildActivity(AppointmentsActivity.class, next(doctors)).setup().get());
        android.os.Parcel parcel = android.os.Parcel.obtain();
        again.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent parcelled = Intent.CREATOR.createFromParcel(parcel);
        parcelled.setExtrasClassLoader(app.appointment6.Eligibility.class.getClassLoader());
        app.appointment6.Eligibility eligibility = parcelled.getParcelableExtra("EXTRA_ELIGIBILITY");
        assertEquals(1, eligibility.getFutureAppointmentList().size());
        assertNull(eligibility.getFutureAppointmentList().get(0).getPositionId());
        assertEquals(Integer.valueOf(7005), eligibility.getFutureAppointmentList().get(0).getPractitionerId());
    }

    /**
     * The timeline's tabs, type filter and family picker: the drugs tab that the drawer opened lists Dana's drugs; the
     * requests tab shows her request in its place; the appointments tab's visit summaries filter keeps only her visit
     * that has one, and her tap on the picker takes her rows away.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void timelineTabAndFamilyPickerShowTheirOwnRows() throws Exception {
        Activity main = signedInHome("Medications");
        Activity records = Robolectric.buildActivity(TimelineActivity.class, next(main)).setup().get();
        for (String drug : new String[] {"Atorvastatin 20 mg", "Levothyroxine 50 mcg"}) {
            runUntil(() -> scrollTo(records, R.id.timeline_recycler, drug) != null, 100);
            assertNotNull(drug, scrollTo(records, R.id.timeline_recycler, drug));
        }
        tap(records, "\u05d9\u05d5\u05d0\u05d1");
        tap(records, "Requests and approvals");
        tapRow(records, "\u05d4\u05ea\u05e7\u05d1\u05dc\u05d4");
        assertNull(scrollTo(records, R.id.timeline_recycler, "Atorvastatin 20 mg"));
        // The appointments tab's visit summaries keep the past visit that has one, not the dermatologist's.
        tap(records, "Appointments");
        String dermatologist = "\u05e8\u05d5\u05e4\u05d0 \u05e2\u05d5\u05e8 \u05d3\u05df \u05e9\u05d7\u05e8";
        String familyDoctor = "\u05e8\u05d5\u05e4\u05d0 \u05de\u05e9\u05e4\u05d7\u05d4 \u05d0\u05d5\u05e8\u05d9 \u05db\u05d4\u05df";
        runUntil(() -> scrollTo(records, R.id.timeline_recycler, dermatologist) != null, 100);
        shown(records, R.id.timeline_filter_container).performClick();
        tapInSheet("Appointments with visit summaries");
        runUntil(() -> scrollTo(records, R.id.timeline_recycler, dermatologist) == null, 100);
        assertNull(scrollTo(records, R.id.timeline_recycler, dermatologist));
        assertNotNull(scrollTo(records, R.id.timeline_recycler, familyDoctor));
        tap(records, "\u05d3\u05e0\u05d4");
        runUntil(() -> scrollTo(records, R.id.timeline_recycler, familyDoctor) == null, 100);
        assertNull(scrollTo(records, R.id.timeline_recycler, familyDoctor));
    }

    /**
     * A signed-in member without her card gets a permit for a visit, and her requests and approvals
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
        assertEquals(MelviRelActivity.class.getName(), next(requests).getComponent().getClassName());
    }

    /**
     * A signed-in member's medical report in English and her vaccination certificate come as PDFs,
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

    /** For the child, without his passport on record: the report asks for it first, then comes as a PDF. */
    @Test
    public void childsEnglishReportAsksForHisPassportFirst() throws Exception {
        AppStart.viewerApp();
        Activity main = signedInHome("English report");
        Activity report = Robolectric.buildActivity(EnglishReportActivity.class, pick(main, "\u05d9\u05d5\u05d0\u05d1")).setup().get();
        View passport = awaitShown(report, shown -> shown.getId() == R.id.ti_passport);
        ((TextView) passport.findViewById(R.id.editText)).setText("P7654321");
        tap(report, "Button continue");
        Intent pdf = next(report);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertTrue(server.log.toString(), server.log.contains("POST /esbapi/mac/v1/members/identification/0/234567899/identity"));
        assertTrue(server.log.toString(), server.log.contains("GET /webapi/mac/v1/members/0/234567899/6/selpatdata"));
    }

    /** The passport field that the child's report asks for opens the keyboard, so a person can type into it. */
    @Test
    public void childsPassportFieldTakesTyping() throws Exception {
        Activity main = signedInHome("English report");
        Activity report = Robolectric.buildActivity(EnglishReportActivity.class, pick(main, "\u05d9\u05d5\u05d0\u05d1")).setup().get();
        View passport = awaitShown(report, shown -> shown.getId() == R.id.ti_passport);
        assertTrue(passport.findViewById(R.id.editText).onCheckIsTextEditor());
    }

    /**
     * The questionnaire partner's screen fetches the member's tokens and binds the app's token-sharing
     * service to hand them over; the partner app is not installed, and the dialog's button opens its store page.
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
        inDialog("Install app").performClick();
        Intent store = next(datos);
        assertTrue(store.getDataString(), store.getDataString().contains("datosapp.datos_healthad.com.obnetec"));
    }

    /** A signed-in member orders a new card for a broken one; the summary shows her address and sends the order. */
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
     * A parent registers her newborn: the form checks the baby's eligibility, the parent confirms her own details,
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
        // Once the registration ends, its summary names the baby.
        assertNotNull(awaitShown(form, showing("Baby registration summary title reg status 01 \u05e0\u05d5\u05e2\u05d4 \u05dc\u05d5\u05d9")));
    }

    /**
     * The supplementary plan's link, after sign-in, shows the plan's general information, which asks for the
     * family's eligibility; the who-joins step then lists the members who may join.
     */
    @Test
    public void joinPlanLinkListsWhoMayJoin() throws Exception {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.renletix.obnetec.androidx-startup");
        next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://portal.example/transfer?module=joinObnetecSheli"))).setup().get();
        Activity home = Robolectric.buildActivity(MainActivity.class, next(splash)).setup().get();
        Intent signIn = next(home);
        Activity login = signIn(login(signIn));
        shadowOf(home).receiveResult(signIn, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Intent plan = next(home);
        FragmentActivity screen = (FragmentActivity) Robolectric.buildActivity(MyObnetecActivity.class, plan).setup().get();
        runUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof app.renrelix.WhoJoinFragment, 200);
        draw(screen);
        assertTrue(server.log.toString(), server.log.contains("GET /esbapi/mac/v1/members/insurances/additional/eligibilities"));

        assertNotNull(awaitShown(screen, showing("\u05d9\u05d5\u05d0\u05d1")));
    }

    /**
     * A signed-in member's settings list the password and terms categories and the version, her consent and push
     * toggles show once their states load and save her choice: the push toggle, once she agrees, registers this device
     * (its token from the messaging service) for her pushes; the about text opens the about screen.
     */
    @Test
    public void settingsShowTheCategoriesAndTogglesAndThePushToggleRegistersTheDevice() throws Exception {
        Activity main = signedInHome("Update personal details");
        next(main);
        DeviceApp.firstToken();
        try {
            drawer(main, "Settings");
            Activity settings = Robolectric.buildActivity(SettingsActivity.class, next(main)).setup().get();
            assertNotNull(awaitShown(settings, showing("Registration text 3")));
            assertNotNull(awaitShown(settings, showing("Version 3.47.0, Build: 322")));
            runUntil(() -> server.log.contains("GET /webapi/mac/v1/members/T-1001/notification/push/device-push-1"), 100);
            assertTrue(server.log.toString(), server.log.contains("GET /webapi/mac/v1/members/T-1001/notification/push/device-push-1"));
            compose(settings, "A11y general action register", null);
            runUntil(() -> server.log.contains("PATCH /webapi/mac/v1/members/0/123456782/patient/approvals/14"), 100);
            assertTrue(server.log.toString(), server.log.contains("PATCH /webapi/mac/v1/members/0/123456782/patient/approvals/14"));
            compose(settings, "Settings text 7", null);
            inDialog("Push notification dialog button yes").performClick();
            runUntil(() -> server.log.contains("POST /esbapi/mac/v1/extended_parameters/member_push_definitions"), 100);
            assertTrue(server.log.toString(), server.log.contains("POST /esbapi/mac/v1/extended_parameters/member_push_definitions"));
            tap(settings, "Tv about obnetec");
            assertEquals(AboutObnetecActivity.class.getName(), next(settings).getComponent().getClassName());
        } finally {
            // The token stays in the process; the next tests' devices have none, as before.
            FcmTokenHolder.token = null;
        }
    }

    /**
     * From the app's start (Firebase hands the device's token to the messaging service at the first start), after
     * her sign-in the member opts in to pushes on this device (its member push definition), and on another
     * device (another token) the settings' push row offers to move them there and does; turned off, it unregisters it.
     */
    @Test
    public void pushOptInFromSignInThenMovedToAnotherDeviceInSettings() throws Exception {
        String registration = "POST /esbapi/mac/v1/extended_parameters/member_push_definitions";
        DeviceApp.firstToken();
        Activity main = launcherHome();
        drawer(main, "Lab results");
        Intent signIn = next(main);
        try {
            // After the sign-in, the member agrees to pushes on this device.
            Activity login = login(signIn);
            signIn(login, "123456782", 1985, 2, 14);
            inDialog("Push notification dialog all settings title \u05d3\u05e0\u05d4");
            inDialog("Push notification dialog button yes").performClick();
            runUntil(() -> server.log.contains(registration), 100);
            assertTrue(server.log.toString(), server.log.contains(registration));
            // The sign-in then goes on.
            runUntil(login::isFinishing, 200);
            assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
            shadowOf(main).receiveResult(signIn, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
            next(main);

            // On another device (another token) the settings' push row moves her pushes to it.
            FcmTokenHolder.token = "device-push-2";
            drawer(main, "Settings");
            Activity settings = Robolectric.buildActivity(SettingsActivity.class, next(main)).setup().get();
            runUntil(() -> server.log.contains("GET /webapi/mac/v1/members/T-1001/notification/push/device-push-2"), 100);
            compose(settings, "Settings text 7", null);
            inDialog("Push notification dialog switch device subtitle");
            inDialog("Push notification dialog button yes").performClick();
            runUntil(() -> java.util.Collections.frequency(server.log, registration) == 2, 100);
            assertEquals(2, java.util.Collections.frequency(server.log, registration));

            // Turning the row off unregisters this device.
            compose(settings, "Settings text 8", null);
            inDialog("Push notification dialog button unregister yes").performClick();
            runUntil(() -> java.util.Collections.frequency(server.log, registration) == 3, 100);
            assertEquals(3, java.util.Collections.frequency(server.log, registration));
        } finally {
            FcmTokenHolder.token = null;
        }
    }

    /** A member who declines the push opt-in after her sign-in is signed in all the same, with nothing registered. */
    @Test
    public void declinedPushOptInStillEndsTheSignIn() throws Exception {
        DeviceApp.firstToken();
        Activity main = launcherHome();
        drawer(main, "Lab results");
        try {
            Activity login = login(next(main));
            signIn(login, "123456782", 1985, 2, 14);
            inDialog("Push notification dialog button no").performClick();
            runUntil(login::isFinishing, 200);
            assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
            assertFalse(server.log.toString(), server.log.contains("POST /esbapi/mac/v1/extended_parameters/member_push_definitions"));
        } finally {
            FcmTokenHolder.token = null;
        }
    }

    /** Opens home's drawer and taps each item in turn (a group, then its item), scrolling the drawer to it. */
    private static void drawer(Activity main, String... items) throws InterruptedException {
        main.findViewById(R.id.menu_button).performClick();
        for (String item : items) {
            scrollTo(main, R.id.drawer_recycler_view, item);
            tap(main, item);
        }
    }

    /** The timeline that home opened, with Dana's rows only, and that row tapped once its list shows it. */
    private static Activity danasTimeline(Activity main, String row) throws InterruptedException {
        Activity timeline = Robolectric.buildActivity(TimelineActivity.class, next(main)).setup().get();
        // The family picker shows every member's rows; a tap on the child takes his away.
        tap(timeline, "\u05d9\u05d5\u05d0\u05d1");
        tapRow(timeline, row);
        return timeline;
    }

    /**
     * From the drawer, a new obligation request for Dana opens on its referral details, which ask for a field
     * first; the field search asks the server for the fields that match the typed text, and the chosen field shows on
     * the form; the date-and-place step takes its place from the server's search, and the details step its text from
     * the free-text step and a PDF from the device, which opens the request and is uploaded to it.
     */
    @Test
    public void newObligationRequestTakesItsTreatmentFieldFromTheServersSearch() throws Exception {
        Activity main = signedInHome("Obligations and approvals", "Obligations and approvals new obligation request");
        Activity form = Robolectric.buildActivity(ObligationRequestActivityV2.class, pickDana(main)).setup().get();
        assertOpens(form);
        // No field yet: the form says so and stays.
        press(shown(form, R.id.btnContinue));
        assertNotNull(find(shown(form, R.id.cmpFieldSelection), showing(form.getString(R.string.error_field))));
        press(shown(form, R.id.cmpFieldSelection));
        String field = "\u05e7\u05e8\u05d3\u05d9\u05d5\u05dc\u05d5\u05d2\u05d9\u05d4";
        pickFound(form, "\u05e7\u05e8\u05d3", field);
        assertTrue(server.log.toString(), server.log.contains("POST /esbapi/mac/v1/obligations/treatment_fields"));
        assertNotNull(find(shown(form, R.id.cmpFieldSelection), showing(field)));
        // The date-and-place step: no appointment yet, and the place from the server's search.
        press(shown(form, R.id.btnContinue));
        press(shown(form, R.id.buttonDidntSetAppointment));
        press(shown(form, R.id.textViewSearchPlace));
        String place = "\u05de\u05db\u05d5\u05df \u05d3\u05d9\u05de\u05d5\u05ea \u05e6\u05e4\u05d5\u05df";
        pickFound(form, "\u05de\u05db\u05d5\u05df", place);
        assertNotNull(find(shown(form, R.id.textViewSearchPlace), showing(place)));
        press(shown(form, R.id.btn_approve));
        // The details: the request's text from the free-text step, and a PDF from the device, which opens the request.
        press(shown(form, R.id.add_details_request_container));
        ((TextView) shown(form, R.id.et_text_input_request)).setText("\u05d1\u05d3\u05d9\u05e7\u05ea \u05dc\u05d1");
        press(shown(form, R.id.btn_text_input_submit));
        assertNotNull(find(shown(form, R.id.add_details_request_text), showing("\u05d1\u05d3\u05d9\u05e7\u05ea \u05dc\u05d1")));
        AppStart.pickerApp();
        press(shown(form, R.id.add_details_file_button));
        attachPdf(form, form.getString(R.string.text_pdf));
        runUntil(() -> server.log.contains("POST /esbapi/mac/v1/members/0/123456782/service_requests/SR6/documents"), 100);
        assertTrue(serviceRequest("SR6").get("HasDocuments").getAsBoolean());
        assertNotNull(awaitShown(form, showing(form.getString(R.string.added_document) + " 01")));
        // Once uploaded, the file's row offers its removal.
        assertNotNull(awaitShown(form, shown -> shown.getId() == R.id.ibDelete));
        // The member's phone, from her record, is sent with the request.
        press(shown(form, R.id.add_details_submit));
        runUntil(() -> !serviceRequest("SR6").get("IsDraft").getAsBoolean(), 100);
        JsonObject sent = serviceRequest("SR6");
        assertEquals(false, sent.get("IsDraft").getAsBoolean());
        assertEquals("\u05d1\u05d3\u05d9\u05e7\u05ea \u05dc\u05d1", sent.get("Body").getAsString());
        assertEquals("050-4567890", sent.get("ReturnPhoneNumber").getAsString());
    }

    /** A person's tap: the view is enabled, and no dialog covers it (a dialog's own views take taps). */
    private static void press(View view) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a dialog covers the screen", dialog == null || !dialog.isShowing()
                || dialog.getWindow().getDecorView() == view.getRootView());
        assertTrue("disabled: " + view, view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the search that shows (empty as it opens) and taps the found row that shows the text, which closes it. */
    private static void pickFound(Activity form, String typed, String text) throws InterruptedException {
        TextView search = (TextView) shown(form, R.id.etSearch);
        assertEquals("", search.getText().toString());
        search.setText(typed);
        View[] row = new View[1];
        runUntil(() -> (row[0] = scrollTo(form, R.id.rvCodeList, text)) != null, 100);
        assertNotNull("the search shows no " + text, row[0]);
        press((View) row[0].getParent());
        // The pick closes the search, back to its step.
        runUntil(() -> find(form.getWindow().getDecorView(), v -> v.getId() == R.id.etSearch) == null, 100);
        assertNull("the search stays open", find(form.getWindow().getDecorView(), v -> v.getId() == R.id.etSearch));
    }

    /**
     * The mobility-accessory link, once the member has signed in and picked Dana, opens the obligation request
     * on the accessory's first stage (its type, phone and address), which says what is missing; the second stage takes
     * the contact person, the relation and a PDF, and sends the mobility request, which ends in her requests.
     */
    @Test
    public void mobilityAccessoryLinkOpensTheRequestsFirstStage() throws Exception {
        Activity form = mobilityStage2WithItsPdf();
        press(shown(form, R.id.bSendRequest));
        runUntil(() -> !serviceRequest("SR6").get("IsDraft").getAsBoolean(), 100);
        JsonObject sent = serviceRequest("SR6");
        assertEquals(5, sent.get("ServiceRequestTypeCode").getAsInt());
        assertEquals(false, sent.get("IsDraft").getAsBoolean());
        assertTrue(sent.get("Body").getAsString(), sent.get("Body").getAsString().contains("\u05d9\u05d5\u05d0\u05d1 \u05dc\u05d5\u05d9"));
        // The sent request ends the flow: the form closes on her requests and approvals.
        Intent requests = next(form);
        assertTrue(form.isFinishing());
        assertEquals(TimelineActivity.class.getName(), requests.getComponent().getClassName());
    }

    /**
     * The mobility-accessory link's form for Dana, past its first stage, with the second stage's contact person, relation
     * and an uploaded PDF (a send while it still uploads only says so).
     */
    private Activity mobilityStage2WithItsPdf() throws Exception {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.renletix.obnetec.androidx-startup");
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://portal.example/transfer?module=mobilitydevoblreq"))).setup().get();
        Activity main = Robolectric.buildActivity(MainActivity.class, pastWhatsNew(splash)).setup().get();
        Intent signIn = next(main);
        Activity login = login(signIn);
        // On the app's first start the splash's what's-new start is still queued.
        shadowOf(main).getNextStartedActivity();
        signIn(login);
        shadowOf(main).receiveResult(signIn, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Activity form = Robolectric.buildActivity(ObligationRequestActivityV2.class, pickDana(main)).setup().get();
        assertOpens(form);
        // Stage 1, empty: each field says that it is missing.
        press(shown(form, R.id.bContinue));
        for (int field : new int[] {R.id.singleLineTextAndErrorValtaTro, R.id.singleLineTextAndErrorPhone, R.id.singleLineTextAndErrorAddress}) {
            assertEquals("", ((TextView) shown(form, field).findViewById(R.id.etText)).getText().toString());
            assertNotNull(find(shown(form, field), showing(form.getString(R.string.error_field))));
        }
        // The accessory from the configuration's types (its sheet closes), the phone and the address.
        pickInSheet(shown(form, R.id.singleLineTextAndErrorValtaTro).findViewById(R.id.etText), "\u05db\u05d9\u05e1\u05d0 \u05d2\u05dc\u05d2\u05dc\u05d9\u05dd");
        ((TextView) shown(form, R.id.singleLineTextAndErrorPhone).findViewById(R.id.etText)).setText("050-7654321");
        ((TextView) shown(form, R.id.singleLineTextAndErrorAddress).findViewById(R.id.etText)).setText("\u05d4\u05e8\u05e6\u05dc 1 \u05d7\u05d9\u05e4\u05d4");
        press(shown(form, R.id.bContinue));
        // Stage 2: the contact person, the relation (its sheet closes) and a PDF from the device, then the request is sent.
        ((TextView) shown(form, R.id.singleLineTextAndErrorContactName).findViewById(R.id.etText)).setText("\u05d9\u05d5\u05d0\u05d1 \u05dc\u05d5\u05d9");
        ((TextView) shown(form, R.id.singleLineTextAndErrorContactPhone).findViewById(R.id.etText)).setText("052-7654321");
        pickInSheet(shown(form, R.id.singleLineTextAndErrorRelationType).findViewById(R.id.etText), form.getString(resources.FamilyRelation.PARENTS.stringResId));
        AppStart.pickerApp();
        press(shown(form, R.id.linearLayoutAddFile));
        attachPdf(form, form.getString(R.string.option_item_take_photos));
        // A send while the file still uploads only says so (the main thread has not yet taken the upload's answer).
        press(find(form.getWindow().getDecorView(), v -> v.getId() == R.id.bSendRequest));
        inDialog(form.getString(R.string.appointment_files_doc_still_uploading_title));
        inDialog(form.getString(R.string.screen_event_dialog_button)).performClick();
        // Once uploaded, the file's row offers its removal.
        assertNotNull(awaitShown(form, shown -> shown.getId() == R.id.ibDelete));
        return form;
    }

    /** Taps the field that opens a sheet, taps the sheet's row, and lets the sheet close as it does after a pick. */
    private static void pickInSheet(View field, String row) throws InterruptedException {
        press(field);
        tapInSheet(row);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue("the sheet stays open", !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(row, ((TextView) field).getText().toString());
    }

    /**
     * A form on the scanner SDK (AlvizoActivity) opened with its native library loaded: the error whose only button
     * closes the form ("Alvizo library was not loaded successfully") does not show.
     */
    private static void assertOpens(Activity form) {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing() || find(dialog.getWindow().getDecorView(), showing("Error error dialog 4")) == null);
        assertTrue(!form.isFinishing());
    }

    /** The member's service request as the stand-in keeps it. */
    private JsonObject serviceRequest(String id) {
        try {
            java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(
                    server.url() + "esbapi/mac/v1/members/0/123456782/service_requests/" + id).openConnection();
            return JsonParser.parseString(new String(get.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Adds the device's PDF to a request form through its file picker: the sheet's way, the consent, the pick and the
     * PDF preview's approval.
     */
    private static void attachPdf(Activity form, String way) throws Exception {
        View[] row = new View[1];
        runUntil(() -> (row[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), showing(way))) != null, 100);
        while (!(row[0].getParent() instanceof android.widget.AdapterView)) {
            row[0] = (View) row[0].getParent();
        }
        android.widget.AdapterView<?> ways = (android.widget.AdapterView<?>) row[0].getParent();
        ways.performItemClick(row[0], ways.getPositionForView(row[0]), 0);
        // The disclosure of the files' use: its agreement ("\u05de\u05e1\u05db\u05d9\u05dd") goes on to the device's picker.
        View[] confirm = new View[1];
        runUntil(() -> (confirm[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), showing("\u05de\u05e1\u05db\u05d9\u05dd"))) != null, 100);
        confirm[0].performClick();
        Intent pick = next(form);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(AppStart.Files.write("doc.pdf")));
        Intent previewed = next(form);
        Activity preview = Robolectric.buildActivity(PdfPreviewActivity.class, previewed).setup().get();
        shown(preview, R.id.confirm_send).performClick();
        shadowOf(form).receiveResult(previewed, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
    }

    /** Taps the timeline's row as soon as it is scrolled to (the rows change as the member's records come). */
    private static void tapRow(Activity timeline, String row) throws InterruptedException {
        View[] found = new View[1];
        runUntil(() -> (found[0] = scrollTo(timeline, R.id.timeline_recycler, row)) != null, 100);
        assertNotNull("no row shows " + row, found[0]);
        clickable(found[0]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home, whose drawer item (in its group) that needs sign-in was tapped and the member signed in; the item's screen is next. */
    private Activity signedInHome(String... items) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(main, items);
        Intent signIn = next(main);
        Activity login = signIn(login(signIn));
        shadowOf(main).receiveResult(signIn, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        return main;
    }

    /** Sign-in from the login screen to a signed-in member; returns the closed login screen. */
    private Activity signIn(Activity login) throws Exception {
        signIn(login, "123456782", 1985, 2, 14);
        runUntil(login::isFinishing, 200);
        assertTrue(server.log.toString(), login.isFinishing() && server.log.contains("GET /infosec/token"));
        return login;
    }

    /**
     * The member's sign-in queues the file vault's download in WorkManager, whose worker (made by the app's worker
     * factory) asks for the family's medical summaries and stores them encrypted (under a key of the device's keystore).
     */
    @Test
    public void signInQueuesTheFileVaultDownload() throws Exception {
        signedInHome("Lab results");
        java.io.File vault = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "medical_summaries");
        // Each summary's write clears the folder first, so the files are read once the download's work has finished.
        androidx.work.WorkManager work = androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication());
        runUntil(() -> {
            try {
                java.util.List<androidx.work.WorkInfo> runs = work.getWorkInfosForUniqueWork("FileDownloaderWorker").get();
                return !runs.isEmpty() && runs.stream().allMatch(run -> run.getState().isFinished())
                        && vault.list() != null && vault.list().length > 0;
            } catch (Exception e) {
                return false;
            }
        }, 200);
        assertTrue(server.log.toString(), server.log.contains("POST /esbapi/mac/v1/members/medical_summaries"));
        // Stored encrypted: no PDF shows in the stored file, and the app's key opens it as one.
        java.io.File file = vault.listFiles()[0];
        assertTrue(!new String(java.nio.file.Files.readAllBytes(file.toPath()), "ISO-8859-1").contains("%PDF"));
        byte[] opened = app.crypto.EncryptedFileCreator.createEncryptedFile(new app.crypto.EncryptedFileCreator(RuntimeEnvironment.getApplication()), file).openFileInput().readAllBytes();
        assertTrue(new String(opened, "ISO-8859-1").startsWith("%PDF"));
    }

    /** The member with that id and birth date signs in by a one-time code, which the login screen gets. */
    private void signIn(Activity login, String id, int year, int month, int day) throws Exception {
        // The sign-in by a one-time code checks the member at the sign-in service and sends the code.
        shown(login, R.id.button_login_otp).performClick();
        ((TextView) shown(login, R.id.id_number_input)).setText(id);
        ((TextView) shown(login, R.id.id_edit_text)).setText(id);
        pickDate(shown(login, R.id.birth_date_edit_text), year, month, day);
        shown(login, R.id.button_login).performClick();
        Intent codeEntry = next(login);
        assertEquals(PinCodeActivity.class.getName(), codeEntry.getComponent().getClassName());
        assertTrue(server.log.toString(), server.log.contains("GET /infosec/otp/generate"));

        // The code that came by SMS signs the member in.
        Activity pin = Robolectric.buildActivity(PinCodeActivity.class, codeEntry).setup().get();
        java.util.List<String> sms = server.part(Infosec.class).outbox;
        ((TextView) shown(pin, R.id.pinCodeEditText)).setText(sms.get(sms.size() - 1).replaceAll(".*: ", ""));
        shown(pin, R.id.pin_submit_button).performClick();
        runUntil(pin::isFinishing, 200);
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());
        shadowOf(login).receiveResult(codeEntry, Activity.RESULT_OK, shadowOf(pin).getResultIntent());
    }

    /**
     * The process's stop suspends the signed-in member's session; a start within five minutes resumes it, and a
     * start more than five minutes after the stop expires it, which signs her out at the gateway.
     */
    @Test
    public void sessionResumesWithinFiveMinutesInTheBackgroundAndExpiresAfter() throws Exception {
        androidx.lifecycle.LifecycleRegistry process = (androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
        signedInHome("Update personal details");
        app.juniper.SessionManager session = ((com.renletix.obnetec.ObnetecApp) RuntimeEnvironment.getApplication())
                .component.sessionManagerProvider.get();
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
        assertTrue(!session.subscribed);
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
        assertTrue(session.subscribed);
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
        // The app's own clock (System.currentTimeMillis) is the machine's: the stop is moved five minutes back.
        session.backgroundTimestamp -= 300_001L;
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
        runUntil(() -> server.log.contains("GET /dana-na/auth/logout.cgi"), 100);
        assertTrue(server.log.toString(), server.log.contains("GET /dana-na/auth/logout.cgi"));
    }

    /**
     * The home's menu button is logged as a BI event in the local log store that the app's start opens; the log
     * sender's timer posts it to the log intake, and it leaves the store.
     */
    @Test
    public void menuButtonIsKeptAsABiEventInTheLogStore() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        logger.data.LoggerLocalDataSource store = ((com.renletix.obnetec.ObnetecApp) RuntimeEnvironment.getApplication())
                .component.loggerLocalDataSourceProvider.get();
        main.findViewById(R.id.menu_button).performClick();
        runUntil(() -> store.getLogs(100).blockingGet().toString().contains("logType=BusinessEvent"), 100);
        assertTrue(store.getLogs(100).blockingGet().toString().contains("description=2268:1556:2862:1611"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        runUntil(() -> !store.getLogs(100).blockingGet().toString().contains("2268:1556:2862:1611"), 100);
        assertTrue(server.part(LogIntake.class).records.toString().contains("2268:1556:2862:1611"));
        assertFalse(store.getLogs(100).blockingGet().toString().contains("2268:1556:2862:1611"));
    }

    /**
     * Opening a timeline item marks it read in the member's timeline database, whose replicator pushes it to the
     * sync gateway, which then lists it as read.
     */
    @Test
    public void openedTimelineItemIsPushedAsReadToTheSyncGateway() throws Exception {
        Activity main = signedInHome("Lab results");
        Activity records = Robolectric.buildActivity(TimelineActivity.class, next(main)).setup().get();
        int read = readInTimelineFeed();
        tapRow(records, "Blood count, Chemistry");
        runUntil(() -> server.log.contains("POST /CouchBase/SyncGateway/123456782Timeline/_bulk_docs"), 100);
        assertEquals(read + 1, readInTimelineFeed());
    }

    /** How many of the signed-in member's timeline documents the sync gateway's feed lists as read. */
    private int readInTimelineFeed() throws Exception {
        java.net.HttpURLConnection feed = (java.net.HttpURLConnection) new java.net.URL(
                server.url() + "CouchBase/SyncGateway/123456782Timeline/_changes").openConnection();
        feed.setRequestProperty("SyncGatewaySession", app.couchbase.CouchbaseTokensHolder.tokens.getSyncGatewaySessionId());
        return new String(feed.getInputStream().readAllBytes(), "UTF-8").split("\"is_read\":true", -1).length - 1;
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

    /** The password login's row opens the forgotten-password form, whose reset has the service mail a new password. */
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
        ((TextView) mail.findViewById(R.id.edit_text_2)).setText("dana@wrong.example");
        ((TextView) mail.findViewById(R.id.inputEditText)).setText("dana@wrong.example");
        pickDate(shown(form, R.id.datePickerInputView), 1985, 2, 14);
        shown(form, R.id.resetPasswordSubmitTextView).performClick();
        // The service refuses a wrong e-mail; the dialog shows the presenter's title, message and button in their places.
        inDialog(form.getString(R.string.forgotPasswordInvalidLoginData));
        android.app.Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals(form.getString(R.string.awgUnableToLoginWithBiometrics), ((TextView) refused.findViewById(R.id.text_view_9)).getText().toString());
        assertEquals(form.getString(R.string.forgotPasswordInvalidLoginData), ((TextView) refused.findViewById(R.id.text_view_11)).getText().toString());
        assertEquals(form.getString(R.string.ok), ((TextView) refused.findViewById(R.id.custom_if)).getText().toString());
        refused.findViewById(R.id.custom_if).performClick();
        assertFalse(refused.isShowing());
        ((TextView) mail.findViewById(R.id.edit_text_2)).setText("dana.levi@mail.example");
        ((TextView) mail.findViewById(R.id.inputEditText)).setText("dana.levi@mail.example");
        shown(form, R.id.resetPasswordSubmitTextView).performClick();
        String reset = "PATCH /webapi/mac/v2/members/0/123456782/password";
        runUntil(() -> server.log.stream().filter(reset::equals).count() == 2, 100);
        assertEquals(server.log.toString(), 2, server.log.stream().filter(reset::equals).count());
    }

    /** A link in the service guide whose address holds "tel" (a hotels page) loads there; a tel: link dials. */
    @Test
    public void serviceGuideLoadsALinkWhoseAddressHoldsTel() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_button).performClick();
        search(main, "guide doctors");
        tap(main, "Service guide doctors");
        Activity guide = Robolectric.buildActivity(PelriTixActivity.class, next(main)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = (WebView) shown(guide, WebView.class);
        // The web view asks its client about each link that the member taps.
        android.webkit.WebViewClient client = shadowOf(page).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(page, shadowOf(page).getLastLoadedUrl() + "&near=hotels"));
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(page, "tel:035551234"));
        assertEquals("tel:035551234", next(guide).getDataString());
    }

    /**
     * The drawer finds items by their title and opens those that need no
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
        // The device's system chooser takes the mail intent, as on a phone.
        android.content.ComponentName chooser = new android.content.ComponentName("android", "com.android.internal.app.ChooserActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chooser);
        android.content.IntentFilter chooses = new android.content.IntentFilter(Intent.ACTION_CHOOSER);
        chooses.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chooser, chooses);
        shown(contactUs, R.id.send_to_mail).performClick();
        Intent mail = next(contactUs).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:service@obnetec.example", mail.getDataString());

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

        // The COVID-19 services open without sign-in.
        main.findViewById(R.id.menu_button).performClick();
        search(main, "certificate");
        tap(main, "Vaccinations certificate");
        assertEquals(Covid19Activity.class.getName(), next(main).getComponent().getClassName());

        // The on-boarding item lists its category's videos from the portal, each row under its title; a row opens its video in the player.
        main.findViewById(R.id.menu_button).performClick();
        search(main, "boarding");
        tap(main, "On boarding");
        Activity videos = Robolectric.buildActivity(com.renletix.obnetec.ui.videos.view.ObnetecVideosActivity.class, next(main)).setup().get();
        tap(videos, "Welcome");
        Intent player = next(videos);
        assertEquals(com.renletix.obnetec.ui.youtube.YouTubeVideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("WelcomeVid1", player.getStringExtra("e_vid"));
        tap(videos, "Booking");
        assertEquals("BookingVid2", next(videos).getStringExtra("e_vid"));
    }

    /** A link from outside, and a push message's notification, lead through the splash to their screen. */
    @Test
    public void linkAndPushMessageOpenTheirScreen() throws Exception {
        String guide = "https://portal.example/transfer?module=bookDoctor";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(guide));
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.renletix.obnetec.androidx-startup");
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

    /** A lab-results link opens the timeline on its results tab after sign-in, and a doctors' guide link the guide. */
    @Test
    public void labResultsAndDoctorsGuideLinksOpenTheirScreens() throws Exception {
        // The first start's what's new shows once.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.renletix.obnetec.androidx-startup");
        next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://portal.example/transfer?module=TLRes"))).setup().get();
        Activity home = Robolectric.buildActivity(MainActivity.class, next(splash)).setup().get();
        Intent signIn = next(home);
        Activity login = signIn(login(signIn));
        shadowOf(home).receiveResult(signIn, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Intent timeline = next(home);
        assertEquals(TimelineActivity.class.getName(), timeline.getComponent().getClassName());
        assertEquals(app.timeline2.TimelineFilterType.TEST_RESULTS_ALL.filterId, timeline.getIntExtra("ARGUMENT_TIMELINE_FILTER_ID", -1));

        splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://portal.example/transfer?module=guidedoctor&field=12"))).setup().get();
        Intent target = next(splash);
        while (target.getComponent().getClassName().equals(MainActivity.class.getName())) {
            target = next(Robolectric.buildActivity(MainActivity.class, target).setup().get());
        }
        assertEquals(PelriTixActivity.class.getName(), target.getComponent().getClassName());
    }

    /**
     * After a weak sign-in (ID and birth date) from the lab results link: the timeline opens on its test results,
     * whose year choice starts at all years though no result has synced.
     */
    @Test
    public void labResultsLinkOpensTheTimelineAfterAWeakSignIn() throws Exception {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.renletix.obnetec.androidx-startup");
        next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://portal.example/transfer?module=TLRes"))).setup().get();
        Activity home = Robolectric.buildActivity(MainActivity.class, next(splash)).setup().get();
        Intent signIn = next(home);
        Activity login = login(signIn);
        shown(login, R.id.button_login_weak).findViewById(R.id.btn).performClick();
        ((TextView) shown(login, R.id.id_number_input)).setText("123456782");
        ((TextView) shown(login, R.id.id_edit_text)).setText("123456782");
        pickDate(shown(login, R.id.birth_date_edit_text), 1985, 2, 14);
        assertTrue(shown(login, R.id.button_login).isEnabled());
        shown(login, R.id.button_login).performClick();
        runUntil(login::isFinishing, 200);
        shadowOf(home).receiveResult(signIn, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Activity records = Robolectric.buildActivity(TimelineActivity.class, next(home)).setup().get();
        assertNotNull(awaitShown(records, showing(records.getString(R.string.filter_item_provider_text_18))));
        assertFalse(records.isFinishing());
    }

    /** A link to a doctor's answer asks for sign-in first, then shows the doctor's remark and marks it as read. */
    @Test
    public void linkToADoctorsAnswerShowsItAfterSignIn() throws Exception {
        Intent target = linkAfterSignIn("https://portal.example/transfer?module=DocRequest&req=501");
        Activity answer = Robolectric.buildActivity(ViewDoctorRequestDetailsActivity.class, target).setup().get();
        assertNotNull(awaitShown(answer, showing("\u05de\u05d5\u05de\u05dc\u05e5 \u05dc\u05d1\u05e6\u05e2 \u05de\u05e9\u05d8\u05d7 \u05d2\u05e8\u05d5\u05df \u05d1\u05de\u05e8\u05e4\u05d0\u05d4")));
        runUntil(() -> server.log.contains("PATCH /webapi/mac/v1/members/0/123456782/inquiries/501/viewed"), 100);
        assertTrue(server.log.toString(), server.log.contains("PATCH /webapi/mac/v1/members/0/123456782/inquiries/501/viewed"));
    }

    /** A link to a video visit's waiting room asks for sign-in first, then shows the visit's doctor. */
    @Test
    public void linkToAVideoVisitOpensItsWaitingRoomAfterSignIn() throws Exception {
        Intent target = linkAfterSignIn("https://portal.example/transfer?module=Waiting&appointmentID=1006");
        Activity room = Robolectric.buildActivity(VideoCallWaitingRoomActivity.class, target).setup().get();
        assertNotNull(awaitShown(room, shown -> shown instanceof TextView
                && ((TextView) shown).getText().toString().contains("\u05d0\u05d5\u05e8\u05d9 \u05db\u05d4\u05df")));
        assertTrue(server.log.toString(), server.log.contains("GET /esbapi/mac/v1/video_appointments/1006"));
    }

    /** A link to a video visit whose time has passed shows, after sign-in, that the visit was missed. */
    @Test
    public void linkToAPastVideoVisitShowsItWasMissed() throws Exception {
        Intent target = linkAfterSignIn("https://portal.example/transfer?module=Waiting&appointmentID=1005");
        Robolectric.buildActivity(VideoCallWaitingRoomActivity.class, target).setup();
        assertNotNull(inDialog("Show error error dialog"));
        assertTrue(server.log.toString(), server.log.contains("GET /esbapi/mac/v1/video_appointments/1005"));
    }

    /** The splash's next start, once the first start's what's-new pages, when they open first, are closed. */
    private static Intent pastWhatsNew(Activity splash) throws Exception {
        Intent next = next(splash);
        if (next.getComponent().getClassName().equals(WhatsNewActivity.class.getName())) {
            Activity pages = Robolectric.buildActivity(WhatsNewActivity.class, next).setup().get();
            tap(pages, "Next");
            tap(pages, "Close");
            next = next(splash);
        }
        return next;
    }

    /** The change screen of Dr. Cohen's booking (APPOINTMENT) that a link to it opens, after sign-in, from its edit button. */
    private Activity changeOfLinkedBooking(String appointment) throws Exception {
        Intent bridge = linkAfterSignIn("https://portal.example/transfer/?module=SummonAppointment&appointmentID=" + appointment);
        Activity loading = Robolectric.buildActivity(ObnetecFutureAppointmentBridgeActivity.class, bridge).setup().get();
        Activity booked = Robolectric.buildActivity(ObnetecFutureAppointmentActivity.class, next(loading)).setup().get();
        // The change takes the member's profile, which the screen has once its details and files indication came.
        assertNotNull(awaitShown(booked, shown -> shown instanceof TextView
                && ((TextView) shown).getText().toString().startsWith("\u05d0\u05d5\u05e8\u05d9 \u05db\u05d4\u05df")));
        runUntil(() -> server.log.contains("POST /esbapi/mac/v1/appointments/documents/indication"), 100);
        shown(booked, R.id.appointment_instructions_edit_layout).performClick();
        Activity router = Robolectric.buildActivity(AppointmentsActivity.class, next(booked)).setup().get();
        return Robolectric.buildActivity(ObnetecAppointmentActivityMvvm.class, next(router)).setup().get();
    }

    /** A link that the app takes on its first start, through what's new and the sign-in; returns the link's screen. */
    private Intent linkAfterSignIn(String uri) throws Exception {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.renletix.obnetec.androidx-startup");
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
        // The first start shows what's new on top, before or after the link's sign-in opens.
        Intent signIn = pastWhatsNew(splash);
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

    /**
     * A video-call push starts the ringing service, whose notification and full-screen screen show who
     * calls; 30 seconds without an answer close the screen.
     */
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
        View shade = posted.get(posted.size() - 1).contentView.apply(RuntimeEnvironment.getApplication(), null);
        assertNotNull(find(shade, showing("Dr. Noa Ben David")));
        Intent call = shadowOf(posted.get(posted.size() - 1).fullScreenIntent).getSavedIntent();
        Activity screen = Robolectric.buildActivity(VideoCallActivity.class, call).setup().get();
        assertNotNull(awaitShown(screen, showing("Dr. Noa Ben David")));
        DeviceApp.pass(29);
        assertFalse(screen.isFinishing());
        DeviceApp.pass(1);
        runUntil(screen::isFinishing, 100);
        assertTrue(screen.isFinishing());
    }

    /** A video-call push whose gender is none of the app's still starts the ringing service. */
    @Test
    public void videoCallPushWithAnotherGenderStillRings() throws Exception {
        RemoteMessage message = new RemoteMessage.Builder("stand-in@fcm.googleapis.com").addData("PushType", "1")
                .addData("gender", "other").addData("practioner_fname", "Noa").addData("practioner_lname", "Ben David")
                .addData("practioner_degree", "Dr.").addData("zoom_link", "https://zoom.example/j/1").build();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
        Intent ringing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NotificationsService.class.getName(), ringing.getComponent().getClassName());
    }

    /**
     * A signed-in member joins the Vitality programme from the drawer: she reads its explanation, approves its
     * disclaimer and her e-mail, the app enrols her and signs her parameters, and the success dialog, with her insurer's
     * code, sends her to the programme's app in the store. Each dialog shows in its own window.
     */
    @Test
    public void signedInMemberJoinsVitality() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(main, "Vitality app");
        View join = find(awaitShown(main, shown -> shown.getId() == R.id.menu_item_content
                && find(shown, showing("Vitality app")) != null), showing("Vitality app"));
        clickable(join).performClick();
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

    /** The Vitality disclaimer is made again when its screen is, as on a rotation, and shows again. */
    @Test
    public void vitalityDisclaimerShowsAgainAfterARotation() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(main, "Vitality app");
        clickable(find(awaitShown(main, shown -> shown.getId() == R.id.menu_item_content
                && find(shown, showing("Vitality app")) != null), showing("Vitality app"))).performClick();
        Intent signIn = next(main);
        Activity login = signIn(login(signIn));
        shadowOf(main).receiveResult(signIn, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        org.robolectric.android.controller.ActivityController<VitalityActivity> vitality =
                Robolectric.buildActivity(VitalityActivity.class, pickDana(main)).setup();
        java.util.function.Function<String, View> inDialog = text -> ShadowDialog.getLatestDialog() == null ? null
                : find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), showing(text));
        runUntil(() -> inDialog.apply("Dispatching callback button text") != null, 100);
        inDialog.apply("Dispatching callback button text").performClick();
        runUntil(() -> inDialog.apply("Approve") != null, 100);
        vitality.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment disclaimer = (androidx.fragment.app.DialogFragment)
                vitality.get().getSupportFragmentManager().findFragmentByTag("VitalityDisclaimer");
        assertTrue(disclaimer.getDialog().isShowing());
    }

    /**
     * A link to a new doctor request asks for sign-in and the member; the router asks what she needs, her
     * question goes to her family doctor, whose card the summary shows with her phone, and the sent request's dialog
     * leads to her timeline.
     */
    @Test
    public void linkToANewDoctorRequestSendsTheMembersQuestion() throws Exception {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.renletix.obnetec.androidx-startup");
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
        // A new request's summary shows its Back button.
        assertNotNull(find(request.getWindow().getDecorView(), showing("Back")));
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
     * A push message's link to the Tyto registration, for a member who signed in for the first time and has no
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
     * a tap), or types into the first Compose text field below such a node when typed is given, once it shows and is
     * enabled; a node that stays disabled fails, as a person can't use it.
     */
    @SuppressWarnings("unchecked")
    private static void compose(Activity activity, String text, String typed) throws InterruptedException {
        androidx.compose.ui.semantics.SemanticsPropertyKey<Object> action = (androidx.compose.ui.semantics.SemanticsPropertyKey<Object>) (Object)
                (typed == null ? androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()
                        : androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getSetText());
        Object[] found = new Object[1];
        boolean[] disabled = new boolean[1];
        runUntil(() -> {
            draw(activity);
            found[0] = null;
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
                    disabled[0] = n.getConfig().contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getDisabled());
                }
                nodes.addAll(node.getChildren());
            }
            return found[0] != null && !disabled[0];
        }, 100);
        assertNotNull("no Compose node shows " + text, found[0]);
        assertFalse("\"" + text + "\" is disabled", disabled[0]);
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
     * A signed-in member's personal details show her insurance seniority, whose certificate comes as a
     * PDF for the device's viewer, and her settings change her password (a mismatched confirmation is refused).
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
        ((TextView) shown(form, R.id.new_password_input).findViewById(R.id.password_field)).setText("Newpass99");
        TextView confirmation = shown(form, R.id.confirmation_input).findViewById(R.id.password_field);
        confirmation.setText("Newpass98");
        // A confirmation that differs from the new password leaves the submit disabled.
        assertTrue(!shown(form, R.id.text_status).isEnabled());
        confirmation.setText("Newpass99");
        assertTrue(shown(form, R.id.text_status).isEnabled());
        tap(form, "Text status");
        inDialog("Change password text 3");
        assertTrue(server.log.toString(), server.log.contains("PATCH /webapi/mac/v1/members/0/123456782/passwords"));
        assertEquals("Newpass99", server.part(Members.class).find("0", "123456782").getAsJsonObject("sign_in").get("password").getAsString());
        inDialog("Continue key").performClick();
        assertTrue(form.isFinishing());
    }

    /** For the child: his personal details open with his address, and his insurance seniority shows. */
    @Test
    public void childsPersonalDetailsShowHisAddressAndSeniority() throws Exception {
        Activity main = signedInHome("Update personal details");
        Activity details = Robolectric.buildActivity(UpdatePersonalDetailsActivity.class, pick(main, "\u05d9\u05d5\u05d0\u05d1")).setup().get();
        assertNotNull(awaitShown(details, showing("\u05d4\u05e8\u05e6\u05dc")));
        tap(details, "Title text");
        assertNotNull(inDialog("Insurance seniority dialog seniority start 20/06/15"));
    }

    /** The member changes her e-mail and saves; the update reaches the member service, and the result page's button closes the screen. */
    @Test
    public void signedInMemberSavesHerNewEmail() throws Exception {
        Activity main = signedInHome("Update personal details");
        Activity details = Robolectric.buildActivity(UpdatePersonalDetailsActivity.class, pickDana(main)).setup().get();
        ((TextView) awaitShown(details, showing("dana.levi@mail.example"))).setText("dana.levi@post.example");
        tap(details, "Save");
        runUntil(() -> server.log.contains("PUT /esbapi/mac/v1/members/0/123456782/info"), 100);
        assertEquals("dana.levi@post.example", server.part(Members.class).find("0", "123456782").get("email").getAsString());
        tap(details, "Personal details dismiss button");
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    /**
     * A member who signs in for the first time reads the terms (their privacy link opens in the browser)
     * and accepts them at the member service, then sets her password and confirms her contact details, which go to the
     * member service, and her sign-in goes on.
     */
    @Test
    public void newMemberAcceptsTheTermsThenUpdatesHerDetails() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(main, "Update personal details");
        Activity login = login(next(main));
        signIn(login, "456789015", 1990, 4, 8);
        Intent accept = next(login);
        Activity terms = Robolectric.buildActivity(TermsOfUseActivity.class, accept).setup().get();
        tap(terms, "Terms of use privacy heading");
        assertEquals(Intent.ACTION_VIEW, next(terms).getAction());
        shown(terms, R.id.acceptCheckBox).performClick();
        shown(terms, R.id.confirmButton).performClick();
        runUntil(terms::isFinishing, 100);
        assertTrue(server.log.toString(), server.log.contains("POST /webapi/mac/v1/members/0/456789015/online/terms"));
        shadowOf(login).receiveResult(accept, shadowOf(terms).getResultCode(), shadowOf(terms).getResultIntent());

        Intent update = next(login);
        Activity form = Robolectric.buildActivity(UpdateDetailsActivity.class, update).setup().get();
        inDialog("Dialog password confirmation rule title mobile");
        inDialog("Ok").performClick();
        assertNotNull(awaitShown(form, showing("054-3334444")));
        ((TextView) shown(form, R.id.new_password_input).findViewById(R.id.password_field)).setText("Newpass99");
        assertFalse(shown(form, R.id.update_details_submit_button).isEnabled());
        ((TextView) shown(form, R.id.confirmation_input).findViewById(R.id.password_field)).setText("Newpass99");
        press(shown(form, R.id.update_details_submit_button));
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
                && (found[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), showing(text))) != null, 300);
        assertNotNull("no dialog shows " + text, found[0]);
        return found[0];
    }

    /** The timeline's filter opens the member's out-of-range results, then the tests that she tracks. */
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
     * The member's appointments list her past visit, whose summary screen fetches the visit's summary
     * and its doctor's details, and a booking at a subsidiary clinic (listed once its consent is asked), whose own
     * screen shows its clinic, date and hour.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void appointmentsOpenAVisitSummaryAndASubsidiaryBooking() throws Exception {
        Activity main = signedInHome("All appointments");
        Activity appointments = danasTimeline(main, "\u05e8\u05d5\u05e4\u05d0 \u05de\u05e9\u05e4\u05d7\u05d4 \u05d0\u05d5\u05e8\u05d9 \u05db\u05d4\u05df");
        Intent summary = next(appointments);
        assertEquals(VisitSummaryActivity.class.getName(), summary.getComponent().getClassName());
        Activity visit = Robolectric.buildActivity(VisitSummaryActivity.class, summary).setup().get();
        runUntil(() -> server.log.contains("POST /esbapi/mac/v1/service_providers/details"), 100);
        assertTrue(server.log.toString(), server.log.contains("GET /esbapi/mac/v1/members/0/123456782/visits/V100/summary"));
        assertTrue(server.log.toString(), server.log.contains("POST /esbapi/mac/v1/service_providers/details"));
        // The referrals section opens on a tap and shows its referral, whose row has no order button (only drugs take an order).
        View section = awaitShown(visit, showing(visit.getString(R.string.visit_summary_group_referral_title)));
        assertNotNull("the summary shows no referrals section", section);
        while (!(section.getParent() instanceof android.widget.ExpandableListView)) {
            section = (View) section.getParent();
        }
        android.widget.ExpandableListView sections = (android.widget.ExpandableListView) section.getParent();
        sections.performItemClick(section, sections.getPositionForView(section), 0);
        View referral = awaitShown(visit, showing("\u05e1\u05e4\u05d9\u05e8\u05ea \u05d3\u05dd"));
        assertTrue("the referrals section shows no referral", referral != null && referral.getGlobalVisibleRect(new android.graphics.Rect()));
        while (referral.getParent() != sections) {
            referral = (View) referral.getParent();
        }
        assertNull(find(referral, shown -> shown.getId() == R.id.order_button));

        tapRow(appointments, " | \u05de\u05e8\u05e4\u05d0\u05ea \u05d4\u05d2\u05e4\u05df");
        Intent subsidiary = next(appointments);
        assertEquals(SubsidiaryFutureAppointmentsActivity.class.getName(), subsidiary.getComponent().getClassName());
        assertTrue(server.log.toString(), server.log.contains("GET /webapi/mac/v1/members/0/123456782/patient/approvals/14"));
        Activity booking = Robolectric.buildActivity(SubsidiaryFutureAppointmentsActivity.class, subsidiary).setup().get();
        assertNotNull(awaitShown(booking, showing("\u05de\u05e8\u05e4\u05d0\u05ea \u05d4\u05d2\u05e4\u05df")));
        assertNotNull(awaitShown(booking, showing(booking.getString(R.string.visit_type_x, "\u05e4\u05e8\u05d5\u05e0\u05d8\u05dc\u05d9"))));
        assertEquals("16:00", ((TextView) shown(booking, R.id.tvHour)).getText().toString());
        assertEquals(java.time.LocalDate.now().plusDays(6).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yy")),
                ((TextView) shown(booking, R.id.tvDate)).getText().toString());
    }

    /**
     * The member's approved obligation opens from her requests, and its button leads to changing its provider:
     * the place search offers the other institute that gives its treatment, the change is sent, and the answer's
     * button closes the change.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void approvedObligationOpensItsChangeOfProvider() throws Exception {
        Activity main = signedInHome("Obligations and approvals", "Obligations and approvals all requests");
        Activity requests = danasTimeline(main, "\u05d0\u05d5\u05e9\u05e8\u05d4");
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
        Activity change = Robolectric.buildActivity(ObligationRequestEditActivityV2.class, edit).setup().get();
        String north = "\u05de\u05db\u05d5\u05df \u05d3\u05d9\u05de\u05d5\u05ea \u05e6\u05e4\u05d5\u05df";
        String center = "\u05de\u05db\u05d5\u05df \u05d3\u05d9\u05de\u05d5\u05ea \u05de\u05e8\u05db\u05d6";
        View place = awaitShown(change, v -> v.getId() == R.id.textViewSearchPlace && ((TextView) v).getText().toString().contains(north));
        assertNotNull("the place search shows no " + north, place);
        place.performClick();
        tap(change, center);
        assertNotNull(awaitShown(change, v -> v.getId() == R.id.textViewSearchPlace && ((TextView) v).getText().toString().contains(center)));
        java.time.LocalDate date = java.time.LocalDate.now().plusDays(20);
        shown(change, R.id.picker_view).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shown(change, R.id.button_next).performClick();
        tapInSheet("Place dialog button 2");
        runUntil(() -> server.log.contains("POST /esbapi/mac/v1/members/0/123456782/obligations/5001/exchange_provider"), 100);
        assertNotNull(inDialog("Provider text"));
        // The answer's button ends the change: the screen closes, back to the obligation.
        inDialog(change.getString(R.string.screen_event_dialog_button)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(change.isFinishing());
        java.net.URL list = new java.net.URL(server.url() + "esbapi/mac/v1/members/0-123456782/obligations");
        JsonObject moved = JsonParser.parseString(new String(list.openStream().readAllBytes(), "UTF-8")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(center, moved.get("destination").getAsString());
        assertEquals(date + "T00:00:00", moved.get("treatment_date").getAsString());
    }

    /** Taps the row that shows the text on the sheet on top (a dialog), once it shows. */
    private static void tapInSheet(String text) throws InterruptedException {
        View[] row = new View[1];
        runUntil(() -> ShadowDialog.getLatestDialog() != null
                && (row[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), showing(text))) != null, 100);
        assertNotNull("the sheet shows no " + text, row[0]);
        clickable(row[0]).performClick();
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
        }, 600);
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
        clickable(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view that takes a tap on VIEW: itself or the nearest clickable view that holds it. */
    private static View clickable(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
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

    /**
     * The member's draft obligation request opens from her requests in the older request form, with the draft's
     * text and its own request id (the form loads the request by it); a PDF added and a phone typed,
     * submit uploads the file to the request and then sends it.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void draftObligationRequestOpensInTheOlderFormForEditing() throws Exception {
        Activity main = signedInHome("Obligations and approvals", "Obligations and approvals all requests");
        Activity requests = danasTimeline(main, "\u05d8\u05d9\u05d5\u05d8\u05d4");
        Activity draft = Robolectric.buildActivity(MelviRelActivity.class, next(requests)).setup().get();
        // The button acts on the request, which the screen loads first and then lists.
        runUntil(() -> ((androidx.recyclerview.widget.RecyclerView) draft.findViewById(R.id.rv_approval_and_services)).getAdapter() != null, 100);
        shown(draft, R.id.primary_button).performClick();
        Intent edit = next(draft);
        while (edit.getComponent().getClassName().equals(MelviRelActivity.class.getName())) {
            // The row's tap starts its screen a second time (the started screens are queued app-wide).
            edit = next(draft);
        }
        assertEquals("SR5", edit.getStringExtra("EXTRA_REQUEST_ID"));
        Activity form = Robolectric.buildActivity(com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestActivity.class, edit).setup().get();
        assertOpens(form);
        // The form's email card opens expanded and its title's description says so; a tap on the title collapses it.
        com.renletix.obnetec.ui.custom.expandcard.ExpandableCardWithEmailView card =
                (com.renletix.obnetec.ui.custom.expandcard.ExpandableCardWithEmailView) shown(form, R.id.email_card);
        String cardTitle = form.getString(R.string.service_case_obligation);
        assertEquals(cardTitle + form.getString(R.string.arrow_rotation_from_2), card.titleView.getContentDescription().toString());
        card.titleView.performClick();
        runUntil(() -> card.bodyLayout.getVisibility() == View.GONE, 20);
        assertEquals(cardTitle + form.getString(R.string.arrow_rotation_from), card.titleView.getContentDescription().toString());
        assertEquals(View.GONE, card.bodyLayout.getVisibility());
        assertNotNull(find(shown(form, R.id.description_input), showing("\u05d1\u05e7\u05e9\u05d4 \u05dc\u05d4\u05ea\u05d7\u05d9\u05d9\u05d1\u05d5\u05ea \u05dc\u05d1\u05d3\u05d9\u05e7\u05ea MRI")));
        // A PDF from the device joins the request's files.
        AppStart.pickerApp();
        shown(form, R.id.lanri_rex_container).performClick();
        attachPdf(form, form.getString(R.string.medicine_approval_request_span));
        assertNotNull(awaitShown(form, shown -> shown.getId() == R.id.tv_fileTitle));
        // The form opens with no phone; with one typed, submit uploads the new file, then sends the request.
        ((TextView) shown(form, R.id.phone_edit_text_edit)).setText("050-7654321");
        shown(form, R.id.submit_button).performClick();
        runUntil(() -> !serviceRequest("SR5").get("IsDraft").getAsBoolean(), 100);
        assertTrue(server.log.toString(), server.log.contains("POST /esbapi/mac/v1/members/0/123456782/service_requests/SR5/documents"));
        JsonObject sent = serviceRequest("SR5");
        assertTrue(sent.get("HasDocuments").getAsBoolean());
        assertEquals("\u05d1\u05e7\u05e9\u05d4 \u05dc\u05d4\u05ea\u05d7\u05d9\u05d9\u05d1\u05d5\u05ea \u05dc\u05d1\u05d3\u05d9\u05e7\u05ea MRI", sent.get("Body").getAsString());
        assertEquals("050-7654321", sent.get("ReturnPhoneNumber").getAsString());
    }

    /**
     * Dana's prescription whose purchase range holds today is a valid drug on the drugs tab, not a future one.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void currentPrescriptionIsAValidDrugOnTheTimeline() throws Exception {
        Activity main = signedInHome("Medications");
        Activity records = Robolectric.buildActivity(TimelineActivity.class, next(main)).setup().get();
        runUntil(() -> scrollTo(records, R.id.timeline_recycler, "Atorvastatin 20 mg") != null, 100);
        androidx.recyclerview.widget.RecyclerView list = records.findViewById(R.id.timeline_recycler);
        Object atorvastatin = null;
        for (Object item : ((app.timeline.adapter.TimelineAdapter) list.getAdapter()).items) {
            if (item instanceof app.timeline2.TimelineEntity && "Atorvastatin 20 mg".equals(((app.timeline2.TimelineEntity) item).getTitle())) {
                atorvastatin = item;
            }
        }
        assertTrue(String.valueOf(atorvastatin), atorvastatin instanceof app.timeline2.TimelineDrugEntity2);
    }

    /**
     * An eligibility answer without a results list still carries the member's future appointment with the
     * provider, which the approval screen asks about before booking another in the same field.
     */
    @Test
    public void eligibilityWithoutResultsKeepsItsFutureAppointments() throws Exception {
        com.renletix.obnetec.api.model.appointments.EligibilityRaw raw = new com.google.gson.Gson().fromJson(
                "{\"is_eligible\": true, \"next_quarter\": \"2025-01-01\", \"future_appointments\": [{\"appointment_id\": \"A1\","
                        + " \"appointment_date\": \"2030-05-02T09:30:00\", \"visit_type\": \"01\", \"practitioner_id\": 7001}]}",
                com.renletix.obnetec.api.model.appointments.EligibilityRaw.class);
        app.appointment6.Eligibility eligibility = (app.appointment6.Eligibility) new appointments2.EligibilityMapper().apply(raw);
        assertEquals(1, eligibility.getFutureAppointmentList().size());
        assertEquals("A1", eligibility.getFutureAppointmentList().get(0).getAppointmentId());
        assertTrue(eligibility.getResultsList().isEmpty());
    }

    /**
     * Two contacts with one id are equal whatever their display names, and when only one of them is flagged as having
     * a phone number, so they hash alike and a set keeps one.
     */
    @Test
    public void contactsWithOneIdHashAlike() {
        com.vc.data.contacts.common.Contact ann = new com.vc.data.contacts.common.Contact(5);
        ann.setDisplayName("Ann");
        com.vc.data.contacts.common.Contact anna = new com.vc.data.contacts.common.Contact(5);
        anna.setDisplayName("Anna");
        com.vc.data.contacts.common.Contact withPhone = new com.vc.data.contacts.common.Contact(5);
        withPhone.setHasPhoneNumber(true);
        withPhone.addPhoneNumber("0521234567");
        com.vc.data.contacts.common.Contact withoutPhone = new com.vc.data.contacts.common.Contact(5);
        for (com.vc.data.contacts.common.Contact[] pair : new com.vc.data.contacts.common.Contact[][] {{ann, anna}, {withPhone, withoutPhone}}) {
            assertEquals(pair[0], pair[1]);
            assertEquals(pair[0].hashCode(), pair[1].hashCode());
            assertEquals(1, new java.util.HashSet<>(java.util.Arrays.asList(pair)).size());
        }
    }

    /** The contact list shows an adapter that is set after the list's type has been chosen. */
    @Test
    public void contactListShowsTheAdapterSetAfterItsType() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.vc.gui.views.SectionalListView lists = new com.vc.gui.views.SectionalListView(host);
        // The engine's settings are not set up here, so the stored type is unread and the first one is taken.
        lists.actualizeList();
        lists.setAdapter(new android.widget.ArrayAdapter<>(host, android.R.layout.simple_list_item_1, java.util.Arrays.asList("Ann", "Ben")));
        assertEquals(2, ((com.vc.gui.views.PullList) lists.getList()).getListView().getCount());
    }

    /** A peer's new picture reloads the avatar view that shows that peer, not the first view that hears of it. */
    @Test
    public void pictureUpdateReloadsTheAvatarOfItsPeer() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        android.widget.FrameLayout frame = new android.widget.FrameLayout(host);
        host.setContentView(frame);
        com.vc.gui.views.AvatarView ann = new com.vc.gui.views.AvatarView(host);
        com.vc.gui.views.AvatarView ben = new com.vc.gui.views.AvatarView(host);
        // Attached first, so Ann's view hears of the update first.
        frame.addView(ann, 40, 40);
        frame.addView(ben, 40, 40);
        ann.setPeerId("ann");
        ben.setPeerId("ben");
        ben.avatarLoadFinish(android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888), "ben");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ben.getBitmap());
        de.greenrobot.event.EventBus.getDefault().post(new com.vc.intent.EventPictureUpdated("ben"));
        shadowOf(Looper.getMainLooper()).idle();
        // Ben's view drops the old picture and shows its placeholder while the new one loads.
        assertNull(ben.getBitmap());
    }

    /**
     * A PDF that the medicine approval form uploads shows in place: its row takes the plain container and
     * document picture, and the error ones are left to a file that failed.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void uploadedFileRowTakesThePlainLookNotTheFailedOne() throws Exception {
        Activity main = signedInHome("Obligations and approvals", "Obligations and approvals new medication approval request");
        Activity form = Robolectric.buildActivity(MedicineApprovalRequestActivity.class, pickDana(main)).setup().get();
        assertOpens(form);
        AppStart.pickerApp();
        shown(form, R.id.lanri_rex_container).performClick();
        attachPdf(form, form.getString(R.string.medicine_approval_request_span));
        View remove = awaitShown(form, v -> v.getId() == R.id.iv_removeButtonIcon && ((View) v.getParent()).getId() == R.id.btn_removeDoc);
        View row = (View) remove.getParent().getParent();
        assertEquals(R.id.relativeLayoutItem, row.getId());
        assertSame(form.getDrawable(R.drawable.drawable_doc_container_remove).getConstantState(), row.getBackground().getConstantState());
        assertSame(form.getDrawable(R.drawable.ic_document_container).getConstantState(),
                ((ImageView) row.findViewById(R.id.imageViewAttachedFile)).getDrawable().getConstantState());
    }

    /** A subsidiary clinic's booking goes into the device's calendar under its clinic's name. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void subsidiaryBookingGoesIntoTheCalendarUnderItsClinic() throws Exception {
        Activity main = signedInHome("All appointments");
        Activity appointments = danasTimeline(main, "\u05e8\u05d5\u05e4\u05d0 \u05de\u05e9\u05e4\u05d7\u05d4 \u05d0\u05d5\u05e8\u05d9 \u05db\u05d4\u05df");
        // The past visit's row opens its summary first.
        next(appointments);
        tapRow(appointments, " | \u05de\u05e8\u05e4\u05d0\u05ea \u05d4\u05d2\u05e4\u05df");
        Activity booking = Robolectric.buildActivity(SubsidiaryFutureAppointmentsActivity.class, next(appointments)).setup().get();
        AppStart.Calendar calendar = AppStart.calendarApp();
        shown(booking, R.id.constraintLayoutAddToCalendar).performClick();
        inDialog("\u05de\u05e1\u05db\u05d9\u05dd").performClick();
        assertTrue(AppStart.answer(booking, true));
        runUntil(() -> android.database.DatabaseUtils.queryNumEntries(calendar.db, "Events") > 0, 100);
        try (android.database.Cursor event = calendar.db.rawQuery("SELECT title FROM Events", null)) {
            assertTrue(event.moveToFirst());
            assertTrue(event.getString(0), event.getString(0).endsWith("\u05de\u05e8\u05e4\u05d0\u05ea \u05d4\u05d2\u05e4\u05df"));
        }
    }

    /**
     * On a phone with an enrolled fingerprint the sign-in offers the fingerprint's setup a moment after it opens; a
     * member who leaves the sign-in before then leaves it, and the app stays up.
     */
    @Test
    public void leavingTheSignInBeforeItsFingerprintOfferKeepsTheAppUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        org.robolectric.shadows.ShadowFingerprintManager fingerprints = org.robolectric.shadow.api.Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_button).performClick();
        tap(main, "Lab results");
        org.robolectric.android.controller.ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next(main)).setup();
        login.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(login.get().isFinishing());
        login.pause().stop().destroy();
        // The offer's 300 ms pass with the sign-in gone.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The screen that waits for the unlock to open an answered call's link lets go of its unlock receiver when it closes. */
    @Test
    public void unlockWaitScreenReleasesItsReceiverWhenClosed() {
        Intent answered = new Intent(RuntimeEnvironment.getApplication(), com.obnetec.videocall.ui.KeyguardDismissTransparentActivity.class)
                .putExtra(VideoCallActivity.EXTRA_ZOOM_LINK, "https://zoom.example/j/1");
        org.robolectric.android.controller.ActivityController<?> screen =
                Robolectric.buildActivity(com.obnetec.videocall.ui.KeyguardDismissTransparentActivity.class, answered).setup();
        Intent unlocked = new Intent(Intent.ACTION_USER_PRESENT);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(unlocked).size());
        screen.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(unlocked).isEmpty());
    }

    /** An aim view made without a point has no target picture and draws nothing. */
    @Test
    public void aimViewWithoutAPointDraws() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.vc.gui.views.AimView aim = new com.vc.gui.views.AimView(host);
        aim.layout(0, 0, 40, 40);
        aim.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /**
     * A new medicine approval request that the server refuses when it is sent (its draft was cancelled
     * meanwhile, from another device) shows the member the error over the form.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void medicineRequestRefusedWhenSentShowsTheError() throws Exception {
        Activity main = signedInHome("Obligations and approvals", "Obligations and approvals new medication approval request");
        Activity form = Robolectric.buildActivity(MedicineApprovalRequestActivity.class, pickDana(main)).setup().get();
        shown(form, R.id.edit_text_3).performClick();
        ((TextView) shown(form, R.id.fragment_text_input_et)).setText("Ozempic 1 mg");
        shown(form, R.id.fragment_text_input_save_bt).performClick();
        AppStart.pickerApp();
        shown(form, R.id.lanri_rex_container).performClick();
        attachPdf(form, form.getString(R.string.medicine_approval_request_span));
        assertNotNull(awaitShown(form, v -> v.getId() == R.id.iv_removeButtonIcon && ((View) v.getParent()).getId() == R.id.btn_removeDoc));
        // The draft is cancelled on the server, as from the member's other device, before she sends the form.
        java.net.HttpURLConnection cancel = (java.net.HttpURLConnection) new java.net.URL(
                server.url() + "esbapi/mac/v1/members/0/123456782/service_requests/SR6").openConnection();
        cancel.setRequestMethod("DELETE");
        assertEquals(204, cancel.getResponseCode());
        shown(form, R.id.submit_button).performClick();
        runUntil(() -> server.log.contains("PUT /esbapi/mac/v1/members/0/123456782/service_requests/SR6"), 100);
        // The technical error's dialog.
        assertNotNull(inDialog("File preview error dialog"));
    }

    /**
     * A refund request whose send meets no connection (the servers are out of reach) shows the member the
     * connection error over the form.
     */
    @Test
    public void refundSentWithoutAConnectionShowsTheError() throws Exception {
        Activity form = refundFormWithItsPdf();
        // The connection is lost before the member sends the form.
        server.stop();
        press(shown(form, R.id.check_box));
        press(shown(form, R.id.submit_button));
        assertNotNull(inDialog("Connectivity exception dialog title"));
    }

    /** An avatar view handed to another peer while its last peer's picture still decodes keeps the new peer's placeholder. */
    @Test
    public void avatarViewOfANewPeerDropsTheLastPeersPicture() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        android.widget.FrameLayout frame = new android.widget.FrameLayout(host);
        host.setContentView(frame);
        com.vc.gui.views.AvatarView avatar = new com.vc.gui.views.AvatarView(host);
        frame.addView(avatar, 40, 40);
        avatar.setPeerId("ann");
        avatar.setPeerId("ben");
        avatar.avatarLoadFinish(android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888), "ann");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(avatar.getBitmap());
    }

    /** The contact list shows an empty view that is set after the list's type has been chosen, while it has no rows. */
    @Test
    public void contactListShowsTheEmptyViewSetAfterItsType() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.vc.gui.views.SectionalListView lists = new com.vc.gui.views.SectionalListView(host);
        lists.actualizeList();
        TextView empty = new TextView(host);
        lists.setEmptyView(empty);
        assertEquals(lists, empty.getParent());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    /**
     * A file row that showed a failed upload and is then used for a file being uploaded shows the loader
     * without the failed file's error text, red container or error picture.
     */
    @Test
    public void failedFileRowReusedForAnUploadDropsTheErrorLook() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ui.documents.UploadItemViewHolder row = new ui.documents.UploadItemViewHolder(androidx.databinding.DataBindingUtil.inflate(
                android.view.LayoutInflater.from(host), R.layout.item_doc_loader, null, false));
        row.bind(new attachments.Attachment("a.pdf", false, null, null, false));
        assertEquals(View.VISIBLE, row.errorText.getVisibility());
        attachments.Attachment uploading = new attachments.Attachment("b.pdf", false, null, null, false);
        uploading.selected = true;
        row.bind(uploading);
        assertEquals(View.GONE, row.errorText.getVisibility());
        assertSame(host.getDrawable(R.drawable.drawable_doc_container_remove).getConstantState(), row.contentView.getBackground().getConstantState());
        assertSame(host.getDrawable(R.drawable.ic_document_container).getConstantState(),
                ((ImageView) row.contentView.findViewById(R.id.imageViewAttachedFile)).getDrawable().getConstantState());
    }

    /**
     * A mobility-accessory form whose file was uploaded, its second stage's cancel confirmed once the connection is lost:
     * the connection error shows over the form.
     */
    @Test
    public void mobilityRequestCancelledWithoutAConnectionShowsTheError() throws Exception {
        Activity form = mobilityStage2WithItsPdf();
        server.stop();
        press(shown(form, R.id.bCancel));
        inDialog(form.getString(R.string.delete_confirm_positive)).performClick();
        assertNotNull(inDialog("Connectivity exception dialog title"));
    }

    /**
     * A member's settings on a device that has no push token yet (so no push status loads) still show her consent
     * toggle once its state loads.
     */
    @Test
    public void settingsWithoutAPushTokenShowTheConsentToggle() throws Exception {
        compose(memberSettings().get(), "A11y general action register", null);
    }

    /** Settings turned with the phone and back again stay up, as they opened, with no crash. */
    @Test
    public void settingsTurnedTwiceStayUp() throws Exception {
        org.robolectric.android.controller.ActivityController<SettingsActivity> settings = memberSettings();
        settings.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        settings.recreate();
        assertNotNull(awaitShown(settings.get(), showing("Version 3.47.0, Build: 322")));
    }

    /** A signed-in member's settings, opened from the drawer, once their categories show. */
    private org.robolectric.android.controller.ActivityController<SettingsActivity> memberSettings() throws Exception {
        Activity main = signedInHome("Update personal details");
        next(main);
        drawer(main, "Settings");
        org.robolectric.android.controller.ActivityController<SettingsActivity> settings =
                Robolectric.buildActivity(SettingsActivity.class, next(main)).setup();
        assertNotNull(awaitShown(settings.get(), showing("Registration text 3")));
        return settings;
    }
}
