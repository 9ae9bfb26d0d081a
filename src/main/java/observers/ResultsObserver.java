package observers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.flutter.switch_it.results.FlutterBelvoLorResultsActivity;

import kotlin.Unit;

/**
 * The results screen asked to go back to the timeline: closes it, so the appointment screen that
 * started it shows again.
 */
public final class ResultsObserver implements Observer<Unit> {
    public final FlutterBelvoLorResultsActivity activity;

    public ResultsObserver(FlutterBelvoLorResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Unit value) {
        this.activity.finish();
    }
}
