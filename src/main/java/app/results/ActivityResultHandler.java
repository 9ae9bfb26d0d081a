package app.results;

import android.content.Intent;

import app.navigation3.ActivityResultListener;
import app.navigation3.CallbackActivity;
import app.navigation3.NavigationManager;

import com.renletix.obnetec.ui.pelritix.views.PelriTixFragment;

/**
 * The login result of the service guide's appointment flow (kind 3): the screen resumes the flow
 * with the member its view model holds, logged in only when the login screen reports success.
 */
public final class ActivityResultHandler implements ActivityResultListener {
    public final NavigationManager navigationManager;
    public final CallbackActivity activity;
    public final PelriTixFragment fragment;
    public final int kind;

    public ActivityResultHandler(NavigationManager navigationManager, CallbackActivity activity, PelriTixFragment fragment, int kind) {
        this.navigationManager = navigationManager;
        this.activity = activity;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Intent data) {
        // The activity keeps one listener; this one is done once the login screen returns.
        activity.resultListener = null;
        boolean loggedIn = data != null && data.getBooleanExtra("EXTRA_LOGIN_RESULT", false);
        fragment.continueAfterLogin(loggedIn, fragment.viewModel.sourceId, fragment.viewModel.resultValue);
    }
}
