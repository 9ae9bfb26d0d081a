/*
 * Turns a resolved deep link target into a screen launch through the NavigationManager. navigate
 * picks a case by the target's ordinal and does one of three things: it opens a service guide
 * screen with a view id, starts a destination with an optional extras bundle, or starts login
 * first and passes on a MainActivity intent. The six timeline targets share one branch that maps
 * the target, and for one of them the resource name, to a timeline filter id. Failed links,
 * ordinal 1 and any unlisted ordinal all end on the bubbles screen.
 */
package app.navigation3;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.mainactivity.view.MainActivity;

import app.deeplink.DeepLinkTarget;
import app.deeplink.IconResourceMapper;
import timber.log.Timber;
import app.referral.ReferralEvent;
import app.timeline2.TimelineFilterType;

public final class DeepLinkNavigationHandler {

    public static final int NO_OP_CODE = 0;
    /**
     * Performs every launch; the handler itself keeps no navigation state between calls.
     */
    public final NavigationManager navigationManager;

    public final IconResourceMapper deepLinkParamsHelper;

    public DeepLinkNavigationHandler(
            NavigationManager navigationManager,
            IconResourceMapper deepLinkDynamicParamsHelper
    ) {
        this.navigationManager = navigationManager;
        this.deepLinkParamsHelper = deepLinkDynamicParamsHelper;
    }

    /**
     * Used when a link cannot be resolved: the message is logged under this class's tag, and the
     * user lands on the default screen instead of seeing an error.
     */
    public final void handleDeepLink(CallbackActivity activity, String errorMessage) {
        Timber.tag("DeepLinkNavigationHandler").log(40, errorMessage);
        navigateToDefault(activity);
    }

