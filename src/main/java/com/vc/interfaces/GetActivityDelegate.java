/*
 * Single-method supplier that hands an Activity to callers that need one.
 */
package com.vc.interfaces;

import android.app.Activity;

public interface GetActivityDelegate {
    Activity get();
}
