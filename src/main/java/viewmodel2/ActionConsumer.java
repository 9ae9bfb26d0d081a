/*
 * One RxJava Consumer is shared by many subscriptions, and the caseId fixed at construction picks
 * which branch of accept runs. That branch casts both the stored target and the emitted value to
 * the types it expects, so a target and caseId that do not belong together end in a
 * ClassCastException. Most branches react to a Throwable by clearing loading flags, pushing
 * LiveData events or handing the error to the target's handleError. The others deliver a result
 * such as an email, a list or a status icon. Any caseId outside 0 to 16 falls to the default
 * branch.
 */
package viewmodel2;

import android.util.Log;
import android.view.View;
import callbacks.FailureCallback;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestFragment;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestPresenterImpl;
import com.renletix.obnetec.ui.melberen.views.MelbeRenActivity;

import app.mitefen.booking.ConsultantListViewModel;

import app.couchbase.CouchbaseManager;

import app.customerdetails.CustomerDetailsViewModel;

import customerdetailsmodel.CustomerDetailsModel;

import app.errordialog.ErrorDialogAction;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.functions.Functions;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import app.visit.viewmodel.MelbeRenViewModel;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import app.pharmacy.ErrorCallback;
import app.pharmacy.PharmController;

import app.family3.LoadingViewModel;

import io.reactivex.Single;

import refund.ToolbarAction;
import app.addfiles.model.ToolbarEntity;

import app.refund2.FamilyMemberViewModel;

import request.StatusIcon;

import io.reactivex.schedulers.Schedulers;

import app.servicerequest.ServiceRequestApi;

import app.session2.SessionViewModel;

import app.startup.SplashViewModel;

import app.screens.ResultHandler;

import app.common.StringBuilders;

import app.detail2.TimelineViewModel;

