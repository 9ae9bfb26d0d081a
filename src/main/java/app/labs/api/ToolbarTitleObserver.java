/*
 * Applies a pair of toolbar data and first name to the host activity's toolbar. It sets the
 * visibility of the info and share icons from the data's flags and builds the title from the
 * screen type's string resource. The title text that ends up on screen is also pushed into the
 * view model's title event.
 */
package app.labs.api;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.labresults.newsdk.LabResultsHostActivity;
import com.obnetec.labssdk.sdk.model.LabsSdkToolbarData;

public final class ToolbarTitleObserver implements Observer<kotlin.Pair<? extends LabsSdkToolbarData, ? extends String>> {
    public final LabResultsHostActivity activity;

    public ToolbarTitleObserver(LabResultsHostActivity labResultsHostActivity) {
        this.activity = labResultsHostActivity;
    }

    @Override
    public final void onChanged(kotlin.Pair<? extends LabsSdkToolbarData, ? extends String> eventPair) {
        LabResultsHostActivity labResultsHostActivity = this.activity;
        LabsSdkToolbarData labsSdkToolbarData = eventPair.getFirst();
        String str = eventPair.getSecond();
        View toolbar = labResultsHostActivity.toolbar;
        // Hidden buttons keep their space in the toolbar.
        toolbar.findViewById(R.id.labs_info).setVisibility(labsSdkToolbarData.isGraphButtonVisible() ? View.VISIBLE : View.INVISIBLE);
        View toolbar2 = labResultsHostActivity.toolbar;
        toolbar2.findViewById(R.id.labs_share_icon).setVisibility(labsSdkToolbarData.isShareButtonVisible() ? View.VISIBLE : View.INVISIBLE);
        String string = labResultsHostActivity.getString(labsSdkToolbarData.getScreenType().getToolbarTitleRes());
        View toolbar3 = labResultsHostActivity.toolbar;
        TextView textView = (TextView) toolbar3.findViewById(R.id.labs_title);
        String str2 = string;
        // A title T with name N becomes "T - N"; an empty name leaves only T.
        if (str.length() > 0) {
            str2 = string + " - " + str;
        }
        textView.setText(str2);
        LabResultsViewModel resultsViewModel = labResultsHostActivity.getResultsViewModel();
        // The event takes the text read back from the TextView, so it matches what the toolbar
        // actually shows.
        String obj = textView.getText().toString();
        resultsViewModel.titleLiveData.setValue(obj);
    }
}
