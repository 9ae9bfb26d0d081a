/*
 * Runs the stage 2 submission when a FamilyRelation value arrives on ValtaTroStage2Fragment. It
 * gathers the form data for that relation, checks that no uploaded file is in a blocking status,
 * and then submits through the service request view model. Without a request id it first creates
 * the request and then submits it; with an id it only submits. The work runs on the io scheduler,
 * results come back on the main thread, and the subscription is added to the view model's
 * disposables.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

import java.util.Iterator;

import app.prilevex.ServiceRequestViewModel;
import app.prilevex.SubmitRequestAction;
import app.prilevex.ViewModelAction;
import app.prilevex.ViewModelConsumer;
import app.prilevex.ViewModelStepAction;
import app.bottomsheet.ValtaTroStage2Data;
import app.requests2.UploadFileEntity;
import resources.FamilyRelation;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;

public final class RequestTypeObserver implements Observer {
    public final ValtaTroStage2Fragment owner;

    public RequestTypeObserver(ValtaTroStage2Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        final FamilyRelation type = (FamilyRelation) o;
        final ValtaTroStage2Fragment owner = this.owner;
        // The form data is collected before the file check, so it is built even when submission is
        // blocked.
        final ValtaTroStage2Data data = owner.collectFormData(type);
        final ServiceRequestViewModel viewModel = owner.getStage2ViewModel();
        final Iterable entities = viewModel.uploadFileEntities.values();
        final Iterator iterator = entities.iterator();
        // Submission waits until no file is still in the first or last status.
        boolean filesReady;
        while (true) {
            if (!iterator.hasNext()) {
                filesReady = true;
                break;
            }
            final int ordinal = ((UploadFileEntity) iterator.next()).state.ordinal();
            // Stops at the first blocking file and shows the still-uploading dialog (the flag the
            // fragment's DialogObserver reads), and no submission starts. An empty file map counts
            // as ready.
            if (ordinal == 0 || ordinal == 3) {
                viewModel.isCameraAvailable.setValue(Boolean.TRUE);
                filesReady = false;
                break;
            }
        }
        if (filesReady) {
            // isUploadEnabled is set to true before the chain is built and subscribed.
            viewModel.isUploadEnabled.setValue(Boolean.TRUE);
            Completable submitAction;
            if (viewModel.getRequestId() == null) {
                final Completable createAction = new CompletableCreate(new SubmitRequestAction(viewModel, data, 0));
                // andThen subscribes the kind 1 action only after the kind 0 action completes. If
                // creation fails, the submit step never runs and the error goes to the observer.
                submitAction = createAction.andThen(new CompletableCreate(new SubmitRequestAction(viewModel, data, 1)));
            } else {
                submitAction = new CompletableCreate(new SubmitRequestAction(viewModel, data, 1));
            }
            // subscribeOn moves both actions to the io scheduler, and the observeOn wrapper below
            // delivers completion or error on the Android main thread.
            final Completable subscribed = submitAction.subscribeOn(Schedulers.io());
            final Scheduler mainThread = AndroidSchedulers.mainThread();
            final CompletableObserveOn observed = new CompletableObserveOn(subscribed, mainThread);
            // ViewModelAction kind 1 runs once the chain ends, whether by completion, error or
            // disposal.
            final Completable withFinally = new CompletableDoFinally(observed, new ViewModelAction(viewModel, 1));
            // The first argument handles errors and the second runs on completion.
            final CallbackCompletableObserver observer = new CallbackCompletableObserver(new ViewModelConsumer(viewModel, 1), new ViewModelStepAction(viewModel, 0));
            withFinally.subscribe(observer);
            // The observer is kept in the view model's disposables, so disposing that container
            // also disposes this submission.
            viewModel.disposables.add(observer);
        }
    }
}
