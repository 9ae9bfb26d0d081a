package chatscreen;

import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;

import com.renletix.obnetec.ui.rensarel.chat.view.DoctorRequestChatFragment;

import galmelio.DoctorRequestChatViewModel;

import kotlin.jvm.functions.Function1;

/** The chat page's links: each goes to the chat's view model, which sends it to the app or out; the page itself does not follow it. */
public final class ChatUrlHandler implements Function1<Uri, Boolean> {
    public final DoctorRequestChatFragment fragment;

    public ChatUrlHandler(DoctorRequestChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Boolean invoke(Uri uri) {
        new ViewModelProvider(fragment, fragment.viewModelFactory).get(DoctorRequestChatViewModel.class).links.onNext(uri);
        return Boolean.TRUE;
    }
}
