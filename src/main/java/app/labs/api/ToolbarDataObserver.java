/*
 * Turns incoming toolbar data into a pair of toolbar data and first name on the view model. If the
 * member color is already known, it publishes the pair at once with the stored first name.
 * Otherwise it starts the name-then-color chain, whose consumers publish the pair once both values
 * arrive.
 */
package app.labs.api;

import androidx.lifecycle.Observer;

import app.callbacks.DispatchingCallback;

import com.renletix.obnetec.ui.labresults.newsdk.LabResultsHostActivity;
import com.obnetec.labssdk.sdk.model.LabsSdkToolbarData;

import app.authentication.ResultMapper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ToolbarDataObserver implements Observer<LabsSdkToolbarData> {
    public final LabResultsHostActivity activity;

    public ToolbarDataObserver(LabResultsHostActivity labResultsHostActivity) {
        this.activity = labResultsHostActivity;
    }

    @Override
    public final void onChanged(LabsSdkToolbarData labsSdkToolbarData) {
        LabResultsViewModel resultsViewModel = this.activity.getResultsViewModel();
        // A set member color also means the first name is loaded, because the color step only runs
        // after the name step succeeds.
        if (resultsViewModel.memberColor != null) {
            resultsViewModel.toolbarDataLiveData.setValue(new kotlin.Pair<>(labsSdkToolbarData, resultsViewModel.firstName));
        } else {
            // Member details are not loaded yet: fetch the first name, then the member color
            resultsViewModel.disposables.add(resultsViewModel.userRepository
                    .getBasicCustomerInfo(resultsViewModel.selectedIndex, resultsViewModel.getMemberIdNumber())
                    .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).map(ResultMapper.FIRST_NAME)
                    .subscribe(new LabResultsConsumer(resultsViewModel, labsSdkToolbarData, 0),
                            new DispatchingCallback(resultsViewModel, labsSdkToolbarData, 7)));
        }
    }
}
