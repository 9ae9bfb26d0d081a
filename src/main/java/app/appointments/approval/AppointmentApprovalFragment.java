/*
 * Shows a summary of one chosen appointment slot and sends it to the server, either as a new
 * booking or as a change to an existing one. The fragment lifecycle sets things up in order:
 * onCreateView inflates the layout and the phone input, onViewCreated finds the other views, and
 * onActivityCreated gets both view models, copies slot and session data into the approval view
 * model, pre-fills the contact phone, starts loading approval data, fills the texts and subscribes
 * observers. The approve click calls approveAppointment, which shows a same-field dialog, sends an
 * update, or sends a new booking. Continuing from that dialog calls
 * continueWithSameFieldAppointment. Network results come back on the main thread to consumer
 * objects that hold the approval view model.
 */
package app.appointments.approval;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import accessibility.AccessibilityUtils;
import android.util.Log;
import navigation.AppNavigator;
import app.appointment6.Appointment;
import app.appointment6.Eligibility;
import app.appointments3.ActivityCreationExtrasGetter;
import app.appointments3.ActivityViewModelStoreGetter;
import app.appointments3.AppointmentParams;
import app.appointments3.AppointmentSetupViewModel;
import app.appointments3.ViewModelFactoryGetter;
import app.appointments3.ViewModelFactoryHolder;
import appointment.AppointmentApprovalEntity;
import appointment.PhoneValidationInput;
import app.appointment.VisitInstructionsConsumer;
import app.appointment.AppointmentViewModel;
import app.appointment.CreationExtrasProvider;
import app.appointment.FactoryHolder;
import app.appointment.FactoryLambda;
import app.appointment.FragmentProvider;
import app.appointment.SetAppointmentConsumer;
import app.appointment.UpdateAppointmentErrorConsumer;
import app.appointment.ViewModelStoreLambda;
import app.appointment.ViewModelStoreOwnerProvider;
import app.appointment.AppointmentSummaryCallback;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import clicks.ClickListeners;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.appointments.model.NewAppointment;
import com.renletix.obnetec.api.appointments.model.OldAppointment;
import com.renletix.obnetec.api.appointments.model.SameFieldAppointmentUpdateBody;
import com.renletix.obnetec.api.model.appointments.UpdateAppointmentRaw;
import com.renletix.obnetec.api.model.appointments.additional.VisitType;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.ui.custom.phoneedittext.PhoneEditText;
import com.renletix.obnetec.ui.custom.visitinstructions.VisitInstructionsViewMvvm;
import app.dialog.MessageDialog;
import app.errordialog.ErrorDialogAction;
import di.injection.ContentView;
import livedata.SingleLiveEvent2;
import app.navigation3.NavigationManager;
import app.dialog.DialogModel;
import phoneinput.PhoneInputPresenterImpl;
import phone.PhoneUtil;
import app.dialog.DialogModel;
import remote.AppointmentRemoteDataSource;
import appointments.service.AppointmentService;
import serviceprovider.ExpandableServiceProviderDetailsEntry;
import app.juniper.ConnectionStrength;
import app.appointments.tracking.AppointmentTypeValidator;
import app.appointments.tracking.ApprovalLogPaths;
import app.common2.AppUtils;
import app.common2.FormatUtils;
import app.common2.PermissionsManager;
import phone.validation.PhoneNumberValidator;
import ui.visitinstructions.VisitInstructionsText;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp.tracing.ClickTrace;
import timber.log.Timber;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import app.customer.SignedInCustomer;

