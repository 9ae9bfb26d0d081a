/*
 * Keeps the add-file layout, its title and its icon enabled only while the observed Boolean
 * loading flag is false, so all three always switch together. The views are read from the
 * fragment's fields on every change, so the fragment must have bound them before the first value
 * arrives, or a Kotlin uninitialized-property exception is thrown.
 */
package app.accessory.stage2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonEnabledObserver2 implements Observer<Boolean> {
    public final ValtaTroStage2Fragment fragment;

    public ButtonEnabledObserver2(ValtaTroStage2Fragment valtaTroStage2Fragment) {
        this.fragment = valtaTroStage2Fragment;
    }

    @Override
    public final void onChanged(Boolean isLoading) {
        View fileListButton = this.fragment.addFileLayout;
        if (fileListButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileListButton");
            throw null;
        }
        // Each view gets the negated flag, e.g. true disables it; a null value would throw a
        // NullPointerException on unboxing.
        fileListButton.setEnabled(!isLoading);
        TextView fileListButtonText = this.fragment.addFileTitle;
        if (fileListButtonText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileListButtonText");
            throw null;
        }
        fileListButtonText.setEnabled(!isLoading);
        View fileListButtonIcon = this.fragment.addFileIcon;
        if (fileListButtonIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileListButtonIcon");
            throw null;
        }
        fileListButtonIcon.setEnabled(!isLoading);
    }
}
