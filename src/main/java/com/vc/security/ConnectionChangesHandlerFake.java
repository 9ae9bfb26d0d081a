/*
 * Reports a fixed session that is never connected: isConnected and isLoggedInOnlineMode are false,
 * the server state stays CONNECTING and login stays NOT_COMPLETED. Meanwhile isKeepAlive returns
 * true and the server type is ONLINE_SERVICE. The state-changing methods do nothing, so these
 * answers never change.
 */
package com.vc.security;

import com.vc.data.enums.AppLoginState;
import com.vc.data.enums.FutureLoginType;
import com.vc.data.enums.ServerState;
import com.vc.data.enums.ServerType;
import com.vc.interfaces.IConnectionChangesHandler;
import com.vc.model.ExternalInitiatedLoginStateHolder;

public class ConnectionChangesHandlerFake implements IConnectionChangesHandler {

	/**
	 * Holder idiom: the instance is created on the first getInstance call.
	 */
	private static class SingletonHolder {
		public static final ConnectionChangesHandlerFake HOLDER_INSTANCE = new ConnectionChangesHandlerFake();
	}
	
	public static ConnectionChangesHandlerFake getInstance() {
		return SingletonHolder.HOLDER_INSTANCE;
	}
	
	@Override
	public boolean isConnected() {
		return false;
	}

	@Override
	public boolean isKeepAlive() {
		return true;
	}

	@Override
	public boolean isLoggedInOnlineMode() {
		return false;
	}

	@Override
	public ServerState getServerState() {
		return ServerState.CONNECTING;
	}

	@Override
	public AppLoginState getLoginState() {
		return AppLoginState.NOT_COMPLETED;
	}

	@Override
	public void updateServerConnection(String server){
	}

	@Override
	public void toLoginNotCompletedState() {
	}

	@Override
	public void toLoggedInState() {
	}

	@Override
	public void toLoginInProcessState() {
	}

	@Override
	public ServerType getServerType() {
		return ServerType.ONLINE_SERVICE;
	}

	@Override
	public void resetConnectionStates() {
	}

	@Override
	public boolean isOldClient() {
		return false;
	}

	@Override
	public void setFutureLoginType(FutureLoginType loginType) {
	}

	/**
	 * A new holder on each call, so changes made to it are not kept for the next caller.
	 */
	@Override
	public ExternalInitiatedLoginStateHolder getExternalInitiatedLoginState() {
		return new ExternalInitiatedLoginStateHolder();
	}

}
