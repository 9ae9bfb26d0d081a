/*
 * Handles results and errors from many RxJava subscriptions through one Consumer: the int kind
 * given at construction picks the branch of accept and the types that target and the emitted value
 * are cast to. If kind and target don't match, the first cast in the branch throws
 * ClassCastException. Error branches mostly log through Timber and hand the Throwable to the
 * target's handleError with EXIT_ACTIVITY or DISMISS_ONLY. Value branches push the emission into
 * LiveData fields or update views.
 */
package app.password;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.landevex.BiLogger;
import app.zaldaro.model.LanneRexAvailability;
import app.startup.CallbackDispatcher;
import app.security.CardViewModel;
import cardorder.CardOrderViewModel;
import appointments.englishreport.ContactDetailsViewModel;
import com.renletix.obnetec.R;
import data.DataState;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import app.errordialog.ErrorDialogAction;
import app.family2.FamilyViewModel;
import app.identity.ui.CustomerIdentityViewModel;
import app.customerinfo.CustomerInfoViewModel;
import app.customerinfo.InventoryViewModel;
import app.medication.MedicationsInfoPresenterImpl;
import app.medications.MedicationsTasksPresenterImpl;
import app.prilevex.PrileVexViewModel;
import app.prilevex.ServiceRequestViewModel;
import app.navigation3.NavigationManager;
import obligation.model.ObligationRequest;
import app.obligation.ui3.ObligationDateAndPlaceViewModel;
import memberinfo.BasicCustomerInfoColorPair;
import model.ObligationDialogData;
import model.NavigationType;
import app.obligation.DateAndPlaceViewModel;
import app.prescription.PrescriptionListEntity;
import app.customer2.MyDocumentsViewModel;
import app.customer2.ProfileViewModel;
import app.viewmodel2.ZaldaRoCheckViewModel;
import redcheckdialog.LanneRexViewModel;
import app.referral.ReferralEvent;
import app.resetpassword.ResetPasswordFragment;
import app.resetpassword.ResetPasswordPresenter;
import app.melvirel.MelviRelContract;
import app.melvirel.MelviRelPresenter;
import app.settings.ToggleState;
import ui.belvolor.FlutterBelvoLorFiltersViewModel;
import ui.toolbar.ToolbarButtonType;
import ui.toolbar.ToolbarEntity;
import ui.obligations.treatmentcodeselection.CloseClickListener;
import ui.obligations.treatmentcodeselection.TreatmentCodeSelectionFragment;
import treatmentsearch.TreatmentSearchItem;
import ui.obligations.treatmentcodeselection.model.ListItem;
import obligations.treatment.TreatmentCode;
import obligations.treatment.TreatmentField;
import obligations.treatment.TreatmentPlace;
import obligations.treatment.TreatmentPlacesSearchResult;
import app.obligation.treatment.TreatmentCodeSelectionViewModel;
import app.updatedetails.ErrorCallback;
import app.updatedetails.Callback;
import app.updatedetails.UpdateDetailsCallback;
import app.updatedetails.UpdateDetailsFragment;
import familymembers2.GetAuthenticatedUser;
import familymembers2.GetAuthenticatedUserCustomerInfo;

import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.model.user.PasswordManipulationResponseRaw;
import com.renletix.obnetec.ui.rensarel.prescriptions.PrescriptionsViewModel;
import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import timber.log.Timber;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;

/**
 * Shared consumer whose behaviour is selected by {@code kind}; each case handles
 * the result or error of a different subscription on {@code target}.
 */
public final class DispatchingConsumer implements Consumer {
    /**
     * Values 0 to 28 have their own case in accept; any other value, including a negative one,
     * falls to the ToggleState branch.
     */
    public final int kind;
    /**
     * Its required type depends on kind; for example kind 2 needs a PrescriptionsViewModel and
     * kind 22 a TreatmentCodeSelectionFragment.
     */
    public final Object target;

