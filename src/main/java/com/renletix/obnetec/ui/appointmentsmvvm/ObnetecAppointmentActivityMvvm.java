/*
 * Runs an appointment-setup flow. onPostCreateSetup copies the launching intent's extras into an
 * AppointmentSetupViewModel and derives the provider entry from the first profession area. The
 * eligibility extra then decides whether to load the setup, show a non-blocking popup, show a
 * blocked message or raise a general error. After that, the activity shows a title dialog and
 * registers observers that turn the view model's LiveData events into work on this activity.
 * Screens are placed in R.id.fragment_container, which onBackPressed inspects. The injected
 * SummaryFragmentFactory creates fragments from onCreate onwards. The pilot navigation callbacks
 * have empty bodies.
 */
package com.renletix.obnetec.ui.appointmentsmvvm;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import app.appointments3.EligibilityFragmentNavigator;
import app.appointments3.AppointmentEventObserver;
import app.appointments3.AppointmentObserver;
import app.appointments3.AppointmentParams;
import app.appointments3.AppointmentSetupViewModel;
import app.appointments3.AppointmentStateObserver;
import app.appointments3.ConsumeTouchListener;
import app.appointments3.RemarksConsumer;

import app.juniper.ConnectionStrength;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.appointments.additional.VisitType;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.rensarel.router.view.DoctorRequestRouterContentFragment;
import com.renletix.obnetec.ui.mainactivity.view.MainActivity;
import com.renletix.obnetec.ui.pelritix.views.PelriTixActivity;

import ui.components.ButtonConfig;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.dialog.MessageDialog;

import app.dialog.DialogModel;

import pilot.DoctorRequestPilotNavigationApi;

import app.appointment6.Eligibility;

import appointments.eligibility.EligibilityFragment;

import errordialog.ErrorDialogPresenter;
import errordialog.ErrorManager;

import app.errordialog.ErrorDialogAction;

import appointment.factory.SummaryFragmentFactory;

import listeners.ResultListener;

import app.ui4.ClickHandler;

import injection.FragmentInjectorProvider;

import okhttp.tracing.ClickTrace;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import app.member4.MemberRemarks;

import app.navigation3.CallbackActivity;
import app.navigation3.NavigationManager;

import navigation.AppNavigator;

import notes.NotesViewModel;

import app.route.ScreenRoute;

import serviceprovider.ExpandableServiceProviderDetails;
import serviceprovider.ExpandableServiceProviderDetailsEntry;
import serviceprovider.ProfessionArea;

import app.appointments.tracking.CalendarLogPaths;

import app.common2.Analytics;
import app.common2.FormatUtils;
import app.common2.AppUtils;

import viewmodel3.ViewModelFactory;

import app.appointments.visittype.AppointmentVisitTypeFragment;

public class ObnetecAppointmentActivityMvvm extends CallbackActivity implements FragmentInjectorProvider, DoctorRequestPilotNavigationApi {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_FLAG = 0;

    @Inject public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject public EligibilityFragmentNavigator appointmentApi;

    @Inject public NavigationManager sessionManager;

    @Inject public ErrorManager dialogFactory;

    @Inject public ErrorDialogPresenter resourceProvider;

    @Inject public SummaryFragmentFactory featureFlags;

    @Inject public ViewModelFactory viewModelFactory;

    public AppointmentSetupViewModel viewModel;

    public AppNavigator loadingHelper;

    public View contentView;

    public LottieAnimationView loadingAnimation;

    /**
     * Read from the intent with a default of 0 when the extra is absent, then copied into the view
     * model as selectedDateMillis.
     */
    public long lastAppointmentTime;

    /**
     * Handles the continue button of the alternative-medicine popup. The event it fires depends on
     * whether the "com.obnetec_tivi" package is installed. A view-model action then runs one
     * second later.
     */
    private void continueAfterPopup(MessageDialog messageDialog) {
        AppointmentSetupViewModel setupViewModel = viewModel;
        PackageManager packageManager = getPackageManager();
        setupViewModel.sendObnetecAppointmentEvent(CalendarLogPaths.CalendarLogEvent.ALTERNATIVE_MEDICINE_POPUP_CONTINUE);
        if (Analytics.isAppInstalled("com.obnetec_tivi", packageManager)) {
            // Setting null on these LiveData fields serves only as a signal: the value carries no
            // data, and the observers registered in onPostCreateSetup react to the change itself.
            setupViewModel.showErrorEvent.setValue(null);
        } else {
            setupViewModel.showVisitTypeSelectionEvent.setValue(null);
        }
        // The Handler binds to the calling thread's looper, which is the main thread for a dialog
        // click, so the view-model runnable runs there after 1000 ms.
        new Handler().postDelayed(new app.common.ScreenRunnable(setupViewModel, 16), 1000L);
        messageDialog.dismiss();
    }

