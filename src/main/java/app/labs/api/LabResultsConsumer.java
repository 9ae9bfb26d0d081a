/*
 * Handles the two success steps of the toolbar member-details chain, chosen by the type given to
 * the constructor. Type 0 receives the first name, stores it on the view model and starts the
 * color request; the success of that request comes back to a new instance of type 1. The color
 * step stores the color, publishes it, then publishes the toolbar data paired with the stored
 * first name. Both steps share one view model and one toolbar data object, so the second step sees
 * what the first wrote.
 */
package app.labs.api;

import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import com.obnetec.labssdk.sdk.model.LabsSdkToolbarData;

import datos.SwitchConsumer;
import app.errordialog.ErrorDialogAction;
import app.elsavik.FunctionDispatcher;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

public final class LabResultsConsumer implements Consumer {
    public final int type;
    public final LabResultsViewModel viewModel;
    public final LabsSdkToolbarData toolbarData;

    public LabResultsConsumer(LabResultsViewModel labResultsViewModel, LabsSdkToolbarData labsSdkToolbarData, int type) {
        this.type = type;
        this.viewModel = labResultsViewModel;
        this.toolbarData = labsSdkToolbarData;
    }

    @Override
    public final void accept(Object value) {
        // Type 0 runs the name step; every other value runs the color step.
        switch (this.type) {
            case 0: {
                // The first name was loaded; the member color is loaded next
                LabResultsViewModel labResultsViewModel = this.viewModel;
                LabsSdkToolbarData labsSdkToolbarData = this.toolbarData;
                labResultsViewModel.firstName = (String) value;
                CompositeDisposable compositeDisposable = labResultsViewModel.disposables;
                // The color lookup runs on the computation scheduler and its result is delivered
                // on the main thread, where the consumers can call setValue on LiveData.
                Single colorSingle = labResultsViewModel.membersColorsProvider.getFamilyMembersColors()
                        .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).map(new FunctionDispatcher(labResultsViewModel, 9));
                LabResultsConsumer colorConsumer = new LabResultsConsumer(labResultsViewModel, labsSdkToolbarData, 1);
                SwitchConsumer errorConsumer = new SwitchConsumer(labResultsViewModel, 10);
                // One observer holds both the success and error callbacks and doubles as a
                // Disposable.
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(colorConsumer, errorConsumer);
                colorSingle.subscribe(observer);
                // Adding the observer to the view model's disposables lets onCleared cancel the
                // color request if the view model is cleared first.
                compositeDisposable.add(observer);
                return;
            }
            default: {
                // The member color was loaded
                LabResultsViewModel labResultsViewModel = this.viewModel;
                LabsSdkToolbarData labsSdkToolbarData = this.toolbarData;
                Integer number = (Integer) value;
                // A null color skips both the color and toolbar data updates, so nothing is
                // published for that value.
                if (number != null) {
                    Integer memberColor = number.intValue();
                    labResultsViewModel.memberColor = memberColor;
                    if (memberColor != null) {
                        labResultsViewModel.toolbarColorLiveData.setValue(memberColor);
                    } else {
                        labResultsViewModel.handleError(new TechnicalException("Member color is null"), ErrorDialogAction.EXIT_ACTIVITY);
                    }
                    // Toolbar data is published only after the color is stored, so the pair uses
                    // the first name the type 0 step saved.
                    labResultsViewModel.toolbarDataLiveData.setValue(new kotlin.Pair<>(labsSdkToolbarData, labResultsViewModel.firstName));
                }
                return;
            }
        }
    }
}
