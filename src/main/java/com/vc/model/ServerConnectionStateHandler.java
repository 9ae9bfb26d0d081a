/*
 * Tracks the server connection and login state in atomic fields. These change from EventBus events
 * delivered on the main thread and from connectToServer(). Each outcome is posted again as an
 * EventServerConnectionStateChanged with an event kind and an error code. The constructor
 * registers the object on the default EventBus, and getInstance() supplies one lazily built shared
 * instance. connectToServer() saves the chosen server in PreferencesManager and then starts the
 * native connection through the JNI manager.
 */
package com.vc.model;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.vc.app.App;
import com.vc.data.enums.AppLoginState;
import com.vc.data.enums.ConnectionEvents;
import com.vc.data.enums.FutureLoginType;
import com.vc.data.enums.ServerState;
import com.vc.data.enums.ServerType;
import com.vc.data.preference.PreferencesManager;
import com.vc.intent.EventLogin;
import com.vc.intent.EventServerConnectionStateChanged;
import com.vc.intent.EventServerNotChanged;
import com.vc.intent.EventServerPropertyUpdate;
import com.vc.intent.EventServerUnavailable;
import com.vc.intent.EventServerUpdate;
import com.vc.interfaces.IConnectionChangesHandler;
import com.vc.jnilib.callbacks.LoginCallback;
import com.vc.jnilib.callbacks.TransportCallback;
import com.vc.utils.network.SafeIdn;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class ServerConnectionStateHandler extends ContextWrapper implements IConnectionChangesHandler {

	private static final String TAG = ServerConnectionStateHandler.class.getSimpleName();
	private static final boolean PRINT_LOG = false;
	/**
	 * Sent as the error code whenever an event has no error. A failed server update sends its raw
	 * result code instead.
	 */
	private static final int NO_ERROR = -1;

	/**
	 * Starts at CONNECTING. onServerUpdate sets CONNECTED or DISCONNECTED, onServerUnavailable
	 * sets DISCONNECTED, and connectToServer and resetConnectionStates set CONNECTING again.
	 */
	private final AtomicReference<ServerState> mServerState;

	/**
	 * Set by updateServerConnection to whether connectToServer actually started a new connection.
	 */
	private final AtomicBoolean mIsServerChange;
	private final AtomicReference<ServerType> mServerType;
	private final PreferencesManager pm;
	/**
	 * True when the last server update reported HANDSHAKE_ERROR_OLD_CLIENT.
	 */
	private final AtomicBoolean mOldClient;
	private final AtomicBoolean mKeepAlive;

	private final AtomicReference<AppLoginState> mLoginState;
	/**
	 * Read by afterLoginSpam, and reset to NONE after every login result.
	 */
	private final AtomicReference<FutureLoginType> mFutureLoginType;
	private final ExternalInitiatedLoginStateHolder externalInitiatedLoginState;

	/**
	 * Registration comes last, after every field is set, so any delivered event finds them
	 * initialised.
	 */
	public ServerConnectionStateHandler(Context context) {
		super(context);
		pm = new PreferencesManager(App.getAppContext());
		mOldClient = new AtomicBoolean(false);
		mKeepAlive = new AtomicBoolean(false);
		mServerState = new AtomicReference<>(ServerState.CONNECTING);
		mLoginState = new AtomicReference<>(AppLoginState.NOT_COMPLETED);
		mIsServerChange = new AtomicBoolean(false);
		externalInitiatedLoginState = new ExternalInitiatedLoginStateHolder();
		mServerType = new AtomicReference<>(ServerType.ONLINE_SERVICE);
		mFutureLoginType = new AtomicReference<>(FutureLoginType.NONE);
		listenCallbacks();
	}

	@Override
	public boolean isOldClient() {
		return mOldClient.get();
	}

	@Override
	public void setFutureLoginType(FutureLoginType futureLoginType) {
		this.mFutureLoginType.set(futureLoginType);
	}

	public boolean isServerChange() {
		return mIsServerChange.get();
	}

	public void setServerChange(boolean isServerChange) {
		this.mIsServerChange.set(isServerChange);
	}

	@Override
	public boolean isConnected() {
		return mServerState.get() == ServerState.CONNECTED;
	}

	@Override
	public boolean isKeepAlive() {
		return mKeepAlive.get();
	}

	public boolean isDisconnected() {
		return mServerState.get() == ServerState.DISCONNECTED;
	}

	public boolean isConnecting() {
		return mServerState.get() == ServerState.CONNECTING;
	}

	@Override
	public boolean isLoggedInOnlineMode() {
		// Reads the native FSM state directly, and any value of 3 or above counts. It does not
		// consult mLoginState.
		return App.getManagers().getAppLogic().getJniManager().GetFSMState() >= 3;
	}

	@Override
	public ServerState getServerState() {
		return mServerState.get();
	}

	@Override
	public ServerType getServerType() {
		return mServerType.get();
	}

	@Override
	public AppLoginState getLoginState() {
		return mLoginState.get();
	}

	@Override
	public ExternalInitiatedLoginStateHolder getExternalInitiatedLoginState() {
		return externalInitiatedLoginState;
	}

	@Override
	public void updateServerConnection(String server) {
		// connectToServer's result is stored, so a call that finds the same server already
		// connected clears the server-change flag.
		boolean isUpdated = connectToServer(server);
		Log.d(TAG, "updateServerConnection: IS_UPDATED " + isUpdated);
		mIsServerChange.set(isUpdated);
	}

	@Override
	public void toLoginNotCompletedState() {
		mLoginState.set(AppLoginState.NOT_COMPLETED);
	}

	@Override
	public void toLoggedInState() {
		mLoginState.set(AppLoginState.LOGGED_IN);
	}

	@Override
	public void toLoginInProcessState() {
		mLoginState.set(AppLoginState.IN_PROCESS);
	}

	/**
	 * Registering the same object twice throws IllegalStateException with a resource message.
	 * EventBus then delivers the onEventMainThread methods below on the main thread by matching
	 * their parameter types.
	 */
	private void listenCallbacks() {
		if (EventBus.getDefault().isRegistered(this)) {
			String message = getApplicationContext().getResources().getString(R.string.exception_eventbus);
			throw new IllegalStateException(message);
		}
		EventBus.getDefault().register(this);
	}

	private void notListenCallbacks() {
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(EventServerPropertyUpdate event) {
		onPropertiesUpdated();
	}

	public void onEventMainThread(EventServerUnavailable event) {
		onServerUnavailable();
	}

	public void onEventMainThread(EventLogin event) {
		onLogin(event.getUserId(), event.getLoginResult(), event.getCookie(), event.getUid());
	}

	public void onEventMainThread(EventServerUpdate event) {
		// The old-client and keep-alive flags are stored before onServerUpdate, so they are
		// current when listeners are notified.
		mOldClient.set(event.getResult() == TransportCallback.ServerUpdateResults.HANDSHAKE_ERROR_OLD_CLIENT.toInt());
		mKeepAlive.set(event.isKeepAlive());
		onServerUpdate(ServerType.getType(event.getServerType()), event.getResult(), event.isAutologin());
	}

	/**
	 * resultError is NO_ERROR (-1) unless a server update failed.
	 */
	private void notifyAboutChanges(ConnectionEvents event, int resultError) {
		Log.i("Bug28080", " Notify EventServerConnectionStateChanged");
		EventBus.getDefault().post(new EventServerConnectionStateChanged(event, resultError));
	}

	private void onPropertiesUpdated() {
		PropertiesChecker.showPropertiesForDebugIfNeed();
		notifyAboutChanges(ConnectionEvents.NEW_PROPERTIES, NO_ERROR);
	}

	/**
	 * HANDSHAKE_OK sets CONNECTED and sends NO_ERROR. Any other result sets DISCONNECTED and sends
	 * that result as the error. The result is saved as the last connection error even on success,
	 * and the last attempted server is added to the saved server list.
	 */
	public void onServerUpdate(ServerType serverType, int result, boolean autologin) {
		if (App.getConfig().isDebug) {
			Log.e(TAG, "SC OnServerUpdate result = " + result + " autologin = " + autologin + " type = " + serverType);
		}

		mServerType.set(serverType);
		pm.putLastServerConnectionError(result);
		boolean isUpdatedInternal = result == TransportCallback.ServerUpdateResults.HANDSHAKE_OK.toInt();

		if (isUpdatedInternal) {
			mServerState.set(ServerState.CONNECTED);
			notifyAboutChanges(ConnectionEvents.SERVER_UPDATE, NO_ERROR);
		} else {
			mServerState.set(ServerState.DISCONNECTED);
			notifyAboutChanges(ConnectionEvents.SERVER_UPDATE, result);
		}
		pm.addToServersArray(pm.getLastPerformConnectionServer());
	}

	private void onServerUnavailable() {
		mServerState.set(ServerState.DISCONNECTED);
		Log.i("BusEvent", "SendBrodcast ServerUnavaliable");
		notifyAboutChanges(ConnectionEvents.SERVER_UNAVAILABLE, NO_ERROR);
	}

	/**
	 * SILENT_REJECT_LOGIN and USER_DISABLED both become USER_DISABLED. ACCESS_DENIED and any
	 * unlisted code become LOGIN_FILED. mLoginState is not changed here.
	 */
	private void onLogin(String myId, int result, String cookie, String uid) {
		if (App.getConfig().isDebug) {
			Log.e(TAG, "OnLogin myId = " + myId + " result = " + result);
		}

		if (result == LoginCallback.LoginResult.SILENT_REJECT_LOGIN.toInt()) {
			notifyAboutChanges(ConnectionEvents.USER_DISABLED, NO_ERROR);
		} else if (result == LoginCallback.LoginResult.USER_DISABLED.toInt()) {
			notifyAboutChanges(ConnectionEvents.USER_DISABLED, NO_ERROR);
		} else if (result == LoginCallback.LoginResult.ACCESS_DENIED.toInt()) {
			notifyAboutChanges(ConnectionEvents.LOGIN_FILED, NO_ERROR);
		} else if (result == LoginCallback.LoginResult.LICENSE_USER_LIMIT.toInt()) {
			notifyAboutChanges(ConnectionEvents.LISENCE_USER_LIMIT, NO_ERROR);
		} else if (result == LoginCallback.LoginResult.INVALID_CLIENT_TYPE.toInt()) {
			notifyAboutChanges(ConnectionEvents.INVALID_CLIENT_TYPE, NO_ERROR);
		} else if (result == LoginCallback.LoginResult.USER_LOGGEDIN_OK.toInt() || result == LoginCallback.LoginResult.USER_ALREADY_LOGGEDIN.toInt()) {
			// A successful login without an id throws before any notification is sent, so
			// mFutureLoginType is not reset in that case.
			if (TextUtils.isEmpty(myId)) {
				throw new IllegalArgumentException("MyId is empty or null");
			}
			onLoggedIn(myId);
			notifyAboutChanges(ConnectionEvents.LOGIN_OK, NO_ERROR);
		} else {
			notifyAboutChanges(ConnectionEvents.LOGIN_FILED, NO_ERROR);
		}

		mFutureLoginType.set(FutureLoginType.NONE);
	}

	private void onLoggedIn(String login) {
		App.getManagers().getContactsManager();
	}

	/**
	 * Records that the invite was shown for this login only when the pending login type is
	 * FACEBOOK.
	 */
	private void afterLoginSpam(String login) {
		FutureLoginType loginType = this.mFutureLoginType.get();
		if (loginType == FutureLoginType.FACEBOOK) {
			pm.putInviteShownForLogin(login);
		}
	}

	private Pair<String, String> getLoginInfo(String fullId) {
		try {
			String[] ids = fullId.split("@");
			String login = ids[0];
			String domain = ids[1];

			if (ids.length != 2 || TextUtils.isEmpty(login) || TextUtils.isEmpty(domain)) {
				return null;
			}

			return new Pair<>(login, domain);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public void resetConnectionStates() {
		mServerState.set(ServerState.CONNECTING);
		mLoginState.set(AppLoginState.NOT_COMPLETED);
	}

	/**
	 * Connects to desired server
	 * 
	 * @param server
	 *            - server name, optionally followed by ":port"; empty to
	 *            connect to the service
	 * @return true if a new connection was started
	 */
	public boolean connectToServer(String server) {
		// Nothing is done only when already CONNECTED to the same server string and either it is
		// empty or the type is not ONLINE_SERVICE. A null server reaches ConnectService only when
		// not CONNECTED; otherwise server.equals throws.
		boolean result = true;
		String lastPreformConnectServer = pm.getLastPerformConnectionServer();
		if ((mServerState.get() == ServerState.CONNECTED && server.equals(lastPreformConnectServer))
				&& (server.length() <= 0 || mServerType.get() != ServerType.ONLINE_SERVICE)) {
			EventBus.getDefault().post(new EventServerNotChanged());
			result = false;
		} else {
			// States are reset and CONNECTING_STARTED is posted before the server is saved and the
			// native call is made.
			mServerState.set(ServerState.CONNECTING);
			mLoginState.set(AppLoginState.NOT_COMPLETED);
			notifyAboutChanges(ConnectionEvents.CONNECTING_STARTED, NO_ERROR);
			pm.putLastPerformConnectionServer(server);
			if (server == null || server.length() == 0) {
				App.getManagers().getAppLogic().getJniManager().ConnectService();
			} else {
				// Keeps the text as typed, including any port, for the saved custom server; only
				// the host part goes to the JNI call.
				String fullServer = server;
				// Default port used when the text has no valid ":port" part.
				int portDef = 4307;

				if (server.contains(":")) {
					String[] servValues = server.split(":");
					// Only "host:port" with exactly one colon is split, and the port must lie in
					// 0..65535. "srv:5000" gives host srv, port 5000. "srv:x" keeps host "srv:x"
					// with port 4307.
					if (servValues.length == 2) {
						int port = -1;
						try {
							port = Integer.parseInt(servValues[1]);
						} catch (Exception e) {
						}
						if (port >= 0 && port <= 65535) {
							portDef = port;
							server = servValues[0];
						}
					}
				}
				if (App.getConfig().isDebug) {
					Log.e("Connect to server", "server: " + server + " port: " + portDef);
				}
				// The host is converted with SafeIdn.toASCII before the native call; the debug log
				// shows it before and after conversion.
				String serverEncode = SafeIdn.toASCII(server);
				if (App.getConfig().isDebug) {
					Log.e("Connect to server", "server: " + server + " serverEncode: " + serverEncode + " port: " + portDef);
				}

				App.getManagers().getAppLogic().getJniManager().ConnectServer(serverEncode, portDef);

				pm.putCustomServer(fullServer);
			}
		}

		return result;
	}

	@Override
	protected void finalize() throws Throwable {
		// Unregisters from EventBus before the superclass finalization runs.
		notListenCallbacks();
		super.finalize();
	}

	public boolean isLoggedInState() {
		return mLoginState.get() == AppLoginState.LOGGED_IN;
	}

	/**
	 * The holder class is initialised on the first call, so the instance and its EventBus
	 * registration are created once, on first use.
	 */
	public static ServerConnectionStateHandler getInstance() {
		return SingletonHolder.HOLDER_INSTANCE;
	}

	private static class SingletonHolder {
		public static final ServerConnectionStateHandler HOLDER_INSTANCE = new ServerConnectionStateHandler(
				App.getAppContext());
	}
}
