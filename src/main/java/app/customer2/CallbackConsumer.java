/*
 * Serves as one RxJava consumer for two ProfileViewModel callbacks, chosen by the kind given at
 * construction. Kind 0 takes the loaded BasicCustomerInfo and stores it on the view model. It sets
 * the first name as the title and derives a minor flag from the age. It then starts a family
 * member colours request whose failures come back to this class as kind 1. Any other kind passes a
 * Throwable to the view model's error handling with the exit-activity action.
 */
package app.customer2;

import app.ui.base.BaseViewModel;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import datos.SwitchConsumer;

import kotlin.jvm.internal.Intrinsics;

import app.errordialog.ErrorDialogAction;

import io.reactivex.Single;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class CallbackConsumer implements Consumer {
    /**
     * Selects the branch in accept: 0 handles customer info, and every other value handles an
     * error.
     */
    public final int kind;
    public final ProfileViewModel viewModel;

    public CallbackConsumer(ProfileViewModel profileViewModel, int kind) {
        this.kind = kind;
        this.viewModel = profileViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ProfileViewModel profileViewModel = this.viewModel;
                BasicCustomerInfo basicCustomerInfo = (BasicCustomerInfo) obj;
                Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(basicCustomerInfo, "it");
                profileViewModel.basicCustomerInfo = basicCustomerInfo;
                String firstName = basicCustomerInfo.getFirstName();
                Intrinsics.checkNotNullParameter(firstName, "<set-?>");
                profileViewModel.title = firstName;
                BasicCustomerInfo storedInfo = profileViewModel.basicCustomerInfo;
                if (storedInfo != null) {
                    // Only an age strictly below 19 counts as a minor: age 18 gives true, age 19
                    // gives false.
                    profileViewModel.isMinor = storedInfo.getAge() < 19;
                    CompositeDisposable disposables = profileViewModel.disposables;
                    // Load the colours on the io scheduler and deliver them on the main thread
                    Single colors = profileViewModel.familyMembersColorsProvider.getFamilyMembersColors().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                    // Success goes to SwitchConsumer kind 21, and errors loop back to this class
                    // as kind 1, so a colours failure is also handled with EXIT_ACTIVITY.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new SwitchConsumer(profileViewModel, 21), new CallbackConsumer(profileViewModel, 1));
                    colors.subscribe(observer);
                    // Tracking the observer in the view model's disposables lets onCleared stop a
                    // colours request that is still pending.
                    disposables.add(observer);
                    return;
                }
                // Reached only if the field reads back null; Intrinsics throws inside this call,
                // so the following throw never runs.
                Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
                throw null;
            default:
                BaseViewModel baseViewModel = this.viewModel;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                baseViewModel.handleError(th, ErrorDialogAction.EXIT_ACTIVITY);
                return;
        }
    }
}
