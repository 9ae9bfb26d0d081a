/*
 * Routes the app's screens. Most entry points build extras and an intent for a Destination, then
 * startWithLogin fetches that destination's navigation requirements as an RxJava Single and hands
 * them, with the intent, to LoginFlowConsumer. Login and family-picker screens are started through
 * startLoginForResult, whose ActivityResultHandler calls back into requiresLogin, isStrongLogin,
 * openFamilyPicker and startDestinationActivity to finish the trip. Partner-app destinations take
 * a separate path through openPartnerApp and openExternalApp, which share the SSO manager's
 * callback field with AppLaunchCallback. Deep links are wrapped in a main-screen intent carrying
 * DEEP_LINK_DESTINATION, and member extras come from the statically held signed-in customer.
 */
package app.navigation3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.ui.login.LoginActivity;
import com.renletix.obnetec.ui.mainactivity.view.MainActivity;
import com.renletix.obnetec.ui.mydocuments.view.MyDocumentsActivity;
import com.renletix.obnetec.ui.singlefamilymemberpicker.SingleFamilyMemberPickerActivity;
import com.renletix.obnetec.ui.vaccinations.vaccinationscertificate.view.VaccinationsCertificateActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.arguments.TimelineArguments;
import app.auth.AuthService;
import app.callbacks.SwitchCallback;
import app.clicklisteners.CameraDismissClickListener;
import app.clicklisteners.FilesDismissClickListener;
import app.common2.Analytics;
import app.common2.DialogUtils;
import app.dialog.MessageDialog;
import app.dialog.MessageDialogFactory;
import app.lanrirex.AnalyticsShowListener;
import app.documents.list.SectionKind;
import app.juniper.ConnectionStrength;
import app.juniper.JuniperServiceConnection;
import app.juniper.JuniperSession;
import app.juniper.JuniperSessionStore;
import app.juniper.JuniperSsoManager;
import app.juniper.SsoParamsListener;
import timber.log.Timber;
import loginflow.LoginMethod;
import app.logout.LogoutManager;
import app.menu2.HomeMenuItem;
import app.navigation.result.NavResult;
import app.password.DispatchingConsumer;
import app.provider.ItemSourceHolder;
import navigation.NavigationRequirements;
import picker.PickerArguments;
import sso.SsoCallback;
import app.timeline2.TimelineFilterType;
import app.updatedetails.ActionClickListener;
import appointments.visit.ActionRouter;
import auth.otp.LoginFlowConsumer;
import familymembers2.GetAuthenticatedUser;
import ui.doctorprovider.ProviderClickListener;
import ui.errordialog.ErrorDialogCompanion;
import ui.errordialog.ErrorDialogFragment;
import ui.errordialog.MenuRouter;
import vaccination.VaccinationCertificateNavigationData;
import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import app.customer.SignedInCustomer;

public final class NavigationManager {

    public final AuthService authService;
    public final MenuRouter menuRouter;
    public final LogoutManager activityLogger;
    /**
     * Source of the current session; its state and type feed requiresLogin, and
     * ActivityResultHandler reads its type for the strong-login check.
     */
    public final JuniperSessionStore deepLinkRouter;
    /**
     * Provides the auth-level checks and the family-picker launch that requireLogin uses.
     */
    public final FamilyPickerHelper loginFlow;
    /**
     * SSO manager whose callback field openExternalApp sets and AppLaunchCallback clears; it also
     * holds the session store and the service connection.
     */
    public final JuniperSsoManager loginSession;
    public final MessageDialogFactory dialogFactory;

    public final ErrorDialogCompanion resultRouter;
    /**
     * Its source supplies each destination's navigation requirements, keyed by destination code,
     * in startWithLogin.
     */
    public final ItemSourceHolder pendingRequest;
    /** The client of the token service the partner app reads. */
    public final remoteservice.RemoteServiceClient serviceClient = new remoteservice.RemoteServiceClient();

