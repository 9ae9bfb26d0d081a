/*
 * Opens an email Intent, built by Analytics.createEmailIntent from each emitted address, by
 * starting it from the observed fragment.
 */
package app.router.textinput;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.rensarel.router.text_input.view.RouterTextInputFragment;

import app.common2.Analytics;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class EmailObserver implements Observer {
    public final RouterTextInputFragment fragment;

    public EmailObserver(RouterTextInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        String str = (String) obj;
        RouterTextInputFragment.Companion companion = RouterTextInputFragment.Companion;
        // A null emission fails here with an exception, before any Intent is built.
        Intrinsics.checkNotNullExpressionValue(str, "email");
        Objects.requireNonNull(fragment);
        fragment.startActivity(Analytics.createEmailIntent(str));
    }
}
