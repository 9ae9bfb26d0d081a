/*
 * LiveData observer that shows or hides the fragment's choose-option error view from a Boolean
 * emission.
 */
package app.obligation.request;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseOptionErrorObserver implements Observer {
    public final ObligationRequestFragment fragment;

    public ChooseOptionErrorObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }

    public final void onChanged(Object obj) {
        Boolean show = (Boolean) obj;
        View errorView = this.fragment.chooseOptionErrorView;
        // Before the fragment assigns this view, the Kotlin helper throws an uninitialized
        // property exception, so the throw null is never reached.
        if (errorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewChooseOptionError");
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
