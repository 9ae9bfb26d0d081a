/*
 * Static contact actions: calling, phone calls, and adding or removing address-book entries.
 * Before each action reaches the conference manager or the native layer, it is gated by the
 * current ClientRights and, for calls, by whether the client is logged in online. A denied right
 * shows an "access denied" toast. A call while offline shows an offline toast. The group variants
 * first register the key as pending with the contacts list, then update the local profile, then
 * tell the native layer.
 */
package com.vc.gui.logic.actions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.enums.PeerStatus;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.model.ClientRights;
import com.vc.videochat.R;

public class ContactActions {
	
	/**
	 * Picks a multi-host conference join or a plain peer call by asking the native layer for the
	 * peer's status. Each branch needs its own right.
	 */
	public static void makeCall(Context activity, String key)
	{
        // The online state is read before the null-key check, but a null key then returns with no
        // toast and no call.
        boolean isOnline = App.getManagers().getAppLogic().getConnectionChangesHandler().isLoggedInOnlineMode();

        if (key == null) return;

        if (isOnline) {
            // A peer whose status equals MULTIHOST is a conference to join, which needs
            // startMulticonference. Any other status is an ordinary call, which needs the call
            // right.
            if (getJniManager().GetStatus(key) == PeerStatus.MULTIHOST.toInt()) {

                if (ClientRights.currentRights().startMulticonference) {
                    App.getManagers().getAppLogic().getConferenceManager().joinConference(activity, key);
                } else {
                    noRightsToast(activity);
                }

            } else {
                if (ClientRights.currentRights().call) {
                    // An empty number string marks this as a peer call rather than a phone-number
                    // call.
                    App.getManagers().getAppLogic().getConferenceManager().call(activity, key, "");
                } else {
                    noRightsToast(activity);
                }
            }
        } else {
            // Toast that you can't make calls in offline mode
            Toast.makeText(activity, R.string.msg_you_can_not_make_calls_in_offline_mode, Toast.LENGTH_LONG).show();
        }
	}
	
	/**
	 * Same gating as makeCall, but it needs callToMobileNumbers and passes the number through. It
	 * does no null check on key or number.
	 */
	public static void makePhoneCall(Activity activity, String key, String number)
	{
        boolean isOnline = App.getManagers().getAppLogic().getConnectionChangesHandler().isLoggedInOnlineMode();
        if (isOnline) {
            if (ClientRights.currentRights().callToMobileNumbers) {
                App.getManagers().getAppLogic().getConferenceManager().call(activity, key, number);
            } else {
                noRightsToast(activity);
            }
        } else {
            // Toast that you can't make calls in offline mode
            Toast.makeText(activity, R.string.msg_you_can_not_make_calls_in_offline_mode, Toast.LENGTH_LONG).show();
        }
	}
	
	public static void buzz(Activity activity, String key)
	{
	}
	
	/**
	 * With grp true, the key is first registered as pending with waitForAdd. The local profile is
	 * then updated before the native contact list, so the UI reflects the change without waiting
	 * for native state.
	 */
	public static void addToAb(Activity activity, String key, boolean grp) 
	{
        if (ClientRights.currentRights().addOrDeleteContacts) {
            if (grp) {
                MyProfile.getContacts().waitForAdd(key);
            }
            MyProfile.contactAdded(key);
            getJniManager().AddToContactList(key);
        } else {
            noRightsToast(activity);
        }
	}

    /**
     * Mirror of addToAb: waitForDelete for groups, then local removal, then native removal, all
     * under the same addOrDeleteContacts right.
     */
    public static void removeFromAb(Activity activity, String key, boolean grp)
    {
        if (ClientRights.currentRights().addOrDeleteContacts) {
            if (grp) {
                MyProfile.getContacts().waitForDelete(key);
            }
            MyProfile.contactRemoved(key);
            getJniManager().RemoveFromContactList(key);
        } else {
            noRightsToast(activity);
        }
    }

    public static void addToAb(Activity activity, String key)
    {
        addToAb(activity, key, false);
    }

    /**
     * Asks for confirmation in a dialog titled with the native display name. OK runs the non-group
     * addToAb, and Cancel just closes the dialog.
     */
    public static void addToAbWithConfirm(final Activity activity, final String key)
    {
        // Skips the dialog when the activity is finishing, because showing a dialog on a finishing
        // activity can fail.
        if (!activity.isFinishing()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            String login = getJniManager().GetDisplayName(key);
            dialog.setTitle(login);
            dialog.setMessage(activity.getString(R.string.add_contact) + "?");
            dialog.setNegativeButton(R.string.cancel, null);

            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    addToAb(activity, key);
                }
            });
            dialog.show();
        }
    }

    public static void removeFromAb(Activity activity, String id)
    {
        removeFromAb(activity, id, false);
    }

	/**
	 * Accepts any Context, so both the Context and Activity callers can use it.
	 */
	private static void noRightsToast(Context activity)
	{
		Toast.makeText(activity, R.string.access_denied, Toast.LENGTH_LONG).show();
	}

	private static JniMethodConvention getJniManager()
    {
        return App.getManagers().getAppLogic().getJniManager();
    }
}
