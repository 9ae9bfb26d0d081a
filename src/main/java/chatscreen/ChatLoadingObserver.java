/*
 * Shows or hides the activity-scoped flow's progress indicator as the chat's loading value
 * changes.
 */
package chatscreen;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renletix.obnetec.ui.rensarel.chat.view.DoctorRequestChatFragment;

import obligation.ObligationInfo;

/** The flow's loading indicator shows while the chat token is being fetched. */
public final class ChatLoadingObserver implements Observer<Boolean> {
    public final DoctorRequestChatFragment fragment;

    public ChatLoadingObserver(DoctorRequestChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean loading) {
        // The flow view model comes from the activity's store, so it is shared with anything else
        // in that activity that asks for ObligationInfo.
        ObligationInfo flow = new ViewModelProvider(fragment.requireActivity(), fragment.viewModelFactory).get(ObligationInfo.class);
        // Boolean.TRUE.equals treats null like false, so a null value hides the progress.
        if (Boolean.TRUE.equals(loading)) {
            flow.showProgress();
        } else {
            flow.hideProgress();
        }
    }
}
