/*
 * Routes RxJava callback values to many unrelated view models, fragments and presenters. The
 * constructor stores an untyped delegate and a caseIndex. accept then casts both the delegate and
 * the incoming value to the types that case expects. Success cases publish results to LiveData,
 * dialogs or presenter fields. Most error cases clear a loading indicator and pass the Throwable
 * to handleError. Case 20 starts a further request whose failure comes back to case 19 of a new
 * instance. A delegate or value of the wrong type for its caseIndex fails only at runtime with
 * ClassCastException, and every index above 28 reaches the default branch.
 */
package datos;

import android.app.Dialog;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.referral.AggregatedData;
import app.ui.base.BaseViewModel;
import app.callbacks.SwitchCallback;
import com.renletix.obnetec.R;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import galmelio.DoctorRequestChatViewModel;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.doctorrequest.RequestIdRaw;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;
import com.renletix.obnetec.ui.rensarel.summary.SummaryViewModel;
import com.renletix.obnetec.ui.medications.tasks.MedicationsTasksFragment;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import app.common.StringBuilders;
import app.customerinfo.CustomerInfoViewModel;
import app.customerinfo.InventoryViewModel;
import app.obligation.DateAndPlaceViewModel;
import auth.TokenResponse;
import app.deeplink.DeepLinkHandler;
import priterix.model.PriteRixState;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import app.customer2.MyDocumentsViewModel;
import app.customer2.ProfileViewModel;
import drawer.DrawerController;
import kotlin.jvm.internal.Intrinsics;
import app.errordialog.ErrorDialogAction;
import app.resetpassword.ResetPasswordPresenter;
import app.imageviewer.preview.PreviewImageFragment;
import app.labs.api.LabResultsViewModel;
import kotlin.reflect.KProperty;
import zalravex.SummaryButtonListListener;
import zalravex.SummaryDialogShowListener;
import zalravex.SummaryDialogTrackingListener;
import zalravex.SummaryOptionsListener;
import app.cyvira.BelnoDorViewModel;
import app.medication.MedicationsInfoInteractor;
import app.medication.MedicationsInfoPresenterImpl;
import app.medications.MedicationsTasksModel;
import app.medications.MedicationsTasksModelImpl;
import app.medications.MedicationsTasksPresenterImpl;
import priterix.viewmodel.coroutines.MemberSelectionViewModel;
import obligation.ObligationInfo;
import io.reactivex.schedulers.Schedulers;
import app.pilot.PilotViewModel;
import app.viewmodel2.ZaldaRoCheckViewModel;
import melrotix.ReferralViewModel;
import app.requests.PrescriptionLists;
import kotlin.Pair;
import app.pelritix.PelriTixViewModel;
import app.melvirel.MelviRelContract;
import app.melvirel.MelviRelModelImpl;
import app.melvirel.MelviRelPresenter;
import redviewmodels.ZaldaRoViewModel;
import refund.ToolbarAction;
import app.addfiles.model.ToolbarEntity;
import app.obligation.treatment.TreatmentCodeSelectionViewModel;
import io.reactivex.Single;
import app.updatedetails.Callback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import timber.log.Timber;

public final class SwitchConsumer implements Consumer {
    public final int caseIndex;
    public final Object delegate;

