/*
 * Routes callbacks from many unrelated listener and reactive interfaces through one class, where
 * each instance pairs a target object with a kind number. Each callback casts the target to the
 * type its body needs. accept, onDialogButtonClick, test, onResult(int, int, Intent) and
 * onKeyboardVisibilityChanged switch on kind to choose a body, while the other callbacks ignore
 * kind and assume a single target type. Apart from logging and the static icon fields of
 * TimelineFabController, effects land on the target's fields, LiveData values and disposable
 * containers. onDialogButtonClick kind 12 builds a second instance with kind 13 whose subscribe
 * method performs the submit, so those two bodies work as a pair.
 */
package app.callbacks2;

import android.app.Activity;
import config.ConfigurationManager;
import config.ConfigRepository;
import app.common.StringBuilders;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.MutableDocument;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.button.MaterialButton;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.appointments.DeleteAppointmentRaw;
import com.renletix.obnetec.api.model.authtoken.AuthTokenResponse;
import com.renletix.obnetec.api.model.galsalin.AppointmentStep;
import com.renletix.obnetec.api.model.galsalin.GalsalinDialogStep;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.model.melberen.ReasonCodeObject;
import com.renletix.obnetec.api.model.melberen.MelbeRenValidUntilDateRaw;
import com.renletix.obnetec.ui.custom.autocompletemvvm.AutoCompleteView;
import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;
import com.renletix.obnetec.ui.custom.password.Password;
import com.renletix.obnetec.ui.rensarel.drugsnotrenewed.view.DrugItemViewHolder;
import com.renletix.obnetec.ui.rensarel.drugsnotrenewed.view.DrugsNotRenewedFragment;
import com.renletix.obnetec.ui.rensarel.prescriptions.PrescriptionsRequestFragment;
import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorFragment;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestEditActivityV2;
import com.renletix.obnetec.ui.timeline.views.TimelineActivity;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;
import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestActivity;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestPresenterImpl;
import com.renletix.obnetec.ui.vaccinations.vaccinationscertificate.view.VaccinationsCertificateActivity;
import com.steelkiwi.cropiwa.CropIwaView;

import app.accessory.stage2.ValtaTroStage2Fragment;

import app.common2.FormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.juniper.KeepAlive;

import app.melvirel.MelviRelFragment;
import app.melvirel.MelviRelPresenter;

import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import app.reason.Reason;
import app.deeplink.Callback;
import app.navigation3.ActivityResultListener;
import app.navigation3.DestinationUtils;
import app.navigation3.FamilyPickerHelper;
import app.prescription.PrescriptionListAdapter;
import app.ui.callbacks.MessageCallback;
import app.servicerequest.ServiceRequestApi;
import ui.dialog2.ChargingDialog;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import callbacks.ItemToggleListener;
import callbacks.ConfirmCallback;
import member.remarks.MemberRemarksFetcher;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import viewmodel2.ActionConsumer;

import app.ralteno.RalteNoFragment;
import app.landevex.BiLogger;
import app.appointment4.AppointmentCalendarEntity;
import appointment.files.AppointmentFilesViewModel;
import app.appointment.future.FutureAppointmentViewModel;
import appointments.viewmodel.AppointmentsViewModel;
import auth.AuthTokenManager;
import app.connectivity.ConnectivityState;
import app.auth2.StrongAuthenticator;
import app.autocomplete.AutoCompleteViewModel;
import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;
import app.ui.base.StatusViewModel;
import app.elsavik.ElsaVikRepository;
import bilogsmodel.ElsaVikData;
import app.callbacks3.ErrorCallback;
import calendar.CalendarDay;
import app.galdebex.ChangeDoctorViewModel;
import app.customer2.MyDocumentsViewModel;
import app.filter.AppointmentFilter;
import app.documents3.MyDocumentEntity;
import app.documents.list.SectionKind;
import environment.AuthenticationEnvironment;
import app.errordialog.ErrorDialogAction;
import app.errordialog.ErrorType;
import livedata.SingleLiveEvent2;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import app.insurance.ElmeTixViewModel;
import app.insurance.FamilyInsuranceViewModel;
import items.CheckableItem;
import drawer.deeplink.ItemsHolder;
import timber.log.Timber;
import logger.data.LoggerLocalDataSourceImpl;
import profile.DocumentViewModel;
import members.FamilyMember;
import app.toolbar2.SearchResultsState;
import unreadmessages.UnreadMessagesHolder;
import app.obligation.ui2.ObligationRequestFragment;
import app.referral.MelroTixController;
import app.referral.Screen;
import mobility.MobilityAccessory;
import app.obligation.edit.EditScreen;
import app.obligation.ui3.AppointmentEditViewModel;
import app.obligation.ui3.ObligationDateAndPlaceViewModel;
import app.appointments.search.GalsalinAppointmentViewModel;
import evvatro.VisitDayBase;
import galrito.GalsalinDialogViewModel;
import app.updatedetails.UpdateDetailsFragment;
import app.documents.PdfUploadViewModel;
import app.inventory.ui.CheckInventoryFragment;
import app.preview.PreviewViewModel;
import profile.ProfileViewModel;
import melrotix.ReferralViewModel;
import app.identity.ui.CustomerIdentityViewModel;
import app.analytics2.AnalyticsLogger;
import results.ResultWrapper;
import app.prilevex.ErrorCallbackAdapter;
import app.prilevex.ServiceRequestViewModel;
import app.prilevex.StageActionRunnable;
import app.prilevex.StageRunnable;
import app.prilevex.ViewModelConsumer;
import subsidiaries.SubsidiaryHolder;
import app.timeline4.TimelineFabController;
import app.detail2.DetailViewModel;
import app.timeline2.TimelineEntity;
import app.detail2.TimelineViewModel;
import refund.ToolbarAction;
import app.addfiles.model.ToolbarEntity;
import ui.vaccination.VaccinationCertificateViewModel;
import visitsummary2.VisitSummaryFragment;
import melberen.data.MelbeRenDataSources;
import fenroria.CardLossReason;
import melberen.remote.MelbeRenRemoteDataSource;
import app.visit.MelbeRenFragment;
import app.visit.viewmodel.MelbeRenViewModel;

/**
 * Kind numbers are local to each method, so the same number selects unrelated bodies in different
 * callbacks. For example, 9 picks the family-picker branch of onResult but the keep-alive error
 * handler in accept. A new kind must be checked against every method the instance will be
 * registered for.
 */
