/*
 * Combines three callback roles for UpdatePersonalDetailsFragment, mostly switched by kind. As a
 * Consumer, kind 0 logs an analytics event and starts an insurance-seniority request whose result
 * reaches InsuranceInfoConsumer or ResultHandler; other kinds set the mailing city. As a scroll
 * listener it always scrolls to the email input. As a dialog button listener it either cancels the
 * update or dismisses the dialog and refreshes the profile-image state.
 */
package updatepersonaldetails.listeners;

import address.City;
import app.authentication.ResultMapper;
import app.landevex.BiLogger;
import com.renletix.obnetec.ui.custom.autocompletemvvm.AutoCompleteView;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import app.elsavik.FunctionDispatcher;
import io.reactivex.disposables.CompositeDisposable;
import errormapping.ErrorMapper;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.screens.ResultHandler;
import validation.Validator;
import app.alsaza.viewmodel.InsuranceInfoConsumer;
import app.alsaza.viewmodel.PersonalDetailsViewModel;

import java.util.Objects;

public final class FragmentDialogHandler implements Consumer, AutoCompleteView.ScrollListener, DialogButton.ButtonListener {
    public final UpdatePersonalDetailsFragment fragment;
    public final int kind;

    public FragmentDialogHandler(UpdatePersonalDetailsFragment updatePersonalDetailsFragment, int kind) {
        this.kind = kind;
        this.fragment = updatePersonalDetailsFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PersonalDetailsViewModel viewModel = this.fragment.viewModel;
                // The customer's id code and number come from viewModel.customerInfo; they are
                // logged here and reused as the request parameters below.
                BiLogger.logEventWithIds("2339:2340:4394:1611", Integer.toString(viewModel.customerInfo.getIdCode()), viewModel.customerInfo.getIdNumber());

                CompositeDisposable compositeDisposable = viewModel.disposables;
                Validator validator = viewModel.validator;
                int idCode = viewModel.customerInfo.getIdCode();
                String idNumber = viewModel.customerInfo.getIdNumber();
                // The request runs on the io scheduler and delivers on the main thread, and
                // ResultMapper.MEMBERSHIP_SENIORITY maps the raw response before the thread
                // switch.
                Single customerRequest = validator.gateway.service.getInsuranceSeniority(idCode, idNumber).map(ResultMapper.MEMBERSHIP_SENIORITY).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ErrorMapper errorMapper = viewModel.errorMapper;
                Objects.requireNonNull(errorMapper);
                FunctionDispatcher functionDispatcher = new FunctionDispatcher(errorMapper, 17);
                // Because SingleMap wraps the chain after observeOn, FunctionDispatcher kind 17 on
                // errorMapper runs on the main thread.
                SingleMap mapSingle = new SingleMap(customerRequest, functionDispatcher);

                InsuranceInfoConsumer insuranceInfoConsumer = new InsuranceInfoConsumer(viewModel, 0);
                // Success values go to InsuranceInfoConsumer kind 0, and errors go to
                // ResultHandler kind 11.
                ConsumerSingleObserver actionObserver = new ConsumerSingleObserver(insuranceInfoConsumer, new ResultHandler(viewModel, 11));

                mapSingle.subscribe(actionObserver);
                // Registering the observer in disposables lets the view model cancel the request.
                // If the composite is already disposed, add disposes this observer at once.
                compositeDisposable.add(actionObserver);
                break;
            // Kinds 1 and 2 behave the same way, both passing the City to setMailingCity.
            case 1:
                UpdatePersonalDetailsFragment fragment = this.fragment;

                City cardInfo = (City) obj;
                fragment.viewModel.setMailingCity(cardInfo);
                break;
            default:
                UpdatePersonalDetailsFragment fragment2 = this.fragment;

                City cardInfo2 = (City) obj;
                fragment2.viewModel.setMailingCity(cardInfo2);
        }
    }

    @Override
    public final void onSuggestionsReady() {
        // Ignores kind, so every instance used as a scroll listener targets emailInput.
        UpdatePersonalDetailsFragment fragment = this.fragment;
        fragment.scrollToView(fragment.emailInput);
    }

    @Override
    public final void onDialogButtonClick(CustomDialog dialog) {
        switch (this.kind) {
            // Kind 1 cancels the update. Kinds 0 and 2 dismiss, reset loadingLive to false and
            // recompute attachment state.
            case 1:
            UpdatePersonalDetailsFragment fragment2 = this.fragment;

            int DEFAULT_RESULT2 = UpdatePersonalDetailsFragment.DEFAULT_RESULT;
            fragment2.cancelUpdate();
            break;
            default:
            UpdatePersonalDetailsFragment fragment = this.fragment;

            int DEFAULT_RESULT = UpdatePersonalDetailsFragment.DEFAULT_RESULT;
            Objects.requireNonNull(fragment);
            // The dialog is dismissed before loadingLive is reset, so it closes even if the
            // updates below throw.
            dialog.dismiss();
            fragment.photoViewModel.loadingLive.setValue(Boolean.FALSE);
            fragment.viewModel.updateHasProfileImage();
        }
    }
}
