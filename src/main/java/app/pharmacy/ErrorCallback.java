/*
 * Receives a Throwable; PharmController holds one of these in its errorCallback field.
 */
package app.pharmacy;

public interface ErrorCallback {
    void onError(Throwable throwable);
}
