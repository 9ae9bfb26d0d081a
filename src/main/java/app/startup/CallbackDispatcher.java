/*
 * Routes callbacks from RxJava streams, dialogs, lists, pickers, scroll views and service calls
 * into whichever screen, presenter or view model is stored as the target. Each instance pairs that
 * target with an integer kind. accept, subscribe and onDialogButtonClick switch on kind to pick
 * the target type and the action, and any kind without a case falls through to their default
 * branch. The remaining methods each serve one listener interface and cast the target to one type.
 * The only state is the two final fields, so every effect lands on the target through its fields,
 * LiveData events or Android calls, on whatever thread the caller uses.
 */
package app.startup;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.customer.SignedInCustomer;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.alsaza.viewmodel.AlsaZaViewModel;
import app.ui.base.BaseViewModel;
import app.landevex.BiLogger;
import app.calendar.callback.CalendarEventListener;
import app.calendar.callback.CalendarResult;
import app.callbacks2.CallbackResult;
import fenroria.CardSummaryArgs;
import app.visit.viewmodel.MelbeRenViewModel;
import app.casework.ServiceRequest2;
import app.password.ChangePasswordFragment;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.bubblespersonal.model.BubblesData;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.api.model.melberen.MelbeRenValidUntilDateRaw;
import com.renletix.obnetec.data.refundrequest.model.Topic;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;
import com.renletix.obnetec.ui.custom.documentloader.LanriRex;
import com.renletix.obnetec.ui.custom.treatment_date_picker.TreatmentDatePicker;
import com.renletix.obnetec.ui.rensarel.views.RensaRelActivity;
import com.renletix.obnetec.ui.english_report.view.EnglishNameFragment;
import com.renletix.obnetec.ui.login.LoginActivity;
import com.renletix.obnetec.ui.zaldaro.view.ZaldaRoActivity;
import com.renletix.obnetec.ui.zaldaro.view.ZaldaRoAvailabilityCheckActivity;
import com.renletix.obnetec.ui.mainactivity.view.MainActivity;
import com.renletix.obnetec.ui.mymaccabi.view.MyObnetecActivity;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestEditActivityV2;
import com.renletix.obnetec.ui.timeline.views.TimelineActivity;
import com.renletix.obnetec.ui.userrequests.medicine.MedicineApprovalRequestActivity;
import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestActivity;
import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestFragment;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestPresenterImpl;
import com.renletix.obnetec.ui.vaccinations.vaccinationscertificate.view.VaccinationsCertificateActivity;
import com.renletix.obnetec.ui.vitality.view.VitalityActivity;
import app.common2.DateUtils;
import app.common2.FormatUtils;
import app.common2.StringHolder;
import ui.components.ButtonConfig;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import app.eligibility2.MiteFenConsultant;
import app.eligibility2.Subject;
import appointments.englishreport.EnglishReportViewModel;
import enums.EnumOrdinals;
import app.errordialog.ErrorDialogAction;
import app.family3.FamilyMembersViewModel;
import app.family3.MemberColorViewModel;
import app.family3.PharmacyViewModel;
import fragmentholders.FragmentHolder;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import app.listing.DataBindingAdapter;
import livedata.SingleLiveEvent2;
import app.callbacks2.ErrorCallbacks;
import app.login.LoginContainerFragment;
import app.login.LoginContainerPresenter;
import app.cyvira.BelnoDorViewModel;
import belnodor.BelnoDorFragment;
import cardorder.CardOrderViewModel;
import app.mitefen.ui.MiteFenFragment;
import app.mitefen.booking.ConsultantListViewModel;
import app.mitefen.booking.TimeSlotBookingViewModel;
import app.refund2.RefundRequestViewModel;
import app.navigation3.DestinationUtils;
import app.navigation3.FamilyPickerHelper;
import app.obligation.DateAndPlaceViewModel;
import app.obligation.adddetails.LoadingStateAction;
import app.obligation.adddetails.ObligationAddDetailsViewModel;
import app.obligation.adddetails.ServiceRequestTask;
import app.obligation.adddetails.ViewModelAction;
import app.ralteno.RalteNoFragment;
import member.remarks.MemberRemarksFetcher;
import app.resetpassword.ResetPasswordFragment;
import app.servicerequest.ServiceRequestApi;
import app.melvirel.MelviRelPresenter;
import app.session2.SessionViewModel;
import app.subsidiary.SubsidiaryViewModel;
import app.detail2.DetailViewModel;
import app.detail2.TimelineViewModel;
import app.timeline2.TimelineAppointmentFuture;
import app.timeline2.TimelineEntity;
import state.SessionState;
import app.toolbar.NavigationButtonType;
import app.toolbar.ToolbarEntity;
import userrequestactions.CloseActivityAction;
import ui.vaccination.VaccinationCertificateViewModel;
import app.ui.dialog2.MelbeRenFragment;
import app.vitality2.VitalityViewModel;
import videocall.waitingroom.VideoCallWaitingRoomViewModel;
import appointment.details.AppointmentDetailsFragment;
import timber.log.Timber;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

