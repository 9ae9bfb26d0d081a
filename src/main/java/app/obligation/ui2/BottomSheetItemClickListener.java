/*
 * Handles a tap on an entry in a bottom-sheet list, with the index field choosing between two
 * screens. With index 0 the fragment is treated as the obligation request fragment. The tapped
 * position becomes a code for that fragment's upload option handler, and then the sheet is
 * dismissed. Any other index passes every argument, including the dialog, to the personal-details
 * fragment's photo option handler.
 */
package app.obligation.ui2;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;
import okhttp.tracing.ClickTrace;

public final class BottomSheetItemClickListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final Fragment fragment;
    public final BottomSheetDialog dialog;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Index 0 casts the fragment to ObligationRequestFragment and any other index casts it to
        // UpdatePersonalDetailsFragment, so the constructor's fragment must match the index or the
        // cast throws ClassCastException.
        switch (this.index) {
            case 0: {
                ObligationRequestFragment obligationFragment = (ObligationRequestFragment) this.fragment;
                AppCompatDialog appCompatDialog = this.dialog;
                ClickTrace.onItemClickEnter(view);
                try {
                    // the chosen position is passed on as a request code
                    if (i == 0) {
                        // Position 0 sends 103, position 1 sends 100 and position 2 sends 101; any
                        // other position sends nothing but still dismisses the sheet.
                        obligationFragment.getUploadOptionHandler().handle(103);
                    } else if (i == 1) {
                        obligationFragment.getUploadOptionHandler().handle(100);
                    } else if (i == 2) {
                        obligationFragment.getUploadOptionHandler().handle(101);
                    }
                    // The finally block closes the click trace even if the handler or the dismiss
                    // throws.
                    appCompatDialog.dismiss();
                } finally {
                    ClickTrace.onItemClickExit();
                }
                return;
            }
            default:
                UpdatePersonalDetailsFragment.onPhotoOptionClick((UpdatePersonalDetailsFragment) this.fragment, this.dialog, adapterView, view, i, j);
                return;
        }
    }

    public BottomSheetItemClickListener(Fragment fragment, BottomSheetDialog dialog, int index) {
        this.index = index;
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
