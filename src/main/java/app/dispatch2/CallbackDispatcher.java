/*
 * One class implements several callback interfaces, and each instance carries an id and a target
 * object. Each interface method switches on id, or ignores it, and casts target to the type that
 * branch needs before acting on it, so a caller must pair every id with a target of the matching
 * type. subscribe serves as the body of an RxJava Single and finishes each branch with exactly one
 * onSuccess or onError. The other methods forward permission results, dialog clicks, expand
 * events, remarks results and dialer failures to view models, fragments or activities.
 */
package app.dispatch2;

import app.customer.SignedInCustomer;
import android.app.Activity;
import android.os.Build;

import androidx.activity.h_2;
import androidx.fragment.app.Fragment;

import com.renletix.obnetec.api.elmetix.model.ElmeTixBody;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.flutter.channels.core.handlers.session.model.SessionResponse;
import com.renletix.obnetec.alvizo.camera.CameraActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.galsalin.views.GalsalinAppointmentsActivity;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import com.renletix.obnetec.ui.navigation.exceptions.ui.PermissionRejectedException;

import app.appointment.edit.AppointmentEditViewModel;
import app.appointment.observers.AppointmentDetailsViewModel;
import app.appointments.approval.AppointmentApprovalFragment;
import app.appointments.tracking.AppointmentTrackingMap;
import app.appointments.tracking.ApprovalLogPaths;
import app.norvifen.ZenteRiaViewModel;
import app.telnorel.ZenteRiaSummaryFragment;
import app.landevex.BiLogger;
import app.callbacks2.CallbackDispatcher2;
import app.clicklisteners.AlvizoActivity;
import app.common2.AppUtils;
import app.common2.PermissionRejection;
import app.common2.PermissionsManager;
import data.DataState;
import flutter.host.BaseFlutterSingleFragmentActivity;
import app.lanrirex.AppointmentFilesFragment;
import app.errordialog.ErrorDialogAction;
import app.sollalin.SollaLinStore;
import app.insurance.ElmeTixViewModel;
import app.mapping2.ServiceMapperHolder;
import app.popup.PopupPreferences;
import app.repository.LocalDataSourceHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import io.reactivex.SingleEmitter;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import app.session.SessionContext;
import app.juniper.JuniperSession;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.Response;
import app.ui.base.BaseViewModel;
import app.ui3.AppointmentViewModel;
import abroad.insurance.ElmeTixFragment;
import android.Manifest;
import obrilix.ZenteRiaFragment;
import app.insurance2.InsuranceCoverageFragment;
import member.remarks.MemberRemarksFetcher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import session.mapping.SessionResponseMapper;
import summary.SummaryStateHolder;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import ui.visitinstructions.VisitInstructionsText;

import java.util.List;
import java.util.Objects;