    @Override
    public void openDoctorRequestRouter(String transactionId, ScreenRoute fragmentClass, boolean isSuccess) {
        // Replaces whatever is in the fragment container, tagging the new fragment with this
        // activity's simple class name.
        Fragment doctorRequestFragment = new DoctorRequestRouterContentFragment();
        doctorRequestFragment.setArguments(DoctorRequestRouterContentFragment.Companion.createArguments(transactionId, fragmentClass));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, doctorRequestFragment, ObnetecAppointmentActivityMvvm.class.getSimpleName());
        // After a success the router is not added to the back stack, so Back does not return to
        // the screen it replaced. Otherwise Back pops back to that screen.
        if (!isSuccess) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void onPostCreateSetup(Bundle savedInstanceState) {
        // The layout and toolbar must be set before any findViewById call below can find its view.
        setContentView(R.layout.activity_home_admin);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        contentView = findViewById(R.id.loading_overlay);
        loadingAnimation = findViewById(R.id.progressBar5);
        // The Lottie animation loops, and a repeat count of -1 makes it repeat without end while
        // the overlay is visible.
        loadingAnimation.setAnimation(R.raw.tivi_app);
        loadingAnimation.loop(true);
        loadingAnimation.setRepeatCount(-1);
        contentView.setOnTouchListener(ConsumeTouchListener.appointmentsTouchBlocker);
        loadingHelper = new AppNavigator(this);
        Intent intent = getIntent();
        // sessionData and patientProfile are dereferenced later with no null check, so these two
        // extras are required. The eligibility extra may be null and is handled further down.
        // Missing boolean extras read as false.
        AppointmentParams sessionData = intent.getParcelableExtra("EXTRA_APPOINTMENT_PARAMS");
        ExpandableServiceProviderDetails patientProfile = intent.getParcelableExtra("EXTRA_EXPANDABLE_SERVICE_PROVIDER");
        Eligibility appointmentSlot = intent.getParcelableExtra("EXTRA_ELIGIBILITY");
        boolean isUpdateMode = intent.getBooleanExtra("EXTRA_IS_EDIT_MODE", false);
        String appointmentId = intent.getStringExtra("EXTRA_APPOINTMENT_ID");
        VisitType visitType = intent.getParcelableExtra("EXTRA_VISIT_TYPE");
        lastAppointmentTime = getIntent().getLongExtra("EXTRA_LAST_APPOINTMENT_TIME", 0L);
        String allowWaitingListFlag = getIntent().getStringExtra("EXTRA_WAITING_STATUS_LIST");
        boolean isWaitingListAllowed = getIntent().getBooleanExtra("IS_SAME_FIELD_APPOINTMENT_UPDATE", false);
        AppointmentSetupViewModel setupViewModel = ViewModelProviders.of(this, viewModelFactory).get(AppointmentSetupViewModel.class);
        viewModel = setupViewModel;
        ScreenRoute module = ScreenRoute.OFFICE_SERVICE;
        long lastTime = lastAppointmentTime;
        // start() is called before any session field is assigned, so it cannot rely on the values
        // set below.
        setupViewModel.start();
        setupViewModel.sessionData = sessionData;
        setupViewModel.appointmentId = appointmentId;
        setupViewModel.selectedVisitType = visitType;
        setupViewModel.isUpdateMode = isUpdateMode;
        setupViewModel.isWaitingListAllowed = isWaitingListAllowed;
        setupViewModel.eligibilityRequest = module;
        setupViewModel.allowWaitingListFlag = allowWaitingListFlag;
        setupViewModel.selectedDateMillis = lastTime;
        setupViewModel.memberIdCode = sessionData.getMemberIdCode();
        String memberId = setupViewModel.memberId = setupViewModel.sessionData.getMemberId();
        // Any error is replaced by a MemberRemarks with -9999 and an empty list, so
        // RemarksConsumer always receives an item. The trampoline scheduler subscribes on the
        // current thread.
        Disposable disposable = setupViewModel.analyticsTracker.fetchCustomerDetails(setupViewModel.memberIdCode, memberId, "900", "002")
                .onErrorReturnItem(new MemberRemarks(setupViewModel.memberIdCode, setupViewModel.memberId, -9999, new ArrayList<>(0)))
                .subscribeOn(Schedulers.trampoline())
                .subscribe(new RemarksConsumer(setupViewModel, 1));
        setupViewModel.disposables.add(disposable);
        setupViewModel.patientProfile = patientProfile;
        ProfessionArea firstEntry;
        // The first profession area is the only one used. An empty list leaves firstEntry null,
        // and both entryCode and entryName then become empty strings.
        if (patientProfile.getProfessionAreaList().size() > 0) {
            firstEntry = patientProfile.getProfessionAreaList().get(0);
        } else {
            firstEntry = null;
        }
        String emptyText = "";
        String entryCode;
        if (firstEntry == null) {
            entryCode = "";
        } else {
            String code = firstEntry.getCodeAlias();
            // A null code alias on an existing entry throws a NullPointerException here instead of
            // reaching stripLeadingZeros.
            Objects.requireNonNull(code);
            entryCode = AppUtils.stripLeadingZeros(code);
        }
        setupViewModel.entryCode = entryCode;
        setupViewModel.entryName = firstEntry == null ? "" : firstEntry.getDescriptionAlias();
        setupViewModel.providerType = patientProfile.getSummonType();
        setupViewModel.errorHandler.update(patientProfile, setupViewModel.navigator);
        // In update mode with a session that is not eligible for submit, the visit type is
        // selected by code with FALSE before any eligibility branch runs.
        if (!setupViewModel.isEligibleForSubmit() && setupViewModel.isUpdateMode) {
            setupViewModel.setVisitTypeByCode.setValue(Boolean.FALSE);
        }
        setupViewModel.appointmentSlot = appointmentSlot;
        // There are three outcomes. An eligible slot loads the setup directly. An ineligible slot
        // goes to the popup, blocked or general-error handling. A null slot loads the setup only
        // if isEligibleForSubmit() is true.
        if (appointmentSlot != null) {
            if (appointmentSlot.isEligible()) {
                setupViewModel.loadAppointmentSetup();
            } else {
                int providerType = setupViewModel.providerType;
                // A non-blocking popup is shown when every eligibility reason is a same-field one ("N6"/"08")
                boolean showSameFieldPopup;
                // All four conditions must hold before the reason codes are checked. Otherwise
                // showSameFieldPopup stays false.
                if (setupViewModel.isWaitingListAllowed && !setupViewModel.isUpdateMode
                        && setupViewModel.featureFlags.getSession().type == ConnectionStrength.STRONG
                        && !appointmentSlot.isEligible()) {
                    List<Eligibility.Result> reasons = appointmentSlot.getResultsList();
                    // A null or empty reason list leaves this false. For example, codes [N6, 08]
                    // keep it true, but [N6, 9500] set it to false at the second code and stop the
                    // loop.
                    boolean onlySameFieldReasons = false;
                    if (reasons != null && reasons.size() > 0) {
                        onlySameFieldReasons = true;
                        for (Eligibility.Result reason : reasons) {
                            String reasonCode = reason.getCode();
                            if (!"N6".equals(reasonCode) && !"08".equals(reasonCode)) {
                                onlySameFieldReasons = false;
                                break;
                            }
                        }
                    }
                    if (onlySameFieldReasons) {
                        List<Eligibility.FutureAppointment> scheduledAppointments = appointmentSlot.getFutureAppointmentList();
                        boolean singleMatchingAppointment;
                        // The popup needs exactly one future appointment whose visit type is null,
                        // empty, "8" or "3", and the provider type must also be 3. For example,
                        // one appointment of type "8" with providerType 3 shows the popup, while
                        // two appointments never do.
                        if (scheduledAppointments != null && scheduledAppointments.size() == 1) {
                            String typeCode = scheduledAppointments.get(0).getVisitType();
                            singleMatchingAppointment = AppUtils.isNullOrEmpty(typeCode) || typeCode.equals("8") || typeCode.equals("3");
                        } else {
                            singleMatchingAppointment = false;
                        }
                        showSameFieldPopup = singleMatchingAppointment && providerType == 3;
                    } else {
                        showSameFieldPopup = false;
                    }
                } else {
                    showSameFieldPopup = false;
                }
                if (showSameFieldPopup) {
                    List<Eligibility.FutureAppointment> scheduledAppointments = appointmentSlot.getFutureAppointmentList();
                    if (scheduledAppointments != null) {
                        DialogModel.Button confirmButton = new DialogModel.Button(setupViewModel.repository.getString(R.string.obnetec_appointment_activity_mvvm_confirm_button), "");
                        DialogModel.Button cancelButton = new DialogModel.Button(setupViewModel.repository.getString(R.string.cancel), "");
                        Eligibility.FutureAppointment scheduledAppointment = scheduledAppointments.get(0);
                        String doctorName = scheduledAppointment.getPractitionerTitle() + " " + scheduledAppointment.getPractitionerName() + " " + scheduledAppointment.getPractitionerLastName();
                        ExpandableServiceProviderDetailsEntry selectedProvider = setupViewModel.errorHandler.getState();
                        // With no selected provider, both the name and the parenthesised
                        // description are empty. A non-empty subtitle S becomes "(S)", which is
                        // appended directly to the formatted title with no space.
                        String providerName = selectedProvider != null ? selectedProvider.serviceProviderTitleEntry.title : "";
                        String providerDescription = selectedProvider != null && !AppUtils.isNullOrEmpty(selectedProvider.serviceProviderTitleEntry.subtitle)
                                ? "(" + selectedProvider.serviceProviderTitleEntry.subtitle + ")" : "";
                        String dateTime = scheduledAppointment.getAppointmentDate();
                        Date date = FormatUtils.parseIsoDate(dateTime);
                        // Weekday names in the date text follow the Hebrew (Israel) locale, built
                        // with the language code "iw".
                        Locale locale = new Locale.Builder().setLanguage("iw").setRegion("IL").build();
                        // The date text is empty when parseIsoDate returns null, and the time text
                        // is empty when the raw date string is null or empty. Either one can be
                        // empty without the other.
                        String dateText = date != null ? FormatUtils.formatDateLocale(date, "EEE dd/MM/yy", locale) : "";
                        String timeText = !AppUtils.isNullOrEmpty(dateTime) ? FormatUtils.convertDateString(dateTime, "HH:mm") : "";
                        String popupTitle = String.format(setupViewModel.repository.getString(R.string.appointment_pre_approval_same_field_popup_title), providerName) + providerDescription;
                        String popupMessage = String.format(setupViewModel.repository.getString(R.string.appointment_pre_approval_same_field_popup_sub_title), doctorName, dateText, timeText);
                        // The dialog carries a fixed icon, a null fourth argument, confirm and
                        // cancel buttons whose second values are empty strings, and false as its
                        // final flag.
                        DialogModel dialogModel = new DialogModel(popupTitle, popupMessage, Integer.valueOf(R.drawable.ic_appointment_setup_dialog_model), null, confirmButton, cancelButton, false);
                        String dialogMessage = dialogModel.message;
                        setupViewModel.visitTitleState.setValue(!AppUtils.isNullOrEmpty(dialogMessage) ? dialogMessage : emptyText);
                        // The pair's TRUE goes to the resetPendingDialog observer, which is
                        // registered further down and receives this value once the activity is
                        // started.
                        setupViewModel.resetPendingDialog.setValue(new Pair<>(dialogModel, Boolean.TRUE));
                        setupViewModel.sendCommonEvent(CalendarLogPaths.CalendarLogEvent.SAME_FIELD_APPOINTMENT_NON_BLOCK_POPUP);
                    } else {
                        // The list should be present after the size check above. If it is null,
                        // the error is reported and the activity is set to exit.
                        setupViewModel.handleError(new Throwable("eligibility getFutureAppointmentList() returns null"),
                                ErrorDialogAction.EXIT_ACTIVITY);
                    }
                } else if (appointmentSlot.getResultsList() != null && appointmentSlot.getResultsList().size() > 0) {
                    String firstReasonCode = appointmentSlot.getResultsList().get(0).getCode();
                    // Only the first reason is checked for these two codes. A waiting date is set
                    // only when a next-quarter date string is present.
                    if ((firstReasonCode.equals("9500") || firstReasonCode.equals("1021")) && !TextUtils.isEmpty(appointmentSlot.getNextQuarterDateString())) {
                        setupViewModel.hasWaitingDate = true;
                        setupViewModel.waitingDate = FormatUtils.parseIsoDate(appointmentSlot.getNextQuarterDateString());
                    }
                    setupViewModel.eligibilityBlockedEvent.setValue(null);
                    MutableLiveData<String> blockMessage = setupViewModel.visitTitleState;
                    List<Eligibility.Result> reasons = appointmentSlot.getResultsList();
                    // Reasons are split into two builders. The message uses the text of the
                    // non-N6/08 reasons when there is any, and falls back to the N6/08 text
                    // otherwise. For example, [08, N6] leaves blockingReasons empty, so the
                    // same-field text is used.
                    StringBuilder blockingReasons = new StringBuilder();
                    StringBuilder sameFieldReasons = new StringBuilder();
                    if (reasons != null) {
                        for (Eligibility.Result reason : reasons) {
                            String reasonCode = reason.getCode();
                            if (!reasonCode.equals("N6") && !reasonCode.equals("08")) {
                                setupViewModel.appendVisitTypeDescription(blockingReasons, reason, reasons);
                                continue;
                            }
                            setupViewModel.appendVisitTypeDescription(sameFieldReasons, reason, reasons);
                        }
                    }
                    blockMessage.setValue(!AppUtils.isNullOrEmpty(blockingReasons.toString()) ? blockingReasons.toString() : sameFieldReasons.toString());
                } else {
                    setupViewModel.generalErrorEvent.setValue(null);
                }
            }
        } else if (setupViewModel.isEligibleForSubmit()) {
            setupViewModel.loadAppointmentSetup();
        }
        // The title reads as a change of appointment in update mode and as a new booking
        // otherwise. Both versions embed the session's service name.
        String serviceName = setupViewModel.sessionData.getServiceName();
        if (setupViewModel.isUpdateMode) {
            setupViewModel.lastVisitCode = setupViewModel.repository.getStringFormatted(R.string.change_appointment_x, serviceName);
        } else {
            setupViewModel.lastVisitCode = setupViewModel.repository.getStringFormatted(R.string.obnetec_appointment_activity_mvvm_last_visit_code, serviceName);
        }
        setupViewModel.specialVisitCount = setupViewModel.sessionData.getSpecialVisitCount();
        viewModel.setNavigator(loadingHelper);
        // A dialog is shown on every run of onPostCreateSetup. Its title is lastVisitCode, its
        // request code is the special visit count, and its primary button is a ClickHandler bound
        // to this activity.
        ButtonConfig buttonConfig = ButtonConfig.ofPrimary(new ClickHandler(this, 4));
        AppointmentSetupViewModel appointmentSetupViewModel = viewModel;
        String title = appointmentSetupViewModel.lastVisitCode;
        int requestCode = appointmentSetupViewModel.specialVisitCount;
        AlertDialogBuilder builder = new AlertDialogBuilder(this, title);
        builder.buttonConfig = buttonConfig;
        builder.setRequestCode(requestCode);
        builder.show();
        // The observers are registered after the branches above have set values. LiveData hands
        // each new observer the latest value once the activity is started, so nothing set earlier
        // is lost.
        viewModel.navigateBackEvent.observe(this, new AppointmentStateObserver(this, 0));
        viewModel.showMessageEvent.observe(this, new AppointmentObserver(this, 3));
        viewModel.showErrorEvent.observe(this, new AppointmentStateObserver(this, 5));
        viewModel.showVisitTypeSelectionEvent.observe(this, new AppointmentEventObserver(this, 5));
        viewModel.visitTypeState.observe(this, new AppointmentObserver(this, 5));
        viewModel.resetPendingDialog.observe(this, new AppointmentStateObserver(this, 6));
        viewModel.closeScreenEvent.observe(this, new AppointmentEventObserver(this, 6));
        viewModel.openSummaryEvent.observe(this, new AppointmentObserver(this, 6));
        viewModel.openCalendarEvent.observe(this, new AppointmentStateObserver(this, 7));
        viewModel.openTimeSlotsEvent.observe(this, new AppointmentEventObserver(this, 7));
        viewModel.onNoVisitTypes.observe(this, new AppointmentEventObserver(this, 0));
        viewModel.showWaitingListEvent.observe(this, new AppointmentObserver(this, 0));
        viewModel.showTitleEvent.observe(this, new AppointmentStateObserver(this, 1));
        viewModel.setVisitTypeByCode.observe(this, new AppointmentEventObserver(this, 1));
        viewModel.eligibilityBlockedEvent.observe(this, new AppointmentObserver(this, 1));
        viewModel.generalErrorEvent.observe(this, new AppointmentStateObserver(this, 2));
        viewModel.waitingListState.observe(this, new AppointmentEventObserver(this, 2));
        viewModel.showNoVisitTypesEvent.observe(this, new AppointmentObserver(this, 2));
        viewModel.statusLiveData.observe(this, new AppointmentStateObserver(this, 3));
        viewModel.loadingState.observe(this, new AppointmentEventObserver(this, 3));
        viewModel.errorState.observe(this, new AppointmentStateObserver(this, 4));
        viewModel.appointmentParamsEvent.observe(this, new AppointmentEventObserver(this, 4));
        viewModel.doctorRequestEvent.observe(this, new AppointmentObserver(this, 4));
        viewModel.sessionInfoEvent.observe(this, bubble -> {
            // Null title, message and link fall back to empty strings, but the button text is read
            // directly. Dismissing the dialog in any way finishes the appointment flow.
            MessageDialog dialog = new app.dialog.MessageDialogFactory().createMessageDialog(this, bubble.title != null ? bubble.title : "",
                    bubble.message != null ? bubble.message : "", bubble.iconRes, bubble.link != null ? bubble.link.text : "", bubble.button.text);
            dialog.setOnDismissListener(d -> viewModel.finishAppointmentFlow());
            dialog.show();
        });
        viewModel.finishFlowEvent.observe(this, unused -> {
            // The result is RESULT_OK with result code 1 from PelriTixActivity. The visit-type and
            // eligibility back path uses 0 instead.
            setResult(Activity.RESULT_OK, PelriTixActivity.createResultIntent(1));
            finish();
        });
    }