    /**
     * NavigationManagerFactory passes the arguments in this order; store becomes activityLogger
     * and timelineProvider becomes menuRouter.
     */
    public NavigationManager(JuniperSsoManager loginSession,
                             JuniperSessionStore deepLinkRouter,
                             ItemSourceHolder pendingRequest,
                             LogoutManager store,
                             FamilyPickerHelper loginFlow,
                             AuthService authService,
                             MenuRouter timelineProvider,
                             ErrorDialogCompanion resultRouter,
                             MessageDialogFactory dialogFactory) {
        this.loginSession = loginSession;
        this.authService = authService;
        this.deepLinkRouter = deepLinkRouter;
        this.pendingRequest = pendingRequest;
        this.activityLogger = store;
        this.loginFlow = loginFlow;
        this.menuRouter = timelineProvider;
        this.resultRouter = resultRouter;
        this.dialogFactory = dialogFactory;
    }

    /**
     * Every screen open funnels through here: the intent targets the destination's activity class
     * with the given extras, and startWithLogin decides what runs first.
     */
    public final void navigateTo(CallbackActivity activity, Destination destination, Bundle intentExtras) {
        startWithLogin(activity, destination, createIntent(activity, destination.activityClass, intentExtras));
    }

    /**
     * Merges the destination's request-code extras into intentExtras before navigating; a non-null
     * bundle is changed in place.
     */
    public final void navigateWithRequest(CallbackActivity activity, Destination destination, int requestCode, Bundle intentExtras) {
        Bundle args = withDestinationExtras(destination, intentExtras, requestCode);
        navigateTo(activity, destination, args);
    }

    /**
     * Null extras leave the intent without extras.
     */
    public final Intent createIntent(CallbackActivity activity, Class activityClass, Bundle intentExtras) {
        Intent intent = new Intent(activity, activityClass);
        if (intentExtras != null) {
            intent.putExtras(intentExtras);
        }
        return intent;
    }

    /**
     * The target is reached through the main screen: the intent goes to MainActivity carrying
     * DEEP_LINK_DESTINATION, and requirements are fetched for BUBBLES_SCREEN, not for the
     * destination itself.
     */
    public final void openDeepLinkScreen(CallbackActivity activity, Destination destination,
                                         int requestCode, Bundle intentExtras) {
        // A null bundle is replaced first so that DEEP_LINK_DESTINATION can be written into it; a
        // non-null caller bundle is changed in place.
        Bundle extras = withDestinationExtras(destination, intentExtras == null ? new Bundle() : intentExtras, requestCode);
        extras.putSerializable("DEEP_LINK_DESTINATION", destination);
        Intent intent = createIntent(activity, MainActivity.class, extras);
        startWithLogin(activity, Destination.BUBBLES_SCREEN, intent);
    }

    public final void startDeepLink(CallbackActivity activity, Destination destination, Bundle intentExtras) {
        Timber.tag("NavigationManager").log(Log.DEBUG, "NavigationManager - Starting Deep link procedure for: " + destination.name());

        Bundle extras = new Bundle();
        // Written before the caller's extras are copied, so a DEEP_LINK_DESTINATION inside
        // intentExtras replaces this one.
        extras.putSerializable("DEEP_LINK_DESTINATION", destination);
        if (intentExtras != null) {
            extras.putAll(intentExtras);
        }
        Intent intent = createIntent(activity, MainActivity.class, extras);
        startWithLogin(activity, Destination.BUBBLES_SCREEN, intent);
    }

    /**
     * Asynchronous: the requirements for destination.code arrive as a Single. LoginFlowConsumer
     * receives them along with this manager, the activity, the destination and its intent, and
     * DispatchingConsumer receives any error. Nothing starts until the Single emits.
     */
    public final void startWithLogin(CallbackActivity activity, Destination destination, Intent intent) {
        Single requirements = pendingRequest.source.fetchItem(destination.code);
        LoginFlowConsumer onRequirements = new LoginFlowConsumer(this, activity, destination, intent, 1);
        DispatchingConsumer onError = new DispatchingConsumer(this, 18);
        requirements.subscribe(new ConsumerSingleObserver<>(onRequirements, onError));
    }

