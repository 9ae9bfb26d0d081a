package app.accessory.stage2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import eg0.j_2;

/**
 * Disables the add-file button, its title and its icon while loading, and enables all three again
 * when loading ends.
 */
public final class ButtonEnabledObserver2 implements Observer<Boolean> {
    public final ValtaTroStage2Fragment fragment;

    public ButtonEnabledObserver2(ValtaTroStage2Fragment valtaTroStage2Fragment) {
        this.fragment = valtaTroStage2Fragment;
    }

    @Override
    public final void onChanged(Boolean isLoading) {
        View fileListButton = this.fragment.addFileLayout;
        if (fileListButton == null) {
            j_2.o("fileListButton");
            throw null;
        }
        // A null value fails on unboxing here, before any view is changed.
        fileListButton.setEnabled(!isLoading);
        TextView fileListButtonText = this.fragment.addFileTitle;
        if (fileListButtonText == null) {
            j_2.o("fileListButtonText");
            throw null;
        }
        fileListButtonText.setEnabled(!isLoading);
        View fileListButtonIcon = this.fragment.addFileIcon;
        if (fileListButtonIcon == null) {
            j_2.o("fileListButtonIcon");
            throw null;
        }
        fileListButtonIcon.setEnabled(!isLoading);
    }
}