    @Override
    public final void accept(Object obj) {
        // Used by most error cases so that handleError ends the activity. Case 25 uses
        // DISMISS_ONLY instead, and case 14 names EXIT_ACTIVITY directly.
        ErrorDialogAction errorDialogAction = ErrorDialogAction.EXIT_ACTIVITY;
        switch (this.caseIndex) {
            // Success path of the token request built in DatosResponseConsumer. That chain
            // observes on the main thread, which setValue needs.
            case 0:
                ((DatosViewModel) this.delegate).resultState.setValue((TokenResponse) obj);
                return;
            // Passes the failure on unchanged to the Callback delegate's onFailure.
            case 1:
                ((Callback) this.delegate).onFailure((Throwable) obj);
                return;
            // The Pair's first element must be a List and its second a Boolean. Each is checked
            // first, so a null component throws NullPointerException before any state is
            // published.
            case 2:
                MemberSelectionViewModel memberSelectionViewModel = (MemberSelectionViewModel) this.delegate;
                Pair pair = (Pair) obj;
                KProperty<Object>[] properties = MemberSelectionViewModel.properties;
                Intrinsics.checkNotNullParameter(memberSelectionViewModel, "this$0");
                Object first = pair.getFirst();
                Intrinsics.checkNotNullExpressionValue(first, "it.first");
                List list = (List) first;
                Object second = pair.getSecond();
                Intrinsics.checkNotNullExpressionValue(second, "it.second");
                memberSelectionViewModel.uiState.setValue(new PriteRixState.Loaded(list, ((Boolean) second).booleanValue()));
                return;
            case 3:
                DoctorRequestChatViewModel doctorRequestChatViewModel = (DoctorRequestChatViewModel) this.delegate;
                Uri uri = (Uri) obj;
                int logLevel = DoctorRequestChatViewModel.LOG_LEVEL;
                Intrinsics.checkNotNullParameter(doctorRequestChatViewModel, "this$0");
                DeepLinkHandler deepLinkHandler = doctorRequestChatViewModel.deepLinkHelper;
                Intrinsics.checkNotNullExpressionValue(uri, "it");
                // A URI the deep link handler supports goes to chatUriLiveData; any other URI is
                // published on uriEvents instead.
                if (deepLinkHandler.isSupported(uri)) {
                    doctorRequestChatViewModel.chatUriLiveData.setValue(uri);
                    return;
                } else {
                    doctorRequestChatViewModel.uriEvents.setValue(uri);
                    return;
                }
            case 4:
                PilotViewModel pilotViewModel = (PilotViewModel) this.delegate;
                int pilotDefault = PilotViewModel.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(pilotViewModel, "this$0");
                // The incoming value is ignored, and every failure shows the same dismissable
                // message.
                pilotViewModel.showDismissableError("Couldn't fetch prescriptions");
                return;
            case 5:
                RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = (RequestFromDoctorSummaryFragment) this.delegate;
                RequestIdRaw requestIdRaw = (RequestIdRaw) obj;
                Integer uploadResult = requestFromDoctorSummaryFragment.parentViewModel.uploadResult;
                // A null uploadResult counts as 0. Result 0 shows the limit dialog further down, 1
                // shows the delayed-response dialog, and any other value returns without a dialog.
                int intValue = Integer.valueOf(uploadResult == null ? 0 : uploadResult.intValue());
                if (intValue != 0) {
                    if (intValue == 1) {
                        requestFromDoctorSummaryFragment.parentViewModel.resetUpload();
                        DialogButton.Builder builder = new DialogButton.Builder(R.string.summary_dialog_button);
                        builder.listener = new SummaryButtonListListener(requestFromDoctorSummaryFragment, 4);
                        DialogButton dialogButton = new DialogButton(builder);
                        FragmentActivity activity = requestFromDoctorSummaryFragment.requireActivity();
                        CustomDialog.Builder builder2 = new CustomDialog.Builder(activity);
                        builder2.iconResId = R.drawable.ic_change_password;
                        builder2.setTitle(R.string.switch_consumer_text_3);
                        builder2.setMessage(R.string.because_doctor_missing_the_response_will_delay);
                        builder2.positiveButton = dialogButton;
                        Dialog build = new CustomDialog(builder2);
                        // setCancelable(false) stops a back press from cancelling the dialog, so
                        // the user has to use its button.
                        build.setCancelable(false);
                        build.setOnShowListener(new SummaryDialogTrackingListener(requestFromDoctorSummaryFragment, 1));
                        build.show();
                        return;
                    }
                    return;
                }
                ObligationInfo obligationInfo = requestFromDoctorSummaryFragment.parentViewModel;
                // limitReached is read before resetUpload runs, so the count line below reflects
                // the state before the reset.
                boolean canUploadMore = !obligationInfo.limitReached;
                obligationInfo.resetUpload();
                DialogButton.Builder builder3 = new DialogButton.Builder(R.string.continue_key);
                builder3.listener = new SummaryOptionsListener(requestFromDoctorSummaryFragment);
                DialogButton dialogButton2 = new DialogButton(builder3);
                ObligationInfo obligationInfo2 = requestFromDoctorSummaryFragment.parentViewModel;
                SummaryViewModel summaryViewModel = requestFromDoctorSummaryFragment.viewModel;
                int obligationType = obligationInfo2.requestTypeId;
                int nextUpload = obligationInfo2.uploadCount + 1;
                int maxUploads = obligationInfo2.maxUploads;
                // Type 12 puts 10 into the title and every other type puts 5. Types 10 and 11 use
                // a different title string. For example, type 11 formats switch_consumer_text_2
                // with 5.
                int fileLimit = obligationType == 12 ? 10 : 5;
                int limitMessageResId = (obligationType == 10 || obligationType == 11) ? R.string.switch_consumer_text_2 : R.string.switch_consumer_text;
                String string = summaryViewModel.userSession.getStringFormatted(limitMessageResId, fileLimit);
                // The count line appears only while uploads are still allowed and maxUploads is at
                // most 10. For example, uploadCount 2 with maxUploads 4 formats 3 and 4. Otherwise
                // the message is an empty string.
                String remainingMessage = (canUploadMore && maxUploads <= 10) ? requestFromDoctorSummaryFragment.viewModel.userSession.getStringFormatted(R.string.switch_consumer_user_session, Integer.valueOf(nextUpload), Integer.valueOf(maxUploads)) : "";
                CustomDialog.Builder builder4 = new CustomDialog.Builder(requestFromDoctorSummaryFragment.requireActivity());
                builder4.iconResId = R.drawable.ic_change_password;
                builder4.title = string;
                builder4.message = remainingMessage;
                builder4.positiveButton = dialogButton2;
                Dialog build2 = new CustomDialog(builder4);
                build2.setCancelable(false);
                build2.setOnShowListener(new SummaryDialogShowListener(requestFromDoctorSummaryFragment, 1));
                build2.show();
                return;
            // Publishes the emitted PrescriptionLists on errorEvent exactly as received.
            case 6:
                ((SummaryViewModel) this.delegate).errorEvent.setValue((PrescriptionLists) obj);
                return;
            case 7:
                PreviewImageFragment imageViewerFragment = (PreviewImageFragment) this.delegate;
                Throwable imageError = (Throwable) obj;
                PreviewImageFragment.Companion companion = PreviewImageFragment.companion;
                Intrinsics.checkNotNullParameter(imageViewerFragment, "this$0");
                BaseViewModel imageViewModel = imageViewerFragment.getBaseViewModel();
                // The load error becomes a TechnicalException carrying a fixed prefix plus the
                // original message, and the fragment's view model handles it with EXIT_ACTIVITY.
                String imageErrorMessage = StringBuilders.of("Failed to load image uri - Bitmap extracted is null\n ").append(imageError.getMessage()).toString();
                imageViewModel.handleError(new TechnicalException(imageErrorMessage), errorDialogAction);
                return;
            case 8:
                CustomerInfoViewModel customerInfoViewModel = (CustomerInfoViewModel) this.delegate;
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(customerInfoViewModel, "this$0");
                MutableLiveData colors = customerInfoViewModel.pairData;
                BasicCustomerInfo basicCustomerInfo = customerInfoViewModel.customerInfo;
                // customerInfo is checked before each of its two reads; an unset value throws
                // UninitializedPropertyAccessException.
                if (basicCustomerInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
                    throw null;
                }
                String firstName = basicCustomerInfo.getFirstName();
                BasicCustomerInfo customerInfo = customerInfoViewModel.customerInfo;
                if (customerInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
                    throw null;
                }
                // The map is keyed by id number; if the customer's id is absent, the pair's second
                // element is null.
                Object customerValue = map.get(customerInfo.getIdNumber());
                colors.setValue(new Pair<>(firstName, customerValue));
                return;
            // The loading flag is cleared before handleError runs. Cases 17 and 19 and the default
            // branch follow the same order with their own indicators.
            case 9:
                InventoryViewModel inventoryViewModel = (InventoryViewModel) this.delegate;
                inventoryViewModel.booleanData.setValue(Boolean.FALSE);
                inventoryViewModel.handleError((Throwable) obj, errorDialogAction);
                return;
            case 10:
                BaseViewModel labResultsViewModel = (LabResultsViewModel) this.delegate;
                int labsDefault = LabResultsViewModel.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(labResultsViewModel, "this$0");
                // A null Throwable fails this check with NullPointerException before handleError
                // is reached.
                Intrinsics.checkNotNullExpressionValue((Throwable) obj, "it");
                labResultsViewModel.handleError((Throwable) obj, errorDialogAction);
                return;
            case 11:
                ResetPasswordPresenter forgotPasswordModelImpl = (ResetPasswordPresenter) this.delegate;
                // The error is logged under a fixed tag, and the presenter then receives code -1
                // whatever the error was.
                Timber.tag("ForgotPasswordModelImpl").log(Log.ERROR, (Throwable) obj);
                forgotPasswordModelImpl.handleErrorCode(-1);
                return;
            case 12:
                // Failure path: the user is marked not eligible, and openScreenEvent fires with
                // null as a bare signal.
                ZaldaRoCheckViewModel lanneRexViewModel = (ZaldaRoCheckViewModel) this.delegate;
                lanneRexViewModel.isEligible.setValue(Boolean.FALSE);
                lanneRexViewModel.openScreenEvent.setValue(null);
                return;
            case 13:
                ZaldaRoViewModel contentViewModel = (ZaldaRoViewModel) this.delegate;
                String redirect = (String) obj;
                // Loading is cleared first, then the redirect string is published.
                contentViewModel.loadingLiveData.setValue(Boolean.FALSE);
                contentViewModel.redirectLiveData.setValue(redirect);
                return;
            case 14:
                ZaldaRoViewModel submitViewModel = (ZaldaRoViewModel) this.delegate;
                Throwable th2 = (Throwable) obj;
                submitViewModel.loadingLiveData.setValue(Boolean.FALSE);
                // A technical error only fires technicalErrorLiveData; every other error goes to
                // handleError with EXIT_ACTIVITY.
                if (submitViewModel.isTechnicalError(th2)) {
                    submitViewModel.technicalErrorLiveData.setValue(null);
                    return;
                } else {
                    submitViewModel.handleError(th2, ErrorDialogAction.EXIT_ACTIVITY);
                    return;
                }
            // The emitted value is ignored; this case only hides the loading indicator.
            case 15:
                ((BelnoDorViewModel) this.delegate).hideLoading();
                return;
            // The published list is a copy, so later changes to the emitted list do not reach
            // visibleItems. A null list throws NullPointerException.
            case 16:
                ((DrawerController) this.delegate).visibleItems.setValue(new ArrayList((List) obj));
                return;
            case 17:
                MedicationsInfoInteractor.CustomerCallback loadCallback = (MedicationsInfoInteractor.CustomerCallback) this.delegate;
                // The delegate is typed as the interactor callback, but it must be a
                // MedicationsInfoPresenterImpl, or this cast throws ClassCastException.
                MedicationsInfoPresenterImpl infoPresenter = (MedicationsInfoPresenterImpl) loadCallback;
                infoPresenter.view.hideLoading();
                infoPresenter.handleError((Throwable) obj, errorDialogAction);
                return;
            case 18:
                MedicationsInfoPresenterImpl medicationsInfoPresenterImpl = (MedicationsInfoPresenterImpl) this.delegate;
                // The map is keyed by the presenter's memberIdNumber. When that id is absent,
                // selectedIndex keeps its previous value, and the customer loads either way.
                Integer num = (Integer) ((Map) obj).get(medicationsInfoPresenterImpl.memberIdNumber);
                if (num != null) {
                    medicationsInfoPresenterImpl.selectedIndex = num;
                }
                medicationsInfoPresenterImpl.interactor.loadCustomer(medicationsInfoPresenterImpl);
                return;
            case 19:
                MedicationsTasksModel.LoadListener loadListener = (MedicationsTasksModel.LoadListener) this.delegate;
                MedicationsTasksPresenterImpl medicationsTasksPresenterImpl = (MedicationsTasksPresenterImpl) loadListener;
                ((MedicationsTasksFragment) medicationsTasksPresenterImpl.view).hideLoader();
                medicationsTasksPresenterImpl.handleError((Throwable) obj, errorDialogAction);
                return;
            case 20:
                MedicationsTasksPresenterImpl medicationsTasksPresenterImpl2 = (MedicationsTasksPresenterImpl) this.delegate;
                Integer num2 = (Integer) ((Map) obj).get(medicationsTasksPresenterImpl2.requestId);
                // When requestId maps to a count, the count is stored and the dialog shows it. A
                // missing entry skips the dialog, but the tasks still load.
                if (num2 != null) {
                    medicationsTasksPresenterImpl2.retryCount = num2;
                    medicationsTasksPresenterImpl2.router.showDialog(medicationsTasksPresenterImpl2.customerInfo.getFirstName(), null, medicationsTasksPresenterImpl2.retryCount);
                }
                MedicationsTasksModelImpl medicationsTasksModelImpl = (MedicationsTasksModelImpl) medicationsTasksPresenterImpl2.model;
                String isoDateTime = medicationsTasksModelImpl.toIsoDateTime(medicationsTasksModelImpl.fromDate);
                String isoDateTime2 = medicationsTasksModelImpl.toIsoDateTime(medicationsTasksModelImpl.toDate);
                CompositeDisposable compositeDisposable = medicationsTasksModelImpl.disposables;
                // A missing or already disposed container is replaced, because a disposed
                // CompositeDisposable disposes anything added to it at once.
                if (compositeDisposable == null || compositeDisposable.isDisposed()) {
                    medicationsTasksModelImpl.disposables = new CompositeDisposable();
                }
                CompositeDisposable disposables = medicationsTasksModelImpl.disposables;
                // Tasks load for the customer and request between fromDate and toDate, sent as ISO
                // strings, and results arrive on the main thread. Success goes to SwitchCallback
                // case 9, and failure goes to case 19 of this class with the same presenter.
                Single observeSingle = medicationsTasksModelImpl.repository.loadTasks(medicationsTasksModelImpl.customerId, medicationsTasksModelImpl.requestId, isoDateTime, isoDateTime2).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                SwitchCallback onSuccess = new SwitchCallback(medicationsTasksModelImpl, medicationsTasksPresenterImpl2, 9);
                SwitchConsumer onFailure = new SwitchConsumer(medicationsTasksPresenterImpl2, 19);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onFailure);
                observeSingle.subscribe(observer);
                disposables.add(observer);
                return;
            case 21:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.delegate;
                Map map2 = (Map) obj;
                Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                // basicCustomerInfo must be set before this emission; each read throws
                // UninitializedPropertyAccessException if it is not.
                BasicCustomerInfo basicCustomerInfo2 = profileViewModel.basicCustomerInfo;
                if (basicCustomerInfo2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
                    throw null;
                }
                // Becomes null when the id is missing from the map, and is passed to ToolbarEntity
                // as is.
                profileViewModel.selectedPosition = (Integer) map2.get(basicCustomerInfo2.getIdNumber());
                String titleFormat = profileViewModel.resourceProvider.getString(R.string.switch_consumer_title_format);
                Intrinsics.checkNotNullExpressionValue(titleFormat, "resourceProvider.getStri\u2026_documents_toolbar_title)");
                Object[] formatArgs = new Object[1];
                BasicCustomerInfo basicCustomerInfo4 = profileViewModel.basicCustomerInfo;
                if (basicCustomerInfo4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
                    throw null;
                }
                formatArgs[0] = basicCustomerInfo4.getFirstName();
                // The title is the format resource filled with the first name. The same string
                // goes to the toolbar and to messageEvent, and closeEvent then fires with null.
                String title = String.format(titleFormat, formatArgs);
                ToolbarAction toolbarAction = ToolbarAction.CLOSE;
                Integer selectedPosition = profileViewModel.selectedPosition;
                ToolbarEntity toolbarState = new ToolbarEntity(title, toolbarAction, selectedPosition);
                profileViewModel.navigation.setValue(toolbarState);
                profileViewModel.messageEvent.setValue(title);
                profileViewModel.closeEvent.setValue(null);
                return;
            case 22:
                // Publishes the emitted PreviewFile on previewFile as received.
                MyDocumentsViewModel myDocumentsViewModel = (MyDocumentsViewModel) this.delegate;
                PreviewFile previewFile = (PreviewFile) obj;
                int initialFlag = MyDocumentsViewModel.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(myDocumentsViewModel, "this$0");
                myDocumentsViewModel.previewFile.setValue(previewFile);
                return;
            case 23:
                ReferralViewModel referralListViewModel = (ReferralViewModel) this.delegate;
                List list2 = (List) obj;
                referralListViewModel.loadingLiveData.setValue(Boolean.FALSE);
                // Loading ends in every case. A null list leaves referralItemsLiveData at its
                // previous value.
                if (list2 != null) {
                    referralListViewModel.referralItemsLiveData.setValue(list2);
                    return;
                }
                return;
            case 24:
                DateAndPlaceViewModel dateAndPlaceViewModel = (DateAndPlaceViewModel) this.delegate;
                List list3 = (List) obj;
                int dateAndPlaceDefault = DateAndPlaceViewModel.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dateAndPlaceViewModel, "this$0");
                // The emitted list replaces referralEntries on the controller's aggregated data. A
                // null list or null aggregatedData throws NullPointerException before that
                // assignment.
                AggregatedData aggregatedData = dateAndPlaceViewModel.melroTixController.aggregatedData;
                Intrinsics.checkNotNullExpressionValue(list3, "it");
                Objects.requireNonNull(aggregatedData);
                aggregatedData.referralEntries = list3;
                return;
            case 25:
                TreatmentCodeSelectionViewModel treatmentCodeSelectionViewModel = (TreatmentCodeSelectionViewModel) this.delegate;
                int initialPage = TreatmentCodeSelectionViewModel.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(treatmentCodeSelectionViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue((Throwable) obj, "throwable");
                // The loading flag is cleared and reset runs before the error is shown.
                // DISMISS_ONLY is used here, unlike the other error cases in this class.
                treatmentCodeSelectionViewModel.isLoading = false;
                treatmentCodeSelectionViewModel.reset();
                treatmentCodeSelectionViewModel.handleError((Throwable) obj, ErrorDialogAction.DISMISS_ONLY);
                return;
            case 26:
                PelriTixViewModel pelriTixViewModel = (PelriTixViewModel) this.delegate;
                Throwable vaccinationError = (Throwable) obj;
                Objects.requireNonNull(pelriTixViewModel);
                // Only the error's message is kept. For example, a message "timeout" yields
                // "Vaccination service failed with error: timeout".
                pelriTixViewModel.failWithError("Vaccination service failed with error: " + vaccinationError.getMessage());
                return;
            case 27:
                MelviRelModelImpl melviRelModelImpl = (MelviRelModelImpl) this.delegate;
                Throwable interactionError = (Throwable) obj;
                // With no listener attached, the error is only logged, wrapped in a
                // NullPointerException made for the log; nothing is thrown and the original error
                // is not passed on.
                if (melviRelModelImpl.listener == null) {
                    Timber.tag("MelviRelModelImpl")
                            .log(Log.ERROR, new NullPointerException("Interaction details callback cannot be null"));
                    return;
                }
                ((MelviRelPresenter) melviRelModelImpl.listener).handleFatalError(interactionError);
                return;
            case 28:
                MelviRelContract.PreviewFileCallback previewFileCallback = (MelviRelContract.PreviewFileCallback) this.delegate;
                // The delegate must actually be a MelviRelPresenter.
                MelviRelPresenter previewPresenter = (MelviRelPresenter) previewFileCallback;
                // Progress is hidden before the preview is shown, so the two never appear
                // together.
                previewPresenter.view.hideProgress();
                previewPresenter.view.showPreview((PreviewFile) obj);
                return;
            default:
                // Handles every caseIndex other than 0 through 28. The delegate must be a
                // MelviRelPresenter, or this cast throws ClassCastException.
                MelviRelContract.ErrorCallback errorCallback = (MelviRelContract.ErrorCallback) this.delegate;
                MelviRelPresenter errorPresenter = (MelviRelPresenter) errorCallback;
                errorPresenter.view.hideProgress();
                errorPresenter.handleError((Throwable) obj, errorDialogAction);
                return;
        }
    }

    /**
     * Nothing is checked here; a mismatched delegate and caseIndex fails only when accept runs its
     * casts.
     */
    public SwitchConsumer(Object delegate, int caseIndex) {
        this.caseIndex = caseIndex;
        this.delegate = delegate;
    }
}