    /**
     * Logs out first, then starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing
     * main-screen instance comes back with the activities above it cleared.
     */
    public final void logoutToBubbles(CallbackActivity activity) {
        activityLogger.logout();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Timber.tag("NavigationManager").log(Log.DEBUG, "NavigationManager - Sending user to Bubbles screen and logging out");
        activity.startActivity(intent);
    }

    /**
     * Chooses the login request code: when requiresLogin is true, 1002 with a family picker and
     * 1000 without; otherwise 1001. ActivityResultHandler branches on these same codes.
     */
    public final int loginRequestCode(NavigationRequirements request) {
        return requiresLogin(request.minRequiredAuthLevel) ?
            request.requiresFamilyPicker ?
                1002 :
                1000 :
            1001;
    }

    /**
     * The handler stores everything needed to resume, so the activity must route this
     * requestCode's result to it.
     */
    public final void startLoginForResult(CallbackActivity activity, Intent intent,
                                          int requestCode, Destination destination,
                                          Intent destinationIntent, Bundle destinationBundle,
                                          NavigationRequirements request) {
        activity.startActivityWithCallback(intent, requestCode,
            new ActivityResultHandler(this, activity, destination, destinationIntent, destinationBundle, request));
    }

    /**
     * Ends in callback.onSelected with the signed-in member's id code and number once the auth
     * level is enough. An insufficient level first opens LoginActivity under 1006 with weak login
     * left enabled, and a strong-auth requirement opens the family picker; each passes the
     * callback on through its own wrapper.
     */
    public final void requireLogin(CallbackActivity activity, DestinationUtils.DestinationCallback callback) {
        if (loginFlow.isAuthInsufficient() || loginFlow.isStrongAuthRequired()) {
            if (loginFlow.isAuthInsufficient()) {
                PickerArguments resultCallback = new PickerArguments(this, activity, callback, 4);
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("EXTRA_SHOULD_DISABLE_WEAK_LOGIN", false);
                activity.startActivityWithCallback(intent, 1006, new SwitchCallback(loginFlow, resultCallback, 3));
            } else if (loginFlow.isStrongAuthRequired()) {
                loginFlow.launchFamilyPicker(activity, getIdCode(), getIdNumber(), new ActionRouter(callback, 15));
            } else {
                callback.onSelected(true, getIdCode(), getIdNumber());
            }
        } else {
            // Neither check fired, so the current session is enough: the callback gets true and
            // the signed-in member.
            callback.onSelected(true, getIdCode(), getIdNumber());
        }
    }

    /**
     * Maps a home-menu result to a screen by matching requestCode against each HomeMenuItem
     * elementId, taking the first match in enum order.
     */
    public final void openBubblesItem(CallbackActivity activity, NavResult result) {
        int requestCode = result.requestCode;

        // A requestCode of -1 returns without navigating or throwing.
        if (requestCode == -1) {
            return;
        }

        for (HomeMenuItem menuItem : HomeMenuItem.values()) {
            if (requestCode == menuItem.elementId) {
                Destination destination = menuItem.screen;
                // Destinations backed by MarkerScreen open a partner app instead of an activity
                if (MarkerScreen.class.equals(destination.activityClass)) {
                    openPartnerApp(activity, destination.code);
                    return;
                }
                // Computed before the NOT_SET_YET check, so a non-null result.extras gets these
                // extras merged in even when nothing opens.
                Bundle extras = withDestinationExtras(destination, result.extras, result.requestCode);
                if (destination == Destination.NOT_SET_YET) {
                    return;
                }

                if (destination == Destination.TIMELINE_SPECIFIC_TAB) {
                    // Searches the enum again for the same elementId, which finds menuItem's own
                    // tab; a null tab opens nothing.
                    TimelineFilterType timelineFilter = Arrays.stream(HomeMenuItem.values())
                        .filter(item -> requestCode == item.elementId).findFirst()
                        .map(item -> item.tab).orElse(null);

                    if (timelineFilter != null) {
                        openTimeline(activity, timelineFilter, extras);
                    }
                    return;
                }

                // Ordinary destination: opens through the login check with the merged extras.
                startWithLogin(activity, destination, createIntent(activity, destination.activityClass, extras));
                return;
            }
        }

        // Reached only when no menu item has this code.
        throw new Resources.NotFoundException("Item id " + requestCode + " does not exist in BubblesNavigationMapper");
    }

