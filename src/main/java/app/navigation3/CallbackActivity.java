/*
 * Launches activities for a result and hands each returned result to the listener stored at launch
 * time. It falls back to the base class handling only while no listener is stored.
 */
package app.navigation3;

import android.content.Intent;

import app.ui.base.BaseActivity;

/**
 * Basic activity class which forwards activity results to a registered listener
 */
public abstract class CallbackActivity extends BaseActivity {

    public ActivityResultListener resultListener;

    public final void startActivityWithCallback(Intent intent, int activityRequestCode, ActivityResultListener listener) {
        // Overwrites any earlier listener, so only the most recent launch receives results from
        // then on.
        resultListener = listener;
        startActivityForResult(intent, activityRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultListener != null) {
            resultListener.onResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
