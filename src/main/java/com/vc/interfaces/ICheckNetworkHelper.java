/*
 * Declares network-check hooks: triggering an internet check, stopping the JNI transport, toggling
 * SDK mode and reporting connection status.
 */
package com.vc.interfaces;

public interface ICheckNetworkHelper {
    void resetStates();

    void sendCheckInetIntent();

    void stopJniTransport();

    void resetSdk();

    void setSdk(boolean enable);

    String getAvailableNetworkName();

    void refreshConnectionInfo(boolean isConnected);

    boolean isInInet();
}