    public DispatchingConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // EXIT_ACTIVITY is passed by cases 2, 6, 15 and 27, and DISMISS_ONLY by cases 1, 3, 9, 12,
        // 17 and 23.
        ErrorDialogAction errorDialogAction = ErrorDialogAction.EXIT_ACTIVITY;
        ErrorDialogAction errorDialogAction2 = ErrorDialogAction.DISMISS_ONLY;
        // Stays null except in case 19, where it takes the request out of the DataState.
        ObligationRequest obligationRequest = null;
        switch (this.kind) {
            case 0:
                // Error path of the password change: logs under the change-password tag and
                // forwards the Throwable, so the callback's onFailure always gets a non-null error
                // here.
                Callback errorCallback = (Callback) this.target;
                Throwable th = (Throwable) obj;
                Timber.tag("ChangePasswordModelImpl").log(Log.ERROR, th);
                errorCallback.onFailure(th);
                return;
            case 1:
                ErrorCallback detailsCallback = (ErrorCallback) this.target;
                Throwable th2 = (Throwable) obj;
                Timber.tag("UpdateDetailsModelImpl").log(Log.ERROR, th2);
                // The callback must be an UpdateDetailsCallback, because its presenter owns both
                // the view and the error display.
                UpdateDetailsCallback requestCallback = (UpdateDetailsCallback) detailsCallback;
                ((UpdateDetailsFragment) requestCallback.presenter.view).notifyHostActivity();
                // The host activity is notified before the error dialog is raised with
                // DISMISS_ONLY.
                requestCallback.presenter.handleError(th2, errorDialogAction2);
                return;
            case 2:
                PrescriptionsViewModel prescriptionsViewModel = (PrescriptionsViewModel) this.target;
                Throwable th3 = (Throwable) obj;
                // Loading is set to false first, so observers see loading end before the error
                // handling runs.
                prescriptionsViewModel.loading.setValue(Boolean.FALSE);
                prescriptionsViewModel.handleError(th3, errorDialogAction);
                return;
            case 3:
                RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = (RequestFromDoctorSummaryFragment) this.target;
                // The fragment holds no handling of its own; the error goes to its viewModel with
                // DISMISS_ONLY.
                requestFromDoctorSummaryFragment.viewModel.handleError((Throwable) obj, errorDialogAction2);
                return;
            case 4:
                ContactDetailsViewModel contactDetailsViewModel = (ContactDetailsViewModel) this.target;
                Throwable th4 = (Throwable) obj;
                int i = ContactDetailsViewModel.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactDetailsViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th4, "throwable");
                // The Throwable is only null-checked; on error this branch reloads the customer
                // info with memberIdCode and memberId and then sets visibilityState to true.
                GetAuthenticatedUserCustomerInfo getAuthenticatedUserCustomerInfo = contactDetailsViewModel.refreshCustomerInfo;
                int memberIdCode = contactDetailsViewModel.memberIdCode;
                String str = contactDetailsViewModel.memberId;
                // memberId is a late-initialised property: reading it before it is set throws
                // UninitializedPropertyAccessException instead of passing null on.
                if (str == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("memberId");
                    throw null;
                }
                getAuthenticatedUserCustomerInfo.refreshCustomerInfo(memberIdCode, str);
                contactDetailsViewModel.visibilityState.setValue(Boolean.TRUE);
                return;
            case 5:
                FlutterBelvoLorFiltersViewModel flutterBelvoLorFiltersViewModel = (FlutterBelvoLorFiltersViewModel) this.target;
                Throwable th5 = (Throwable) obj;
                kotlin.reflect.KProperty<Object>[] properties = FlutterBelvoLorFiltersViewModel.$$delegatedProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flutterBelvoLorFiltersViewModel, "this$0");
                // The error itself is not inspected; any failure shows the error dialog with the
                // flag set to true.
                flutterBelvoLorFiltersViewModel.showErrorDialog(true);
                return;
            case 6:
                CustomerInfoViewModel customerInfoViewModel = (CustomerInfoViewModel) this.target;
                Throwable th6 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customerInfoViewModel, "this$0");
                // Customer info errors use EXIT_ACTIVITY.
                customerInfoViewModel.handleError(th6, errorDialogAction);
                return;
            case 7:
                InventoryViewModel inventoryViewModel = (InventoryViewModel) this.target;
                List list = (List) obj;
                // booleanData is set to false before any branching, so it ends false however the
                // list is shown.
                inventoryViewModel.booleanData.setValue(Boolean.FALSE);
                String str2 = inventoryViewModel.largoCode;
                if (str2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("largoCode");
                    throw null;
                }
                // Unless kotlin.text.StringsKt.isBlank accepts largoCode, the list is narrowed by largo code before
                // any size check.
                if (!kotlin.text.StringsKt.isBlank(str2)) {
                    list = inventoryViewModel.excludeCurrentLargo(list);
                }
                // A single result is shown directly, unless it does not match the requested largo code
                singleItem:
                {
                    if (list.size() <= 1) {
                        if (list.size() == 1) {
                            String str3 = inventoryViewModel.largoCode;
                            if (str3 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("largoCode");
                                throw null;
                            }
                            if (!kotlin.text.StringsKt.isBlank(str3)) {
                                String itemLargoCode = ((PrescriptionListEntity) list.get(0)).largoCode;
                                String str4 = inventoryViewModel.largoCode;
                                if (str4 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("largoCode");
                                    throw null;
                                }
                                if (!kotlin.jvm.internal.Intrinsics.areEqual(itemLargoCode, str4)) {
                                    break singleItem;
                                }
                            }
                        }
                        // For example, an empty list gets here and posts zero items; with
                        // largoCode "A" and one remaining item whose largoCode is "B", the block
                        // is left and the multi-item path below shows the list instead.
                        if (list.size() <= 1) {
                            inventoryViewModel.postLargoQuery(list, true);
                        }
                        return;
                    }
                }
                // Reached with two or more items, or with one item that does not match. When
                // kotlin.text.StringsKt.isBlank rejects largoCode, the list is filtered again and the title becomes
                // medicationName. Otherwise the whole list is shown and the subtitle is cleared.
                String str5 = inventoryViewModel.largoCode;
                if (str5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("largoCode");
                    throw null;
                }
                if (!kotlin.text.StringsKt.isBlank(str5)) {
                    inventoryViewModel.prescriptions.setValue(inventoryViewModel.excludeCurrentLargo(list));
                    String str6 = inventoryViewModel.text;
                    if (str6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("medicationName");
                        throw null;
                    }
                    inventoryViewModel.stringData.setValue(str6);
                } else {
                    inventoryViewModel.prescriptions.setValue(list);
                    inventoryViewModel.stringData.setValue(null);
                }
                return;
            case 8:
                ResetPasswordPresenter resetPasswordPresenter = (ResetPasswordPresenter) this.target;
                PasswordManipulationResponseRaw passwordManipulationResponseRaw = (PasswordManipulationResponseRaw) obj;
                // Success hides the loader through both dismissLoader and the loaderController,
                // then clears the form and shows a confirmation dialog; failure logs and uses the
                // response status.
                if (passwordManipulationResponseRaw.isSuccess()) {
                    ((ResetPasswordFragment) resetPasswordPresenter.screen).dismissLoader();
                    ((ResetPasswordFragment) resetPasswordPresenter.screen).loaderController.hideLoader();
                    ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) resetPasswordPresenter.screen;
                    Objects.requireNonNull(resetPasswordFragment);
                    new GetAuthenticatedUser();
                    resetPasswordFragment.clearForm();
                    // isAdded guards requireActivity below, which throws IllegalStateException
                    // when the fragment is not attached; a detached fragment gets no dialog.
                    if (resetPasswordFragment.isAdded()) {
                        DialogButton.Builder builder = new DialogButton.Builder(R.string.approval);
                        // CallbackDispatcher with kind 5 handles the approval button's click for
                        // this fragment.
                        builder.listener = new CallbackDispatcher(resetPasswordFragment, 5);
                        DialogButton dialogButton = new DialogButton(builder);
                        String string = resetPasswordFragment.getString(R.string.dispatching_consumer_text_2);
                        // The message is the resource text, a newline, then whatever emailInput
                        // holds at this point, read after clearForm (which keeps it).
                        String message = string + "\n" + resetPasswordFragment.emailInput.getText();
                        CustomDialog.Builder builder2 = new CustomDialog.Builder(resetPasswordFragment.requireActivity());
                        builder2.setTitle(R.string.dispatching_consumer_text);
                        builder2.message = message;
                        builder2.positiveButton = dialogButton;
                        builder2.iconResId = R.drawable.ic_dispatching_consumer;
                        Dialog customDialog = new CustomDialog(builder2);
                        // Touching outside the dialog also dismisses it.
                        customDialog.setCanceledOnTouchOutside(true);
                        customDialog.show();
                        return;
                    }
                    return;
                }
                // A response that is not a success carries no Throwable, so a fixed message is
                // logged and its status code decides the error shown.
                Timber.tag("ForgotPasswordModelImpl").log(Log.ERROR, "PasswordManipulationResponseRaw.isSuccess() == false");
                resetPasswordPresenter.handleErrorCode(passwordManipulationResponseRaw.getStatus());
                return;
            case 9:
                CardViewModel cardViewModel = (CardViewModel) this.target;
                Throwable th7 = (Throwable) obj;
                kotlin.reflect.KProperty<Object>[] properties2 = CardViewModel.delegatedProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardViewModel, "this$0");
                // Card errors use DISMISS_ONLY, so only the dialog closes.
                cardViewModel.handleError(th7, errorDialogAction2);
                return;
            case 10:
                ZaldaRoCheckViewModel zaldaRoCheckViewModel = (ZaldaRoCheckViewModel) this.target;
                LanneRexAvailability lanneRexAvailability = (LanneRexAvailability) obj;
                // Eligibility is set to false before the availability result is published,
                // whatever that result holds.
                zaldaRoCheckViewModel.isEligible.setValue(Boolean.FALSE);
                zaldaRoCheckViewModel.resultLiveData.setValue(lanneRexAvailability);
                return;
            case 11:
                LanneRexViewModel lanneRexViewModel = (LanneRexViewModel) this.target;
                LanneRexAvailability lanneRexAvailability2 = (LanneRexAvailability) obj;
                // Loading ends first; an available result fires availableEvent with a null
                // payload, otherwise the response's message becomes the error message.
                lanneRexViewModel.loading.setValue(Boolean.FALSE);
                if (lanneRexAvailability2.available) {
                    lanneRexViewModel.availableEvent.setValue(null);
                    return;
                } else {
                    lanneRexViewModel.errorMessage.setValue(lanneRexAvailability2.message);
                    return;
                }
            case 12:
                CardOrderViewModel cardOrderViewModel = (CardOrderViewModel) this.target;
                Throwable th8 = (Throwable) obj;
                // ERROR is pushed to loadState before showError, so subscribers to the state
                // stream see the failure before the dialog appears.
                cardOrderViewModel.loadState.onNext(CardOrderViewModel.LoadState.ERROR);
                cardOrderViewModel.showError(th8, errorDialogAction2);
                return;
            case 13:
                MedicationsInfoPresenterImpl medicationsInfoPresenterImpl = (MedicationsInfoPresenterImpl) this.target;
                Throwable th9 = (Throwable) obj;
                Objects.requireNonNull(medicationsInfoPresenterImpl);
                // Failures here are only logged; the presenter's view is left unchanged.
                Timber.tag("MedicationsInfoPresenter").log(Log.ERROR, th9);
                return;
            case 14:
                MedicationsTasksPresenterImpl medicationsTasksPresenterImpl = (MedicationsTasksPresenterImpl) this.target;
                Throwable th10 = (Throwable) obj;
                Objects.requireNonNull(medicationsTasksPresenterImpl);
                // Same as the case above: the task error is only logged.
                Timber.tag("MedicationsTasksPresenter").log(Log.ERROR, th10);
                return;
            case 15:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
                Throwable th11 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                // The received Throwable is dropped; a new TechnicalException with a fixed message
                // is handled with EXIT_ACTIVITY.
                profileViewModel.handleError(new TechnicalException("Error while fetching customer info data"), errorDialogAction);
                return;
            case 16:
                MyDocumentsViewModel myDocumentsViewModel = (MyDocumentsViewModel) this.target;
                PreviewFile previewFile = (PreviewFile) obj;
                int i3 = MyDocumentsViewModel.INITIAL_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myDocumentsViewModel, "this$0");
                // The emitted file is published to previewFile for the screen to open.
                myDocumentsViewModel.previewFile.setValue(previewFile);
                return;
            // Identity errors go straight to handleError with DISMISS_ONLY.
            case 17:
                ((CustomerIdentityViewModel) this.target).handleError((Throwable) obj, errorDialogAction2);
                return;
            case 18:
                NavigationManager navigationManager = (NavigationManager) this.target;
                Throwable th12 = (Throwable) obj;
                Objects.requireNonNull(navigationManager);
                // Navigation failures are only logged, with the fixed prefix followed by the
                // error's message.
                Timber.tag("NavigationManager").log(Log.ERROR, th12, app.common.StringBuilders.of("NavigationManager - Failed to retrieve data from navigation requirements\n").append(th12.getMessage()).toString());
                return;
            case 19:
                DateAndPlaceViewModel dateAndPlaceViewModel = (DateAndPlaceViewModel) this.target;
                DataState dataState2 = (DataState) obj;
                int i4 = DateAndPlaceViewModel.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateAndPlaceViewModel, "this$0");
                // A null DataState, or one whose data is null, leaves obligationRequest null and
                // the branch ends without changes.
                if (dataState2 != null) {
                    obligationRequest = (ObligationRequest) dataState2.data;
                }
                if (obligationRequest != null) {
                    String str3 = ((ObligationRequest) dataState2.data).name;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "result");
                    // The provider name is logged, sent to BiLogger under the key service_provider
                    // and then shown through placeText.
                    Timber.tag("ObligationDateAndPlaceFragmentViewModel").log(Log.VERBOSE, app.parcel.ViewUtils.concat("Received search result: ", str3));
                    Map<String, String> params = new LinkedHashMap<>();
                    params.put("service_provider", str3);
                    BiLogger.logVariables("1399:5025:5026:4991", params);
                    dateAndPlaceViewModel.placeText.setValue(str3);
                    return;
                }
                return;
            case 20:
                PrileVexViewModel prileVexViewModel = (PrileVexViewModel) this.target;
                String searchQuery = (String) obj;
                int i5 = PrileVexViewModel.FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prileVexViewModel, "this$0");
                // Each emitted query string is stored in searchQuery for observers.
                prileVexViewModel.searchQuery.setValue(searchQuery);
                return;
            case 21:
                ServiceRequestViewModel serviceRequestViewModel = (ServiceRequestViewModel) this.target;
                PreviewFile previewFile2 = (PreviewFile) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceRequestViewModel, "this$0");
                // As with the documents screen, the emitted file goes to previewFile.
                serviceRequestViewModel.previewFile.setValue(previewFile2);
                return;
            case 22:
                TreatmentCodeSelectionFragment treatmentCodeSelectionFragment = (TreatmentCodeSelectionFragment) this.target;
                CharSequence charSequence = (CharSequence) obj;
                TreatmentCodeSelectionFragment.Companion companion = TreatmentCodeSelectionFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(treatmentCodeSelectionFragment, "this$0");
                // Each text change resets the view model and disposes any search in flight, so a
                // slow older response cannot follow the newer text.
                TreatmentCodeSelectionViewModel viewModel = treatmentCodeSelectionFragment.getViewModel();
                String searchText = charSequence.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchText, "searchText");
                viewModel.reset();
                ConsumerSingleObserver searchSubscription = viewModel.searchSubscription;
                if (searchSubscription != null) {
                    DisposableHelper.dispose(searchSubscription);
                }
                // Searching starts at two characters; for example "a" clears the results and hides
                // the loading and empty indicators, while "ab" fetches page 1.
                if (searchText.length() >= 2) {
                    viewModel.isLoadingMore.setValue(Boolean.TRUE);
                    viewModel.fetchPage(searchText, 1);
                } else {
                    viewModel.isEmptyVisible.setValue(Boolean.FALSE);
                    viewModel.isLoadingMore.setValue(Boolean.FALSE);
                    viewModel.results.setValue(kotlin.collections.EmptyList.INSTANCE);
                }
                // viewState records the current icon: 2 while text is present, 1 when empty.
                // The icon and listener change only on a transition, not on every keystroke.
                if (charSequence.length() > 0) {
                    if (treatmentCodeSelectionFragment.viewState != 2) {
                        treatmentCodeSelectionFragment.setSearchActionIcon(R.drawable.ic_dispatching_consumer_action_icon);
                        treatmentCodeSelectionFragment.viewState = 2;
                        View view = treatmentCodeSelectionFragment.searchActionButton;
                        if (view == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchActionButton");
                            throw null;
                        } else if (!view.hasOnClickListeners()) {
                            View view2 = treatmentCodeSelectionFragment.searchActionButton;
                            if (view2 != null) {
                                view2.setOnClickListener(new CloseClickListener(treatmentCodeSelectionFragment, 1));
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchActionButton");
                                throw null;
                            }
                        }
                        treatmentCodeSelectionFragment.updateSearchActionState(true);
                        return;
                    }
                    return;
                } else if (treatmentCodeSelectionFragment.viewState != 1) {
                    treatmentCodeSelectionFragment.setSearchActionIcon(R.drawable.ic_item_add_icon);
                    treatmentCodeSelectionFragment.viewState = 1;
                    View view3 = treatmentCodeSelectionFragment.searchActionButton;
                    if (view3 != null) {
                        view3.setOnClickListener(null);
                        treatmentCodeSelectionFragment.updateSearchActionState(false);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchActionButton");
                    throw null;
                } else {
                    return;
                }
            case 23:
                TreatmentCodeSelectionViewModel treatmentCodeSelectionViewModel = (TreatmentCodeSelectionViewModel) this.target;
                TreatmentPlacesSearchResult treatmentPlacesSearchResult = (TreatmentPlacesSearchResult) obj;
                int i6 = TreatmentCodeSelectionViewModel.INITIAL_PAGE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(treatmentCodeSelectionViewModel, "this$0");
                // Any code other than 200 is an error; 404 counts as no matches and shows the
                // empty state, while other codes become a TechnicalException shown with
                // DISMISS_ONLY.
                if (treatmentPlacesSearchResult.getResultCode() != 200) {
                    treatmentCodeSelectionViewModel.isEmptyVisible.setValue(Boolean.TRUE);
                    int statusCode = treatmentPlacesSearchResult.getResultCode();
                    Timber.tag("ObligationRequestTreatmentCodeSelectionFragmentViewModel").log(Log.VERBOSE, "Server error response code: " + statusCode);
                    treatmentCodeSelectionViewModel.isLoading = false;
                    treatmentCodeSelectionViewModel.reset();
                    if (statusCode == 404) {
                        treatmentCodeSelectionViewModel.results.setValue(kotlin.collections.EmptyList.INSTANCE);
                        treatmentCodeSelectionViewModel.isEmptyVisible.setValue(Boolean.TRUE);
                        return;
                    }
                    TechnicalException technicalException = new TechnicalException("Server response code: " + statusCode);
                    treatmentCodeSelectionViewModel.isLoading = false;
                    treatmentCodeSelectionViewModel.reset();
                    treatmentCodeSelectionViewModel.handleError(technicalException, errorDialogAction2);
                    return;
                } else if (treatmentPlacesSearchResult.getResultsCount() > 0) {
                    Timber.tag("ObligationRequestTreatmentCodeSelectionFragmentViewModel")
                            .log(Log.VERBOSE, app.common.StringBuilders.of("Successfully fetched ").append(treatmentPlacesSearchResult.getResults().size())
                                    .append(" items. Total available results = ").append(treatmentPlacesSearchResult.getResultsCount()).toString());
                    treatmentCodeSelectionViewModel.isEmptyVisible.setValue(Boolean.FALSE);
                    // loadedCount keeps the server's full count, while availableItems holds only the
                    // pages fetched so far.
                    treatmentCodeSelectionViewModel.loadedCount = treatmentPlacesSearchResult.getResultsCount();
                    treatmentCodeSelectionViewModel.isLoading = false;
                    // After this increment, a page above 1 means earlier pages are already in
                    // accumulatedItems. This page is then appended and published through
                    // moreResults instead of replacing availableItems.
                    treatmentCodeSelectionViewModel.offset++;
                    ArrayList arrayList = new ArrayList<>();
                    // Each result becomes a ListItem whose text depends on its type: a code
                    // carries code and description, a field or place only hebrewText with no
                    // subtitle, and other types are skipped.
                    for (Object obj5 : treatmentPlacesSearchResult.getResults()) {
                        if (obj5 instanceof TreatmentCode) {
                            TreatmentCode treatmentCode = (TreatmentCode) obj5;
                            arrayList.add(new ListItem(obj5, treatmentCode.code, treatmentCode.description));
                        } else if (obj5 instanceof TreatmentField) {
                            arrayList.add(new ListItem(obj5, ((TreatmentField) obj5).hebrewText, null));
                        } else if (obj5 instanceof TreatmentPlace) {
                            arrayList.add(new ListItem(obj5, ((TreatmentPlace) obj5).hebrewText, null));
                        }
                    }
                    // The UI gets TreatmentSearchItem copies with only title and subtitle, while
                    // accumulatedItems keeps the ListItems with their source objects.
                    ArrayList<TreatmentSearchItem> arrayList2 = new ArrayList<>();
                    for (ListItem listItem : (ArrayList<ListItem>) arrayList) {
                        arrayList2.add(new TreatmentSearchItem(listItem.title, listItem.subtitle));
                    }
                    if (treatmentCodeSelectionViewModel.offset > 1) {
                        treatmentCodeSelectionViewModel.accumulatedItems.addAll(arrayList);
                        treatmentCodeSelectionViewModel.moreResults.setValue(arrayList2);
                        return;
                    }
                    // On the first page the accumulated list is cleared before adding, so items
                    // from an earlier search do not remain, and results replaces what is shown.
                    treatmentCodeSelectionViewModel.accumulatedItems.clear();
                    treatmentCodeSelectionViewModel.accumulatedItems.addAll(arrayList);
                    treatmentCodeSelectionViewModel.results.setValue(arrayList2);
                    return;
                } else {
                    treatmentCodeSelectionViewModel.results.setValue(kotlin.collections.EmptyList.INSTANCE);
                    treatmentCodeSelectionViewModel.isEmptyVisible.setValue(Boolean.TRUE);
                    return;
                }
            case 24:
                ObligationDateAndPlaceViewModel obligationDateAndPlaceViewModel = (ObligationDateAndPlaceViewModel) this.target;
                BasicCustomerInfoColorPair obligationDetails = (BasicCustomerInfoColorPair) obj;
                int i7 = ObligationDateAndPlaceViewModel.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obligationDateAndPlaceViewModel, "this$0");
                // The customer info is stored first, because the colour lookup and the title below
                // read it back through getBasicCustomerInfo.
                BasicCustomerInfo basicCustomerInfo = obligationDetails.info;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basicCustomerInfo, "<set-?>");
                obligationDateAndPlaceViewModel.basicCustomerInfo = basicCustomerInfo;
                // The family colour map is keyed by the customer's id number. num is null when the
                // customer has no entry and is passed on as null.
                Integer num = obligationDetails.colors.get(obligationDateAndPlaceViewModel.getBasicCustomerInfo().getIdNumber());
                String titleFormat = obligationDateAndPlaceViewModel.resourceProvider.getString(R.string.callback_dispatcher_title_format);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleFormat, "resourceProvider.getStri\u2026request_for_obligation_x)");
                // The title format takes the customer's first name as its only argument.
                String title = String.format(titleFormat, new Object[]{obligationDateAndPlaceViewModel.getBasicCustomerInfo().getFirstName()});
                ObligationDialogData obligationDialogData = new ObligationDialogData(title, NavigationType.BACK, num);
                obligationDateAndPlaceViewModel.dialogData.setValue(obligationDialogData);
                ReferralEvent referralEvent = obligationDateAndPlaceViewModel.completedStep;
                // Only MOBILITY_ACCESSORY_STAGE1_BACK as the completed step leads to mobility
                // stage 1; a null or any other step goes to referral details.
                if (referralEvent == null || referralEvent != ReferralEvent.MOBILITY_ACCESSORY_STAGE1_BACK) {
                    obligationDateAndPlaceViewModel.navigateToReferralDetails();
                    return;
                } else {
                    obligationDateAndPlaceViewModel.navigateToMobilityStage1();
                    return;
                }
            case 25:
                FamilyViewModel familyViewModel = (FamilyViewModel) this.target;
                Map map = (Map) obj;
                int i8 = FamilyViewModel.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(familyViewModel, "this$0");
                BasicCustomerInfo customerInfo = familyViewModel.customerInfo;
                if (customerInfo == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
                    throw null;
                }
                // memberColor is null when the map has no entry for the customer's id number, and
                // the toolbar then gets that null.
                familyViewModel.memberColor = (Integer) map.get(customerInfo.getIdNumber());
                String toolbarFormat = familyViewModel.resourceProvider.getString(R.string.dispatching_consumer_toolbar_format);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbarFormat, "resourceProvider.getStri\u2026g.order_from_pharm_title)");
                Object[] formatArgs = new Object[1];
                BasicCustomerInfo basicCustomerInfo3 = familyViewModel.customerInfo;
                if (basicCustomerInfo3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
                    throw null;
                }
                formatArgs[0] = basicCustomerInfo3.getFirstName();
                String toolbarTitle = String.format(toolbarFormat, formatArgs);
                ToolbarEntity toolbarEntity = new ToolbarEntity(toolbarTitle, ToolbarButtonType.BACK, familyViewModel.memberColor);
                familyViewModel.toolbarState.setValue(toolbarEntity);
                // The choice screen is shown only after the toolbar is published.
                familyViewModel.closeEvents.setValue(null);
                return;
            // Cases 26 to 28 cast the target through a MelviRel contract interface to
            // MelviRelPresenter, so the target must be that presenter.
            case 26:
                ((MelviRelPresenter) ((MelviRelContract.ErrorHandler) this.target)).handleError((Throwable) obj);
                return;
            case 27:
                MelviRelPresenter melviRelPresenter = (MelviRelPresenter) ((MelviRelContract.LoadingView) this.target);
                // Progress is hidden before the error is handled with EXIT_ACTIVITY.
                melviRelPresenter.view.hideProgress();
                melviRelPresenter.handleError((Throwable) obj, errorDialogAction);
                return;
            case 28:
                MelviRelPresenter melviRelPresenter2 = (MelviRelPresenter) ((MelviRelContract.DocumentView) this.target);
                // Progress is hidden before the document preview is shown.
                melviRelPresenter2.view.hideProgress();
                melviRelPresenter2.view.showPreview((PreviewFile) obj);
                return;
            // Needs a ToggleState target and a Boolean result telling whether the switch request
            // succeeded.
            default:
                ToggleState toggleState = (ToggleState) this.target;
                Boolean bool = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toggleState, "$state");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "didSucceed");
                // A successful call logs the OFF status to BiLogger; a failed one calls toggle,
                // which requires the state to be a ToggleState.ActiveState.
                if (bool.booleanValue()) {
                    BiLogger.logSingleVariable("2384:1679:5515:1611", "status", "OFF");
                    return;
                } else {
                    ((ToggleState.ActiveState) toggleState).toggle();
                    return;
                }
        }
    }
}