    public final void openBubbles(CallbackActivity activity) {
        navigateTo(activity, Destination.BUBBLES_SCREEN, null);
    }

    public final void openRequestsAndApprovals(CallbackActivity activity) {
        openTimeline(activity, TimelineFilterType.REQUESTS_AND_APPROVALS_ALL, null);
    }

    // The app's default screen, the home bubbles, with the caller's extras.
    public final void navigateToDefault(CallbackActivity activity, Bundle options) {
        navigateTo(activity, Destination.BUBBLES_SCREEN, options);
    }

    // After a request is sent: a strong login goes on to the requests and approvals list, where
    // the new request shows.
    public final void handleDefault(CallbackActivity activity) {
        openRequestsAndApprovals(activity);
    }

    // After a request is sent with a weak login: back to the home bubbles.
    public final void handleWeak(CallbackActivity activity) {
        openBubbles(activity);
    }

    /**
     * TimelineArguments packs the filter and the caller's options into one bundle before
     * navigating to TIMELINE.
     */
    public final void openTimeline(CallbackActivity activity, TimelineFilterType filter, Bundle options) {
        Bundle args = TimelineArguments.createBundle(filter, options);
        navigateTo(activity, Destination.TIMELINE, args);
    }

    /**
     * Builds the timeline arguments directly: the filter's id plus a one-element member list
     * holding idNumber.
     */
    public final void openTimelineForMember(CallbackActivity activity, TimelineFilterType filter, String idNumber) {
        final SingleStringList selectedMembers = new SingleStringList(idNumber);
        final Bundle options = new Bundle();
        options.putInt("ARGUMENT_TIMELINE_FILTER_ID", filter.filterId);
        options.putStringArrayList("ARGUMENT_TIMELINE_SELECTED_MEMBERS", selectedMembers);

        navigateTo(activity, Destination.TIMELINE, options);
    }

    /**
     * Caller arguments are added after the section arguments and win on key clashes.
     * needsLoginWithMemberPicker picks the documents destination with or without the family
     * picker.
     */
    public final void openMyDocuments(CallbackActivity activity,
                                      Bundle arguments,
                                      SectionKind sectionKind,
                                      boolean needsLoginWithMemberPicker) {
        Bundle args = MyDocumentsActivity.Companion.createArguments(sectionKind);
        args.putAll(arguments);
        navigateTo(activity, needsLoginWithMemberPicker ? Destination.MY_DOCUMENTS : Destination.MY_DOCUMENTS_NO_FAMILY_PICKER, args);
    }

    public final void openAppointments(CallbackActivity activity, Bundle options) {
        openTimeline(activity, TimelineFilterType.APPOINTMENT_ALL, options);
    }

    public final void openDoctorRequest(CallbackActivity activity, Bundle arguments) {
        navigateTo(activity, Destination.VIEW_DOCTOR_REQUEST, arguments);
    }

