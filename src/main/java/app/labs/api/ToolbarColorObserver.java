/*
 * Paints the host activity's toolbar background with each color integer posted to it, such as the
 * member color from the toolbar color LiveData.
 */
package app.labs.api;

import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.labresults.newsdk.LabResultsHostActivity;

public final class ToolbarColorObserver implements Observer<Integer> {
    public final LabResultsHostActivity activity;

    public ToolbarColorObserver(LabResultsHostActivity labResultsHostActivity) {
        this.activity = labResultsHostActivity;
    }

    @Override
    public final void onChanged(Integer num) {
        View toolbar = this.activity.toolbar;
        toolbar.setBackgroundColor(num.intValue());
    }
}
