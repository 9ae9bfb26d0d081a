/*
 * Three lifecycle notifications, start, stop and clear, for implementers.
 */
package app.consumer;

public interface StateCallback {
    void onStart();
    void onStop();
    void onClear();
}
