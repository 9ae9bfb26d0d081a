package ui.obligations.treatmentcodeselection;

import android.view.View;
import android.widget.EditText;

import com.renletix.obnetec.R;

import okhttp.tracing.ClickTrace;

/**
 * Click on the search action button of the treatment search while it shows the clear icon
 * (kind 1): the search text is emptied, which the text watcher turns into a cleared list.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final TreatmentCodeSelectionFragment fragment;
    public final int kind;

    public CloseClickListener(TreatmentCodeSelectionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ClickTrace.enter(view);
        try {
            EditText searchEditText = fragment.requireView().findViewById(R.id.etSearch);
            searchEditText.setText("");
        } finally {
            ClickTrace.exit();
        }
    }
}
