/*
 * Declares the server connection and login state holder: it takes a new server address, reports
 * server, connection and login state, and moves login through in-process, not-completed and
 * logged-in states.
 */
package com.vc.interfaces;

import com.vc.data.enums.AppLoginState;
import com.vc.data.enums.FutureLoginType;
import com.vc.data.enums.ServerState;
import com.vc.data.enums.ServerType;
import com.vc.model.ExternalInitiatedLoginStateHolder;

public interface IConnectionChangesHandler {
    /**
     * Implicitly public static final, so implementers and callers share one default port constant.
     */
    int DEFAULT_PORT = 4307;

    void updateServerConnection(String serverAddress);

    ServerState getServerState();

    ExternalInitiatedLoginStateHolder getExternalInitiatedLoginState();

    boolean isLoggedInOnlineMode();

    boolean isOldClient();

    boolean isConnected();

    boolean isKeepAlive();

    void toLoginInProcessState();

    void toLoginNotCompletedState();

    void toLoggedInState();

    AppLoginState getLoginState();

    ServerType getServerType();

    void setFutureLoginType(FutureLoginType futureLoginType);

    void resetConnectionStates();
}