public final class CallbackDispatcher
	   implements Consumer, DrugItemViewHolder.ItemNoteListener,
				  DialogButton.ButtonListener, ItemToggleListener, PrescriptionListAdapter.OnEntryChangedListener, Predicate, MemberRemarksFetcher.RemarksCallback,
				  ActivityResultListener, CompletableOnSubscribe, NestedScrollView.OnScrollChangeListener, CropIwaView.CropSaveCompleteListener, Callback, FloatingActionMenu.OnMenuToggleListener,
				  AutoCompleteView.ScrollListener, MessageCallback, ButtonListMvvm.SelectionListener, ConfirmCallback {

	// Selects which callback body runs for the shared interfaces.
	public final int kind;
	// The object the selected callback works on.
	public final Object target;

	/**
	 * Nothing ties target to kind here; both are stored as given and never change, so a mismatched
	 * pair fails only later, as a ClassCastException when a callback fires.
	 */
	public CallbackDispatcher(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onKeyboardVisibilityChanged(boolean z) {
		// Kind 0 expects an UpdateDetailsFragment; every other kind expects a
		// DrugsNotRenewedFragment.
		switch (this.kind) {
			case 0:
				final UpdateDetailsFragment passwordFragment = (UpdateDetailsFragment) target;
				// Validation runs only when the keyboard hides (z false): each password field that
				// still holds focus validates its current text and shows any error through its
				// presenter. Showing the keyboard does nothing for this kind.
				if (!z) {
					for (Password password : passwordFragment.passwordFields) {
						if (password.hasFocus()) {
							password.presenter.validateAndShowError(password.passwordField.getText().toString());
						}
					}
					return;
				}
				return;
			default:
				Fragment drugsNotRenewedFragment = (DrugsNotRenewedFragment) target;
				// Returns early unless focus was gained, requireActivity() is non-null, and its focused view is
				// an EditText.
				if (drugsNotRenewedFragment.requireActivity() == null || !z || !(drugsNotRenewedFragment.requireActivity().getCurrentFocus() instanceof EditText)) {
					return;
				}
				// When the drugs screen gains the keyboard with an EditText focused, the task
				// built from the fragment and 17 is not run at once but posted to the main looper
				// to run 500 ms later.
				new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.h_2(drugsNotRenewedFragment, 17), 500L);
				return;
		}
	}

	@Override
	public void onItemSelected(int i) {
		// Kind is ignored here; the target must be a MelbeRenFragment, whose view model holds the
		// reasons, member ids and disposables used below.
		MelbeRenViewModel melbeRenViewModel = ((MelbeRenFragment) target).viewModel;
		// The tapped position is stored before anything else, so the button list reflects the
		// choice even if the request below fails.
		melbeRenViewModel.mvvmButtonListData.selectedIndex.setValue(i);
		final Reason reason = melbeRenViewModel.reasons.get(i);
		// Each reason position is reported with its own event code.
		switch (reason.reasonType.ordinal()) {
			// Ordinals 0 to 4 each log one event with the member id code and id; a higher ordinal
			// logs nothing but still runs the request below.
			case 0:
				BiLogger.logEventWithIds("2228:2229:2235:1611", String.valueOf(melbeRenViewModel.memberIdCode), melbeRenViewModel.memberId);
				break;
			case 1:
				BiLogger.logEventWithIds("2228:2229:2236:1611", String.valueOf(melbeRenViewModel.memberIdCode), melbeRenViewModel.memberId);
				break;
			case 2:
				BiLogger.logEventWithIds("2228:2229:2237:1611", String.valueOf(melbeRenViewModel.memberIdCode), melbeRenViewModel.memberId);
				break;
			case 3:
				BiLogger.logEventWithIds("2228:2229:2238:1611", String.valueOf(melbeRenViewModel.memberIdCode), melbeRenViewModel.memberId);
				break;
			case 4:
				BiLogger.logEventWithIds("2228:2229:2239:1611", String.valueOf(melbeRenViewModel.memberIdCode), melbeRenViewModel.memberId);
				break;
		}
		// Loading is switched on before the request is built.
		melbeRenViewModel.toolbarLoadingState.setValue(Boolean.TRUE);
		// The chosen reason is saved on the view model, and its numeric code becomes the request
		// body; a reason whose code is 3, for example, sends ReasonCodeObject(3) with the member's
		// id code and id.
		CardLossReason selectedReason = melbeRenViewModel.selectedReason = reason.reasonType;
		DisposableContainer compositeDisposable = melbeRenViewModel.disposables;
		MelbeRenDataSources dataSources = melbeRenViewModel.dataSources;
		int memberIdCode = melbeRenViewModel.memberIdCode;
		String memberId = melbeRenViewModel.memberId;
		int i3 = selectedReason.code;
		MelbeRenRemoteDataSource remoteDataSource = dataSources.remote;
		ReasonCodeObject reasonCodeObject = new ReasonCodeObject(i3);
		Single<MelbeRenValidUntilDateRaw> request = remoteDataSource.api.getValidUntilDate(memberIdCode, memberId, reasonCodeObject);
		Scheduler ioScheduler = Schedulers.io();
		// The request is subscribed on the io scheduler, and its result is delivered on the
		// Android main thread to two consumers built from the view model: kind 18 for the value
		// and kind 16 for errors. Adding the disposable to the view model's container lets
		// disposing that container cancel a request still in flight.
		compositeDisposable.add(request.subscribeOn(ioScheduler).observeOn(Schedulers.computation()).toObservable().subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new app.startup.CallbackDispatcher(melbeRenViewModel, 18), new ActionConsumer(melbeRenViewModel, 16)));
	}

	/**
	 * Kind is ignored; the target must be a SingleLiveEvent2, and completion becomes a
	 * setValue(null) on it, a signal with no payload.
	 */
	@Override
	public void onComplete() {
		((SingleLiveEvent2) target).setValue(null);
	}

	// The crop screen's image is saved: the loader that cropAndSave showed goes away.
	@Override
	public void onCroppedRegionSaved(android.net.Uri uri) {
		((app.crop.CropFragment) target).loaderController.hideLoader();
	}

	@Override
	public void onEntryChanged(String str, boolean z, int i, StringBuilder sb) {
		// Kind is ignored; the target must be a CheckInventoryFragment.
		CheckInventoryFragment renewalFragment = (CheckInventoryFragment) target;
		View view = renewalFragment.medicationsRecyclerView;
		if (view == null) {
			// The throw helper never returns; the following throw null only marks the branch as
			// ending for the compiler. The same pair recurs below wherever a late-initialised
			// field is still null.
			Intrinsics.throwUninitializedPropertyAccessException("medicationsRecyclerView");
			throw null;
		}
		// The announcement is the entry text from sb followed directly, with no separator added,
		// by the selected or not-selected string chosen by z.
		view.announceForAccessibility(sb.toString() + (z ? renewalFragment.getString(R.string.prescription_med_selected_for_renewal) : renewalFragment.getString(R.string.prescription_med_not_selected_for_renewal)));
	}

	@Override
	public void accept(Object obj) {
		// These values are hoisted so several cases below can share them; the ToolbarAction goes
		// into both toolbar entities built in cases 11 and 13.
		ErrorDialogAction errorDialogAction = ErrorDialogAction.EXIT_ACTIVITY;
		ToolbarAction buttonAction = ToolbarAction.CLOSE;
		ErrorDialogAction errorDialogAction2 = ErrorDialogAction.DISMISS_ONLY;
		switch (this.kind) {
			// Error path for a configuration load: the running subscription is disposed and
			// collected errors are cleared before the repository state is reset to NORMAL, so a
			// later load starts from an empty error list.
			case 0:
				ConfigurationManager priteRixFragmentViewModel = (ConfigurationManager) target;
				Throwable th = (Throwable) obj;
				priteRixFragmentViewModel.subscription.dispose();
				priteRixFragmentViewModel.errors.items.clear();
				ConfigRepository configRepository = priteRixFragmentViewModel.repository;
				Timber.tag("ConfigurationDispatcher").log(Log.ERROR, th);
				configRepository.state.setState(CallbackResult.NORMAL);
				return;
			case 1:
				AuthTokenManager authTokenManager = (AuthTokenManager) target;
				AuthTokenResponse authTokenResponse = (AuthTokenResponse) obj;
				String authToken = authTokenResponse.getAuthToken();
				// A null or empty token is rejected with IllegalArgumentException before anything
				// is stored, so the previously held token stays in place.
				if (authToken == null || authToken.isEmpty()) {
					throw new IllegalArgumentException("Cannot save auth token - it is blank");
				}
				authTokenManager.token = authToken;
				Timber.tag("AuthTokenManager").log(Log.INFO, "Auth-Token saved successfully.");
				Date serverTime = authTokenResponse.getServerTime();
				// A response without server time leaves the stored server time unchanged.
				if (serverTime != null) {
					authTokenManager.serverTimeHolder.setServerTime(serverTime);
					return;
				}
				return;
			case 2:
				ElsaVikRepository elsaVikRepository = (ElsaVikRepository) target;
				// Cases 2, 3 and 7 store the emitted object by reference, replacing whatever the
				// target held before.
				elsaVikRepository.cache = (ElsaVikData) obj;
				return;
			case 3:
				ItemsHolder listHolder = (ItemsHolder) target;
				List list = (List) obj;
				listHolder.items = list;
				return;
			// Appends to the target list, so repeated emissions accumulate and duplicates are
			// kept.
			case 4:
				((List) target).addAll((List) obj);
				return;
			// Only logs and reports the send error; the target is not read for this kind.
			case 5:
				Throwable th2 = (Throwable) obj;
				Timber.tag("LoggerImpl").log(Log.WARN, StringBuilders.of("On error reached when sending logs").append(th2.getMessage()).toString());
				AnalyticsLogger.INSTANCE.logAnalysis("LoggerImpl/handleServerError", th2);
				return;
			case 6:
				LoggerLocalDataSourceImpl loggerLocalDataSourceImpl = (LoggerLocalDataSourceImpl) target;
				MutableDocument mutableDocument = (MutableDocument) obj;
				// A CouchbaseLiteException or NullPointerException from the save is logged and
				// reported to analytics instead of rethrown; any other exception still propagates
				// out of accept.
				try {
					loggerLocalDataSourceImpl.database.save(mutableDocument);
				} catch (CouchbaseLiteException exception) {
					Timber.tag("LoggerLocalDataSourceImpl").log(Log.ERROR, exception);
					AnalyticsLogger.INSTANCE.logAnalysis("LoggerLocalDataSourceImpl/saveData", exception);
					return;
				} catch (NullPointerException e2) {
					Timber.tag("LoggerLocalDataSourceImpl").log(Log.ERROR, e2);
					AnalyticsLogger.INSTANCE.logAnalysis("LoggerLocalDataSourceImpl/saveData", e2);
					return;
				}
				return;
			case 7:
				SubsidiaryHolder subsidiaryHolder = (SubsidiaryHolder) target;
				List list2 = (List) obj;
				subsidiaryHolder.list = list2;
				return;
			case 8:
				UnreadMessagesHolder.UnreadMessagesCallback unreadMessagesCallback = (UnreadMessagesHolder.UnreadMessagesCallback) target;
				String receivedMessage = (String) obj;
				unreadMessagesCallback.onMessageReceived(receivedMessage);
				return;
			case 9:
				KeepAlive keepAlive = (KeepAlive) target;
				Throwable th3 = (Throwable) obj;
				// Keep-alive errors are passed on with the dismiss-only action rather than the
				// exit-activity one.
				keepAlive.errorManager.handleError(th3, errorDialogAction2);
				return;
			case 10:
				StrongAuthenticator strongAuthenticator = (StrongAuthenticator) target;
				ConnectivityState connectivityState = (ConnectivityState) obj;
				// A state is pushed only when it differs from the current one, so repeated
				// identical connectivity states do not re-emit downstream.
				if (strongAuthenticator.stateHolder.getValue() != connectivityState) {
					strongAuthenticator.stateHolder.onNext(connectivityState);
					return;
				}
				return;
			case 11: {
				// The emitted map is keyed by id number. The looked-up index and a header
				// formatted with the member's first name are packed into a ToolbarEntity with the
				// CLOSE action, and toolbarReset fires after the state is set.
				FamilyInsuranceViewModel insuranceViewModel = (FamilyInsuranceViewModel) target;
				Map map = (Map) obj;
				BasicCustomerInfo basicCustomerInfo = insuranceViewModel.basicCustomerInfo;
				if (basicCustomerInfo == null) {
					Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
					throw null;
				}
				// Map.get returns null when the id number is absent. The index is then null and is
				// passed on as null in the ToolbarEntity.
				insuranceViewModel.selectedMemberIndex = (Integer) map.get(basicCustomerInfo.getIdNumber());
				String headerFormat = insuranceViewModel.resourceProvider.getString(R.string.medical_insurance_screen_header);
				Object[] formatArgs = new Object[1];
				BasicCustomerInfo firstNameInfo = insuranceViewModel.basicCustomerInfo;
				if (firstNameInfo == null) {
					Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
					throw null;
				}
				formatArgs[0] = firstNameInfo.getFirstName();
				String format = String.format(headerFormat, formatArgs);
				ToolbarEntity toolbarState = new ToolbarEntity(format, buttonAction, insuranceViewModel.selectedMemberIndex);
				insuranceViewModel.toolbarState.setValue(toolbarState);
				insuranceViewModel.toolbarReset.setValue(null);
				return;
			}
			case 12:
				// Loading is cleared before error handling. The original throwable is wrapped in a
				// TechnicalException that carries only its message, so its type and stack trace
				// are not passed on.
				ElmeTixViewModel elmeTixViewModel = (ElmeTixViewModel) target;
				Throwable th4 = (Throwable) obj;
				elmeTixViewModel.isLoadingLiveData.setValue(Boolean.FALSE);
				elmeTixViewModel.handleError(new TechnicalException(th4.getMessage()), errorDialogAction2);
				return;
			case 13: {
				// Mirrors case 11 for the upload screen: a missing id number yields a null
				// pendingIndex that goes into the entity unchanged, and closeSignal fires after
				// the options are set.
				PdfUploadViewModel pdfUploadViewModel = (PdfUploadViewModel) target;
				Map map2 = (Map) obj;
				BasicCustomerInfo basicCustomerInfo2 = pdfUploadViewModel.basicCustomerInfo;
				if (basicCustomerInfo2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
					throw null;
				}
				pdfUploadViewModel.pendingIndex = (Integer) map2.get(basicCustomerInfo2.getIdNumber());
				String titleFormat = pdfUploadViewModel.resourceProvider.getString(R.string.pending_appointments_files_page_title);
				Object[] formatArgs2 = new Object[1];
				BasicCustomerInfo firstNameInfo2 = pdfUploadViewModel.basicCustomerInfo;
				if (firstNameInfo2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
					throw null;
				}
				formatArgs2[0] = firstNameInfo2.getFirstName();
				String format2 = String.format(titleFormat, formatArgs2);
				ToolbarEntity toolbarState2 = new ToolbarEntity(format2, buttonAction, pdfUploadViewModel.pendingIndex);
				pdfUploadViewModel.optionsLiveData.setValue(toolbarState2);
				pdfUploadViewModel.closeSignal.setValue(null);
				return;
			}
			case 14:
				Throwable th5 = (Throwable) obj;
				Timber.tag("ObnetecFutureAppointmentActivity").log(Log.ERROR, th5);
				return;
			case 15:
				// The emitted value is ignored; any emission shows the same technical error
				// message.
				ProfileViewModel profileViewModel = (ProfileViewModel) target;
				profileViewModel.showTechnicalError("Error while fetching customer info data");
				return;
			case 16:
				// A successful result only clears the eligibility state; a failure is turned into
				// a message by the eligibility helper.
				ChangeDoctorViewModel changeDoctorViewModel = (ChangeDoctorViewModel) target;
				ResultWrapper resultWrapper = (ResultWrapper) obj;
				if (resultWrapper.success) {
					changeDoctorViewModel.eligibilityState.setValue(null);
					return;
				} else {
					changeDoctorViewModel.messageState.setValue(changeDoctorViewModel.changeDoctorEligibilityHelper.map(resultWrapper));
					return;
				}
			case 17:
				FutureAppointmentViewModel futureAppointmentViewModel = (FutureAppointmentViewModel) target;
				DeleteAppointmentRaw deleteAppointmentRaw = (DeleteAppointmentRaw) obj;
				// A null response does nothing. A result code of exactly "00" enables save and
				// publishes a calendar entry built from the current state and calendar data; any
				// other code, null included, only enables cancel.
				if (deleteAppointmentRaw != null) {
					if ("00".equals(deleteAppointmentRaw.getResultCode())) {
						futureAppointmentViewModel.saveEnabledState.setValue(Boolean.TRUE);
						AppointmentCalendarEntity calendarEntry = futureAppointmentViewModel.reminderScheduler.buildAppointment(futureAppointmentViewModel.getCurrentState(), futureAppointmentViewModel.calendarData, null);
						futureAppointmentViewModel.calendarEntryState.setValue(calendarEntry);
						return;
					}
					futureAppointmentViewModel.cancelEnabledState.setValue(Boolean.TRUE);
					return;
				}
				return;
			case 18:
				((GalsalinDialogViewModel) target).handleStep((GalsalinDialogStep) obj);
				return;
			case 19:
				// The emitted value is ignored; any emission raises the authentication-required
				// event.
				AppointmentFilesViewModel appointmentFilesViewModel = (AppointmentFilesViewModel) target;
				appointmentFilesViewModel.authRequiredEvent.setValue(null);
				return;
			case 20:
				// A successful step must be an AppointmentStep or the cast throws. Its days are
				// mapped and the first becomes the selected date, so an empty day list makes
				// get(0) throw IndexOutOfBoundsException.
				GalsalinAppointmentViewModel galsalinAppointmentViewModel = (GalsalinAppointmentViewModel) target;
				GalsalinDialogStep galsalinDialogStep = (GalsalinDialogStep) obj;
				if (galsalinDialogStep.isSuccess()) {
					AppointmentStep appointmentStep = galsalinAppointmentViewModel.appointmentStep = (AppointmentStep) galsalinDialogStep;
					galsalinAppointmentViewModel.days = (ArrayList) galsalinAppointmentViewModel.searchRepository.map(appointmentStep.getAppointment().getDays());
					galsalinAppointmentViewModel.selectDate(galsalinAppointmentViewModel.days.get(0).date);
					// While the options panel is shown, only the day matching entityId goes to
					// updateDays and the selection is refreshed; otherwise all mapped days are
					// passed.
					if (galsalinAppointmentViewModel.optionsShown.getValue().booleanValue()) {
						VisitDayBase dayItem = galsalinAppointmentViewModel.findDayItem(galsalinAppointmentViewModel.entityId);
						galsalinAppointmentViewModel.sortOrder.updateDays(Arrays.asList(new VisitDayBase[]{dayItem}));
						galsalinAppointmentViewModel.updateSelection();
					} else {
						galsalinAppointmentViewModel.sortOrder.updateDays(galsalinAppointmentViewModel.days);
					}
					galsalinAppointmentViewModel.searchStatusCode.setValue(0);
					galsalinAppointmentViewModel.loadingVisible.setValue(Boolean.FALSE);
					galsalinAppointmentViewModel.emptyStateVisible.setValue(Boolean.TRUE);
					return;
				}
				// An unsuccessful step changes no state and is only logged.
				Timber.tag("d").log(Log.ERROR, "Galsalin dialog step unsuccessful");
				return;
			case 21:
				AppointmentsViewModel appointmentsViewModel = (AppointmentsViewModel) target;
				Throwable th8 = (Throwable) obj;
				String message = th8.getMessage();
				// Falls back to a fixed text when the throwable carries no message.
				appointmentsViewModel.exitWithError(message != null ? message : "getProviderDetails service failed");
				return;
			case 22:
				// Same shape as case 16 for the other change-doctor view model: success emits Unit
				// on closeEvents, and failure maps the result to a subtitle.
				app.changedoctor.ChangeDoctorViewModel changeDoctorViewModelV2 = (app.changedoctor.ChangeDoctorViewModel) target;
				ResultWrapper resultWrapper2 = (ResultWrapper) obj;
				if (resultWrapper2.success) {
					changeDoctorViewModelV2.closeEvents.setValue(kotlin.Unit.INSTANCE);
					return;
				} else {
					changeDoctorViewModelV2.subtitle.setValue(changeDoctorViewModelV2.mapper.map(resultWrapper2));
					return;
				}
			case 23:
				BaseActivity baseActivity = (BaseActivity) target;
				AuthenticationEnvironment environmentValue = (AuthenticationEnvironment) obj;
				// A null environment becomes -1 and matches no branch, so the label keeps its
				// text. Mapping 1 or 2 shows the enum name, mapping 3 clears the label, and any
				// other mapping leaves it as is.
				int i10 = environmentValue == null ? -1 : BaseActivity.WhenMappings.$EnumSwitchMapping$0[environmentValue.ordinal()];
				if (i10 != 1) {
					if (i10 != 2) {
						if (i10 == 3) {
							TextView textView = baseActivity.environmentTextView;
							if (textView != null) {
								textView.setText("");
							} else {
								Intrinsics.throwUninitializedPropertyAccessException("environmentTextView");
								throw null;
							}
						}
					} else {
						TextView textView2 = baseActivity.environmentTextView;
						if (textView2 != null) {
							textView2.setText(environmentValue.name());
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("environmentTextView");
							throw null;
						}
					}
				} else {
					TextView textView3 = baseActivity.environmentTextView;
					if (textView3 != null) {
						textView3.setText(environmentValue.name());
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("environmentTextView");
						throw null;
					}
				}
				// The subscription is disposed after handling, whatever the value, so only the
				// first emitted environment reaches this body.
				LambdaObserver environmentSubscription = baseActivity.environmentSubscription;
				if (environmentSubscription != null) {
					DisposableHelper.dispose(environmentSubscription);
				}
				return;
			case 24:
				((StatusViewModel) target).postStatus((ErrorType) obj);
				return;
			case 25:
				// The listener is dismissed first in every case. A technical error then triggers
				// onRetry; anything else goes to handleError with the dismiss-only action.
				PreviewViewModel previewViewModel = (PreviewViewModel) target;
				Throwable th9 = (Throwable) obj;
				previewViewModel.listener.onDismiss();
				if (previewViewModel.isTechnicalError(th9)) {
					previewViewModel.listener.onRetry();
					return;
				} else {
					previewViewModel.handleError(th9, errorDialogAction2);
					return;
				}
			case 26:
				// Autocomplete errors use the exit-activity action.
				AutoCompleteViewModel autoCompleteViewModel = (AutoCompleteViewModel) target;
				Throwable th10 = (Throwable) obj;
				autoCompleteViewModel.handleError(th10, errorDialogAction);
				return;
			case 27:
				ReferralViewModel referralsViewModel = (ReferralViewModel) target;
				Throwable th11 = (Throwable) obj;
				// The throwable message is appended after a dash; a message "timeout", for
				// example, gives "Data error received for referrals - timeout".
				referralsViewModel.showTechnicalError("Data error received for referrals - " + th11.getMessage());
				return;
			case 28:
				// The emitted value is ignored; the DocumentViewModel target reports a fixed
				// TechnicalException with the exit-activity action.
				BaseViewModel memberLookupViewModel = (DocumentViewModel) target;
				memberLookupViewModel.handleError(new TechnicalException("Error while fetching customer info data"), errorDialogAction);
				return;
			default:
				// The remaining kinds treat the value as a list of FamilyMember search results and
				// branch on its size.
				DocumentViewModel documentViewModel = (DocumentViewModel) target;
				List list3 = (List) obj;
				int size = list3.size();
				// An empty list stops loading and reports NO_RESULTS without touching the
				// selection or selectedId.
				if (size == 0) {
					documentViewModel.loadingState.setValue(Boolean.FALSE);
					documentViewModel.infoState.setValue(SearchResultsState.NO_RESULTS);
					return;
				} else if (size != 1) {
					documentViewModel.infoState.setValue(SearchResultsState.MULTIPLE_RESULTS);
					FamilyMember searchResult = (FamilyMember) list3.get(0);
					documentViewModel.memberSelectEvent.setValue(searchResult);
					List subList = list3.subList(1, list3.size());
					documentViewModel.loadingState.setValue(Boolean.FALSE);
					documentViewModel.membersList.setValue(subList);
					documentViewModel.selectedId = ((FamilyMember) list3.get(0)).id;
					return;
				} else {
					// A single result is selected and ONE_RESULT_ONLY is reported; membersList is
					// left unchanged.
					FamilyMember searchResult2 = (FamilyMember) list3.get(0);
					documentViewModel.memberSelectEvent.setValue(searchResult2);
					documentViewModel.loadingState.setValue(Boolean.FALSE);
					documentViewModel.infoState.setValue(SearchResultsState.ONE_RESULT_ONLY);
					documentViewModel.selectedId = ((FamilyMember) list3.get(0)).id;
					return;
				}
		}
	}

	@Override
	public void onResult(MemberRemarksFetcher.GetMemberRemarksData data) {
		// Kind is ignored; the target must be a CustomerIdentityViewModel.
		CustomerIdentityViewModel hasRemarks = (CustomerIdentityViewModel) this.target;

		// Return code -9999 counts as a service failure and exits the activity; any other code is
		// decided by inRemarkCodeList.
		if (data.returnCode == -9999) {
			hasRemarks.handleError(new TechnicalException("fetchUserRemarks service failed"), ErrorDialogAction.EXIT_ACTIVITY);
		} else if (data.inRemarkCodeList) {
			hasRemarks.progressVisible.setValue(null);
			hasRemarks.onRemarksLoaded();
		} else {
			hasRemarks.onRemarksLoaded();
			hasRemarks.dialog.setValue(null);
		}
	}

	@Override
	// app.servicerequest.MessageCallback
	public void onMessage(String message) {
		// The toolbar and its subtitle view are looked up on every message, and findViewById
		// returns null when an id is absent, so the chained call then throws NullPointerException.
		// The subtitle becomes the formatted string with the message as its argument.
		ObligationRequestActivity obligationRequestActivity = (ObligationRequestActivity) this.target;
		((TextView) ((Toolbar) obligationRequestActivity.findViewById(R.id.toolbar)).findViewById(R.id.toolbar_subtitle))
						.setText(obligationRequestActivity.getString(R.string.special_response_toolbar_subtitle, message));
	}

	@Override
	public void onItemToggled(CalendarDay calendarDay, boolean z) {
		// Kind is ignored; the target must be a RequestFromDoctorFragment. Focus is cleared before
		// the selection item is rebuilt.
		RequestFromDoctorFragment requestFromDoctorFragment = (RequestFromDoctorFragment) this.target;
		requestFromDoctorFragment.clearFocus2();
		final String string = requestFromDoctorFragment.getString(R.string.availability_Label);
		// A checked day is shown as two-digit day, month and year separated by slashes; an
		// unchecked one shows the not-selected text instead.
		String selectedDate = z ? FormatUtils.formatDate(calendarDay.toDate(), "dd/MM/yy") : requestFromDoctorFragment.getString(R.string.obligation_request_date_not_selected_text);
		requestFromDoctorFragment.requestController.showSelection(new CheckableItem(selectedDate, R.color.davy_grey, string, R.color.davy_grey));
		// After any toggle, the indicator colour is reset and an empty description is allowed.
		requestFromDoctorFragment.requestController.setIndicatorColor(R.color.request_error_dialog_handler_indicator_color);
		requestFromDoctorFragment.setDescriptionAllowEmpty(true);
	}

	@Override
	public void onResult(int requestCode, int resultCode, Intent data) {
		// Kind 9 expects a FamilyPickerCallback and handles request 1007; every other kind expects
		// a DestinationCallback and handles request 1005. Other request codes are ignored in both
		// branches.
		if (this.kind != 9) {
			DestinationUtils.DestinationCallback callback = (DestinationUtils.DestinationCallback) this.target;
			// For request 1005, any other result code produces no
			// callback at all.
			if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
				// An OK result without extras reports failure as (false, 0, ""). With extras, a
				// missing member id code defaults to 0 and a missing member id arrives as null.
				if (data == null || data.getExtras() == null) {
					callback.onSelected(false, 0, "");
				} else {
					int memberIdCode = data.getIntExtra("EXTRA_MEMBER_ID_CODE", 0);
					String memberId = data.getStringExtra("EXTRA_MEMBER_ID");
					Timber.tag("NavigationManager").log(Log.DEBUG, "NavigationManager - after family picker - continue to service guide");
					callback.onSelected(true, memberIdCode, memberId);
				}
			}
		} else {
			FamilyPickerHelper.FamilyPickerCallback callback = (FamilyPickerHelper.FamilyPickerCallback) this.target;
			// Request 1007 reports every non-OK result as a failed pick, so the callback hears
			// back on each path for this request.
			if (requestCode == 1007) {
				if (resultCode == Activity.RESULT_OK) {
					if (data == null || data.getExtras() == null) {
						callback.onPicked(false, 0, "");
					} else {
						callback.onPicked(true, data.getIntExtra("EXTRA_MEMBER_ID_CODE", 0), data.getStringExtra("EXTRA_MEMBER_ID"));
					}
				} else {
					callback.onPicked(false, 0, "");
				}
			}
		}
	}

	@Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
	public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i, int oldScrollX, int oldScrollY) {
		// Kind is ignored; the target must be a RalteNoFragment. The second int parameter is the
		// vertical scroll position.
		RalteNoFragment requestDetailsFragment = (RalteNoFragment) this.target;
		View divider = requestDetailsFragment.divider;
		if (divider != null) {
			// The divider fades to 0 alpha only at the very top (y = 0) and to full alpha at any
			// other offset, such as y = 1, over 100 ms.
			divider.animate().alpha(i == 0 ? 0.0f : 1.0f).setDuration(100L);
			return;
		}
		Intrinsics.throwUninitializedPropertyAccessException("divider");
		throw null;
	}

	@Override
	public void onDialogButtonClick(CustomDialog customDialog) {
		int kind = this.kind;
		// In case 15, -1 stands for a missing screen; it matches none of the mappings 4, 5 or 6,
		// so nothing is logged.
		int i = -1;
		switch (kind) {
			case 3:
				PrescriptionsRequestFragment prescriptionsRequestFragment = (PrescriptionsRequestFragment) this.target;
				// The event is logged before navigation, so it is recorded even when there is no
				// fragment manager and the error path runs.
				prescriptionsRequestFragment.logEvent("1972:1992:2389:2388:1611");
				if (prescriptionsRequestFragment.getFragmentManager() != null) {
					prescriptionsRequestFragment.getFragmentManager().popBackStack();
					return;
				} else {
					prescriptionsRequestFragment.sessionManager.handleError(new Throwable("FragmentManager = null"), ErrorDialogAction.EXIT_ACTIVITY);
					return;
				}
			case 6:
				// The dialog is dismissed before logging; the target is not used for this kind.
				customDialog.dismiss();
				BiLogger.logEvent("2268:1556:2966:2264:1611");
				return;
			case 11:
				ObligationRequestFragment obligationRequestFragment = (ObligationRequestFragment) this.target;
				obligationRequestFragment.getViewModel().confirmSelection();
				return;
			case 12: {
				ValtaTroStage2Fragment valtaTroStage2Fragment = (ValtaTroStage2Fragment) this.target;
				ServiceRequestViewModel stage2ViewModel = valtaTroStage2Fragment.getStage2ViewModel();
				// Without a pending request, nothing is submitted and handleMissingRequest runs
				// instead.
				if (stage2ViewModel.pendingRequest != null) {
					stage2ViewModel.isLoading.setValue(Boolean.TRUE);
					DisposableContainer disposables = stage2ViewModel.disposables;
					// The kind-13 instance's subscribe runs on the io scheduler once the observer
					// subscribes. Its outcome is moved to the main thread, StageRunnable (kind 1)
					// runs after either completion or error, and adding the observer to
					// disposables lets disposing that container cancel the submit.
					CallbackDispatcher submitStart = new CallbackDispatcher(stage2ViewModel, 13);
					Completable submit = new CompletableCreate(submitStart).subscribeOn(Schedulers.io());
					CompletableObserveOn observedSubmit = new CompletableObserveOn(submit, AndroidSchedulers.mainThread());
					StageRunnable onFinally = new StageRunnable(stage2ViewModel, 1);
					Completable completable = new CompletableDoFinally(observedSubmit, onFinally);
					StageActionRunnable onDone = new StageActionRunnable(stage2ViewModel, 3);
					ViewModelConsumer errorSink = new ViewModelConsumer(stage2ViewModel, 1);
					// Errors are shown to the member. Only completion reaches onDone.
					CallbackCompletableObserver observer = new CallbackCompletableObserver(errorSink, onDone);
					completable.subscribe(observer);
					disposables.add(observer);
				} else {
					stage2ViewModel.handleMissingRequest();
				}
				return;
			}
			case 15: {
				ObligationRequestActivityV2 obligationRequestActivityV2 = (ObligationRequestActivityV2) this.target;
				ObligationDateAndPlaceViewModel viewModel2 = obligationRequestActivityV2.getViewModel();
				MelroTixController coordinator = viewModel2.coordinator;
				if (coordinator == null) {
					Intrinsics.throwUninitializedPropertyAccessException("coordinator");
					throw null;
				}
				// A null screen leaves i at -1; otherwise the screen's ordinal is mapped, and
				// mappings 4, 5 and 6 each log their own event.
				Screen stage = coordinator.currentScreen;
				if (stage != null) {
					i = ObligationDateAndPlaceViewModel.WhenMappings.$EnumSwitchMapping$0[stage.ordinal()];
				}
				if (i != 4) {
					if (i != 5) {
						if (i == 6) {
							viewModel2.logEvent("1399:5029:5332:1828:1611");
						}
					} else {
						viewModel2.logEvent("1399:5025:5332:1828:1611");
					}
				} else {
					viewModel2.logEvent("1399:4865:5332:1828:1611");
				}
				return;
			}
			case 16: {
				ObligationRequestEditActivityV2 obligationRequestEditActivityV2 = (ObligationRequestEditActivityV2) this.target;
				AppointmentEditViewModel viewModel = obligationRequestEditActivityV2.getViewModel();
				EditScreen displayedScreen = viewModel.displayedScreen;
				// The displayed screen must already be set; only mapping 1 fires closeEvent, and
				// other screens ignore the click.
				if (displayedScreen == null) {
					Intrinsics.throwUninitializedPropertyAccessException("displayedScreenEnum");
					throw null;
				} else if (AppointmentEditViewModel.WhenMappings.$EnumSwitchMapping$0[displayedScreen.ordinal()] == 1) {
					viewModel.closeEvent.setValue(null);
				}
				return;
			}
			case 18:
				MelviRelFragment melviRelFragment = (MelviRelFragment) this.target;
				// The dialog passed in must be a ChargingDialog; its selected payment count goes
				// to the presenter.
				int selectedIndex = ((ChargingDialog) customDialog).selectedPayments;
				melviRelFragment.presenter.showItemCount(selectedIndex);
				return;
			case 19:
				MelviRelPresenter melviRelPresenter = (MelviRelPresenter) this.target;
				// Interaction kinds 22, 54 and 75 each log their own event with the case number
				// and interaction id, and any other kind logs nothing; the dialog is dismissed
				// after the switch either way.
				switch (melviRelPresenter.getInteractionKind()) {
					case 22:
						BiLogger.logEventWithIds("1399:2979:2306:1827:1611", melviRelPresenter.getCaseNumber(), melviRelPresenter.getInteractionId());
						break;
					case 54:
						BiLogger.logEventWithIds("1399:3016:2306:1827:1611", melviRelPresenter.getCaseNumber(), melviRelPresenter.getInteractionId());
						break;
					case 75:
						BiLogger.logEventWithIds("1399:3061:2306:1827:1611", melviRelPresenter.getCaseNumber(), melviRelPresenter.getInteractionId());
						break;
				}
				customDialog.dismiss();
				return;
			// The option is reported as selected with the fixed code "2306".
			case 25:
				((CreateEditRefundRequestPresenterImpl) this.target).onOptionSelected(true, "2306");
				return;
			case 26: {
				VaccinationsCertificateActivity vaccinationsCertificateActivity = (VaccinationsCertificateActivity) this.target;
				VaccinationCertificateViewModel viewModel6 = vaccinationsCertificateActivity.getViewModel();
				boolean z = true;
				// Ids count as present only when memberId is non-null and memberIdCode is not -1.
				// The event is then logged with them, otherwise without them, and the dismiss
				// event fires either way.
				if (viewModel6.memberId == null || viewModel6.memberIdCode == -1) {
					z = false;
				}
				if (z) {
					String memberIdCode = String.valueOf(viewModel6.memberIdCode);
					String memberId = viewModel6.memberId;
					if (memberId == null) {
						Intrinsics.throwUninitializedPropertyAccessException("memberId");
						throw null;
					}
					BiLogger.logEventWithIds("4246:4318:2770:1611", memberIdCode, memberId);
				} else {
					BiLogger.logEvent("4246:4318:2770:1611");
				}
				viewModel6.dismissEvent.setValue(null);
				return;
			}
			case 27:
				Fragment visitSummaryFragment = (VisitSummaryFragment) this.target;
				// Finishes the activity that hosts the summary fragment.
				visitSummaryFragment.requireActivity().finish();
				return;
			default:
				// Any kind not listed above forwards the click to a target that is itself a
				// ButtonListener, so an instance can wrap another listener.
				DialogButton.ButtonListener buttonListener = (DialogButton.ButtonListener) this.target;
				buttonListener.onDialogButtonClick(customDialog);
				return;
		}
	}

	public void onMenuToggle(boolean z) {
		// Kind is ignored; the target must be a TimelineFabController whose fabStateListener is a
		// TimelineActivity. lastPlayedIcon is static, so its value is shared by every controller.
		TimelineFabController checkInventoryMenu = (TimelineFabController) this.target;
		// Closing (z false) sets and plays the cross-to-plus animation on each call and records 1.
		if (!z) {
			MaterialButton materialButton = checkInventoryMenu.extendedFab;
			AnimatedVectorDrawableCompat crossToPlus = TimelineFabController.avdCrossToPlusFast;
			if (crossToPlus == null) {
				Intrinsics.throwUninitializedPropertyAccessException("avdCrossToPlusFast");
				throw null;
			}
			materialButton.setIcon(crossToPlus);
			AnimatedVectorDrawableCompat crossToPlus2 = TimelineFabController.avdCrossToPlusFast;
			if (crossToPlus2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("avdCrossToPlusFast");
				throw null;
			}
			crossToPlus2.start();
			TimelineFabController.lastPlayedIcon = 1;
		} else {
			MaterialButton extendedFab = checkInventoryMenu.extendedFab;
			// Opening plays plus-to-cross only when the last recorded icon is not already 2, so a
			// second open in a row does not replay it.
			if (TimelineFabController.lastPlayedIcon != 2) {
				AnimatedVectorDrawableCompat plusToCross = TimelineFabController.avdPlusToCrossFast;
				if (plusToCross == null) {
					Intrinsics.throwUninitializedPropertyAccessException("avdPlusToCrossFast");
					throw null;
				}
				extendedFab.setIcon(plusToCross);
				AnimatedVectorDrawableCompat plusToCross2 = TimelineFabController.avdPlusToCrossFast;
				if (plusToCross2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("avdPlusToCrossFast");
					throw null;
				}
				plusToCross2.start();
				TimelineFabController.lastPlayedIcon = 2;
			}
		}
		DetailViewModel timelineViewModel = ((TimelineActivity) checkInventoryMenu.fabStateListener).viewModel;
		// The collapsed state follows z, and the loading value is derived from it by stateFor.
		timelineViewModel.isCollapsed.setValue(Boolean.valueOf(z));
		timelineViewModel.isLoading.setValue(timelineViewModel.stateFor(z));
	}

	@Override
	public void subscribe(CompletableEmitter emitter) {
		// Runs as the source of the completable built by onDialogButtonClick kind 12, on the io
		// scheduler; kind itself is not read here.
		ServiceRequestViewModel viewModel = (ServiceRequestViewModel) this.target;
		ServiceRequestApi api = viewModel.serviceRequestApi;
		MobilityAccessory requestType = viewModel.stage1Data.getValtaTro();
		int storeType = requestType.code;
		String storeName = requestType.name;
		String orderName = viewModel.getOrderName();
		// A null order name throws here, and CompletableCreate catches exceptions thrown from
		// subscribe and routes them to the observer's error path.
		Intrinsics.checkNotNull(orderName);
		// The request type's code and name are sent with the order name. The emitter is passed
		// wrapped in ErrorCallbackAdapter and is not completed in this method.
		api.submit(storeType, storeName, orderName, new ErrorCallbackAdapter(emitter));
	}

	@Override
	public boolean test(Object obj) {
		// Kind 7 filters document entities by date window and tab; every other kind filters
		// timeline entities by category.
		int kind = this.kind;
		boolean z = true;
		switch (kind) {
			case 7: {
				MyDocumentsViewModel myDocumentsViewModel = (MyDocumentsViewModel) this.target;
				MyDocumentEntity myDocumentEntity = (MyDocumentEntity) obj;
				AppointmentFilter filter = myDocumentsViewModel.dateFilter;
				boolean after;
				try {
					// A new SimpleDateFormat parses the item date as year-month-day on each call.
					// An unparseable or null date lands in the catch, and the item is excluded.
					Date parse = new SimpleDateFormat("yyyy-MM-dd").parse(myDocumentEntity.itemDate);
					int months = filter.months;
					Calendar instance = Calendar.getInstance();
					// The cutoff is measured from the server time held by the view model, not from
					// the device clock.
					instance.setTime(myDocumentsViewModel.serverTimeHolder.getServerTime());
					// With months = 3, the cutoff is three months
					// before clock.now(). Date.after is strict, so an item exactly at the cutoff
					// is excluded.
					instance.add(Calendar.MONTH, -months);
					after = parse.after(instance.getTime());
				} catch (Exception exception) {
					Timber.tag("MyDocumentsFragmentViewModel").log(Log.WARN, "Couldn't parse entity's date. Item is filtered out", exception);
					after = false;
				}
				if (after) {
					SectionKind activeSection = myDocumentsViewModel.getSelectedTab();
					boolean z4;
					// Only section mapping 1 with showFlaggedOnly set narrows further, and a null
					// flag counts as unflagged there. Any other section keeps every item inside
					// the date window.
					switch (MyDocumentsViewModel.WhenMappings.$EnumSwitchMapping$0[activeSection.ordinal()]) {
						case 1:
							if (myDocumentsViewModel.showFlaggedOnly) {
								Boolean flagged = myDocumentEntity.flagged;
								z4 = flagged != null ? flagged.booleanValue() : false;
								break;
							}
							// falls through when the flag filter is off
						default:
							z4 = true;
							break;
					}
					if (z4) {
						return z;
					}
				}
				return false;
			}
			default:
				TimelineViewModel timelineViewModel = (TimelineViewModel) this.target;
				TimelineEntity timelineEntity = (TimelineEntity) obj;
				// An entity without a category is excluded whatever the tab.
				if (timelineEntity.getCategory() != null) {
					int ordinal = timelineViewModel.currentTab.ordinal();
					// Tab ordinal 0 accepts its own category id or category 4, ordinal 2 accepts
					// any category, and other ordinals need an exact match. With ordinal 0 and
					// category id 1, for example, categories 1 and 4 pass and 3 fails.
					if (ordinal != 0 ? ordinal == 2 || timelineEntity.getCategory().intValue() == timelineViewModel.currentTab.categoryId
							: timelineEntity.getCategory().intValue() == timelineViewModel.currentTab.categoryId || timelineEntity.getCategory().intValue() == 4) {
						return z;
					}
				}
				return false;
		}
	}

	@Override // com.renletix.obnetec.ui.custom.autocompletemvvm.AutoCompleteView.ScrollListener
	public void onSuggestionsReady() {
		// Kind is ignored; the target must be an UpdatePersonalDetailsFragment, which scrolls to
		// its street input once suggestions are ready.
		UpdatePersonalDetailsFragment updatePersonalDetailsFragment = (UpdatePersonalDetailsFragment) this.target;
		updatePersonalDetailsFragment.scrollToView(updatePersonalDetailsFragment.streetInput);
	}

}
