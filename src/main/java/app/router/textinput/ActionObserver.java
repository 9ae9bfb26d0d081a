/*
 * Turns each emitted action string into an Intent and starts it from the observed
 * RouterTextInputFragment. The Intent is built from the fragment's activity, the action and the
 * member id held by the fragment's doctor view model, so that view model must already have a
 * non-null memberId.
 */
package app.router.textinput;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.navigation2.ActionIntentBuilder;
import com.renletix.obnetec.ui.rensarel.router.text_input.view.RouterTextInputFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ActionObserver implements Observer {
    public final RouterTextInputFragment fragment;

    public ActionObserver(RouterTextInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RouterTextInputFragment fragment = this.fragment;
        String str = (String) obj;
        RouterTextInputFragment.Companion companion = RouterTextInputFragment.Companion;
        Intrinsics.checkNotNullExpressionValue(str, "action");
        Objects.requireNonNull(fragment);
        ActionIntentBuilder actionIntentBuilder = new ActionIntentBuilder();
        String memberId = fragment.getDoctorViewModel().memberId;
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        Intrinsics.checkNotNullExpressionValue(memberId, "memberId");
        // A null result means the builder produced no Intent for this action, and the emission is
        // then ignored without error.
        Intent buildIntent = actionIntentBuilder.buildIntent(requireActivity, str, memberId, 0, null);
        if (buildIntent != null) {
            fragment.startActivity(buildIntent);
        }
    }
}
