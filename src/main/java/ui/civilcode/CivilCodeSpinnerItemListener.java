/*
 * Listens to the civil code spinner. A picked item's text is written into the field, and an empty
 * selection is reported to the spinner's listener.
 */
package ui.civilcode;

import android.view.View;
import android.widget.AdapterView;

import com.renletix.obnetec.ui.custom.civil_code.CivilCodeSpinner;

/**
 * Puts the chosen code ("0" or "9") into the field, which tells the spinner's listener.
 */
public final class CivilCodeSpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final CivilCodeSpinner civilCodeSpinner;

    public CivilCodeSpinnerItemListener(CivilCodeSpinner civilCodeSpinner) {
        this.civilCodeSpinner = civilCodeSpinner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The flag is set before setText, so anything the text change triggers already sees it
        // set.
        civilCodeSpinner.isSelectionMade = true;
        civilCodeSpinner.setText(String.valueOf(parent.getItemAtPosition(position)));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // When no listener is set, an empty selection does nothing.
        if (civilCodeSpinner.spinnerListener != null) {
            civilCodeSpinner.spinnerListener.onNoneSelected();
        }
    }
}