/**
 * One object serves many listener interfaces. In run, onPicked, onItemSelected,
 * onAvailabilityResult, onItemClick, onDateSelected, onResult, h and test, kind is ignored
 * and target is always cast to one fixed type. A dispatcher built for another listener fails there
 * with ClassCastException.
 */
public final class CallbackDispatcher implements Consumer, DataBindingAdapter.OnItemClickListener, DialogButton.ButtonListener, DestinationUtils.DestinationCallback, MemberRemarksFetcher.RemarksCallback, FamilyPickerHelper.FamilyPickerCallback, TreatmentDatePicker.OnDatePickedListener, NestedScrollView.OnScrollChangeListener, SingleOnSubscribe, MelviRelPresenter.Action2, Predicate, ButtonListMvvm.SelectionListener {
    /**
     * Selector read only by subscribe, accept and onDialogButtonClick. The same number means
     * different things in each of them: kind 2 is a SubsidiaryViewModel error in accept but a
     * RensaRelActivity finish in onDialogButtonClick.
     */
    public final int kind;
    /**
     * Object the callback acts on. It is not always a screen: accept kind 3 needs a
     * TechnicalException array and kind 19 needs a Kotlin Function0, so the runtime type must
     * match the method and kind it will be used with.
     */
    public final Object target;

