/*
 * Receives back, network-error and open-URL requests from web content.
 */
package app.webview;

public interface NavigationCallback {
    void onBack();

    void onNetworkError();

    void openPelriTix(String url);
}
