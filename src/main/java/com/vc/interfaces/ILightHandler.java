/*
 * Minimal handler abstraction: post a Runnable now or after a delay, or cancel it.
 */
package com.vc.interfaces;

public interface ILightHandler {
    void post(Runnable runnable);

    void postDelayed(Runnable runnable, long timeOut);

    void removeCallbacks(Runnable runnable);
}