    public void openMainScreen(Bundle arguments) {
        Intent intent = new Intent(this, MainActivity.class);
        // An existing MainActivity is reused and the activities above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Arguments are copied as extras only when non-null. A null bundle opens the main screen
        // with no extras.
        if (arguments != null) {
            intent.putExtras(arguments);
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The fragment in the container gets the first chance, and a ResultListener that returns
        // true fully handles Back.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (!(fragment instanceof ResultListener) || !((ResultListener) fragment).onBackPressed()) {
            if ((fragment instanceof AppointmentVisitTypeFragment) || (fragment instanceof EligibilityFragment)) {
                // On the visit-type or eligibility screen, RESULT_OK is set before the
                // default back handling.
                setResult(Activity.RESULT_OK, PelriTixActivity.createResultIntent(0));
                super.onBackPressed();
                return;
            }
            // Any other screen falls back to the default handling, and then a runnable bound to
            // this activity is posted to run 500 ms later.
            super.onBackPressed();
            new Handler().postDelayed(new androidx.activity.h_2(this, 14), 500);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The factory must be set before super.onCreate, because that call recreates saved
        // fragments and needs the factory to build them.
        getSupportFragmentManager().setFragmentFactory(featureFlags);
        super.onCreate(savedInstanceState);
    }

    /**
     * Wraps the popup continue action in click tracing. The finally block makes sure onClickExit
     * runs even if continueAfterPopup throws.
     */
    public static void onPopupButtonClick(ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm, MessageDialog dialog, View view) {
        ClickTrace.onClickEnter(view);
        try {
            obnetecAppointmentActivityMvvm.continueAfterPopup(dialog);
        } finally {
            ClickTrace.onClickExit();
        }
    }

    /**
     * This and the other pilot navigation callbacks have empty bodies, so calls made through
     * DoctorRequestPilotNavigationApi have no effect in this activity.
     */
    @Override
    public void navigateToAppointments() {
    }

    @Override
    public void navigateToHome() {
    }

    @Override
    public AndroidInjector<Fragment> androidInjector() {
        return fragmentInjector;
    }

    @Override
    public void navigateToMessages() {
    }

    @Override
    public void navigateToPrescriptions() {
    }

    @Override
    public void navigateToReferrals() {
    }

    @Override
    public void navigateToPelriTix() {
    }

    @Override
    public void navigateToLabResults() {
    }

    @Override
    public void navigateToDocuments() {
    }

    @Override
    public void navigateToPersonalArea() {
    }

    @Override
    public void navigateToNotice(NotesViewModel.NoticeKind state) {
    }

    /**
     * Empty like the other callbacks. It does not call onBackPressed, so a back request from the
     * pilot API leaves the current screen in place.
     */
    @Override
    public void navigateBack() {
    }
}
