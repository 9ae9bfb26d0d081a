/*
 * Opens each emitted Uri through Analytics.openLink, which receives the Uri as a string together
 * with the fragment's Context.
 */
package app.router.textinput;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.rensarel.router.text_input.view.RouterTextInputFragment;

import app.common2.Analytics;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class UriObserver implements Observer {
    public final RouterTextInputFragment fragment;

    public UriObserver(RouterTextInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        Uri uri = (Uri) obj;
        RouterTextInputFragment.Companion companion = RouterTextInputFragment.Companion;
        // A null emission throws here, and requireContext throws if the fragment is not attached
        // when the value arrives.
        Intrinsics.checkNotNullExpressionValue(uri, "uri");
        Objects.requireNonNull(fragment);
        Analytics.openLink(uri.toString(), fragment.requireContext());
    }
}
