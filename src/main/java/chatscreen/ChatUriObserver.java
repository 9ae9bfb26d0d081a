package chatscreen;

import android.net.Uri;

import androidx.lifecycle.Observer;

import app.navigation3.CallbackActivity;

import com.renletix.obnetec.ui.rensarel.chat.view.DoctorRequestChatFragment;

/** A link of the chat page that the app supports opens its screen. */
public final class ChatUriObserver implements Observer<Uri> {
    public final DoctorRequestChatFragment fragment;

    public ChatUriObserver(DoctorRequestChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Uri uri) {
        fragment.host.routeUri((CallbackActivity) fragment.requireActivity(), uri, null, null, null);
    }
}
