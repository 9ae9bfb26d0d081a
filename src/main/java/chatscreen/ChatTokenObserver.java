/*
 * Loads the chat page into the fragment's WebView each time a token arrives. The address is the
 * service's base URL, then the chat path, then the token as a query parameter.
 */
package chatscreen;

import android.net.Uri;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import app.doctor5.BaseUrlFactory;
import app.doctor5.ServiceModule;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.rensarel.chat.view.DoctorRequestChatFragment;

/** Opens the chat page of the chat service with the member's token. */
public final class ChatTokenObserver implements Observer<String> {
    public final DoctorRequestChatFragment fragment;

    public ChatTokenObserver(DoctorRequestChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(String token) {
        WebView webView = fragment.requireView().findViewById(R.id.wbChat);
        // JavaScript is turned on before loading so that the page's scripts run.
        webView.getSettings().setJavaScriptEnabled(true);
        // Uri.encode escapes characters such as & in the token so it stays one query value; for
        // example, a&b becomes a%26b.
        webView.loadUrl(new BaseUrlFactory(new ServiceModule()).get() + "chat?token=" + Uri.encode(token));
    }
}
