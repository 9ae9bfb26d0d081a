/*
 * Routes a tapped navigation-drawer item to its target and logs analytics events on the way.
 * handleMenuItem first looks for a DynamicItem with a matching drawerNavId and hands its URL to
 * the deep-link router. Failing that, it resolves the id through MedicalRecordMenuItem to a
 * Destination. User switching and logout wait on confirmation dialogs whose callbacks hold this
 * navigator, and other destinations open through NavigationManager. openLogin is also used by the
 * switch path when no session is active.
 */
package app.home.ui;

import android.content.Intent;
import android.os.Bundle;

import app.paging2.DialogAction;

import app.landevex.BiLogger;

import app.callbacks.DispatchingCallback;
import app.callbacks.SwitchCallback;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.login.LoginActivity;
import com.renletix.obnetec.ui.mainactivity.view.MainActivity;

import app.common2.DialogUtils;

import app.deeplink.DeepLinkRouter;

import app.callbacks2.CallbackDispatcher;

import drawer.deeplink.DynamicItem;
import drawer.deeplink.DynamicItemsStore;

import app.juniper.JuniperSession;
import app.juniper.JuniperSessionStore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.logout.LogoutManager;

import app.menu2.MedicalRecordMenuItem;

import app.navigation3.CallbackActivity;
import app.navigation3.Destination;
import app.navigation3.MarkerScreen;
import app.navigation3.NavigationManager;

import app.timeline2.TimelineFilterType;

import java.util.Iterator;

public final class DrawerNavigator {

    public static final String DRAWER_ORIGIN_EXTRA = "EXTRA_DRAWER_ORIGIN";
    public final NavigationManager navigationManager;
    public final LogoutManager logout;
    public final JuniperSessionStore juniperSessionHolder;
    public final DeepLinkRouter deepLinkHandler;
    public final DynamicItemsStore dynamicDataProvider;

    public DrawerNavigator(NavigationManager navigationManager, LogoutManager logout, JuniperSessionStore juniperSessionHolder, DeepLinkRouter deepLinkHandler, DynamicItemsStore dynamicDataProvider) {
        Intrinsics.checkNotNullParameter(navigationManager, "navigationManager");
        Intrinsics.checkNotNullParameter(logout, "logout");
        Intrinsics.checkNotNullParameter(juniperSessionHolder, "juniperSessionHolder");
        Intrinsics.checkNotNullParameter(deepLinkHandler, "deepLinkHandler");
        Intrinsics.checkNotNullParameter(dynamicDataProvider, "dynamicDataProvider");
        this.navigationManager = navigationManager;
        this.logout = logout;
        this.juniperSessionHolder = juniperSessionHolder;
        this.deepLinkHandler = deepLinkHandler;
        this.dynamicDataProvider = dynamicDataProvider;
    }

