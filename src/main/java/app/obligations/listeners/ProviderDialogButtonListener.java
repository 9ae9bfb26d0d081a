/*
 * Handles button clicks in the date-and-place fragment's dialogs. Types 0 to 2 only set the view
 * model's dialogAction to null. Every other type submits the provider change. That path reads the
 * selected date and the changed provider id, reports one event and logs whether the provider
 * changed, then rejects an empty date. Otherwise it turns loading on and sends the
 * exchange-provider request through the repository's API. The request runs on an IO thread, and
 * its result reaches StateConsumer callbacks on the main thread.
 */
package app.obligations.listeners;

import com.renletix.obnetec.api.obligations.model.ExchangeProviderBody;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import app.landevex.BiLogger;
import app.errordialog.ErrorDialogAction;
import app.obligation.ui3.AppointmentEditViewModel;
import app.obligation.ui3.StateConsumer;
import app.obligations.ObligationsDataSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class ProviderDialogButtonListener implements DialogButton.ButtonListener {
    // 0-2: end the change after its answer, other: submit the provider change
    public final int buttonType;
    public final ObligationEditDateAndPlaceFragment owner;

    public ProviderDialogButtonListener(ObligationEditDateAndPlaceFragment owner, int buttonType) {
        this.buttonType = buttonType;
        this.owner = owner;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog dialog) {
        // Types 0, 1 and 2 come from the provider, activity and expected medications dialogs, which
        // show the exchange's answer. All three close the change (dialogAction is the close event).
        switch (buttonType) {
            case 0:
                // setValue with null still counts as an emission, so dialogAction observers are
                // notified even though the value carries nothing.
                owner.getViewModel().dialogAction.setValue(null);
                return;
            case 1:
                owner.getViewModel().dialogAction.setValue(null);
                return;
            case 2:
                owner.getViewModel().dialogAction.setValue(null);
                return;
            default: {
                ObligationEditDateAndPlaceFragment fragment = owner;
                AppointmentEditViewModel viewModel = fragment.getViewModel();
                // The date is read from the fragment's current UI state at click time and only
                // then converted by the view model.
                String selectedDate = fragment.getSelectedDate();
                viewModel.reportEvent("1399:5143:5262:5261:1611");
                Integer selectedProviderId = viewModel.getChangedProviderId();
                String requestDate = viewModel.toRequestDate(selectedDate);
                String providerChanged;
                // Only whether an id exists is logged. The intValue result is thrown away, so an
                // id of 42 logs "true" and null logs "false".
                if (selectedProviderId != null) {
                    selectedProviderId.intValue();
                    providerChanged = "true";
                } else {
                    providerChanged = "false";
                }
                BiLogger.logSingleVariable("1399:5143:5185:4986", "service_provider_change", providerChanged);
                // Only an empty non-null date is rejected: "" opens a dismiss-only error, while a
                // null date passes through and goes into the request body as null.
                if (requestDate != null && requestDate.length() == 0) {
                    viewModel.handleError(new TechnicalException("date is empty"), ErrorDialogAction.DISMISS_ONLY);
                } else {
                    // Set before the request starts. This method does not clear it.
                    viewModel.loadingState.setValue(Boolean.TRUE);
                    CompositeDisposable disposables = viewModel.disposables;
                    ObligationsDataSource dataSource = viewModel.obligationsRepository;
                    int memberId = viewModel.obligationIndex;
                    String memberIdType = viewModel.getMemberId();
                    String obligationNumber = viewModel.obligationNumber;
                    // If obligationNumber was never set, the exception ends the click and no
                    // request is sent.
                    if (obligationNumber == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("obligationNumber");
                        throw null;
                    }
                    // selectedProviderId may be null, in which case the body carries no provider
                    // id.
                    ExchangeProviderBody body = new ExchangeProviderBody(selectedProviderId, requestDate);
                    // subscribeOn(io) keeps the network call off the main thread, and
                    // observeOn(mainThread) delivers both success and error there.
                    Single single = dataSource.api.getExchangeProvider(memberId, memberIdType, obligationNumber, body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    // StateConsumer mode 0 receives the success value and mode 1 the error,
                    // following ConsumerSingleObserver's (onSuccess, onError) order.
                    StateConsumer onSuccess = new StateConsumer(viewModel, 0);
                    StateConsumer onError = new StateConsumer(viewModel, 1);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    // Adding the observer to the view model's CompositeDisposable lets disposing
                    // or clearing that container cancel a request still in flight.
                    disposables.add(observer);
                }
                return;
            }
        }
    }
}
