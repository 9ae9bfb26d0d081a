/*
 * Disables the fragment's file list button, its label and its icon while the observed Boolean is
 * true, and enables all three when it is false.
 */
package app.obligation.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class FileButtonEnabledObserver implements Observer {

    public final ObligationRequestFragment fragment;

    public FileButtonEnabledObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        View view = this.fragment.fileListButton;
        // enabled starts true and is flipped only for a true value. For example, true leads to
        // setEnabled(false) on all three views.
        boolean enabled = true;
        // The three views are checked one by one, and an unbound one throws
        // UninitializedPropertyAccessException after the earlier views were already changed. A
        // null value throws NullPointerException once the button is bound.
        if (view != null) {
            if (bool.booleanValue()) {
                enabled = false;
            }
            view.setEnabled(enabled);
            TextView textView = this.fragment.fileListButtonText;
            if (textView != null) {
                textView.setEnabled(!bool.booleanValue());
                View view2 = this.fragment.fileListButtonIcon;
                if (view2 != null) {
                    view2.setEnabled(!bool.booleanValue());
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileListButtonIcon");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileListButtonText");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileListButton");
            throw null;
        }
    }
}