    /**
     * args is read without a check in the dynamic branch and written to for VITALITY items, so
     * callers must pass a Bundle, even an empty one.
     */
    public final void handleMenuItem(CallbackActivity activity, int itemId, Bundle args) {
        Destination menuItem;
        Intrinsics.checkNotNullParameter(activity, "activity");
        DynamicItem dynamicItem = null;
        // Linear scan that stops at the first match. If two dynamic items share a drawerNavId, the
        // earlier one wins, and a static item with that id is never reached.
        Iterator iterator = this.dynamicDataProvider.items.iterator();
        while (iterator.hasNext()) {
            DynamicItem result = (DynamicItem) iterator.next();
            if (result.drawerNavId == itemId) {
                dynamicItem = result;
                break;
            }
        }
        if (dynamicItem != null) {
            DynamicItem it = dynamicItem;
            // Only the exact string BUBBLES selects the first event prefix. An absent extra falls
            // back to the default and selects the second.
            boolean drawerOrigin = Intrinsics.areEqual(args.getString(DRAWER_ORIGIN_EXTRA, ""), "BUBBLES");
            switch (it.deepLinkType.ordinal()) {
                // Only the deep-link type whose ordinal is 21 logs the item text as a buttonText
                // variable; every other type logs the plain event.
                case 21:
                    BiLogger.logSingleVariable(drawerOrigin ? "2268:2831:4765:1611" : "2588:2831:4765:1611", "buttonText", it.text);
                    break;
                default:
                    BiLogger.logEvent(drawerOrigin ? "2268:2831:4283:1611" : "2588:2831:4283:1611");
                    break;
            }
            // Routing follows logging for every type. Only the item's url is passed, and the three
            // trailing arguments are null.
            this.deepLinkHandler.routeUriString(activity, it.url, null, null, null);
        } else {
            // An id that matches neither a dynamic item nor a known menu item falls through and
            // nothing happens.
            menuItem = MedicalRecordMenuItem.findScreenById(itemId);
            if (menuItem != null) {
                switch (menuItem) {
                    case USER_EXCHANGE:
                        BiLogger.logEvent("2268:2831:2955:1611");
                        // With an ACTIVE session the user must confirm the switch in a dialog.
                        // With any other state the login screen opens straight away.
                        if (this.juniperSessionHolder.getSession().state == JuniperSession.SessionState.ACTIVE) {
                            DialogUtils.showDialog(activity, R.string.drawer_navigator_dialog_3, R.string.drawer_navigator_dialog_5, R.string.drawer_navigator_dialog_6, R.string.drawer_navigator_dialog_4, new SwitchCallback(this, activity, 2), new CallbackDispatcher(this, 6), R.drawable.ic_drawer_navigator);
                            BiLogger.logEvent("2268:1556:2966:2041");
                        } else {
                            openLogin(activity);
                        }
                        return;
                    case LOG_OUT:
                        BiLogger.logEvent("2268:2831:2544:1611");
                        // Logout is not performed here. It can only happen from the callbacks
                        // handed to the dialog, after the user answers it.
                        DialogUtils.showDialog(activity, R.string.drawer_navigator_dialog, R.string.cancel, R.string.drawer_navigator_dialog_2, -1, new DispatchingCallback(this, activity, 11), DialogAction.ACTION_0, R.drawable.ic_drawer_navigator);
                        BiLogger.logEvent("2268:1556:2968:2041");
                        return;
                    default:
                        // tmpArgs is the caller's own Bundle, not a copy, so the VITALITY extras
                        // written below remain in it after return.
                        Bundle tmpArgs = args;
                        NavigationManager navigationManager = this.navigationManager;
                        switch (menuItem) {
                            case VITALITY_APP:
                                tmpArgs.putString("VITALITY_ACTION_TYPE", "VITALITY_PROGRAM");
                                break;
                            case VITALITY_APP_EXIT:
                                tmpArgs.putString("VITALITY_ACTION_TYPE", "VITALITY_EXIT");
                                break;
                        }
                        // This is the same lookup with the same id, so destination equals
                        // menuItem. NOT_SET_YET, like null, ends the call without navigating.
                        Destination destination = MedicalRecordMenuItem.findScreenById(itemId);
                        if (destination != null && destination != Destination.NOT_SET_YET) {
                            // Destinations whose activityClass is MarkerScreen open as a separate
                            // partner app by their code, not as an activity.
                            if (MarkerScreen.class.equals(destination.activityClass)) {
                                navigationManager.openPartnerApp(activity, destination.code);
                                return;
                            }
                            Bundle bundle = navigationManager.withDestinationExtras(destination, tmpArgs, itemId);
                            // The specific-tab timeline needs a tab mapped from the same id.
                            // Without one, nothing opens.
                            if (destination == Destination.TIMELINE_SPECIFIC_TAB) {
                                TimelineFilterType tab = MedicalRecordMenuItem.findTabById(itemId);
                                if (tab != null) {
                                    navigationManager.openTimeline(activity, tab, null);
                                    return;
                                }
                                return;
                            }
                            // Every remaining destination launches an intent carrying the merged
                            // extras through startWithLogin, not a plain startActivity.
                            navigationManager.startWithLogin(activity, destination, navigationManager.createIntent(activity, destination.activityClass, bundle));
                            return;
                        }
                        return;
                }
            }
        }
    }

    /**
     * Starts login with the user name hidden. A caller other than MainActivity is finished, so it
     * does not stay beneath the login screen.
     */
    public final void openLogin(CallbackActivity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("EXTRA_SHOULD_HIDE_USER_NAME", true);
        activity.startActivity(intent);
        if (!(activity instanceof MainActivity)) {
            activity.finish();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        new Companion(null);
    }
}
