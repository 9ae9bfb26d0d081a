/*
 * Decides which login screen the UI should show. getState gathers the inputs: authorization,
 * network reachability, server connection state, the native state machine's state and the
 * select-server flag. It passes them to a transition function whose current state is a static
 * AtomicReference inside the enum, and the result of each call becomes the starting point for the
 * next one. The helper is a lazily created singleton, and resetFormStates sets the machine back to
 * IDLE.
 */
package com.vc.model;

import android.util.Log;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.enums.ServerState;
import com.vc.interfaces.ILoginFormsStateHelper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class LoginFormsStateHelper implements ILoginFormsStateHelper
{
	private final static String TAG = LoginFormsStateHelper.class.getSimpleName();

	/**
	 * Set through setSelectServer and read again on every getState call.
	 */
	private final AtomicBoolean mSelectServer = new AtomicBoolean(false);
	
	/**
	 * The holder class is initialized only on the first getInstance call, and the JVM's class
	 * initialization makes that creation happen once.
	 */
	private static class SingletonHolder {
		public static final LoginFormsStateHelper HOLDER_INSTANCE = new LoginFormsStateHelper();
	}

	public static LoginFormsStateHelper getInstance()
	{
		return SingletonHolder.HOLDER_INSTANCE;
	}

	public static enum LogginFormsStates
	{
		IDLE,
		NOT_LOGGED_IN_FAKE_SPLASH_OFFLINE,
		NOT_LOGGED_IN_FAKE_SPLASH_ONLINE_NOT_CONNECTED,  //we online but not connected to services
		NOT_LOGGED_IN_LOGIN_FORM_ONLINE_NOT_CONNECTED,
		NOT_LOGGED_IN_LOGIN_FORM_ONLINE_CONNECTED,
		NOT_LOGGED_IN_SELECT_SERVER,
		NOT_LOGGED_IN_LOGIN_FORM_ONLINE_DISCONNECTED,
		LOGGED_IN;

		/**
		 * Static and shared by every caller, so it keeps its value between getState calls and is
		 * cleared only by resetFormStates.
		 */
		private static final AtomicReference<LogginFormsStates> state = new AtomicReference<>(IDLE);

		/**
		 * Each branch checks in the same priority order: authorized and CONNECTED leads to
		 * LOGGED_IN, offline to the offline splash, select-server to NOT_LOGGED_IN_SELECT_SERVER,
		 * and otherwise the server state decides. A CONNECTING server leaves IDLE and the splash
		 * states where they are, and moves form states to LOGIN_FORM_ONLINE_NOT_CONNECTED.
		 */
		private static LogginFormsStates getNewState(boolean loggedIn, boolean inInet, ServerState serverState, boolean selectServer)
		{
			switch (state.get())
			{
				case IDLE:
					if(loggedIn && serverState == ServerState.CONNECTED)
						LogginFormsStates.state.set(LOGGED_IN);
					else if(!inInet)
						LogginFormsStates.state.set(NOT_LOGGED_IN_FAKE_SPLASH_OFFLINE);
					else if (selectServer)
						LogginFormsStates.state.set(NOT_LOGGED_IN_SELECT_SERVER);
					else
					{
						switch (serverState)
						{
							case CONNECTED:
								LogginFormsStates.state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_CONNECTED);
								break;
							// Staying IDLE here keeps the form hidden until the server settles as
							// connected or disconnected.
							case CONNECTING:
								break;
							case DISCONNECTED:
								LogginFormsStates.state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_DISCONNECTED);
								break;
						}
					}
					break;
				// This state changes only when the device is back online or authorized and
				// connected; unlike IDLE, CONNECTING moves it to the online splash.
				case NOT_LOGGED_IN_FAKE_SPLASH_OFFLINE:
					if(loggedIn && serverState == ServerState.CONNECTED)
						LogginFormsStates.state.set(LOGGED_IN);
					else if(inInet) {
						if (selectServer) {
							LogginFormsStates.state.set(NOT_LOGGED_IN_SELECT_SERVER);
						}
						else
						{
							switch (serverState) {
								case CONNECTED:
									LogginFormsStates.state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_CONNECTED);
									break;
								case CONNECTING:
									LogginFormsStates.state.set(NOT_LOGGED_IN_FAKE_SPLASH_ONLINE_NOT_CONNECTED);
									break;
								case DISCONNECTED:
									LogginFormsStates.state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_DISCONNECTED);
									break;
							}
						}
					}
					break;
				case NOT_LOGGED_IN_FAKE_SPLASH_ONLINE_NOT_CONNECTED:
					if(loggedIn && serverState == ServerState.CONNECTED)
						LogginFormsStates.state.set(LOGGED_IN);
					else if(!inInet)
						LogginFormsStates.state.set(NOT_LOGGED_IN_FAKE_SPLASH_OFFLINE);
					else if (selectServer)
						LogginFormsStates.state.set(NOT_LOGGED_IN_SELECT_SERVER);
					else
					{
						switch (serverState)
						{
							case CONNECTED:
								LogginFormsStates.state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_CONNECTED);
								break;
							case CONNECTING:
								break;
							case DISCONNECTED:
								LogginFormsStates.state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_DISCONNECTED);
								break;
						}
					}
					break;
				case NOT_LOGGED_IN_LOGIN_FORM_ONLINE_CONNECTED:
					if(loggedIn && serverState == ServerState.CONNECTED)
						LogginFormsStates.state.set(LOGGED_IN);
					else if(!inInet)
						LogginFormsStates.state.set(NOT_LOGGED_IN_FAKE_SPLASH_OFFLINE);
					else if (selectServer)
						LogginFormsStates.state.set(NOT_LOGGED_IN_SELECT_SERVER);
					else
					{
						switch (serverState)
						{
							// A CONNECTED server keeps the connected login form as it is.
							case CONNECTED:
								break;
							case CONNECTING:
								LogginFormsStates.state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_NOT_CONNECTED);
								break;
							case DISCONNECTED:
								LogginFormsStates.state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_DISCONNECTED);
								break;
						}
					}
					break;
				case NOT_LOGGED_IN_LOGIN_FORM_ONLINE_DISCONNECTED:
					if(loggedIn && serverState == ServerState.CONNECTED)
						LogginFormsStates.state.set(LOGGED_IN);
					else if(!inInet)
						LogginFormsStates.state.set(NOT_LOGGED_IN_FAKE_SPLASH_OFFLINE);
					else if(!inInet)
						LogginFormsStates.state.set(NOT_LOGGED_IN_FAKE_SPLASH_OFFLINE);
					else if (selectServer)
						LogginFormsStates.state.set(NOT_LOGGED_IN_SELECT_SERVER);
					else
					{
						switch (serverState)
						{
							case CONNECTED:
								LogginFormsStates.state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_CONNECTED);
								break;
							case CONNECTING:
								LogginFormsStates.state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_NOT_CONNECTED);
								break;
							case DISCONNECTED:
								break;
						}
					}
					break;
				case NOT_LOGGED_IN_LOGIN_FORM_ONLINE_NOT_CONNECTED:
					//we already here and waiting for ServerState.CONNECTED
					if(loggedIn && serverState == ServerState.CONNECTED)
						LogginFormsStates.state.set(LOGGED_IN);
					else if(!inInet)
						LogginFormsStates.state.set(NOT_LOGGED_IN_FAKE_SPLASH_OFFLINE);
					else if (selectServer)
						LogginFormsStates.state.set(NOT_LOGGED_IN_SELECT_SERVER);
					else
					{
						switch (serverState)
						{
							case CONNECTED:
								LogginFormsStates.state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_CONNECTED);
								break;
							case CONNECTING:
								break;
							case DISCONNECTED:
								LogginFormsStates.state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_DISCONNECTED);
								break;
						}
					}
					break;
				// The state stays LOGGED_IN only while both authorization and a CONNECTED server
				// hold; losing either one falls through to the normal routing.
				case LOGGED_IN:
					if(loggedIn && serverState == ServerState.CONNECTED) {
						//stay logged in
					}else if(!inInet)
						LogginFormsStates.state.set(NOT_LOGGED_IN_FAKE_SPLASH_OFFLINE);
					else if (selectServer)
						LogginFormsStates.state.set(NOT_LOGGED_IN_SELECT_SERVER);
					else
					{
						switch (serverState)
						{
							case CONNECTED:
								LogginFormsStates.state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_CONNECTED);
								break;
							case CONNECTING:
								LogginFormsStates.state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_NOT_CONNECTED);
								break;
							case DISCONNECTED:
								LogginFormsStates.state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_DISCONNECTED);
								break;
						}
					}
					break;
				// The state stays here while the flag is true; clearing the flag routes by server
				// state, for example CONNECTING gives LOGIN_FORM_ONLINE_NOT_CONNECTED.
				case NOT_LOGGED_IN_SELECT_SERVER:
					if(loggedIn && serverState == ServerState.CONNECTED)
						LogginFormsStates.state.set(LOGGED_IN);
					else if(!inInet)
						LogginFormsStates.state.set(NOT_LOGGED_IN_FAKE_SPLASH_OFFLINE);
					else if (!selectServer)
					{
						switch (serverState)
						{
							case CONNECTED:
								LogginFormsStates.state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_CONNECTED);
								break;
							case CONNECTING:
								LogginFormsStates.state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_NOT_CONNECTED);
								break;
							case DISCONNECTED:
								LogginFormsStates.state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_DISCONNECTED);
								break;
						}
					}
					break;
			}
			
			// Returns the stored state whether or not this call changed it.
			return state.get();
		}


	}

	@Override
	public void setSelectServer(boolean select) {
		mSelectServer.set(select);
	}

	@Override
	public void resetFormStates() {
		// The next getState call then starts its transitions from IDLE again.
		LogginFormsStates.state.set(LogginFormsStates.IDLE);
	}

	@Override
	public LogginFormsStates getState()
	{
		boolean loggedIn = MyProfile.isAuthorized();
		boolean online = App.getManagers().getAppLogic().getCheckNetworkHelper().isInInet();
		ServerState serverState = App.getManagers().getAppLogic().getConnectionChangesHandler().getServerState();

		// Logs the inputs at error level only when the config switch is on.
		if(App.getConfig().isShowLoginFormsSwitchState) {
			Log.e(TAG, "getState loggedIn=" + loggedIn + " online = " + online + " serverState = " + serverState + " selectServer = " + mSelectServer.get());
		}
		//treat as still connecting while the native state machine is below state 2
		if(serverState == ServerState.CONNECTED && App.getManagers().getAppLogic().getJniManager().GetFSMState() < 2)
			serverState = ServerState.CONNECTING;
		else if(serverState == ServerState.DISCONNECTED)
		{
			// Returns without updating the stored state, so the machine keeps its previous value
			// for later calls.
			return LogginFormsStates.NOT_LOGGED_IN_LOGIN_FORM_ONLINE_DISCONNECTED;
		}
		// Example: authorized, online, CONNECTED but native state 1 is passed on as CONNECTING, so
		// from IDLE the state stays IDLE; once the native state reaches 2 the same inputs give
		// LOGGED_IN.
		return LogginFormsStates.getNewState(loggedIn, online, serverState, mSelectServer.get());

	}
}
