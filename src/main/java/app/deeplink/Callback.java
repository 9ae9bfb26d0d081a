/*
 * A one-method listener: onComplete takes no arguments and returns nothing.
 */
package app.deeplink;

public interface Callback {
    void onComplete();
}
