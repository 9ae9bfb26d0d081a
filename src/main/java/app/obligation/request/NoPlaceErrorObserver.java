/*
 * Observer that shows or hides the fragment's no-place error view from a Boolean emission.
 */
package app.obligation.request;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class NoPlaceErrorObserver implements Observer {
    public final ObligationRequestFragment fragment;

    public NoPlaceErrorObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }

    public final void onChanged(Object it) {
        Boolean show = (Boolean) it;
        View errorView = this.fragment.searchPlaceErrorView;
        // Reading the field before the fragment assigns it throws the Kotlin uninitialized
        // property exception; the throw null is never reached.
        if (errorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewNoPlaceError");
            throw null;
        }

        boolean visible;
        // A null emission counts as false, so the error is hidden.
        if (show == null) {
            visible = false;
        } else {
            visible = show.booleanValue();
        }

        // The hidden error takes no layout space.
        errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