    /**
     * requiresLogin picks the certificate destination with or without the family picker; the
     * arguments carry the certificate type and the member's code and id.
     */
    public final void openVaccinationCertificate(CallbackActivity activity, boolean requiresLogin, VaccinationCertificateNavigationData args) {
        navigateTo(activity,
                requiresLogin ?
                        Destination.VACCINATION_CERTIFICATE :
                        Destination.VACCINATION_CERTIFICATE_NO_FAMILY_PICKER,
                VaccinationsCertificateActivity.Companion.createArguments(args.certificateType, args.memberIdCode, args.memberId));
    }

    /**
     * A null id falls back to a fixed default video id; either way the id travels under the e_vid
     * key.
     */
    public final void openYouTubeVideo(CallbackActivity activity, String youTubeVideoId) {
        Bundle arguments;
        if (youTubeVideoId == null) {
            arguments = new Bundle();
            arguments.putString("e_vid", "MQ2PhednK-I");
        } else {
            arguments = new Bundle();
            arguments.putString("e_vid", youTubeVideoId);
        }
        navigateTo(activity, Destination.YOUTUBE_VIDEO_PLAYER, arguments);
    }

    /**
     * Fills the bundle in place, or a new one when it is null, and keeps any member already
     * chosen. A missing EXTRA_MEMBER_ID takes the signed-in id number, and an absent or -1
     * EXTRA_MEMBER_ID_CODE takes the signed-in id code. For example, a code of 7 already set stays
     * 7.
     */
    public final Bundle withMemberExtras(Bundle bundle) {
        Bundle extras = bundle == null ? new Bundle() : bundle;
        if (extras.getString("EXTRA_MEMBER_ID") == null) {
            extras.putString("EXTRA_MEMBER_ID", getIdNumber());
        }
        if (extras.getInt("EXTRA_MEMBER_ID_CODE", -1) == -1) {
            extras.putInt("EXTRA_MEMBER_ID_CODE", getIdCode());
        }
        // A deep-link marker in the extras selects OTP as the login method.
        if (extras.getSerializable("DEEP_LINK_DESTINATION") != null) {
            extras.putSerializable("EXTRA_SELECTED_LOGIN_METHOD", LoginMethod.OTP);
        }
        return extras;
    }

    /**
     * Reads the statically held signed-in customer; with no customer it returns null.
     */
    public final String getIdNumber() {
        final String idNumber;
        new GetAuthenticatedUser();
        final CustomerInfo currentUser = SignedInCustomer.info;
        idNumber = currentUser != null ? currentUser.getIdNumber() : null;
        return idNumber;
    }

    /**
     * Uses the same source as getIdNumber; with no customer it returns -1, the value
     * withMemberExtras treats as unset.
     */
    public final int getIdCode() {
        final int idCode;
        new GetAuthenticatedUser();
        final CustomerInfo currentUser = SignedInCustomer.info;
        idCode = currentUser != null ? currentUser.getIdCode() : -1;
        return idCode;
    }