import vaccinations.VaccinationsViewModel;
import vaccinations.group.VaccinationGroupViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class ActionConsumer implements Consumer {
    /**
     * Selects the branch of accept and stays fixed for the consumer's lifetime.
     */
    public final int caseId;
    /**
     * Object the chosen branch acts on; its real type depends on caseId.
     */
    public final Object target;

    public ActionConsumer(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Error dialog action passed by branches 0, 14 and 15; branch 16 uses DISMISS_ONLY
        // instead.
        ErrorDialogAction action = ErrorDialogAction.EXIT_ACTIVITY;
        int id = caseId;
        // statusVisible and checked are only read by branch 10, which relies on these starting
        // values.
        boolean statusVisible = false;
        boolean checked = true;
        switch (id) {
            // Hands the error straight to the CustomerInfoViewModel's handleError with
            // EXIT_ACTIVITY.
            case 0:
                ((CustomerInfoViewModel) target).handleError((Throwable) obj, action);
                return;
            case 1:
                SplashViewModel splashViewModel = (SplashViewModel) target;
                Throwable fetchError = (Throwable) obj;
                Objects.requireNonNull(splashViewModel);
                Timber.tag("SplashActivityViewModel").log(Log.WARN, "Data fetch error..");
                Timber.tag("SplashActivityViewModel").log(Log.WARN, fetchError);
                // The config is fetched again only while no bubbles data has arrived. The load
                // runs on the io scheduler and delivers on the main thread to ResultHandler case
                // 3. Its errors go to the global Rx error consumer. It is added to the view
                // model's disposables, so clearing them cancels it.
                if (splashViewModel.bubblesHolder.bubblesData == null) {
                    final CompositeDisposable compositeDisposable = splashViewModel.disposables;
                    Single configTask = splashViewModel.configProvider.loadConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new ResultHandler(splashViewModel, 3), Functions.ERROR_CONSUMER);
                    configTask.subscribe(observer);
                    compositeDisposable.add(observer);
                }
                // checkWhatsNew runs whether or not the config was reloaded.
                splashViewModel.checkWhatsNew();
                // The failure raises errorEvent only after a navigation has happened. navigated is
                // then cleared, so a later failure raises it again only if navigation happens
                // anew.
                if (splashViewModel.navigated) {
                    splashViewModel.errorEvent.setValue(null);
                    splashViewModel.navigated = false;
                    return;
                }
                return;
            case 2:
                PharmController pharmController = (PharmController) target;
                Throwable pharmacyError = (Throwable) obj;
                ErrorCallback errorCallback = pharmController.errorCallback;
                // Without a registered errorCallback the pharmacy error is dropped.
                if (errorCallback != null) {
                    errorCallback.onError(pharmacyError);
                    return;
                }
                return;
            case 3:
                TimelineViewModel timelineViewModel = (TimelineViewModel) target;
                CouchbaseManager.ConnectionState state = (CouchbaseManager.ConnectionState) obj;
                Objects.requireNonNull(timelineViewModel);
                // Tabs reload only when the connection reaches IDLE and no load is in progress.
                // The disposable held in subscription is cancelled before loadTabs starts a new
                // load.
                if (state == CouchbaseManager.ConnectionState.IDLE && !timelineViewModel.isLoading) {
                    DisposableHelper.dispose(timelineViewModel.subscription);
                    timelineViewModel.loadTabs();
                    return;
                }
                return;
            case 4:
                LoadingViewModel loadingViewModel = (LoadingViewModel) target;
                CustomerInfo customerInfo = (CustomerInfo) obj;
                Intrinsics.checkNotNullParameter(loadingViewModel, "this$0");
                // The customer's email is published as the loading value; a null email makes the
                // not-null check throw.
                String email = customerInfo.getEmail();
                Intrinsics.checkNotNullParameter(email, "<set-?>");
                loadingViewModel.loading.setValue(email);
                return;
            case 5:
                CustomerDetailsViewModel customerDetailsViewModel = (CustomerDetailsViewModel) target;
                CustomerDetailsModel result = (CustomerDetailsModel) obj;
                // The result is set before dismissEvent fires, so observers of the dismiss can
                // already read it.
                customerDetailsViewModel.resultLiveData.setValue(result);
                customerDetailsViewModel.dismissEvent.setValue(null);
                return;
            // Branches 6, 7 and 9 call the callback target without a null check; branch 8 alone
            // skips a null target.
            case 6:
                ((ServiceRequestApi.PreviewCallback) target).onError((Throwable) obj);
                return;
            case 7:
                ((ServiceRequestApi.StringCallback) target).onResult((String) obj);
                return;
            case 8:
                FailureCallback actionCallback = (ServiceRequestApi.ActionCallback) target;
                Throwable actionError = (Throwable) obj;
                if (actionCallback != null) {
                    actionCallback.onError(actionError);
                    return;
                }
                return;
            case 9:
                ((ServiceRequestApi.CompletionCallback) target).onError((Throwable) obj);
                return;
            case 10:
                // Maps the status icon's ordinal onto the refund form. Ordinal 0 sets
                // approvalChecked and ticks the checkbox. Ordinal 1 clears approvalChecked, logs
                // tracking and refreshes the status controller. Ordinal 2 only clears
                // approvalChecked. Ordinal 3 clears approvalChecked and is the only case that
                // shows the status view. Ordinals above 3 leave approvalChecked as it was. Every
                // case except 0 leaves the box unticked, and every case except 3 shows the details
                // view.
                CreateEditRefundRequestPresenterImpl presenter = (CreateEditRefundRequestPresenterImpl) target;
                StatusIcon statusIcon = (StatusIcon) obj;
                Objects.requireNonNull(presenter);
                int iconResId = statusIcon.iconResId;
                int ordinal = statusIcon.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                presenter.approvalChecked = false;
                            } else {
                                checked = false;
                            }
                        } else {
                            presenter.approvalChecked = false;
                            checked = false;
                        }
                    } else {
                        presenter.approvalChecked = false;
                        presenter.logTracking("1399:2972:2974:1611", "1399:2975:2977:1611");
                        ((CreateEditRefundRequestFragment) presenter.view).statusController.refresh();
                        checked = false;
                    }
                    // For ordinal 3, checked is still true here, so statusVisible becomes true;
                    // every other nonzero ordinal has already cleared checked.
                    statusVisible = checked;
                    checked = false;
                } else {
                    presenter.approvalChecked = true;
                }
                CreateEditRefundRequestFragment createEditRefundRequestFragment = (CreateEditRefundRequestFragment) presenter.view;
                createEditRefundRequestFragment.checkBox.setChecked(checked);
                // The button drawable always comes from the icon, whatever the ordinal.
                createEditRefundRequestFragment.checkBox.setButtonDrawable(iconResId);
                // The status and details views are always shown
                // opposite each other.
                createEditRefundRequestFragment.statusView.setVisibility(statusVisible ? View.VISIBLE : View.GONE);
                createEditRefundRequestFragment.detailsView.setVisibility(statusVisible ? View.GONE : View.VISIBLE);
                return;
            case 11:
                ConsultantListViewModel consultantListViewModel = (ConsultantListViewModel) target;
                Throwable consultantsError = (Throwable) obj;
                // On failure the consultant list is replaced by an empty list, and the refresh
                // indicator is turned off before the loading event fires.
                consultantListViewModel.consultants.setValue(new ArrayList());
                consultantListViewModel.refreshEvent.setValue(Boolean.FALSE);
                consultantListViewModel.isLoading = true;
                consultantListViewModel.loadingEvent.setValue(null);
                return;
            case 12:
                FamilyMemberViewModel familyMemberViewModel = (FamilyMemberViewModel) target;
                Boolean isPayedByAuthenticatedUser = (Boolean) obj;
                int defaultIndex = FamilyMemberViewModel.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(familyMemberViewModel, "this$0");
                // The toolbar title is this message string with the member's first name
                // substituted as its single format argument.
                String titleFormat = familyMemberViewModel.resourceProvider.getString(R.string.refund_activity_step_consumer_dialog_message);
                Intrinsics.checkNotNullExpressionValue(titleFormat, "resourceProvider.getStri…nd_request_toolbar_title)");
                BasicCustomerInfo basicCustomerInfo = familyMemberViewModel.basicCustomerInfo;
                // basicCustomerInfo must be set before this runs; otherwise
                // UninitializedPropertyAccessException is thrown and nothing is published.
                if (basicCustomerInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
                    throw null;
                }
                String format = String.format(titleFormat, Arrays.copyOf(new Object[]{basicCustomerInfo.getFirstName()}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                ToolbarEntity toolbarState = new ToolbarEntity(format, ToolbarAction.CLOSE, familyMemberViewModel.memberColorIndex);
                // The same ToolbarEntity is kept in viewState and pushed to screenState.
                familyMemberViewModel.viewState = toolbarState;
                familyMemberViewModel.screenState.setValue(toolbarState);
                Intrinsics.checkNotNullExpressionValue(isPayedByAuthenticatedUser, "isPayedByAuthenticatedUser");
                // If the authenticated user pays, the flow closes; otherwise payer selection is
                // requested.
                if (isPayedByAuthenticatedUser.booleanValue()) {
                    familyMemberViewModel.closeEvent.setValue(null);
                    return;
                } else {
                    familyMemberViewModel.payerSelectionEvent.setValue(null);
                    return;
                }
            case 13:
                // Kind 13 is the vaccination groups list (VaccinationGroupViewModel).
                VaccinationGroupViewModel vaccinationsViewModel = (VaccinationGroupViewModel) target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(vaccinationsViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // An empty list raises errorEvent and leaves the previous vaccinations value
                // untouched; loading is cleared in both cases.
                if (list.isEmpty()) {
                    vaccinationsViewModel.errorEvent.setValue(Boolean.TRUE);
                } else {
                    vaccinationsViewModel.errorEvent.setValue(Boolean.FALSE);
                    vaccinationsViewModel.vaccinations.setValue(list);
                }
                vaccinationsViewModel.setLoading(false);
                return;
            case 14:
                VaccinationsViewModel vaccinationDetailsViewModel = (VaccinationsViewModel) target;
                Throwable customerInfoError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(vaccinationDetailsViewModel, "this$0");
                // The original throwable is not passed on. Only its message text, appended after a
                // fixed prefix, reaches the TechnicalException, and loading is cleared before the
                // error dialog is requested.
                StringBuilder message = StringBuilders.of("Error while fetching customer info data\n");
                message.append(customerInfoError.getMessage());
                String errorMessage = message.toString();
                Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
                vaccinationDetailsViewModel.setLoading(false);
                vaccinationDetailsViewModel.handleError(new TechnicalException(errorMessage), action);
                return;
            case 15:
                SessionViewModel sessionViewModel = (SessionViewModel) target;
                Throwable videosError = (Throwable) obj;
                int sessionIndex = SessionViewModel.ZERO;
                Intrinsics.checkNotNullParameter(sessionViewModel, "this$0");
                sessionViewModel.setLoading(false);
                // The videos error is replaced by a TechnicalException with a fixed message, so
                // the error's own message and type are lost.
                sessionViewModel.handleError(new TechnicalException("getObnetecVideos service failed"), action);
                return;
            case 16:
                MelbeRenViewModel loadingStateViewModel = (MelbeRenViewModel) target;
                Throwable loadError = (Throwable) obj;
                loadingStateViewModel.toolbarLoadingState.setValue(Boolean.FALSE);
                // After the toolbar loading indicator is switched off, the error is shown with
                // DISMISS_ONLY rather than the EXIT_ACTIVITY used by the other error branches.
                loadingStateViewModel.handleError(loadError, ErrorDialogAction.DISMISS_ONLY);
                return;
            default:
                // Every caseId not matched above lands here and treats the target as
                // MelbeRenActivity. The member color error is only logged at ERROR level, with no
                // UI change.
                MelbeRenActivity melbeRenActivity = (MelbeRenActivity) target;
                Throwable colorError = (Throwable) obj;
                Objects.requireNonNull(melbeRenActivity);
                StringBuilder logMessage = StringBuilders.of("handleGetMemberColorException: ");
                logMessage.append(colorError.getMessage());
                Timber.tag("MelbeRenActivity").log(Log.ERROR, logMessage.toString());
                return;
        }
    }
}
