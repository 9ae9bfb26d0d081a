/*
 * Shows or hides the file-list error message and switches the add-file button between its regular
 * and error backgrounds, driven by a Boolean validity value from LiveData. True means valid: the
 * message is hidden and the regular background is set; false shows the message and sets the error
 * background. Both views come from the fragment's fields and throw if unbound.
 */
package app.accessory.stage2;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorVisibilityObserver implements Observer<Boolean> {
    public final ValtaTroStage2Fragment fragment;

    public ErrorVisibilityObserver(ValtaTroStage2Fragment valtaTroStage2Fragment) {
        this.fragment = valtaTroStage2Fragment;
    }

    @Override
    public final void onChanged(Boolean it) {
        // A null value fails here with an exception naming isValid, before booleanValue is called.
        Intrinsics.checkNotNullExpressionValue(it, "isValid");
        if (it.booleanValue()) {
            View fileListErrorTextView = this.fragment.addDocErrorMessage;
            if (fileListErrorTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileListErrorTextView");
                throw null;
            }
            // The hidden message takes no layout space.
            fileListErrorTextView.setVisibility(View.GONE);
            View fileListButton = this.fragment.addFileLayout;
            if (fileListButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileListButton");
                throw null;
            }
            fileListButton.setBackgroundResource(mobile.core.R.drawable.layout_documents_button_regular);
            // Returning here keeps the error branch below from also running.
            return;
        }
        View fileListErrorTextView = this.fragment.addDocErrorMessage;
        if (fileListErrorTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileListErrorTextView");
            throw null;
        }
        fileListErrorTextView.setVisibility(View.VISIBLE);
        View fileListButton = this.fragment.addFileLayout;
        if (fileListButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileListButton");
            throw null;
        }
        fileListButton.setBackgroundResource(mobile.core.R.drawable.layout_documents_button_error);
    }
}