    /**
     * Because the switch uses ordinals, adding or reordering DeepLinkTarget constants silently
     * shifts which screen each link opens. Ordinals with no case fall to default: 0, 15, 18, 20 to
     * 22, 26, 27, 33, 34 and anything above 38. resourceName is read only for ordinal 10.
     */
    public final void navigate(
            @NonNull CallbackActivity activity,
            DeepLinkTarget target,
            String resourceName
    ) {
        // Set only in the timeline branch; stays null for all other targets.
        TimelineFilterType pickedFilterType = null;
        // Cases follow the ordinals of DeepLinkTarget
        switch (target.ordinal()) {
            case 1:
                navigateToDefault(activity);
                break;
            case 2:
                // Service guide targets (2, 3, 4, 19) go through openDeepLinkScreen with a view id
                // and differ by auth level and id; the other targets use startDeepLink with an
                // optional extras bundle.
                navigationManager.openDeepLinkScreen(
                        activity, Destination.SERVICE_GUIDE_NONE_AUTHENTICATION, R.id.deep_link_navigation_handler_view_2, null);
                break;
            case 3:
                navigationManager.openDeepLinkScreen(
                        activity, Destination.SERVICE_GUIDE_NONE_AUTHENTICATION, R.id.deep_link_navigation_handler_view_3, null);
                break;
            case 4:
                navigationManager.openDeepLinkScreen(
                        activity, Destination.SERVICE_GUIDE_WEAK_AUTHENTICATION, R.id.navigate_with_request, null);
                break;
            case 5:
                navigationManager.startDeepLink(activity, Destination.JOIN_MY_OBNETEC, null);
                break;
            case 6:
                navigationManager.startDeepLink(activity, Destination.VISIT_WITH_NO_CARD, null);
                break;
            case 7:
                navigationManager.startDeepLink(activity, Destination.UPDATE_PERSONAL_DETAILS, null);
                break;
            case 8:
                // The login target does not open the OTP screen directly: it starts the login flow
                // toward the bubbles screen and hands over a MainActivity intent whose
                // DEEP_LINK_DESTINATION extra is LOGIN_OTP.
                Bundle loginBundle = new Bundle();
                loginBundle.putSerializable("DEEP_LINK_DESTINATION", Destination.LOGIN_OTP);
                navigationManager.startWithLogin(
                        activity,
                        Destination.BUBBLES_SCREEN,
                        navigationManager.createIntent(activity, MainActivity.class, loginBundle)
                );
                break;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                // Ordinal 10 calls equals on resourceName, so null becomes an empty string first;
                // null then picks the same filter as any other non-matching value.
                if (resourceName == null) resourceName = "";
                switch (target.ordinal()) {
                    case 9:
                        pickedFilterType = TimelineFilterType.DOCTOR_REQUESTS_ALL;
                        break;
                    case 10:
                        // Example: resourceName "54" selects the public cases request filter,
                        // while "", "12" or a null input selects all requests and approvals.
                        pickedFilterType =
                                resourceName.equals("54") ?
                                        TimelineFilterType.REQUESTS_AND_APPROVALS_PUBLIC_CASES_REQUEST
                                        : TimelineFilterType.REQUESTS_AND_APPROVALS_ALL;
                        break;
                    case 11:
                        pickedFilterType = TimelineFilterType.DRUGS_ALL;
                        break;
                    case 12:
                        pickedFilterType = TimelineFilterType.TEST_RESULTS_ALL;
                        break;
                    case 13:
                        pickedFilterType = TimelineFilterType.APPOINTMENT_ALL;
                        break;
                    case 14:
                        pickedFilterType = TimelineFilterType.QUICK_VIEW;
                        break;
                }
                if (pickedFilterType != null) {
                    Bundle bundle = new Bundle();
                    // The timeline tab receives the filter's numeric filterId under
                    // ARGUMENT_TIMELINE_FILTER_ID, not the enum constant itself.
                    bundle.putInt("ARGUMENT_TIMELINE_FILTER_ID", pickedFilterType.filterId);
                    navigationManager.startDeepLink(activity, Destination.TIMELINE_SPECIFIC_TAB, bundle);
                }
                break;
            case 16:
                // Ordinals 16 and 17 both open doctor requests; only 16 passes the fixed section
                // type extra.
                Bundle declBundle = new Bundle();
                declBundle.putInt("EXTRA_DEEP_LINK_SECTION_TYPE", 12);
                navigationManager.startDeepLink(activity, Destination.DOCTOR_REQUESTS, declBundle);
                break;
            case 17:
                navigationManager.startDeepLink(activity, Destination.DOCTOR_REQUESTS, null);
                break;
            case 19:
                navigationManager.openDeepLinkScreen(
                        activity, Destination.SERVICE_GUIDE_STRONG_AUTHENTICATION, R.id.deep_link_navigation_handler_view, null);
                break;
            case 23:
                Destination destination1 = Destination.NEW_OBLIGATION_REQUEST;
                // Extras come from Destination.extras with -1 as the second argument; ordinal 25
                // builds its medication request extras the same way.
                Bundle extras = Destination.extras(destination1, -1);
                navigationManager.startDeepLink(activity, destination1, extras);
                break;
            case 24:
                navigationManager.startDeepLink(activity, Destination.NEW_REFUND_REQUEST, null);
                break;
            case 25:
                Destination destination = Destination.NEW_MEDICATION_REQUEST;
                Bundle atdExtras = Destination.extras(destination, -1);
                navigationManager.startDeepLink(activity, destination, atdExtras);
                break;
            case 28:
                navigationManager.startDeepLink(activity, Destination.COVID_19_SERVICES_AND_INFO, null);
                break;
            case 29:
                navigationManager.startDeepLink(activity, Destination.VACCINATIONS, null);
                break;
            case 30:
                navigationManager.startDeepLink(activity, Destination.ENGLISH_REPORT, null);
                break;
            case 31:
                navigationManager.startDeepLink(activity, Destination.VITALITY_APP, null);
                break;
            case 32:
                navigationManager.startDeepLink(activity, Destination.DIGITAL_CARD, null);
                break;
            case 35:
                navigationManager.startDeepLink(activity, Destination.OBNETEC_DERMA_APP, null);
                break;
            case 36:
                // Reuses ordinal 23's obligation request destination, but starts it with an
                // initial referral flow event instead of the Destination.extras bundle.
                Bundle oblExtra = new Bundle();
                oblExtra.putSerializable("EXTRA_INITIAL_FLOW_EVENT", ReferralEvent.MOBILITY_ACCESSORY_STAGE1_BACK);
                navigationManager.startDeepLink(activity, Destination.NEW_OBLIGATION_REQUEST, oblExtra);
                break;
            case 37:
                navigationManager.startDeepLink(activity, Destination.TYTO_BRIDGE_NO_AUTH, null);
                break;
            case 38:
                navigationManager.startDeepLink(activity, Destination.ASSOCIATED_DOCTOR, null);
                break;
            default:
                navigateToDefault(activity);
                break;
        }
    }

    /**
     * Single place that decides the fallback screen, so changing it affects every unresolved link.
     */
    public final void navigateToDefault(@NonNull CallbackActivity activity) {
        navigationManager.openBubbles(activity);
    }

}
