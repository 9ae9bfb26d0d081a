/*
 * Turns an incoming URI into an in-app action. handleUrl asks isNeedHandle, which each subclass
 * implements, parses the URI's scheme-specific part with WebActions into an action and a target
 * id, then opens a profile, a chat, the call history or a call, edits the ban list or address
 * book, or joins a conference. The private helpers build the intents for those screens from the
 * activity classes App maps to ActivitySwitcher types.
 */
package com.vc.model;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import com.vc.app.App;
import com.vc.data.enums.ContactTab;
import com.vc.data.enums.WebActions;
import com.vc.gui.logic.actions.ContactActions;
import com.vc.intent.CustomIntent;
import com.vc.interfaces.AppCustomizableBehavior;
import com.vc.videochat.R;

public abstract class AppCustomLogic implements AppCustomizableBehavior {
    private static final boolean PRINT_LOG = false;

    private static final String TAG = AppCustomLogic.class.getSimpleName();

    /**
     * REORDER_TO_FRONT brings an existing chat activity to the front instead of creating another;
     * the peer id travels in EXTRA_PEER_ID.
     */
    private void startChat(Activity activity, String id) {
        Intent openChatIntent = new Intent(activity, App.getActivity(ActivitySwitcher.ActivityType.CHAT));
        openChatIntent.setFlags(openChatIntent.getFlags() | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        openChatIntent.putExtra(CustomIntent.EXTRA_PEER_ID, id);
        activity.startActivity(openChatIntent);
    }

    private void openCallHistory(Activity activity) {
        // start activity 'ContactTabs' and open its call history tab
        Intent openCh = new Intent(App.getAppContext(), App.getActivity(ActivitySwitcher.ActivityType.CONTACT_TABS));

        // CLEAR_TOP returns to an existing ContactTabs instance, and the action plus the tab index
        // stored under the resource-named extra key select the call history tab.
        openCh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openCh.setAction(CustomIntent.ACTION_OPEN_CONTACT_TAB);
        openCh.putExtra(activity.getString(R.string.extra_activity_for_open_state),
                ContactTab.CallHistory.toInt());
        activity.startActivity(openCh);
    }

    private void showInvalidActionAlert() {
    }

    private void showProfile(Activity activity, String id) {
        Intent showProfile = new Intent(activity, App.getActivity(ActivitySwitcher.ActivityType.USER_PROFILE));
        showProfile.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        showProfile.putExtra(CustomIntent.EXTRA_PEER_ID, id);
        activity.startActivity(showProfile);
    }

    /**
     * Returns true whenever the URI is non-null and isNeedHandle accepts it, even when the
     * scheme-specific part is null or the action is unknown; a null context throws only after that
     * check, and false means nothing was done.
     */
    @Override
    public boolean handleUrl(Activity context, Uri uri) {
        boolean result = false;
        if (uri != null && isNeedHandle(uri)) {
            if (context == null)
                throw new IllegalArgumentException();
            String data = uri.getSchemeSpecificPart();
            if (data != null) {
                Pair<WebActions, String> info = WebActions.getWebActionCommand(data, true);
                final WebActions actionId = info.first;
                final String actionTarget = info.second;
                switch (actionId) {
                case PROFILE:
                    showProfile(context, actionTarget);
                    break;
                case HISTORY:
                    openCallHistory(context);
                    break;
                case CHAT:
                    startChat(context, actionTarget);
                    break;
                case CALL:
                    ContactActions.makeCall(context, actionTarget);
                    break;
                // BAN_ABUSE and BAN both just add the target to the ban list.
                case BAN_ABUSE:
                    App.getManagers().getAppLogic().getJniManager().AddToBanList(actionTarget);
                    break;
                case BAN:
                    App.getManagers().getAppLogic().getJniManager().AddToBanList(actionTarget);
                    break;
                case UNBAN:
                    App.getManagers().getAppLogic().getJniManager().RemoveFromBanList(actionTarget);
                    break;
                case REMOVE_FROM_AB:
                    ContactActions.removeFromAb(context, actionTarget);
                    break;
                case ADD_TO_AB:
                    ContactActions.addToAb(context, actionTarget);
                    break;
                case CONFERENCE:
                    App.getManagers().getAppLogic().getConferenceManager()
                                 .joinByConferenceId(context, actionTarget);
                    break;
                default:
                    showInvalidActionAlert();
                    break;
                }
            } else {
                showInvalidActionAlert();
            }
            result = true;
        }
        return result;
    }

    /**
     * Decides which URIs this class claims; handleUrl does nothing and returns false for the rest.
     */
    protected abstract boolean isNeedHandle(Uri uri);

    protected String getPackageName() {
        return App.getAppContext().getPackageName();
    }
}
