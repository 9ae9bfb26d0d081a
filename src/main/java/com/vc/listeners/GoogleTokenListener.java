/*
 * Feeds the outcome of a Google OAuth token request into the login state holder reached through
 * the app logic's connection-changes handler. It then posts an EventCheckLoginSequence on the
 * default EventBus so subscribers re-check login against the new state. Success, failure and
 * cancel each set one state before posting.
 */
package com.vc.listeners;

import android.util.Log;

import com.vc.app.App;
import com.vc.data.preference.PreferencesManager;
import com.vc.intent.EventCheckLoginSequence;
import com.vc.interfaces.observer.OnGetOAuthTokenRequestCompletedListener;
import com.vc.model.ExternalInitiatedLoginStateHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.apache.http.NameValuePair;

public class GoogleTokenListener implements OnGetOAuthTokenRequestCompletedListener {

	@Override
	public void onRequestCompleted(boolean success, String accountName, List<NameValuePair> data) {
		if (App.getConfig().isDebug)
			Log.e("Google oauth token request is completed", "success=" + success);

		ExternalInitiatedLoginStateHolder stateHolder = App.getManagers().getAppLogic().getConnectionChangesHandler().getExternalInitiatedLoginState();
		// On success the account name is saved to preferences and the token pairs go to the
		// holder; on failure the holder gets BAD and data is not read.
		if (success) {
			new PreferencesManager(App.getAppContext()).putUsedGoogleAccount(accountName);
			stateHolder.setGoodGoogleTokenState(data);
		} else {
			stateHolder.setGoogleTokenState(ExternalInitiatedLoginStateHolder.GoogleTokenState.BAD);
		}

		fireCheckLoginSequenceState();
	}

	@Override
	public void onRequestCanceled() {
		if (App.getConfig().isDebug)
			Log.e("onRequestCanceled", "Google oauth token request is canceled");

		App.getManagers().getAppLogic().getConnectionChangesHandler().getExternalInitiatedLoginState()
				.setGoogleTokenState(ExternalInitiatedLoginStateHolder.GoogleTokenState.GET_CANCELED);

		fireCheckLoginSequenceState();
	}
	
	/**
	 * Both callers post only after updating the holder, so a subscriber reading it sees the new
	 * token state.
	 */
	private void fireCheckLoginSequenceState(){
		EventBus.getDefault().post(new EventCheckLoginSequence());
	}

}