public final class AppointmentApprovalFragment extends Fragment implements ContentView {
    public static final int ZERO = 0;
    /**
     * Setup state scoped to the hosting activity's ViewModelStore, so fragments in the same
     * activity asking for this class get the same instance; assigned in onActivityCreated and read
     * by every later method.
     */
    public AppointmentSetupViewModel viewModel;
    /**
     * Approval state created through this fragment's own view-model lazy in onActivityCreated; it
     * carries the request parameters, the summary entity and the LiveData events this fragment
     * observes.
     */
    public AppointmentViewModel approvalViewModel;
    /**
     * Assigned in onViewCreated. The field names do not match the layout ids: titleText is
     * textView_doctor, dateText is textView_clinic_type, locationText is textView_hour and
     * facilityText is textView_date.
     */
    public TextView titleText;
    public TextView dateText;
    public TextView providerText;
    public TextView locationText;
    public TextView facilityText;
    public TextView instructionsText;
    public TextView instructionsLabel;
    public TextView headerText;
    public TextView changeAppointmentButton;
    public Button approveButton;
    public Button cancelButton;
    public VisitInstructionsViewMvvm visitInstructionsView;
    /**
     * Created in onViewCreated; onRequestPermissionsResult forwards results to it, so it must
     * exist before any permission request completes.
     */
    public PermissionsManager permissionHelper;
    public NavigationManager navigator;
    public TextView infoText;
    /**
     * Assigned in onCreateView; approveAppointment reads its text and validity, so it must be
     * inflated before any approve click.
     */
    public PhoneEditText phoneInput;
    /**
     * Both holders come from the constructor and are null-checked in onActivityCreated, which
     * throws NullPointerException if either is null.
     */
    public ViewModelFactoryHolder appointmentFactory;
    public FactoryHolder presenterFactory;

    /**
     * There is no no-argument constructor, so the framework can recreate this fragment only
     * through a FragmentFactory that supplies both holders.
     */
    public AppointmentApprovalFragment(ViewModelFactoryHolder viewModelFactoryHolder, FactoryHolder factoryHolder) {
        this.appointmentFactory = viewModelFactoryHolder;
        this.presenterFactory = factoryHolder;
    }

