package app.templates;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The bottom sheet of predefined message templates. Its close button (ClickHandler kind 28) tells
 * the listener and dismisses the sheet.
 */
public final class PredefinedTemplatesBottomSheet extends BottomSheetDialogFragment {

    /** Told when the sheet is closed from its close button. */
    public interface Listener {
        void onClosed(PredefinedTemplatesBottomSheet sheet);
    }

    public Listener listener;
}