    /**
     * Codes 10043, 10044 and 10045 map to partner package names, and only 10043 sets the
     * child-world flag. 10044 asks for confirmation in a dialog before opening; the other two open
     * at once. Codes 10087 and 10090 show a message dialog instead, and any other code does
     * nothing.
     */
    public final void openPartnerApp(CallbackActivity activity, int code) {
        String serviceName = null;
        boolean isChildWorld = false;
        switch (code) {
            case 10043:
                serviceName = "obnetec.childworld";
                isChildWorld = true;
                break;
            case 10044:
                serviceName = "ai.kanghealth";
                break;
            case 10045:
                serviceName = "com.renletix.maccabipregnancy";
                break;
        }

        if (serviceName != null) {
            if (serviceName.equals("ai.kanghealth")) {
                // Confirmation dialog: ServiceLoginCallback calls openExternalApp only when its
                // button is pressed.
                DialogUtils.showDialog(activity, R.string.approval, R.string.cancel, R.string.navigation_dialog_4, R.string.navigation_dialog_3,
                    new ServiceLoginCallback(this, activity, serviceName, isChildWorld), null, R.drawable.ic_navigation_2);
            } else {
                openExternalApp(activity, serviceName, isChildWorld);
            }
        } else {
            if (code == 10087) {
                MessageDialog dialog = dialogFactory.createMessageDialog(activity, activity.getString(R.string.navigation_dialog_2),
                    activity.getString(R.string.navigation_text_2), R.drawable.ic_navigation_3,
                    activity.getString(R.string.cancel), activity.getString(R.string.approval));
                dialog.neutralClickListener = new FilesDismissClickListener(dialog, 5);
                dialog.secondaryClickListener = new ActionClickListener(activity, 24);
                // Only this dialog gets the analytics show listener.
                dialog.setOnShowListener(AnalyticsShowListener.SECOND_INSTANCE);
                dialog.show();
            } else if (code == 10090) {
                MessageDialog dialog = dialogFactory.createMessageDialog(activity, activity.getString(R.string.navigation_dialog),
                    activity.getString(R.string.navigation_text), R.drawable.ic_navigation,
                    activity.getString(R.string.cancel), activity.getString(R.string.approval));
                dialog.neutralClickListener = new CameraDismissClickListener(dialog, 4);
                dialog.secondaryClickListener = new ProviderClickListener(activity, 25);
                dialog.show();
            }
        }
    }

