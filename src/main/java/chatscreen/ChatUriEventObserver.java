/*
 * Hands each emitted link to the system as an ACTION_VIEW intent, so whichever installed app
 * handles it opens it.
 */
package chatscreen;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.rensarel.chat.view.DoctorRequestChatFragment;

/** Any other link of the chat page opens outside the app. */
public final class ChatUriEventObserver implements Observer<Uri> {
    public final DoctorRequestChatFragment fragment;

    public ChatUriEventObserver(DoctorRequestChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Uri uri) {
        // If no app can handle the link, startActivity throws ActivityNotFoundException.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
