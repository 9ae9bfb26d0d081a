/*
 * Static access point for the local user's profile: id, display name and status are read from the
 * native layer on every call, while contact storage, search, conference participants and a set of
 * added contact ids live in static singletons created when the class loads. isAuthorized depends
 * on an autologin state that starts as UNKNOWN and is switched by setAutologinAvailable.
 */
package com.vc.data.contacts;

import android.text.TextUtils;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.enums.AppLoginState;
import com.vc.data.enums.PeerStatus;
import com.vc.data.preference.PreferencesManager;
import com.vc.jnilib.callbacks.LoginCallback;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.model.SearchHandler;
import com.vc.model.SendContactsHelper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class MyProfile {
	private static final String TAG = MyProfile.class.getSimpleName();
	private static final boolean PRINT_LOG = false;
	@SuppressWarnings("unused")
	private enum ProfileAutologinState {
		UNKNOWN, AVAILABLE, NOT_AVAILABLE
	}

	/**
	 * Static fields initialize on first use of MyProfile, so the app context must already be
	 * available at that moment.
	 */
	private final static PreferencesManager pm = new PreferencesManager(App.getAppContext());
	private static final PeerStorage sContacts = new PeerStorage();
	private static final SearchHandler sSearchHandler = new SearchHandler();
	private static final AtomicReference<ProfileAutologinState> sAutologin = new AtomicReference<MyProfile.ProfileAutologinState>(ProfileAutologinState.UNKNOWN);
	private static final ConferencePeerStorage sConferencePeerStorage = new ConferencePeerStorage();
	private static final SendContactsHelper sSendContactsHelper = new SendContactsHelper();
	final private static Set<String> mAddedContacts = new HashSet<String>();

	public static String getMyId() {
		final String login = getJniManager().GetLogin();
		return login;
	}

	public static String getMyIdNoDomen() {
		return getJniManager().GetShortPeerId(getMyId());
	}

	private static JniMethodConvention getJniManager() {
		return App.getManagers().getAppLogic().getJniManager();
	}

	public static String getDisplayName() {
		final String login = getMyId();
		final String displayName = getJniManager().GetDisplayName(login);
		// A null or empty name is treated as an error instead of falling back to the id.
		if (TextUtils.isEmpty(displayName)) {
			throw new IllegalArgumentException("displayName = " + displayName);
		}
		return displayName;
	}

	public static PeerStorage getContacts() {
		return sContacts;
	}

	public static SearchHandler getSearchHandler() {
		return sSearchHandler;
	}

	private static boolean isMyIdValid() {
		final String myId = getMyId();
		// Valid means the first separator is neither the first nor the last character: "a@b"
		// passes (index 1, length 3), while "@ab", "ab@" and ids without a separator (index -1)
		// fail.
		if (myId != null && myId.length() > 2) {
			return (myId.indexOf(InternalContact.DOMAIN_SEPARATOR) > 0) && (myId.indexOf(InternalContact.DOMAIN_SEPARATOR) < myId.length() - 1);
		} else {
			return false;
		}

	}

	public static boolean isAuthorized() {
		final ProfileAutologinState profileAutologinState = sAutologin.get();
		boolean isLoggedIn = false;
		// UNKNOWN and AVAILABLE both rely on the stored id format; only NOT_AVAILABLE asks the
		// connection handler whether it is logged in.
		switch (profileAutologinState) {
			case UNKNOWN: {
				if (App.getConfig().isDebug) {
					Log.e(TAG, "isAuthorized auto = " + ProfileAutologinState.UNKNOWN + " lastLogin = " + getMyId());
				}
				isLoggedIn = isMyIdValid();
			}
			break;
			case AVAILABLE: {
				if (App.getConfig().isDebug) {
					Log.e(TAG, "isAuthorized auto = " + ProfileAutologinState.AVAILABLE + " getMyId = " + getMyId());
				}
				isLoggedIn = isMyIdValid();
			}
			break;
			case NOT_AVAILABLE: {
				isLoggedIn = (App.getManagers().getAppLogic().getConnectionChangesHandler().getLoginState() == AppLoginState.LOGGED_IN);
				if (App.getConfig().isDebug) {
					Log.e(TAG, "isAuthorized auto = " + ProfileAutologinState.NOT_AVAILABLE + " isLoggedIn=" + isLoggedIn);
				}
			}
			break;
			// All three states have their own case, so with the current enum this branch is not
			// taken and the result would stay false.
			default:
				if (App.getConfig().isDebug) {
					Log.e(TAG, "default ");
				}
				break;
		}
		return isLoggedIn;
	}

	public static void handleAutologinResult(final LoginCallback.LoginResult result) {
		switch (result) {

			default:
				break;
		}
	}

	public static void setAutologinAvailable(final boolean autologin) {
		if (App.getConfig().isDebug) {
			Log.e(TAG, "setAutologinAvailable " + autologin);
		}
		// Nothing in this class sets the state back to UNKNOWN, so after the first call
		// isAuthorized uses one of the two known branches.
		sAutologin.set(autologin ? ProfileAutologinState.AVAILABLE : ProfileAutologinState.NOT_AVAILABLE);
	}

	public static boolean isAutologinAvailable() {
		return getJniManager().CanAutoLogin();
	}

	public static int getProfileStatus() {
		int MyStatus = PeerStatus.INVALID.toInt();
		// values are the native state machine states
		switch (App.getManagers().getAppLogic().getJniManager().GetFSMState()) {
			case 0:
			case 1:
			case 2:
				MyStatus = PeerStatus.LOGOFF.toInt();
				break;
			case 3: {
				MyStatus = PeerStatus.ONLINE.toInt();
			}
				break;
			case 4:
			case 5:
			case 6:
				MyStatus = PeerStatus.BUSY.toInt();
				break;
			default:
				MyStatus = PeerStatus.UNDEFINED.toInt();
				break;
		}
		return MyStatus;
	}


	public static ConferencePeerStorage getConferenceInterlocutors() {
		return sConferencePeerStorage;
	}
	
	public static SendContactsHelper getSendContactsHelper() {
		return sSendContactsHelper;
	}

	public static void contactAdded(String peerId) {
		// A set, so adding the same id twice keeps one entry and a single removal clears it.
		mAddedContacts.add(peerId);
	}

	public static void contactRemoved(String peerId) {
		mAddedContacts.remove(peerId);
	}
	
	public static boolean isContactAdded(String peerId) {
		return mAddedContacts.contains(peerId);
	}

}
