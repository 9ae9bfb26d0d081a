package com.renletix.obnetec.ui.pelritix.views;

/**
 * Receives loader, navigation and error events from PelriTixWebClient.
 */
public interface WebViewClientListener {
    void showLoader(Boolean show);

    void openWaze(String url);

    void openDialer(String url);

    void openMail(String url);

    void onError(String description);

    void onConnectivityError();

    void onJuniperStolenSessionError();
}