// One callback object shared by many call sites; id selects which behaviour runs on target.
public final class CallbackDispatcher implements SingleOnSubscribe,
                                                 AppUtils.DialFallback,
                                                 PermissionsManager.PermissionResultCallback,
                                                 DialogButton.ButtonListener,
                                                 VisitInstructionsText.ExpandListener,
                                                 SummaryStateHolder.Callback,
                                                 MemberRemarksFetcher.RemarksCallback
{

    /**
     * Chooses the branch inside subscribe, onResult2, onDialogButtonClick and onExpandedChanged.
     * An id not listed in a switch falls through to that switch's default branch.
     */
    public final int id;
    /**
     * Cast to a different class in each branch. A target whose type does not match the branch
     * fails with ClassCastException at the cast, before any work is done.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (this.id) {
            // Turns a Retrofit Result into a list. A transport error goes straight to onError. A
            // response with a null body emits an empty list. A Result with neither an error nor a
            // response emits TechnicalException "No result received."
            case 11: {
                Result result = (Result) this.target;
                Intrinsics.checkNotNullParameter(result, "$result");
                Throwable error = result.error();
                if (error != null) {
                    Throwable failure = error == null
                            ? new TechnicalException("There was a problem when fetching the service call exception.")
                            : error;
                    emitter.onError(failure);
                    return;
                }
                Response data = result.response();
                // handled stays null only when there was no response, and that null is what
                // triggers the no-result error below.
                Unit handled;
                if (data != null) {
                    List items = (List) data.body();
                    // A null body becomes an empty list, so subscribers never receive null from
                    // this branch.
                    List list = items == null ? CollectionsKt.emptyList() : items;
                    emitter.onSuccess(list);
                    handled = Unit.INSTANCE;
                } else {
                    handled = null;
                }
                if (handled == null) {
                    TechnicalException noResult = new TechnicalException("No result received.");
                    emitter.onError(noResult);
                }
                return;
            }
            // Emits the stored digital-card guide flag, or false when the key has never been
            // written.
            case 12: {
                SollaLinStore store = (SollaLinStore) this.target;
                int stable = SollaLinStore.initialValue;
                Intrinsics.checkNotNullParameter(store, "this$0");
                Boolean indicator = store.preferences.getBoolean("digital_card_service_guide_indicator", false);
                emitter.onSuccess(indicator);
                return;
            }
            case 13: {
                PopupPreferences popupPreferences = (PopupPreferences) this.target;
                int stable = PopupPreferences.STABLE;
                Intrinsics.checkNotNullParameter(popupPreferences, "this$0");
                // Defaults to true, so the popup flag reads as set until something stores false
                // under this key.
                Boolean indicator = popupPreferences.preferences.getBoolean("popup_indicator", true);
                emitter.onSuccess(indicator);
                return;
            }
            // Every id other than 11, 12 and 13 lands here, so the target must be a
            // SessionContext. The current session and the signed-in customer's info, wrapped in a
            // DataState, are mapped into a SessionResponse that is emitted as success.
            default: {
                SessionContext sessionContext = (SessionContext) this.target;
                Intrinsics.checkNotNullParameter(sessionContext, "this$0");
                SessionResponseMapper mapper = sessionContext.mapper;
                JuniperSession session = sessionContext.sessionHolder.getSession();
                // customerSource is only null-checked here; the customer info handed to the mapper
                // is read from SignedInCustomer.info.
                Objects.requireNonNull(sessionContext.authenticatedUserGetter);
                CustomerInfo info = SignedInCustomer.info;
                SessionResponse response = mapper.apply(session, new DataState<CustomerInfo>(info));
                emitter.onSuccess(response);
                return;
            }
        }
    }

    /**
     * Ignores id and pushes the permission result into the view model's LiveData.
     * LiveData.setValue must be called on the main thread.
     */
    @Override
    public final void onResult(boolean it) {
        ((AppointmentEditViewModel) this.target).booleanLiveData.setValue(it);
    }

    /**
     * Id 16 hands the camera permission result to AlvizoActivity. Every other id treats target as
     * a CameraActivity.
     */
    @Override
    public final void onResult2(boolean it) {
        switch (this.id) {
            case 16: {
                AlvizoActivity.onCameraPermissionResult((AlvizoActivity) this.target, it);
                return;
            }
            default: {
                CameraActivity cameraActivity = (CameraActivity) this.target;
                int stable = CameraActivity.STABLE;
                Objects.requireNonNull(cameraActivity);
                if (it) {
                    // When permission is granted, the follow-up work is posted to the camera
                    // view's message queue, so it runs after the current frame instead of inside
                    // this callback.
                    cameraActivity.cameraView.post(new h_2(cameraActivity, 13));
                    return;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !cameraActivity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    BaseViewModel baseVM = cameraActivity.viewModel;
                    Objects.requireNonNull(baseVM);
                    baseVM.handleError(new PermissionRejectedException(PermissionRejection.CAMERA_PERMISSION_REJECTED), ErrorDialogAction.DISMISS_ONLY);
                    return;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Ignores id. The checks run in a fixed order: service failure, then membership in the remark
     * code list, then age, then id code, then eligible. For example, a return code of 0, not in
     * the list and age 17 clears loading and fires underageEvent. Age 18 moves on to the id-code
     * check.
     */
    @Override
    public final void onResult(MemberRemarksFetcher.GetMemberRemarksData memberRemarksData) {
        ZenteRiaViewModel viewModel = (ZenteRiaViewModel) this.target;
        MemberRemarksFetcher.GetMemberRemarksData data = memberRemarksData;
        Objects.requireNonNull(viewModel);
        ErrorDialogAction dialogAction = ErrorDialogAction.EXIT_ACTIVITY;
        // -9999 marks a failed remarks service call
        if (data.returnCode == -9999) {
            viewModel.handleError(new TechnicalException("fetchUserRemarks service failed"), dialogAction);
        } else if (data.inRemarkCodeList) {
            viewModel.remarksFoundEvent.setValue(null);
        } else {
            // Any exception while reading customer info, including the age lookup, is routed to
            // handleError with EXIT_ACTIVITY.
            try {
                CustomerInfo customerInfo = viewModel.getCustomerInfo();
                if (Integer.valueOf(customerInfo.getAge()).intValue() < 18) {
                    viewModel.loading.setValue(Boolean.FALSE);
                    viewModel.underageEvent.setValue(null);
                    return;
                }
                if (customerInfo.getIdCode() == 9) {
                    viewModel.loading.setValue(Boolean.FALSE);
                    viewModel.idCodeEvent.setValue(null);
                    return;
                }
                // On the eligible path, loading is not cleared here, unlike the two early returns
                // above.
                viewModel.eligibleEvent.setValue(null);
            } catch (Exception e) {
                viewModel.handleError(e, dialogAction);
            }
        }
    }

    /**
     * Each branch reacts to a click on a button of the given dialog. Only some branches dismiss
     * it.
     */
    @Override
    public final void onDialogButtonClick(CustomDialog dialog) {
        switch (this.id) {
            case 18: {
                ElmeTixFragment elmeTixFragment = (ElmeTixFragment) this.target;
                ElmeTixFragment.Companion companion = ElmeTixFragment.Companion;
                Intrinsics.checkNotNullParameter(elmeTixFragment, "this$0");
                elmeTixFragment.trackEvent("3154:3155:3158:1827:1611");
                ElmeTixViewModel reportVM = elmeTixFragment.getReportViewModel();
                // Loading is switched on before the request, and the request's result or error
                // callbacks take it from there.
                reportVM.isLoadingLiveData.setValue(Boolean.TRUE);
                CompositeDisposable disposables = reportVM.disposables;
                LocalDataSourceHolder insuranceRepository = reportVM.insuranceRepository;
                // The page index is sent as text; for example, pageIndex 2 becomes "2" in the
                // request body.
                String valueOf = String.valueOf(reportVM.pageIndex);
                String memberId = reportVM.memberId;
                // memberId behaves as a Kotlin lateinit property. When it is unset, the code below
                // throws UninitializedPropertyAccessException, and the dialog is not dismissed.
                if (memberId != null) {
                    ElmeTixBody body = new ElmeTixBody(valueOf, memberId);
                    Objects.requireNonNull(insuranceRepository);
                    ServiceMapperHolder serviceMapperHolder = insuranceRepository.dataSource;
                    Objects.requireNonNull(serviceMapperHolder);
                    // The token request runs on the io scheduler, and its result is delivered on
                    // the Android main thread, where the view-model callbacks run.
                    Single q = serviceMapperHolder.service.fetchElmeTixToken(body).map(serviceMapperHolder.mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    // Success goes to CallbackDispatcher2 with id 14, and errors go to the other
                    // package's CallbackDispatcher with id 12, both bound to the same view model.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new CallbackDispatcher2(reportVM, 14), new app.callbacks2.CallbackDispatcher(reportVM, 12));
                    q.subscribe(observer);
                    // Registering the observer lets clearing the view model's CompositeDisposable
                    // cancel an in-flight request.
                    disposables.add(observer);
                    // The dialog is dismissed only after the request is subscribed.
                    dialog.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("memberId");
                throw null;
            }
            case 19: {
                AppointmentFilesFragment appointmentFilesFragment = (AppointmentFilesFragment) this.target;
                AppointmentFilesFragment.Companion companion2 = AppointmentFilesFragment.Companion;
                Intrinsics.checkNotNullParameter(appointmentFilesFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "dialog1");
                // The event carries the member id code as a string and the member id.
                BiLogger.logEventWithIds("4229:4230:4261:2264:1611", String.valueOf(appointmentFilesFragment.getMainViewModel().memberIdCode), appointmentFilesFragment.getMainViewModel().getMemberId());
                dialog.dismiss();
                return;
            }
            case 22: {
                AppointmentApprovalFragment appointmentApprovalFragment = (AppointmentApprovalFragment) this.target;
                // The analytics event is sent before navigating back, so it is recorded even
                // though the fragment is then popped.
                appointmentApprovalFragment.approvalViewModel.sendAnalytics(ApprovalLogPaths.ApprovalLogEvent.APPOINTMENT_APPROVAL_TAKEN_POPUP_OTHER_CLICK);
                appointmentApprovalFragment.requireActivity().onBackPressed();
                return;
            }
            case 24: {
                Activity activity = (GalsalinAppointmentsActivity) this.target;
                int stable = GalsalinAppointmentsActivity.DEFAULT_FLAGS;
                activity.finish();
                return;
            }
            case 25: {
                Fragment fragment = (ZenteRiaFragment) this.target;
                int stable = ZenteRiaFragment.STABLE;
                fragment.requireActivity().onBackPressed();
                return;
            }
            // performClick invokes the header's own click listener as if it had been tapped.
            case 26: {
                ((ZenteRiaSummaryFragment) this.target).headerView.performClick();
                return;
            }
            // Every unlisted id lands here, so the target must be an InsuranceCoverageFragment.
            // Setting the event to false hides its dialog.
            default: {
                ((InsuranceCoverageFragment) this.target).viewModel.showDialogEvent.setValue(Boolean.FALSE);
                return;
            }
        }
    }

    /**
     * The expanded flag is not read, so expanding and collapsing trigger the same action. Id 20
     * shows the resolved instructions message; any other id adds the appointment to the calendar.
     */
    @Override
    public final void onExpandedChanged(boolean expanded) {
        switch (this.id) {
            case 20: {
                ((AppointmentDetailsViewModel) this.target).showResolvedMessage(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_INSTRUCTIONS);
                return;
            }
            default: {
                AppointmentViewModel appointmentViewModel = (AppointmentViewModel) this.target;
                int stable = AppointmentViewModel.CURRENT_VERSION;
                Intrinsics.checkNotNullParameter(appointmentViewModel, "this$0");
                appointmentViewModel.addToCalendar("1671:8044:8046:1611");
                return;
            }
        }
    }

    /**
     * Ignores id and always shows a dismiss-only error on the target activity when no app can
     * handle the dial request.
     */
    public final void onDialerNotFound() {
        BaseFlutterSingleFragmentActivity dialerFragment = (BaseFlutterSingleFragmentActivity) this.target;
        int stable = BaseFlutterSingleFragmentActivity.STABLE;
        Intrinsics.checkNotNullParameter(dialerFragment, "this$0");
        dialerFragment.handleError(new TechnicalException("Phone dialer app not found"), ErrorDialogAction.DISMISS_ONLY);
    }
}
