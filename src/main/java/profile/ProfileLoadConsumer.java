/*
 * Serves as the success and error callbacks of ProfileViewModel's customer info load. On success
 * it stores the info and starts a second load of the family member colours on the view model's
 * shared disposables. That second load's success goes to ActionConsumer case 28, and its error
 * comes back to this class with index 1. Because of this, a failure in either load ends in the
 * same handleError call.
 */
package profile;

import app.errordialog.ErrorDialogAction;
import app.ui.base.BaseViewModel;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import app.consumer.ActionConsumer;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

// Index 0 stores the loaded customer info and loads the member colors; any other index reports the error.
public final class ProfileLoadConsumer implements Consumer {
    /**
     * 0 is the success role; any other value is treated as the error role, with the object cast to
     * Throwable.
     */
    public final int index;
    public final ProfileViewModel viewModel;

    public ProfileLoadConsumer(ProfileViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                ProfileViewModel this$0 = this.viewModel;
                BasicCustomerInfo restCustomerInfo = (BasicCustomerInfo) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(restCustomerInfo, "it");
                BasicCustomerInfo basicCustomerInfo = restCustomerInfo;
                // Stored before the colours are requested, so it is already in place when the
                // colours result arrives.
                this$0.customerInfo = basicCustomerInfo;
                CompositeDisposable compositeDisposable = this$0.disposables;
                // The colours are computed on the computation scheduler and delivered on the
                // Android main thread, where the handlers can set LiveData values.
                Single single = this$0.familyMembersColorsProvider.getFamilyMembersColors().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                ActionConsumer colorsConsumer = new ActionConsumer(this$0, 28);
                ProfileLoadConsumer errorConsumer = new ProfileLoadConsumer(this$0, 1);
                // ConsumerSingleObserver is itself a Disposable; adding it to disposables lets
                // onCleared cancel the colours load.
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(colorsConsumer, errorConsumer);
                single.subscribe(observer);
                compositeDisposable.add(observer);
                return;
            default:
                BaseViewModel baseViewModel = this.viewModel;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(error, "it");
                // Every error here exits the activity through BaseViewModel's handler; the loading
                // state is left untouched.
                baseViewModel.handleError(error, ErrorDialogAction.EXIT_ACTIVITY);
                return;
        }
    }
}