    /**
     * Nothing is checked here; a target that does not match the kind is only detected by a
     * ClassCastException when the callback fires.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // kind is ignored, and target must be a MelviRelPresenter.
        MelviRelPresenter this$0 = (MelviRelPresenter) this.target;
        // The presenter's fields are read when run is called, not when the dispatcher was built,
        // so whatever document is set at that moment is the one downloaded.
        this$0.model.downloadFile(this$0.document, this$0.self);
    }

    @Override
    public void onPicked(boolean z, int i, String str) {
        ((DestinationUtils.DestinationCallback) this.target).onSelected(z, i, str);
    }

    @Override
    public void onItemSelected(int i) {
        MiteFenFragment this$0 = (MiteFenFragment) this.target;
        // The view model is fetched once and used by both steps and by the catch block, so errors
        // are reported on the same instance that was updated.
        RefundRequestViewModel viewModel = this$0.getDetailsViewModel();
        try {
            // step 0 picks a topic, step 1 picks a subject of the selected topic
            int step = EnumOrdinals.ordinal(viewModel.step);
            // A step ordinal other than 0 or 1 makes the selection a no-op, with no error
            // reported.
            if (step != 0) {
                if (step == 1) {
                    Topic topic = viewModel.selectedTopic;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(topic);
                    // An index outside the subject list throws IndexOutOfBoundsException, which is
                    // caught below and reported like any other failure.
                    Subject subject = topic.getSubjectsArray().get(i);
                    viewModel.selectedSubject = subject;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(subject);
                    // minorDisclaimerShown bypasses the minor check, so customerInfo is only needed when
                    // it is false.
                    if (!viewModel.minorDisclaimerShown) {
                        CustomerInfo customerInfo = viewModel.customerInfo;
                        // customerInfo must be loaded before a subject is chosen; a null value, or
                        // an age string that parseInt cannot read, throws into the catch block.
                        // Example: age "17" with isDisplayMinorDisclaimer true fires the
                        // disclaimer event and stops, while age "17" on a subject without the flag
                        // navigates.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(customerInfo);
                        // Age 18 and over passes. On a block, selectedSubject has already been
                        // set, but navigateToForm is not called.
                        if (Integer.parseInt(customerInfo.getAge()) < 18 && subject.isDisplayMinorDisclaimer) {
                            viewModel.showMinorDisclaimerEvent.setValue(null);
                            return;
                        }
                    }
                    viewModel.navigateToForm();
                }
            } else {
                // selectedTopic is assigned before the null check, so a null entry in topics
                // leaves selectedTopic null when the error is reported.
                Topic topic = viewModel.topics.get(i);
                viewModel.selectedTopic = topic;
                kotlin.jvm.internal.Intrinsics.checkNotNull(topic);
                viewModel.onTopicSelected(topic);
            }
        } catch (Exception e) {
            // Every failure in either step, whether from indexing, null checks or number parsing,
            // is shown with EXIT_ACTIVITY, which closes the screen rather than letting the user
            // retry.
            viewModel.handleError(e, ErrorDialogAction.EXIT_ACTIVITY);
        }
    }

    @Override
    public void onSelected(boolean z, int i, String str) {
        ZaldaRoAvailabilityCheckActivity this$0 = (ZaldaRoAvailabilityCheckActivity) this.target;
        // Only a positive result opens ZaldaRoActivity with the member code and number. Both
        // branches finish this activity.
        if (z) {
            Intent intent = new Intent(this$0, ZaldaRoActivity.class);
            // The code goes in as an int extra and the number as a String extra, so the receiving
            // activity has to read them with those same types.
            intent.putExtra("EXTRA_MEMBER_ID_CODE", i);
            intent.putExtra("EXTRA_MEMBER_ID_NUMBER", str);
            this$0.startActivity(intent);
            // Finishing after startActivity removes the availability check from the back stack, so
            // Back in ZaldaRoActivity does not return to it.
            this$0.finish();
        } else {
            this$0.finish();
        }
    }

    @Override
    public void subscribe(SingleEmitter itemEmitter) {
        // Kind 17 and every other kind behave the same. SignedInCustomer.info is read when each
        // subscriber subscribes, so a later subscription sees the current signed-in customer.
        switch (this.kind) {
            case 17:
                CustomerInfo customerInfo = SignedInCustomer.info;
                if (customerInfo != null) {
                    itemEmitter.onSuccess(customerInfo);
                    return;
                } else {
                    // RxJava 2 rejects null success values, so a missing customer has to be sent
                    // as an error; subscribers must handle that NullPointerException in their
                    // error path.
                    itemEmitter.onError(new NullPointerException("Authenticated user is null"));
                    return;
                }
            default:
                CustomerInfo customerInfo2 = SignedInCustomer.info;
                if (customerInfo2 != null) {
                    itemEmitter.onSuccess(customerInfo2);
                    return;
                } else {
                    itemEmitter.onError(new NullPointerException("Authenticated user is null"));
                    return;
                }
        }
    }

    @Override
    public void accept(Object item) {
        // Both actions are built once for the whole switch. EXIT_ACTIVITY closes the screen after
        // the error dialog, and DISMISS_ONLY only closes the dialog.
        ErrorDialogAction errorDialogAction = ErrorDialogAction.DISMISS_ONLY;
        ErrorDialogAction errorDialogAction2 = ErrorDialogAction.EXIT_ACTIVITY;
        switch (this.kind) {
            case 0:
                ((StringHolder) this.target).value = (String) item;
                return;
            case 1:
                SplashViewModel this$02 = (SplashViewModel) this.target;
                // The item is a Pair whose first value is a CallbackResult and whose second value
                // is the BubblesData.
                kotlin.Pair this_runCatching = (kotlin.Pair) item;
                timber_log("Data fetched successfully!");
                BubblesData bubblesData = (BubblesData) this_runCatching.getSecond();
                // The same BubblesData object is stored on the shared holder and passed to
                // analytics, so both see one instance.
                this$02.bubblesHolder.bubblesData = bubblesData;
                this$02.analytics.applyBubblesData(bubblesData);
                int ordinal = ((CallbackResult) this_runCatching.getFirst()).ordinal();
                // This depends on the declaration order of CallbackResult. Reordering that enum
                // changes which sections trigger checkWhatsNew.
                if (ordinal == 3 || ordinal == 4) {
                    this$02.checkWhatsNew();
                }
                // navigated works as a one-shot flag. If it is true, errorEvent fires and the flag
                // is reset, so a second successful fetch returns without firing again until
                // something sets the flag once more.
                if (this$02.navigated) {
                    this$02.errorEvent.setValue(null);
                    this$02.navigated = false;
                    return;
                }
                return;
            case 2:
                SubsidiaryViewModel this$03 = (SubsidiaryViewModel) this.target;
                Throwable it = (Throwable) item;
                // The throwable is passed to statusSubject as a terminal error. An Rx subject
                // emits nothing after onError, so later status updates through it are not
                // delivered.
                this$03.statusSubject.onError(it);
                return;
            case 3:
                TechnicalException[] technicalExceptionArr = (TechnicalException[]) this.target;
                Throwable th = (Throwable) item;
                // The incoming throwable is dropped and index 0 of the caller's array gets a fixed
                // TechnicalException, which the caller reads back after the stream ends. The array
                // must have at least one slot.
                technicalExceptionArr[0] = new TechnicalException("Fail to fetch family members info");
                return;
            case 4:
                BaseViewModel this$04 = (FamilyMembersViewModel) this.target;
                // Kinds 4 to 6 differ only in target and action: family members and member color
                // errors close the screen, while pharmacy errors only dismiss the dialog.
                this$04.handleError((Throwable) item, errorDialogAction2);
                return;
            case 5:
                BaseViewModel this$05 = (PharmacyViewModel) this.target;
                this$05.handleError((Throwable) item, errorDialogAction);
                return;
            case 6:
                BaseViewModel this$06 = (MemberColorViewModel) this.target;
                this$06.handleError((Throwable) item, errorDialogAction2);
                return;
            case 7:
                AlsaZaViewModel this$07 = (AlsaZaViewModel) this.target;
                Throwable throwable = (Throwable) item;
                // Only the loading indicator is cleared; the throwable is not shown or logged
                // here.
                this$07.setLoading(false);
                return;
            case 8:
                ((ServiceRequestApi.PreviewCallback) this.target).onPreview((PreviewFile) item);
                return;
            case 9:
                ((ServiceRequestApi.ActionCallback) this.target).onError((Throwable) item);
                return;
            case 10:
                ((ServiceRequestApi.CompletionCallback) this.target).onError((Throwable) item);
                return;
            case 11: {
                MedicineApprovalRequestActivity activity = (MedicineApprovalRequestActivity) this.target;
                Map memberIdCodes = (Map) item;
                // A missing intent or extras falls back to the empty-string key. If the map has no
                // entry for the key, memberIdCode keeps its previous value.
                Integer num = (Integer) memberIdCodes.get(activity.getIntent() != null && activity.getIntent().getExtras() != null
                        ? activity.getIntent().getExtras().getString("EXTRA_MEMBER_ID", "") : "");
                if (num != null) {
                    activity.memberIdCode = num;
                }
                // The toolbar is attached before the dialog is built, so it is in place while the
                // dialog is shown.
                activity.setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
                String stringExtra = activity.getIntent().getStringExtra("EXTRA_ACTION");
                // activity.customerInfo must already be set; the first name is used in every
                // message variant.
                String firstName = activity.customerInfo.getFirstName();
                int actionIndex = -1;
                // Maps the intent action to 0 to 3. A null or unknown action stays at -1, which
                // logs the technical code, reports with EXIT_ACTIVITY and then still builds the
                // dialog with an empty message.
                if (stringExtra != null) {
                    switch (stringExtra) {
                        case "ACTION_CREATE_NEW_REQUEST":
                            actionIndex = 0;
                            break;
                        case "ACTION_EDIT_REQUEST_TEST":
                            actionIndex = 1;
                            break;
                        case "ACTION_CREATE_CASE_REPLY_REQUEST":
                            actionIndex = 2;
                            break;
                        case "ACTION_EDIT_REQUEST":
                            actionIndex = 3;
                            break;
                        default:
                            actionIndex = -1;
                            break;
                    }
                }
                String str2;
                if (actionIndex != 0) {
                    if (actionIndex != 1) {
                        if (actionIndex != 2) {
                            if (actionIndex != 3) {
                                activity.errorHandler.logDevTechnical("AlvizoActivity",
                                        String.format("Dev technical - %s, %s", "100001",
                                        "Intent action is null or incompatible"));
                                activity.errorHandler.handleError(new Throwable("Intent action is null or incompatible"), errorDialogAction2);
                                str2 = "";
                            } else {
                                // The edit action needs EXTRA_SERVICE_REQUEST_OBJECT in the
                                // intent. getParcelableExtra returns null when it is absent, and
                                // the method call on that null throws.
                                str2 = activity.getString(R.string.refund_activity_step_consumer_text,
                                        ((ServiceRequest2) activity.getIntent().getParcelableExtra("EXTRA_SERVICE_REQUEST_OBJECT"))
                                        .getInteractionType2(), firstName);
                            }
                        } else {
                            str2 = activity.getString(R.string.refund_activity_step_consumer_text, activity.getIntent().getStringExtra("EXTRA_CASE_TYPE"), firstName);
                        }
                    } else {
                        str2 = activity.getString(R.string.refund_activity_step_consumer_text, activity.getString(R.string.callback_dispatcher_text_3), firstName);
                    }
                } else {
                    str2 = activity.getString(R.string.callback_dispatcher_text_2, firstName);
                }
                // The dialog's only button is a primary one that runs CloseActivityAction on this
                // activity; kind 12 builds the same action with argument 1 instead of 0.
                ButtonConfig shutdownAction = ButtonConfig.ofPrimary(new CloseActivityAction(activity, 0));
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity, str2);
                alertDialogBuilder.buttonConfig = shutdownAction;
                // Uses memberIdCode after the map lookup above, so the matched member's code
                // applies when one was found.
                alertDialogBuilder.setColor(activity.memberIdCode);
                alertDialogBuilder.show();
                return;
            }
            case 12: {
                // Same flow as kind 11, except that the intent is read with no null guard, the
                // logged code differs, the create and test actions use their own string resources,
                // and the close action gets argument 1.
                ObligationRequestActivity activity = (ObligationRequestActivity) this.target;
                Map memberIdCodes = (Map) item;
                Integer num = (Integer) memberIdCodes.get(activity.getIntent().getStringExtra("EXTRA_MEMBER_ID"));
                if (num != null) {
                    activity.memberIdCode = num;
                }
                activity.setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
                String stringExtra = activity.getIntent().getStringExtra("EXTRA_ACTION");
                String firstName = activity.customerInfo.getFirstName();
                int actionIndex = -1;
                if (stringExtra != null) {
                    switch (stringExtra) {
                        case "ACTION_CREATE_NEW_REQUEST":
                            actionIndex = 0;
                            break;
                        case "ACTION_EDIT_REQUEST_TEST":
                            actionIndex = 1;
                            break;
                        case "ACTION_CREATE_CASE_REPLY_REQUEST":
                            actionIndex = 2;
                            break;
                        case "ACTION_EDIT_REQUEST":
                            actionIndex = 3;
                            break;
                        default:
                            actionIndex = -1;
                            break;
                    }
                }
                String str2;
                if (actionIndex != 0) {
                    if (actionIndex != 1) {
                        if (actionIndex != 2) {
                            if (actionIndex != 3) {
                                activity.errorHandler.logDevTechnical("AlvizoActivity",
                                        String.format("Dev technical - %s, %s", "60001",
                                        "Intent action is null or incompatible"));
                                activity.errorHandler.handleError(new Throwable("Intent action is null or incompatible"), errorDialogAction2);
                                str2 = "";
                            } else {
                                str2 = activity.getString(R.string.refund_activity_step_consumer_text,
                                        ((ServiceRequest2) activity.getIntent().getParcelableExtra("EXTRA_SERVICE_REQUEST_OBJECT"))
                                        .getInteractionType2(), firstName);
                            }
                        } else {
                            str2 = activity.getString(R.string.refund_activity_step_consumer_text, activity.getIntent().getStringExtra("EXTRA_CASE_TYPE"), firstName);
                        }
                    } else {
                        str2 = activity.getString(R.string.refund_activity_step_consumer_text, activity.getString(R.string.callback_dispatcher_text), firstName);
                    }
                } else {
                    str2 = activity.getString(R.string.callback_dispatcher_title_format, firstName);
                }
                ButtonConfig shutdownAction = ButtonConfig.ofPrimary(new CloseActivityAction(activity, 1));
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity, str2);
                alertDialogBuilder.buttonConfig = shutdownAction;
                alertDialogBuilder.setColor(activity.memberIdCode);
                alertDialogBuilder.show();
                return;
            }
            case 13:
                ((CreateEditRefundRequestPresenterImpl) this.target).handleError((Throwable) item, errorDialogAction2);
                return;
            case 14:
                ConsultantListViewModel this$08 = (ConsultantListViewModel) this.target;
                List consultants = (List) item;
                // The list is copied into a new ArrayList, so later changes to the emitted list
                // object do not alter the value already held by the LiveData.
                this$08.consultants.setValue(new ArrayList<>(consultants));
                this$08.refreshEvent.setValue(Boolean.FALSE);
                this$08.isLoading = true;
                this$08.loadingEvent.setValue(null);
                return;
            case 15:
                TimeSlotBookingViewModel this$09 = (TimeSlotBookingViewModel) this.target;
                Throwable it2 = (Throwable) item;
                // Loading is cleared before anything else. Only an InvalidParameterException is
                // shown as an error; every other throwable still emits confirmSlotEvent with the
                // chosen consultant and time.
                this$09.loadingState.setValue(Boolean.FALSE);
                if (it2 instanceof InvalidParameterException) {
                    this$09.handleError(it2, errorDialogAction);
                    return;
                }
                com.obnetec.labssdk.sdk.livedata.SingleLiveEvent singleLiveEvent2 = this$09.confirmSlotEvent;
                MiteFenConsultant miteFenConsultant = this$09.selectedConsultant;
                // Both selectedConsultant and chosenTimeCalendar must be set before this error
                // arrives. Otherwise Kotlin's uninitialized-property exception is thrown from
                // inside the Rx callback.
                if (miteFenConsultant != null) {
                    Calendar calendar = this$09.chosenTimeCalendar;
                    if (calendar != null) {
                        singleLiveEvent2.setValue(new kotlin.Pair<>(miteFenConsultant, calendar));
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chosenTimeCalendar");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectedConsultant");
                    throw null;
                }
            case 16:
                VaccinationCertificateViewModel this$010 = (VaccinationCertificateViewModel) this.target;
                Disposable disposable = (Disposable) item;
                // The item is the subscription's Disposable and is not used; receiving it only
                // marks the start of loading.
                this$010.setLoading(true);
                return;
            case 17:
                SessionViewModel this$011 = (SessionViewModel) this.target;
                SessionState titleHolder = (SessionState) item;
                // The new state is published first, then retryEvent, then a toolbar with the
                // state's title, a back button and a fixed color, and loading is turned off last.
                this$011.state.setValue(titleHolder);
                this$011.retryEvent.setValue(null);
                this$011.navigation.setValue(new ToolbarEntity(titleHolder.title, NavigationButtonType.BACK, Integer.valueOf(R.color.prite_rix_color)));
                this$011.setLoading(false);
                return;
            case 18:
                MelbeRenViewModel this$012 = (MelbeRenViewModel) this.target;
                MelbeRenValidUntilDateRaw melbeRenValidUntilDate = (MelbeRenValidUntilDateRaw) item;
                // The same valid-until value is formatted twice, as a time with HH:mm and as a
                // date with dd/MM/yy. The time string is passed before the date string, along with
                // the member identifiers and the selected reason code.
                this$012.cardSummaryEvent.setValue(new CardSummaryArgs(this$012.memberIdCode, this$012.memberId, FormatUtils.convertDateString(melbeRenValidUntilDate.getValidUntillDate(), "HH:mm"), FormatUtils.convertDateString(melbeRenValidUntilDate.getValidUntillDate(), "dd/MM/yy"), this$012.selectedReason.code));
                this$012.toolbarLoadingState.setValue(Boolean.FALSE);
                return;
            case 19:
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.target;
                Long it3 = (Long) item;
                // The emitted Long is not used; each emission calls the function once, so a stream
                // that emits three times runs it three times.
                action.invoke();
                return;
            case 20:
                CalendarEventListener result = (CalendarEventListener) this.target;
                Throwable it4 = (Throwable) item;
                // Every error type is reduced to CalendarResult.FAIL, so the listener cannot tell
                // one failure from another.
                result.onResult(CalendarResult.FAIL);
                return;
            default:
                VideoCallWaitingRoomViewModel this$013 = (VideoCallWaitingRoomViewModel) this.target;
                Throwable exception = (Throwable) item;
                // The message is appended after a newline. A throwable whose message is null
                // produces the text null, because Java string concatenation renders null that way.
                this$013.failWithTechnicalError("Fetch appointment details failed:\n" + exception.getMessage());
                return;
        }
    }

    private static void timber_log(String message) {
        // Logs at INFO level under the SplashActivityViewModel tag; only the kind 1 success path
        // calls it.
        Timber.tag("SplashActivityViewModel").log(Log.INFO, message);
    }

    @Override
    public void onItemClick(int i, View view) {
        LanriRex lanriRex = (LanriRex) this.target;
        // The document id is stored as a tag keyed by the item layout id. String.valueOf turns a
        // missing tag into the text null instead of failing.
        String documentId = String.valueOf(view.getTag(R.layout.item_doc_loader));
        if (view.getTag(R.id.callback_dispatcher_tag) != null) {
            // The action tag must hold an Integer. An absent tag, or a value that matches none of
            // the three ids, makes the click a no-op, and the position i is not used.
            int intValue = (Integer) view.getTag(R.id.callback_dispatcher_tag);
            if (intValue != R.id.callback_dispatcher_if) {
                if (intValue != R.id.callback_dispatcher_if_2) {
                    if (intValue == R.id.callback_dispatcher_tag) {
                        lanriRex.documentListener.onOpenDocument(documentId);
                    }
                } else {
                    lanriRex.documentListener.onShowDocument(documentId);
                }
            } else {
                lanriRex.documentListener.onRemoveDocument(documentId);
            }
        }
    }

    @Override
    public void onDateSelected(Date date) {
        app.obligation.request.ObligationRequestFragment this$0 = (app.obligation.request.ObligationRequestFragment) this.target;
        DateAndPlaceViewModel viewModel = this$0.getRequestViewModel();
        // selectedDate is overwritten before the check, so a null date clears a previous selection
        // without running validation.
        viewModel.selectedDate = date;
        // Validation runs only for a non-null date. pickedDate is updated in both cases, last,
        // and selectedDate may be stored as null.
        if (date != null) {
            viewModel.selectionState.setValue(DateAndPlaceViewModel.SelectionState.NOT_SELECTED);
            viewModel.validateForm();
        }
        viewModel.pickedDate.setValue(date);
    }

    @Override
    public void onDialogButtonClick(CustomDialog customDialog) {
        // Kinds without a case, such as 0, 6, 7, 12 or 14, reach default and need an
        // AppointmentDetailsFragment (video waiting room) target. Some branches dismiss the dialog themselves and
        // others leave it to the caller.
        switch (this.kind) {
            case 1:
                ChangePasswordFragment this$0 = (ChangePasswordFragment) this.target;
                this$0.submitForm();
                return;
            case 2:
                Activity this$02 = (RensaRelActivity) this.target;
                this$02.finish();
                return;
            case 3:
                EnglishNameFragment this$03 = (EnglishNameFragment) this.target;
                EnglishReportViewModel englishReportViewModel = this$03.getPatientViewModel();
                // The report is sent with a fixed code string before submit, and the dialog is
                // dismissed only after both calls have run.
                englishReportViewModel.sendReport("2902:4302:4304:4303:1611");
                englishReportViewModel.submit();
                customDialog.dismiss();
                return;
            case 4:
                ((LoginContainerFragment) ((LoginContainerPresenter) this.target).view).clickStrongLogin();
                return;
            case 5:
                Fragment this$04 = (ResetPasswordFragment) this.target;
                // getActivity is null once the fragment is detached; in that case the click does
                // nothing.
                if (this$04.getActivity() != null) {
                    this$04.getActivity().onBackPressed();
                }
                return;
            case 8:
                CardOrderViewModel belnoDorRequestViewModel = ((BelnoDorFragment) this.target).viewModel;
                belnoDorRequestViewModel.trackEvent("2244:2246:4390:1828:1611");
                belnoDorRequestViewModel.closeEvent.setValue(null);
                customDialog.dismiss();
                return;
            case 9:
                MainActivity this$05 = (MainActivity) this.target;
                // The dialog is dismissed before the event is logged and the session is cleared.
                // LoginActivity then starts with the user name hidden, and MainActivity itself is
                // not finished here.
                customDialog.dismiss();
                BiLogger.logEvent("2268:1556:2966:2967:1611");
                this$05.sessionManager.logout();
                Intent intent = new Intent(this$05, LoginActivity.class);
                intent.putExtra("EXTRA_SHOULD_HIDE_USER_NAME", true);
                this$05.startActivity(intent);
                return;
            case 10:
                ((FragmentHolder) this.target).fragment.getActivity().finish();
                return;
            case 11:
                MyObnetecActivity this$06 = (MyObnetecActivity) this.target;
                BiLogger.logEvent("2622:2623:4275:4300:2041");
                this$06.myObnetecViewModel.title.setValue("*0000");
                return;
            case 13:
                app.obligation.ui2.ObligationRequestFragment this$07 = (app.obligation.ui2.ObligationRequestFragment) this.target;
                ObligationAddDetailsViewModel addDetailsViewModel = this$07.getViewModel();
                // Without a service request only the missing-request error is shown. Otherwise
                // isBusy is set before the work starts, the task runs on the io scheduler and its
                // result is delivered on the main thread.
                if (addDetailsViewModel.serviceRequest != null) {
                    addDetailsViewModel.isBusy.setValue(Boolean.TRUE);
                    CompositeDisposable disposables = addDetailsViewModel.disposables;
                    Completable completable = new CompletableCreate(new ServiceRequestTask(addDetailsViewModel, 2)).subscribeOn(Schedulers.io());
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    CompletableObserveOn observedCompletable = new CompletableObserveOn(completable, mainScheduler);
                    // doFinally runs the LoadingStateAction after completion, after an error or on
                    // dispose, so it runs whichever way the task ends.
                    Completable finalCompletable = new CompletableDoFinally(observedCompletable, new LoadingStateAction(addDetailsViewModel, 2));
                    ViewModelAction viewModelAction = new ViewModelAction(addDetailsViewModel, 2);
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(ErrorCallbacks.INSTANCE, viewModelAction);
                    finalCompletable.subscribe(observer);
                    // The observer is added to the view model's disposables, so disposing that
                    // composite cancels a task that is still running.
                    disposables.add(observer);
                } else {
                    addDetailsViewModel.showMissingRequestError();
                }
                return;
            case 16:
                ObligationRequestEditActivityV2 this$08 = (ObligationRequestEditActivityV2) this.target;
                // The screen must have been set before this button is pressed; otherwise the
                // uninitialized-property exception is thrown before the dialog is dismissed.
                if (this$08.getViewModel().displayedScreen == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("displayedScreenEnum");
                    throw null;
                }
                customDialog.dismiss();
                return;
            case 21:
                // Refreshing is stopped and the timer halted before closeEvent fires, so no
                // refresh is left running when the screen closes.
                DetailViewModel timelineScreenViewModel = ((TimelineActivity) this.target).viewModel;
                timelineScreenViewModel.setRefreshing(false);
                timelineScreenViewModel.refreshTimer.stop();
                timelineScreenViewModel.closeEvent.setValue(null);
                customDialog.dismiss();
                return;
            case 22:
                Fragment this$09 = (ObligationRequestFragment) this.target;
                // RESULT_CANCELED is set before finish so that a caller which started this
                // activity for a result receives the cancellation.
                this$09.getActivity().setResult(Activity.RESULT_CANCELED);
                this$09.getActivity().finish();
                return;
            case 24:
                VaccinationsCertificateActivity this$010 = (VaccinationsCertificateActivity) this.target;
                this$010.getViewModel().navigationEvent.setValue(null);
                return;
            case 25:
                MelbeRenFragment view = (MelbeRenFragment) this.target;
                // The event is logged with the member id code and member id taken from the view
                // model before the activity is finished.
                BiLogger.logEventWithIds("2228:2230:2243:2240:1611", String.valueOf(view.viewModel.memberIdCode), view.viewModel.memberId);
                if (view.getActivity() != null) {
                    view.getActivity().finish();
                } else {
                    Timber.tag("MelbeRenSummaryFragment")
                            .log(30, String.format("Dev technical - %s, %s", "600001", "Activity is null"));
                }
                return;
            case 26:
                VitalityActivity this$011 = (VitalityActivity) this.target;
                VitalityViewModel vitalityViewModel = this$011.getViewModel();
                // A finished flow fires finishEvent and an unfinished one fires backEvent; the
                // dialog is dismissed in both cases.
                if (vitalityViewModel.isFlowFinished) {
                    vitalityViewModel.finishEvent.setValue(null);
                } else {
                    vitalityViewModel.backEvent.setValue(null);
                }
                customDialog.dismiss();
                return;
            default:
                AppointmentDetailsFragment this$012 = (AppointmentDetailsFragment) this.target;
                // The shared view model is notified first. The tracked event depends on the
                // waitingRoomState ordinal from 2 to 5, so reordering that enum changes it. Other
                // ordinals track nothing, and closeEvent always fires.
                this$012.getProtocolViewModel().onDialogClosed();
                VideoCallWaitingRoomViewModel waitingRoomViewModel = this$012.getDetailsViewModel();
                int screenOrdinal = EnumOrdinals.ordinal(waitingRoomViewModel.waitingRoomState);
                if (screenOrdinal != 2) {
                    if (screenOrdinal != 3) {
                        if (screenOrdinal != 4) {
                            if (screenOrdinal == 5) {
                                waitingRoomViewModel.sendAnalyticsEvent("3092:4274:1837:1611");
                            }
                        } else {
                            waitingRoomViewModel.sendAnalyticsEvent("3092:4273:1837:1611");
                        }
                    } else {
                        waitingRoomViewModel.sendAnalyticsEvent("3092:3078:1837:1611");
                    }
                } else {
                    waitingRoomViewModel.sendAnalyticsEvent("3092:4272:1837:1611");
                }
                waitingRoomViewModel.closeEvent.setValue(null);
                return;
        }
    }

    @Override
    public void onResult(MemberRemarksFetcher.GetMemberRemarksData data) {
        BelnoDorViewModel belnoDorViewModel = (BelnoDorViewModel) this.target;
        // This return code is handled as a failed service call and closes the screen before any
        // remark data is read.
        if (data.returnCode == -9999) {
            belnoDorViewModel.handleError(new TechnicalException("fetchUserRemarks service failed"), ErrorDialogAction.EXIT_ACTIVITY);
        } else if (data.inRemarkCodeList) {
            Date date = data.endInsuranceDate;
            Date currentDate = belnoDorViewModel.tracker.getServerTime();
            // Both the insurance end date and the server time must be present; if either is
            // missing the screen exits with both values in the error message.
            if (date == null || currentDate == null) {
                belnoDorViewModel.handleError(new TechnicalException("endDate = " + date + ",currentDate = " + currentDate), ErrorDialogAction.EXIT_ACTIVITY);
            } else if (DateUtils.daysBetween(currentDate.getTime(), date) < 30) {
                belnoDorViewModel.addressEvent.setValue(FormatUtils.formatDateHebrew(date, "dd/MM/yy"));
                belnoDorViewModel.hideLoading();
            } else {
                belnoDorViewModel.loadCustomerInfo();
            }
        } else {
            belnoDorViewModel.loadCustomerInfo();
        }
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i, int oldScrollX, int oldScrollY) {
        RalteNoFragment this$0 = (RalteNoFragment) this.target;
        View divider = this$0.divider;
        if (divider == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("divider");
            throw null;
        }
        // The third argument is the vertical scroll offset, so the divider fades out when the view
        // is back at the top and fades in on any scroll, over 100 ms. divider must be set before
        // the first scroll event.
        divider.animate().alpha(i == 0 ? 0.0F : 1.0F).setDuration(100L);
    }

    @Override
    public boolean test(Object obj) {
        TimelineViewModel timelineViewModel = (TimelineViewModel) this.target;
        TimelineEntity it = (TimelineEntity) obj;
        // Keeps every entry that is not a future appointment, plus future appointments with no
        // subsidiary name. A future appointment with a subsidiary name passes only while
        // isCollapsed is true.
        return !(it instanceof TimelineAppointmentFuture) || ((TimelineAppointmentFuture) it).subsidiaryName == null || timelineViewModel.isCollapsed;
    }
}
