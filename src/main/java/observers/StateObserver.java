package observers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.flutter.switch_it.results.FlutterBelvoLorResultsActivity;

import kotlin.Unit;

/**
 * The results screen asked to open the filters: hands on to the activity's StateHandler.
 */
public final class StateObserver implements Observer<Unit> {
    public final FlutterBelvoLorResultsActivity activity;

    public StateObserver(FlutterBelvoLorResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Unit value) {
        this.activity.getStateHandler().navigateToFilters(this.activity);
    }
}