    /**
     * Sets the loading flag and then takes exactly one of three paths. If a valid phone is
     * required but missing, it stops without a request. If same-field checking is on and there is
     * exactly one future appointment, it shows a confirmation dialog. Otherwise it sends an update
     * request in update mode, or a new-booking request when not in update mode.
     */
    private void approveAppointment() {
        this.viewModel.setLoading(true);
        AppointmentViewModel appointmentViewModel = this.approvalViewModel;
        AppointmentSetupViewModel appointmentSetupViewModel = this.viewModel;
        Appointment slotInfo = appointmentSetupViewModel.slotInfo;
        boolean isUpdateMode = appointmentSetupViewModel.isUpdateMode;
        String appointmentId = appointmentSetupViewModel.appointmentId;
        String text = this.phoneInput.getText();
        boolean isValid = this.phoneInput.isValid();
        Eligibility eligibility = this.viewModel.appointmentSlot;
        appointmentViewModel.sendAnalytics(ApprovalLogPaths.ApprovalLogEvent.APPOINTMENT_APPROVAL_APPROVE_CLICK);
        // This is the same feature-and-STRONG-session test that onActivityCreated uses before
        // filling the phone field, so phone validity matters only when that field was populated.
        boolean requiresValidPhone = appointmentViewModel.isFeatureEnabled(appointmentViewModel.visitType.getCategoryVisitType())
                && appointmentViewModel.sessionHolder.getSession().type == ConnectionStrength.STRONG;
        String appointmentDate = appointmentViewModel.formatAppointmentDateTime();
        // The server gets digits only; for example "03-1234567" becomes "031234567".
        String phone = text.replace("-", "");
        List<Eligibility.FutureAppointment> appointments = null;
        // Ends without a request: loading is hidden and finishEvent fires with null, which the
        // fragment's ResponseObserver receives.
        if (requiresValidPhone && !isValid) {
            appointmentViewModel.hideLoading(false);
            appointmentViewModel.finishEvent.setValue(null);
        } else {
            // With no eligibility data, appointments stays null and the dialog branch below is
            // skipped.
            if (eligibility != null) {
                appointments = eligibility.getFutureAppointmentList();
            }
            // savingInProgress was copied from isWaitingListAllowed in onActivityCreated. With
            // zero or two or more future appointments, control falls through to the update or
            // new-booking request.
            if (appointmentViewModel.savingInProgress && appointments != null && appointments.size() == 1) {
                // An appointment in the same field already exists: ask the user before replacing it
                SingleLiveEvent2<DialogModel> errorEvent = appointmentViewModel.errorEvent;
                DialogModel.Button positiveAction = new DialogModel.Button(appointmentViewModel.dispatcher.getString(R.string.continue_key), "");
                DialogModel.Button negativeAction = new DialogModel.Button(appointmentViewModel.dispatcher.getString(R.string.appointment_approval_same_field_popup_keep_appointment), "");
                String title = appointmentViewModel.dispatcher.getString(R.string.appointment_approval_same_field_popup_title);
                Eligibility.FutureAppointment existingAppointment = appointments.get(0);
                // Joins title, first name and last name with single spaces; Java string
                // concatenation writes a null part as the text "null".
                String existingDoctor = existingAppointment.getPractitionerTitle() + " " + existingAppointment.getPractitionerName() + " "
                        + existingAppointment.getPractitionerLastName();
                String doctorName = appointmentViewModel.appointmentSummary.doctorName;
                // The existing appointment's practitioner fills the first format argument and the
                // newly chosen doctor the second, so the string resource must list its
                // placeholders in that order.
                String message = String.format(appointmentViewModel.dispatcher.getString(R.string.appointment_approval_same_field_popup_sub_title), existingDoctor, doctorName);
                // Posted to errorEvent, which ViewStateObserver(this, 0) observes; the dialog's
                // continue action leads to continueWithSameFieldAppointment through
                // onSameFieldContinueClick.
                errorEvent.setValue(new DialogModel(title, message, Integer.valueOf(R.drawable.ic_summary_options_number), null, positiveAction, negativeAction, true));
            } else if (isUpdateMode) {
                // Update path: the slot's facility, provider and calendar values are sent together
                // with the existing appointmentId.
                int parentFacilityCode = slotInfo.parentFacilityCode;
                int facilityCode = slotInfo.facilityCode;
                int providerId = slotInfo.providerId;
                String providerRole = slotInfo.providerRole;
                String code = appointmentViewModel.visitType.getCode();
                int calendarsCounter = slotInfo.calendarsCounter;
                // completionState is set to true before the request starts, not when it succeeds.
                appointmentViewModel.completionState.setValue(Boolean.TRUE);
                AppointmentService repository = appointmentViewModel.stringProvider;
                int appointmentNumber = appointmentViewModel.appointmentNumber;
                String trackingId = appointmentViewModel.trackingId;
                AppointmentRemoteDataSource remoteDataSource = repository.remoteDataSource;
                // Throws NullPointerException before any JSON is built if the repository has no
                // remote data source.
                Objects.requireNonNull(remoteDataSource);
                JSONObject jSONObject = new JSONObject();
                try {
                    // Differs from the new-booking body only in the date key
                    // (updated_appointment_date instead of appointment_date) and the extra
                    // appointment_id.
                    jSONObject.put("updated_appointment_date", appointmentDate).put("parent_facility_code", parentFacilityCode).put("facility_code", facilityCode).put("provider_id", providerId).put("provider_role", providerRole).put("visit_type", code).put("calendars_counter", calendarsCounter).put("appointment_id", appointmentId).put("phone_for_contact", phone);
                } catch (JSONException e) {
                    // On a JSON error the exception is logged and the body built so far is still
                    // sent below.
                    Timber.tag("AppointmentRemoteDataSource").log(Log.ERROR, e);
                }
                // The HTTP call runs on the io scheduler, the error-mapping step on computation,
                // and the consumers on the main thread.
                Observable request = remoteDataSource.updateApi.updateAppointment(appointmentNumber, trackingId, jSONObject.toString()).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(remoteDataSource.updateErrorHandler).toObservable();
                VisitInstructionsConsumer requestConsumer = new VisitInstructionsConsumer(appointmentViewModel, 1);
                UpdateAppointmentErrorConsumer errorConsumer = new UpdateAppointmentErrorConsumer(appointmentViewModel, 1);
                // In subscribe(onNext, onError), VisitInstructionsConsumer(…, 1) takes the success
                // and UpdateAppointmentErrorConsumer(…, 1) the failure.
                request.observeOn(AndroidSchedulers.mainThread()).subscribe(requestConsumer, errorConsumer);
            } else {
                // New-booking path: same slot fields as the update path, without an appointment
                // id.
                int parentFacilityCode = slotInfo.parentFacilityCode;
                int facilityCode = slotInfo.facilityCode;
                int providerId = slotInfo.providerId;
                String providerRole = slotInfo.providerRole;
                String code = appointmentViewModel.visitType.getCode();
                int calendarsCounter = slotInfo.calendarsCounter;
                appointmentViewModel.completionState.setValue(Boolean.TRUE);
                AppointmentService repository = appointmentViewModel.stringProvider;
                int appointmentNumber = appointmentViewModel.appointmentNumber;
                String trackingId = appointmentViewModel.trackingId;
                AppointmentRemoteDataSource remoteDataSource = repository.remoteDataSource;
                Objects.requireNonNull(remoteDataSource);
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("appointment_date", appointmentDate).put("parent_facility_code", parentFacilityCode).put("facility_code", facilityCode).put("provider_id", providerId).put("provider_role", providerRole).put("visit_type", code).put("calendars_counter", calendarsCounter).put("phone_for_contact", phone);
                } catch (JSONException e) {
                    Timber.tag("AppointmentRemoteDataSource").log(Log.ERROR, e);
                }
                Observable request = remoteDataSource.setApi.setAppointment(appointmentNumber, trackingId, jSONObject.toString()).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(remoteDataSource.setErrorHandler).toObservable();
                SetAppointmentConsumer setConsumer = new SetAppointmentConsumer(appointmentViewModel, 0);
                VisitInstructionsConsumer requestConsumer = new VisitInstructionsConsumer(appointmentViewModel, 2);
                // The roles are reversed compared with the update path: SetAppointmentConsumer(…,
                // 0) takes the success, and VisitInstructionsConsumer(…, 2) takes the failure.
                request.observeOn(AndroidSchedulers.mainThread()).subscribe(setConsumer, requestConsumer);
            }
        }
    }

    /**
     * Replaces the single existing same-field appointment with the new slot. It sends one body
     * holding the old appointment, built from eligibility, and the new one, built from the slot,
     * session and summary. The dialog is dismissed at the end whether the request was started or
     * handleError ran.
     */
    private void continueWithSameFieldAppointment(MessageDialog messageDialog) {
        this.viewModel.setLoading(true);
        AppointmentViewModel appointmentViewModel = this.approvalViewModel;
        AppointmentSetupViewModel appointmentSetupViewModel = this.viewModel;
        Appointment slotInfo = appointmentSetupViewModel.slotInfo;
        AppointmentParams sessionData = appointmentSetupViewModel.sessionData;
        Eligibility eligibility = appointmentSetupViewModel.appointmentSlot;
        appointmentViewModel.sendAnalytics(ApprovalLogPaths.ApprovalLogEvent.APPOINTMENT_APPROVAL_SHOW_SAME_FIELD_POPUP_CONTINUE);
        String appointmentDate = appointmentViewModel.formatAppointmentDateTime();
        // The visit type from the session wins; the approval view model's visit type code is used
        // only when the session has none.
        String visitType = sessionData.getVisitType();
        if (visitType == null) {
            visitType = appointmentViewModel.visitType.getCode();
        }
        // A null, empty or non-numeric facility code becomes 0; for example "305" gives 305 and
        // "30a" gives 0.
        String facilityCodeText = appointmentViewModel.appointmentSummary.facilityCode;
        int facilityCode = 0;
        try {
            if (!AppUtils.isNullOrEmpty(facilityCodeText)) {
                facilityCode = Integer.parseInt(facilityCodeText);
            }
        } catch (Exception ignored) {
        }
        // Same parse-or-zero rule as the facility code above.
        String parentFacilityCodeText = appointmentViewModel.appointmentSummary.parentFacilityCode;
        int parentFacilityCode = 0;
        try {
            if (!AppUtils.isNullOrEmpty(parentFacilityCodeText)) {
                parentFacilityCode = Integer.parseInt(parentFacilityCodeText);
            }
        } catch (Exception ignored) {
        }
        // Precondition: the session title and subtitle must be numeric strings. These parseInt
        // calls are outside the try, so a non-numeric value throws out of the method before the
        // request is made and before the dialog is dismissed.
        NewAppointment newAppointment = new NewAppointment(parentFacilityCode, slotInfo.providerId, slotInfo.providerRole, facilityCode, sessionData.getBranchCode(), Integer.parseInt(sessionData.getTitle()), Integer.parseInt(sessionData.getSubtitle()), visitType, appointmentDate, slotInfo.calendarsCounter);
        try {
            // Any exception while building the old appointment, the body or the request goes to
            // handleError with EXIT_ACTIVITY.
            SameFieldAppointmentUpdateBody sameFieldAppointmentUpdateBody = new SameFieldAppointmentUpdateBody(appointmentViewModel.toOldAppointment(eligibility), newAppointment);
            CompositeDisposable disposables = appointmentViewModel.disposables;
            AppointmentService repository = appointmentViewModel.stringProvider;
            int appointmentNumber = appointmentViewModel.appointmentNumber;
            String trackingId = appointmentViewModel.trackingId;
            AppointmentRemoteDataSource remoteDataSource = repository.remoteDataSource;
            Single<UpdateAppointmentRaw> request = remoteDataSource.updateApi.updateSameFieldAppointment(appointmentNumber, trackingId, sameFieldAppointmentUpdateBody).subscribeOn(Schedulers.io());
            Scheduler scheduler = Schedulers.computation();
            // Added to the view model's disposables so clearing them cancels the call. The
            // upstream subscribeOn(io) decides where the HTTP call runs; the later
            // subscribeOn(computation) does not move it. Success goes to
            // UpdateAppointmentErrorConsumer(…, 2) and failure to SetAppointmentConsumer(…, 1).
            disposables.add(request.observeOn(scheduler).map(remoteDataSource.updateErrorHandler).toObservable().subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdateAppointmentErrorConsumer(appointmentViewModel, 2), new SetAppointmentConsumer(appointmentViewModel, 1)));
        } catch (Exception e) {
            appointmentViewModel.handleError(e, ErrorDialogAction.EXIT_ACTIVITY);
        }
        messageDialog.dismiss();
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ViewModelFactoryHolder viewModelFactoryHolder = this.appointmentFactory;
        FragmentActivity activity = requireActivity();
        Objects.requireNonNull(viewModelFactoryHolder);
        ViewModelFactoryGetter viewModelFactoryGetter = new ViewModelFactoryGetter(viewModelFactoryHolder);
        // Built with the activity's ViewModelStore and creation extras, so this instance outlives
        // the fragment and is shared within the activity.
        this.viewModel = (AppointmentSetupViewModel) new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AppointmentSetupViewModel.class), new ActivityViewModelStoreGetter(activity), viewModelFactoryGetter, new ActivityCreationExtrasGetter(null, activity)).getValue();
        FactoryHolder factoryHolder = this.presenterFactory;
        Objects.requireNonNull(factoryHolder);
        FactoryLambda factoryLambda = new FactoryLambda(factoryHolder);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE skips locking; the lazy is resolved right away on the main thread in the next
        // statement.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // Scoped through the owner supplied lazily from this fragment and created by the factory
        // from presenterFactory.
        this.approvalViewModel = (AppointmentViewModel) ((ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppointmentViewModel.class), new ViewModelStoreLambda(ownerLazy), new CreationExtrasProvider(null, ownerLazy), factoryLambda)).getValue();
        this.viewModel.setNavigator(new AppNavigator(requireActivity()));
        int clinicId = this.viewModel.sessionData.getClinicId();
        String doctorCode = this.viewModel.sessionData.getDoctorCode();
        AppointmentSetupViewModel appointmentSetupViewModel = this.viewModel;
        Appointment slotInfo = appointmentSetupViewModel.slotInfo;
        ExpandableServiceProviderDetailsEntry providerDetails = appointmentSetupViewModel.errorHandler.getState();
        AppointmentViewModel appointmentViewModel = this.approvalViewModel;
        AppointmentSetupViewModel setupViewModel = this.viewModel;
        VisitType visitType = setupViewModel.selectedVisitType;
        boolean isUpdateMode = setupViewModel.isUpdateMode;
        String contactPhone = setupViewModel.sessionData.getPhone();
        boolean sameFieldCheckEnabled = this.viewModel.isWaitingListAllowed;
        // appointmentNumber and trackingId take the clinic id and doctor code; every request in
        // this class later sends them as its first two arguments.
        appointmentViewModel.appointmentNumber = clinicId;
        appointmentViewModel.trackingId = doctorCode;
        appointmentViewModel.visitType = visitType;
        appointmentViewModel.editMode = isUpdateMode;
        appointmentViewModel.savingInProgress = sameFieldCheckEnabled;
        // selectedDate holds the session's contact phone, trimmed, or null if there is none; the
        // phone pre-fill below reads it.
        appointmentViewModel.selectedDate = contactPhone != null ? contactPhone.trim() : contactPhone;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(slotInfo.date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Pads hour and minute to two digits; for example 9 and 5 give "09:05", and 14 and 30 give
        // "14:30".
        String time = (hour >= 10 ? String.valueOf(hour) : "0" + hour) + ":"
                + (minute >= 10 ? String.valueOf(minute) : "0" + minute);
        String date = FormatUtils.formatDate(slotInfo.date, "dd/MM/yy");
        appointmentViewModel.appointmentSummary = new AppointmentApprovalEntity(providerDetails, visitType.getCode(), visitType.getDescription(), time, date, visitType.getCategoryVisitType());
        // Must be set before visitInstructionsView.bindViewModel below, which binds to this
        // navigator.
        appointmentViewModel.navigator = new VisitInstructionsText(new AppointmentSummaryCallback(appointmentViewModel, clinicId, doctorCode));
        boolean isFeatureEnabled = appointmentViewModel.isFeatureEnabled(appointmentViewModel.visitType.getCategoryVisitType());
        // The phone field is pre-filled only under the same condition that later makes a valid
        // phone mandatory in approveAppointment.
        if (isFeatureEnabled && appointmentViewModel.sessionHolder.getSession().type == ConnectionStrength.STRONG) {
            AppointmentTypeValidator appointmentTypeValidator = appointmentViewModel.featureFlags;
            Integer categoryVisitType = appointmentViewModel.visitType.getCategoryVisitType();
            Objects.requireNonNull(appointmentTypeValidator);
            // Category 1 means only numbers whose prefix passes isPhonePrefixAllowed are accepted,
            // and the mobile prefix list is offered.
            boolean requiresMobile = categoryVisitType != null && categoryVisitType.intValue() == 1;
            Objects.requireNonNull(appointmentViewModel.getAuthenticatedUser);
            // Reads the signed-in customer's static info; it must be populated before this screen
            // opens.
            CustomerInfo info = SignedInCustomer.info;
            // Prefers the other phone when its area code is non-empty, allowed if a mobile is
            // required, and its number is neither empty nor "0". Otherwise, if a mobile is
            // required and the home area code is not allowed, the result is empty. Otherwise it
            // uses the home phone. Both forms are "0" + area code + "-" + number, so area "3" and
            // number "1234567" give "03-1234567".
            String customerPhone = !TextUtils.isEmpty(info.getOtherPhoneAreaCode())
                    && (!requiresMobile || appointmentViewModel.isPhonePrefixAllowed(info.getOtherPhoneAreaCode()))
                    && !TextUtils.isEmpty(info.getOtherPhone())
                    && !info.getOtherPhone().equals("0")
                    ? new StringBuilder("0").append(info.getOtherPhoneAreaCode()).append("-").append(info.getOtherPhone()).toString()
                    : requiresMobile && !appointmentViewModel.isPhonePrefixAllowed(info.getHomePhoneAreaCode()) ? ""
                    : new StringBuilder("0").append(info.getHomePhoneAreaCode()).append("-").append(info.getHomePhone()).toString();
            String savedPhone = appointmentViewModel.selectedDate;
            String formattedPhone;
            if (savedPhone != null) {
                // Trims and removes dashes, then re-inserts one dash seven digits from the end
                // when PhoneUtil accepts the number; for example "031234567" becomes "03-1234567".
                // An invalid number gives "".
                String digits = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.trim(savedPhone).toString(), "-", "", false);
                if (new PhoneUtil().isValid(digits)) {
                    StringBuilder builder = new StringBuilder(digits);
                    builder.insert(digits.length() - 7, "-");
                    formattedPhone = builder.toString();
                } else {
                    formattedPhone = "";
                }
            } else {
                formattedPhone = "";
            }
            // Prefer the phone from the session when it is a valid number
            String phone = !AppUtils.isNullOrEmpty(appointmentViewModel.selectedDate) && !formattedPhone.isEmpty() ? formattedPhone : customerPhone;
            int hintRes = requiresMobile ? R.string.appointment_approval_text : R.string.appointment_approval_text_2;
            // Posted before the observer on detailsLiveData is registered below; LiveData still
            // delivers this latest value to that observer once the view lifecycle is active.
            appointmentViewModel.detailsLiveData.setValue(new PhoneValidationInput(Arrays.asList(requiresMobile ? PhoneNumberValidator.MOBILE_PREFIXES : appointmentViewModel.prefixCodes), hintRes, phone,
                    requiresMobile ? R.string.enter_cellular_phone_number : R.string.enter_phone_number));
        }
        this.changeAppointmentButton.setText(getText(R.string.appointmentChangeAppointmentButton));
        this.changeAppointmentButton.setOnClickListener(new com.google.android.material.textfield.c_2(this, 7));
        this.approveButton.setOnClickListener(new ClickListeners(this, 7));
        this.cancelButton.setOnClickListener(new com.google.android.material.textfield.j_2(this, 11));
        // Depends on approvalViewModel.navigator, which was assigned earlier in this method.
        this.visitInstructionsView.bindViewModel(this.approvalViewModel.navigator, requireActivity());
        AppointmentSetupViewModel currentSetupViewModel = this.viewModel;
        AppointmentParams sessionData = currentSetupViewModel.sessionData;
        String code = currentSetupViewModel.selectedVisitType.getCode();
        AppointmentViewModel loadingViewModel = this.approvalViewModel;
        // loadingState turns on before the load; the passed-in VisitInstructionsConsumer and
        // UpdateAppointmentErrorConsumer receive the result or error on the main thread.
        loadingViewModel.loadingState.setValue(Boolean.TRUE);
        Observable request = loadingViewModel.stringProvider.loadApprovalData(loadingViewModel.appointmentNumber, loadingViewModel.trackingId, sessionData.getBranchCode(), sessionData.getTitle(), sessionData.getSubtitle(), code, null);
        VisitInstructionsConsumer requestConsumer = new VisitInstructionsConsumer(loadingViewModel, 0);
        UpdateAppointmentErrorConsumer errorConsumer = new UpdateAppointmentErrorConsumer(loadingViewModel, 0);
        request.observeOn(AndroidSchedulers.mainThread()).subscribe(requestConsumer, errorConsumer);
        AppointmentApprovalEntity summary = this.approvalViewModel.appointmentSummary;
        // Fills the views from the summary entity built above; see the field notes for which id
        // each view is.
        this.titleText.setText(summary.doctorName);
        this.providerText.setText(getString(R.string.appointmentConfirmedVisitTypeTitle, summary.visitTypeString));
        this.dateText.setText(summary.clinicType);
        this.locationText.setText(summary.hour);
        this.facilityText.setText(summary.date);
        // When the category's feature is on, the address text is cleared, and its label shows only
        // when the address is non-empty and not hidden.
        boolean hideAddress = this.approvalViewModel.isFeatureEnabled(summary.categoryVisitType);
        this.instructionsLabel.setVisibility(!summary.address.isEmpty() && !hideAddress ? View.VISIBLE : View.GONE);
        this.instructionsText.setText(!hideAddress ? summary.address : "");
        AppointmentViewModel summaryViewModel = this.approvalViewModel;
        int summaryCategory = summary.categoryVisitType;
        AppointmentTypeValidator summaryValidator = summaryViewModel.featureFlags;
        Integer categoryValue = summaryCategory;
        Objects.requireNonNull(summaryValidator);
        // The change-appointment button is shown only for category 1 and hidden for every other
        // value.
        if (categoryValue != null && categoryValue.intValue() == 1) {
            this.changeAppointmentButton.setVisibility(View.VISIBLE);
        } else {
            this.changeAppointmentButton.setVisibility(View.GONE);
        }
        // All observers use the view lifecycle owner, so they stop with the view and a recreated
        // view registers a fresh set.
        this.approvalViewModel.errorEvent.observe(getViewLifecycleOwner(), new ViewStateObserver(this, 0));
        this.approvalViewModel.dismissEvent.observe(getViewLifecycleOwner(), new ViewStateObserver(this, 1));
        this.approvalViewModel.finishEvent.observe(getViewLifecycleOwner(), new ResponseObserver(this, 1));
        this.approvalViewModel.detailsLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 1));
        this.approvalViewModel.visitInstructionsLiveData.observe(getViewLifecycleOwner(), new ViewStateObserver(this, 2));
        this.approvalViewModel.dateLiveData.observe(getViewLifecycleOwner(), new EmptyStringObserver());
        this.approvalViewModel.errorCodeLiveData.observe(getViewLifecycleOwner(), new ResponseObserver(this, 2));
        this.approvalViewModel.loadingEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 2));
        this.approvalViewModel.backEvent.observe(getViewLifecycleOwner(), new ViewStateObserver(this, 3));
        this.approvalViewModel.retryEvent.observe(getViewLifecycleOwner(), new ResponseObserver(this, 3));
        this.approvalViewModel.warningCodeLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 3));
        this.approvalViewModel.exitEvent.observe(getViewLifecycleOwner(), new ResponseObserver(this, 0));
        this.approvalViewModel.closeEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 0));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.appointment_approval_content, container, false);
        PhoneEditText phoneEditText = this.phoneInput = (PhoneEditText) view.findViewById(R.id.input_booking_phone);
        new PhoneInputPresenterImpl(phoneEditText);
        return view;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        String doctorCode = this.viewModel.sessionData.getDoctorCode();
        int clinicId = this.viewModel.sessionData.getClinicId();
        AppointmentViewModel appointmentViewModel = this.approvalViewModel;
        String clinicIdText = String.valueOf(clinicId);
        boolean isUpdateMode = this.viewModel.isUpdateMode;
        Objects.requireNonNull(appointmentViewModel);
        BiLogger.setCurrentScreen(FeatureModule.APPOINTMENTS, isUpdateMode ? ScreenCode.EDIT_APPOINTMENT_VALIDATE_APPOINTMENT : ScreenCode.APPOINTMENTS_VALIDATE_APPOINTMENT, clinicIdText, doctorCode);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.visitInstructionsView = (VisitInstructionsViewMvvm) view.findViewById(R.id.appointmentInsturctionView);
        this.titleText = (TextView) view.findViewById(R.id.textView_doctor);
        this.dateText = (TextView) view.findViewById(R.id.textView_clinic_type);
        this.locationText = (TextView) view.findViewById(R.id.textView_hour);
        this.facilityText = (TextView) view.findViewById(R.id.textView_date);
        this.providerText = (TextView) view.findViewById(R.id.textView_visit_type);
        this.instructionsText = (TextView) view.findViewById(R.id.textView_address);
        this.approveButton = (Button) view.findViewById(R.id.button_pickup);
        this.cancelButton = (Button) view.findViewById(R.id.button_cancel);
        this.instructionsLabel = (TextView) view.findViewById(R.id.textView_address_title);
        this.headerText = (TextView) view.findViewById(R.id.textView_approve_title);
        this.infoText = (TextView) view.findViewById(R.id.textView_contact_title);
        this.changeAppointmentButton = (TextView) view.findViewById(R.id.button_change_appointment);
        this.permissionHelper = new PermissionsManager(this);
        AccessibilityUtils.markAsHeading(this.headerText);
        getView().announceForAccessibility(getString(R.string.accessibility_appointments_validate_appointment_screen_title));
    }

    // Click entry points, wrapped with the monitoring callbacks
    public static void onSameFieldContinueClick(AppointmentApprovalFragment fragment, MessageDialog messageDialog, View view) {
        // exit sits in finally so the trace is closed even if the action throws.
        ClickTrace.enter(view);
        try {
            fragment.continueWithSameFieldAppointment(messageDialog);
        } finally {
            ClickTrace.exit();
        }
    }

    /**
     * Same trace bracketing as onSameFieldContinueClick, around approveAppointment.
     */
    public static void onApproveClick(AppointmentApprovalFragment fragment, View view) {
        ClickTrace.enter(view);
        try {
            fragment.approveAppointment();
        } finally {
            ClickTrace.exit();
        }
    }
}
