/*
 * A single Consumer that serves as both callbacks of ProfileViewModel's loads, chosen by mode.
 * Mode 0 handles loaded customer info: it stores the info on the view model, then starts the
 * family member colours request. That request reports success to a CallbackDispatcher2 and failure
 * to a mode 1 instance. Any other mode treats the value as a Throwable and passes it to
 * handleError with the exit-activity action.
 */
package app.ui3;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks2.CallbackDispatcher2;

import io.reactivex.Single;

import app.errordialog.ErrorDialogAction;

import app.ui.base.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

public final class ProfileLoadHandler implements Consumer {

    // Selects which of the two handlers this instance runs
    public final int mode;

    public final ProfileViewModel owner;

    public ProfileLoadHandler(ProfileViewModel profileViewModel, int mode) {
        this.mode = mode;
        this.owner = profileViewModel;
    }

    @Override
    public final void accept(Object value) {
        // Each branch casts value to the type its mode expects; a value of another type throws
        // ClassCastException.
        switch (mode) {
            case 0:
                ProfileViewModel profileViewModel = this.owner;
                BasicCustomerInfo basicCustomerInfo = (BasicCustomerInfo) value;
                Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(basicCustomerInfo, "it");
                profileViewModel.customerInfo = basicCustomerInfo;
                CompositeDisposable disposables = profileViewModel.disposables;
                // The colours are fetched on the computation scheduler and delivered on the main
                // thread, like the customer info that started this request.
                Single observeOn = profileViewModel.colorsProvider.getFamilyMembersColors().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(profileViewModel, 16);
                ConsumerSingleObserver actionObserver = new ConsumerSingleObserver<>(callbackDispatcher2, new ProfileLoadHandler(profileViewModel, 1));
                observeOn.subscribe(actionObserver);
                // Tracking the observer in the view model's disposables lets onCleared cancel the
                // colours request if the screen goes away first.
                disposables.add(actionObserver);
                break;
            default:
                BaseViewModel baseViewModel = this.owner;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(error, "it");
                baseViewModel.handleError(error, ErrorDialogAction.EXIT_ACTIVITY);
                break;
        }
    }
}