    /**
     * Opens the Play Store when the package is not installed. Only the child-world app goes
     * through SSO: the launch is stored as the SSO manager's callback and then either bound to the
     * remote token service when the session is ACTIVE, with the connection kept on the manager, or
     * run at once otherwise. Other installed apps launch directly.
     */
    public final void openExternalApp(CallbackActivity activity, String serviceName, boolean isChildWorld) {
        if (Analytics.isAppInstalled(serviceName, activity.getPackageManager())) {
            if (isChildWorld) {
                Timber.tag("NavigationManager").log(Log.DEBUG, "App with package name: " + serviceName + " installed, opening it via SSO");
                // Set before binding, so whichever path finishes SSO finds the launch waiting;
                // AppLaunchCallback clears it when it runs.
                loginSession.callback = new AppLaunchCallback(this, serviceName, activity);

                if (loginSession.sessionStore.getSession().state == JuniperSession.SessionState.ACTIVE) {
                    SsoParamsListener paramsListener = new SsoParamsListener(loginSession);
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.renletix.obnetec",
                        "com.renletix.obnetec.RemoteService"));
                    intent.setAction("action_remote_server_service");
                    activity.bindService(intent,
                        loginSession.connection = new JuniperServiceConnection(loginSession, paramsListener),
                        Context.BIND_AUTO_CREATE);
                } else {
                    // No active session: the stored callback runs immediately, launching the app
                    // without binding the service.
                    SsoCallback callback = loginSession.callback;
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            } else {
                Analytics.launchApp(serviceName, activity);
            }
        } else {
            Timber.tag("NavigationManager").log(Log.DEBUG, "NavigationManager - App not installed, open PlayStore instead");
            Analytics.openPlayStore(serviceName, activity);
        }
    }

    /**
     * Delegates to AuthLevelChecker.canProceedWithLevel with the current session's state and type
     * and the required strength; loginRequestCode and ActivityResultHandler branch on its result.
     */
    public final boolean requiresLogin(ConnectionStrength connectionStrength) {
        return AuthLevelChecker.canProceedWithLevel(deepLinkRouter.getSession().state, deepLinkRouter.getSession().type, connectionStrength);
    }

    /**
     * True only when the family picker is required and either the requirement or the given
     * strength is STRONG; for example, a STRONG requirement without the picker gives false.
     */
    public final boolean isStrongLogin(NavigationRequirements request, ConnectionStrength strength) {
        return (request.minRequiredAuthLevel == ConnectionStrength.STRONG || strength == ConnectionStrength.STRONG) &&
            request.requiresFamilyPicker;
    }

    /**
     * Blocks the calling thread on the family-members fetch. It returns true when children are
     * required and the list has at most one entry, which makes ActivityResultHandler show the
     * no-children dialog.
     */
    public final boolean hasMultipleFamilyMembers(NavigationRequirements request) {
        return request.requiresChildren &&
            menuRouter.familyMembersRepository.getFamilyMembers(true).blockingGet().size() <= 1;
    }

    /**
     * Adds the destination's extras for requestCode into bundle, overwriting same-named keys. A
     * null bundle is replaced by those extras, and when the destination has none the bundle comes
     * back unchanged, null included.
     */
    public final Bundle withDestinationExtras(Destination destination, Bundle bundle, int requestCode) {
        Bundle extras = Destination.extras(destination, requestCode);
        if (extras != null) {
            if (bundle == null) {
                bundle = extras;
            } else {
                bundle.putAll(extras);
            }
        }
        return bundle;
    }

    /**
     * Builds the single-member picker intent but does not start it. Adults are disabled only when
     * nextIntent carries EXTRA_DISABLE_ADULT_MEMBERS as true, the title and feature come from the
     * destination, and the signed-in member is passed with an empty list and an empty array.
     */
    public final Intent openFamilyPicker(Context context, Intent nextIntent, Destination destination) {
        boolean shouldDisableAdults;

        if (nextIntent != null) {
            shouldDisableAdults = nextIntent.getBooleanExtra("EXTRA_DISABLE_ADULT_MEMBERS", false);
        } else {
            shouldDisableAdults = false;
        }

        String screenTitle = DestinationUtils.getTitle(context, destination);
        Timber.tag("NavigationManager").log(Log.DEBUG, "NavigationManager - Opening family picker");
        return SingleFamilyMemberPickerActivity.createIntent(context, new ArrayList<>(), new int[0], screenTitle, shouldDisableAdults, getIdCode(), getIdNumber(), DestinationUtils.toFeature(destination));
    }

    /**
     * Shows an error dialog whose texts come from string resources, with a listener that adds no
     * behaviour, under the fragment tag ChildrenRequiredDialog.
     */
    public final void showNoChildrenDialog(AppCompatActivity activity) {
        NoOpChildrenCallback listener = new NoOpChildrenCallback();
        String title = activity.getString(R.string.navigation_text_3);
        String subtitle = activity.getString(R.string.navigation_subtitle);
        String buttonText = activity.getString(R.string.navigation_button_text);
        ErrorDialogFragment dialog = new ErrorDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("TITLE", title);
        arguments.putString("BOTTOM_BUTTON_TEXT", buttonText);
        arguments.putString("SUB_TITLE", subtitle);
        dialog.setArguments(arguments);
        dialog.setListener(listener);
        dialog.show(activity.getSupportFragmentManager(), "ChildrenRequiredDialog");
    }

    /**
     * Shared last step of navigation: extras go onto the intent before it starts, and the current
     * activity is finished afterwards only when the extras set CLOSE_ON_NAVIGATION to true.
     */
    public final void startDestinationActivity(CallbackActivity activity, Intent intent, Bundle extras, String destinationName) {
        if (extras != null) {
            intent.putExtras(extras);
        }

        Timber.tag("NavigationManager").log(Log.DEBUG, "NavigationManager - Proceeding to: " + destinationName);
        activity.startActivity(intent);
        if (extras != null && extras.containsKey("CLOSE_ON_NAVIGATION") && extras.getBoolean("CLOSE_ON_NAVIGATION", false)) {
            // A failure to finish is logged and swallowed, since the next activity has already
            // been started.
            try {
                activity.finish();
            } catch (Exception ignored) {
                Timber.tag("NavigationManager").log(40, "Could not close activity:" + activity.getClass().getSimpleName() + " on navigation performed");
            }
        }
    }

}
