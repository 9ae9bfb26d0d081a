/*
 * Shows the summary step of a request to a doctor, based on the sections held in the
 * activity-scoped ObligationInfo. From there the user can edit a section, change the contact phone
 * or submit the request. onCreateView inflates and binds the views and click listeners.
 * onActivityCreated then gets the shared ObligationInfo, builds a fragment-scoped
 * SummaryViewModel, copies section ids, names and enabled types into it, and attaches LiveData
 * observers. On submit the phone is validated and buildRequestBody turns each section into builder
 * calls. Then a create call (new request) or an update call (edited request) runs on RxJava
 * schedulers, its result lands on the main thread, and its subscription is kept in disposables
 * until the view is destroyed.
 */
package com.renletix.obnetec.ui.rensarel.summary;

import app.common.AlertDialogHelper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import analytics.SummaryAnalytics;
import app.appointments.AppointmentFetcher;
import app.landevex.BiLogger;
import app.buttons.ButtonListState;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.doctorrequest.DoctorRequestBodyObject;
import com.renletix.obnetec.api.model.doctorrequest.RequestIdRaw;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;
import com.renletix.obnetec.ui.custom.phoneedittext.PhoneEditText;
import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorFragment;
import app.common2.FormatUtils;
import app.common2.KeyboardUtils;
import app.common2.ResourceHelper;
import app.telemetry.ActionRunnable;
import datos.SwitchConsumer;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import app.errordialog.ErrorDialogAction;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import familymembers2.GetAuthenticatedUser;
import app.doctorrequest.handlers.ViewClickListener;
import di.injection.ContentView;
import timber.log.Timber;
import app.navigation3.NavigationManager;
import obligation.ObligationInfo;
import phoneinput.PhoneInputPresenterImpl;
import app.requests.CalendarSection;
import app.requests.Doctor;
import app.requests.MedicationWithIndication;
import app.requests.PrescriptionRequest;
import app.requests.Section;
import listeners.ResultListener;
import servertime.ServerTimeHolder;
import zalravex.SummaryButtonClickListener;
import zalravex.SummaryButtonListListener;
import zalravex.SummaryDialogActionListener;
import zalravex.SummaryDialogObserver;
import zalravex.SummaryDialogTrackingListener;
import zalravex.SummaryErrorConsumer;
import zalravex.SummaryHeaderObserver;
import zalravex.SummaryIconObserver;
import zalravex.SummaryOptionsListener;
import zalravex.SummarySubmitClickListener;
import zalravex.SummaryTextWatcher;
import toolbar.ToolbarButton;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import viewmodel3.ViewModelFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import okhttp.tracing.ClickTrace;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;
import app.customer.SignedInCustomer;
import app.common.ScreenRunnable;

public class RequestFromDoctorSummaryFragment extends Fragment implements ContentView, ResultListener {

    public static final int NO_TYPE = 0;
    public TextView itemCountText;
    public TextView doctorNameText;
    public TextView doctorSpecialtyText;
    public View doctorCardView;
    public ImageView doctorIconImageView;
    public ConstraintLayout consolLayout;
    public NestedScrollView summaryScrollView;
    public ButtonListMvvm sectionRecyclerView;
    public ButtonListMvvm medicationsRecyclerView;

    /**
     * Supplies the server's current time; buildRequestBody uses it as both start and end date of
     * single-day approval sections (types 4, 5, 10 and 11).
     */
    public ServerTimeHolder dateTimeFormatter;
    public View expandToggleButton;
    public Drawable arrowDownIcon;
    public ImageView arrowDirectionImage;
    public Drawable arrowUpIcon;
    public PhoneEditText phoneInput;
    public PhoneInputPresenterImpl phoneInputHelper;
    public View focusView;
    public View addSectionBtn;
    public Button submitVisitRequestButton;
    public Button cancelButtonSummary;
    /** Shown only while the request is new (isNewRequest). */
    public View backButton;
    /** Shown while at least one enabled section type is selected (hasSelectedSections). */
    public View rootLayout;
    public View editLayout;
    /**
     * Activity-scoped shared state, set in onActivityCreated; nearly every method reads it, so
     * none of them may run before that call.
     */
    public ObligationInfo parentViewModel;
    public CustomerInfo customerInfo;
    /**
     * Fragment-scoped view model, created in onActivityCreated with a flag taken from
     * parentViewModel.isNewRequest().
     */
    public SummaryViewModel viewModel;
    /** The activity's date-and-place flow, moved on once an edited request is saved. */
    public app.obligation.ui3.ObligationDateAndPlaceViewModel sharedViewModel;
    /**
     * Given to the phone field as its prefix invalidation list in onCreateView; Arrays.asList
     * wraps this array without copying it.
     */
    public final String[] prefixList = {"04", "08",
            "054", "09", "02",
            "03", "067", "052",
            "050", "055", "066",
            "053", "056", "058",
            "059", "068", "064",
            "065", "051", "158",
            "153", "077", "072",
            "151", "073", "074",
            "076"};
    /**
     * Holds the create and update subscriptions made in submitRequest so onDestroyView can cancel
     * them.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public NavigationManager navigationManager;
    public ErrorManager dispatcherProvider;
    public ErrorMapper errorHandler;
    public AppointmentFetcher sectionRepository;

    public ResourceHelper resourceProvider;

    /**
     * Passed to the SummaryViewModel factory, where it becomes the view model's userSession.
     */
    public ResourceHelper dataSource;

    public SummaryAnalytics summaryAnalytics;
    public ViewModelFactory viewModelFactory;

    /**
     * Logs a screen event with the member's id code and id on each resume; onActivityCreated runs
     * before the first onResume, so parentViewModel is already set.
     */
    @Override
    public final void onResume() {
        super.onResume();
        BiLogger.logEventWithIds("1972:2021:2884:2886", String.valueOf(parentViewModel.memberIdCode), parentViewModel.memberId);
    }

    /**
     * clear() disposes in-flight create or update calls so their callbacks stop once the views are
     * gone, and the container stays usable for the next view; dispose() would make every later
     * add() dispose at once.
     */
    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }


    /**
     * Runs after onCreateView, so every view field used below is already bound.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so every fragment of that activity asking this provider for
        // ObligationInfo gets the same instance.
        parentViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(ObligationInfo.class);
        parentViewModel.setToolbarButton(ToolbarButton.CLOSE);


        // The third argument is the inverse of isNewRequest(). SummaryViewModel stores it both as
        // isEditing and, inverted, as its isNewRequest LiveData.
        SummaryViewModel.SummaryViewModelFactory summaryViewModelFactory = new SummaryViewModel.SummaryViewModelFactory(sectionRepository, dataSource, !parentViewModel.isNewRequest(), dispatcherProvider, errorHandler, summaryAnalytics);
        // ViewModelProvider calls the factory only when this fragment has no SummaryViewModel yet;
        // after a configuration change the stored instance, with its first isEditing value, comes
        // back.
        viewModel = ViewModelProviders.of(this, summaryViewModelFactory).get(SummaryViewModel.class);

        ObligationInfo summaryParentViewModel = parentViewModel;
        ArrayList<Integer> sectionTypes = summaryParentViewModel.getSectionTypes();
        // drop the types whose settings are disabled
        for (Section section : summaryParentViewModel.sections) {
            int sectionType = section.getSectionType();
            // The Integer cast picks remove(Object), which deletes the matching value; with types
            // [1, 9, 7] and type 9 disabled the list becomes [1, 7], while remove(9) would read 9
            // as an index and throw IndexOutOfBoundsException.
            if (!summaryParentViewModel.sectionSettings.forType(sectionType).enabled)
                sectionTypes.remove((Integer) sectionType);
        }
        SummaryViewModel summaryViewModel = this.viewModel;
        ArrayList<Section> sections = parentViewModel.sections;
        // Cleared and refilled in section order, the same order as the names given to
        // sectionDescriptions, so list row n maps to sectionIds.get(n) in editSection.
        summaryViewModel.sectionIds.clear();
        summaryViewModel.sectionTypes = sectionTypes;
        ArrayList<String> descriptions = new ArrayList<>();
        for (Section section : sections) {
            summaryViewModel.sectionIds.add(section.getId());
            descriptions.add(section.getName());
        }
        // The ButtonListState objects live in the view model and outlive the view, so each is
        // created once and only its names are replaced.
        if (summaryViewModel.sectionDescriptions == null)
            summaryViewModel.sectionDescriptions = new ButtonListState();
        summaryViewModel.sectionDescriptions.setNames(descriptions);

        ArrayList<String> sectionTitles = new ArrayList<>();
        // One title per remaining enabled type, looked up in the repository's sectionNames; this
        // list is bound to medicationsRecyclerView below.
        for (int sectionType : summaryViewModel.sectionTypes) {
            sectionTitles.add(summaryViewModel.sectionRepository.sectionNames.getName(sectionType));
        }
        if (summaryViewModel.sectionTitles == null)
            summaryViewModel.sectionTitles = new ButtonListState();
        summaryViewModel.sectionTitles.setNames(sectionTitles);


        // Set before the observers are attached; LiveData still delivers the latest value to each
        // observer when it becomes active, so the header observer sees it.
        viewModel.hasSelectedSections.setValue(viewModel.sectionTypes.size() > 0);

        // The title counts all sections, including those whose type was dropped from sectionTypes
        // above.
        setSectionCount(parentViewModel.sections.size());

        sectionRecyclerView.bindViewModel(viewModel.sectionDescriptions, this);
        String endImageDescription = getString(R.string.request_from_doctor_summary_section_edit);
        sectionRecyclerView.setEndImageViewContentDescriptionPrefix(endImageDescription);
        String startImageDescription = getString(R.string.request_from_doctor_summary_section_delete);
        sectionRecyclerView.setStartImageViewContentDescriptionPrefix(startImageDescription);
        sectionRecyclerView.setListeners(new SummaryButtonListListener(this, 0), new SummaryOptionsListener(this), new SummaryDialogActionListener(this));

        ButtonListState buttonList = viewModel.sectionTitles;
        medicationsRecyclerView.bindViewModel(buttonList, this);
        medicationsRecyclerView.setListeners(new SummaryOptionsListener(this), null, null);


        // The stored number is passed to the helper built on phoneInput in onCreateView.
        String phone = parentViewModel.getPhoneNumber();

        phoneInputHelper.formatForDisplay(phone);


        // Observers use the view lifecycle owner, so they detach in onDestroyView and a fresh set
        // is attached for each new view.
        parentViewModel.screenState.observe(getViewLifecycleOwner(), new SummaryHeaderObserver(this, 0));
        viewModel.navigationEvent.observe(getViewLifecycleOwner(), new SummaryDialogObserver(this, 0));
        viewModel.isBusy.observe(getViewLifecycleOwner(), new SummaryIconObserver(this, 0));
        viewModel.hasSelectedSections.observe(getViewLifecycleOwner(), new SummaryHeaderObserver(this, 1));
        viewModel.errorEvent.observe(getViewLifecycleOwner(), new SummaryDialogObserver(this, 1));
        viewModel.isNewRequest.observe(getViewLifecycleOwner(), new SummaryIconObserver(this, 1));
    }

    /**
     * Consumes every back press: new and edited requests get the exit dialog, and any other state
     * finishes the activity directly.
     */
    @Override
    public final boolean onBackPressed() {
        if (parentViewModel.isNewRequest()) showExitDialog();
        else if (parentViewModel.isEditRequest()) {
            showExitDialog();
        } else {
            requireActivity().finish();
        }
        return true;
    }

    /**
     * The lint suppression covers Resources.getDrawable, used without a theme to load the two
     * chevron icons.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_request_from_doctor_summary, container, false);


        Resources resources = getResources();
        arrowDownIcon = resources.getDrawable(R.drawable.ic_chevron_down);
        arrowUpIcon = resources.getDrawable(R.drawable.ic_chevron_up);


        summaryScrollView = v.findViewById(org.koin.androidx.ext.R.id.scrollView);
        doctorCardView = v.findViewById(R.id.include_layout_request_from_doctor_summary);
        doctorNameText = doctorCardView.findViewById(R.id.intro_text_tx);
        doctorSpecialtyText = doctorCardView.findViewById(R.id.name_text_tx);
        doctorIconImageView = doctorCardView.findViewById(R.id.profile_icon_image);
        itemCountText = v.findViewById(R.id.label_text_tx);
        sectionRecyclerView = v.findViewById(R.id.section_recycler_view);
        consolLayout = v.findViewById(R.id.summary_container);
        expandToggleButton = v.findViewById(R.id.summary_header_toggle);
        arrowDirectionImage = v.findViewById(R.id.arrow_down_image);
        medicationsRecyclerView = v.findViewById(R.id.medications_recycler_view);
        phoneInput = v.findViewById(R.id.phone_input);
        addSectionBtn = v.findViewById(R.id.add_section_button_summary);
        submitVisitRequestButton = v.findViewById(R.id.next_button);
        cancelButtonSummary = v.findViewById(R.id.cancel_button);
        backButton = v.findViewById(R.id.back_button);
        rootLayout = v.findViewById(R.id.root_layout);
        editLayout = v.findViewById(R.id.edit_layout);

        consolLayout.setOnClickListener(new SummaryButtonClickListener(this, 1));
        expandToggleButton.setOnClickListener(new SummarySubmitClickListener(this, 1));

        // Built on the same PhoneEditText before onActivityCreated formats the stored number and
        // before submitRequest validates it.
        phoneInputHelper = new PhoneInputPresenterImpl(phoneInput);
        List<String> prefixList = Arrays.asList(this.prefixList);
        phoneInput.setPrefixInvalidationList(prefixList);
        SummaryTextWatcher textWatcher = new SummaryTextWatcher(this);
        // replace the watcher previously attached to the phone field
        TextWatcher previousWatcher = phoneInput.textWatcher;
        // Removing the earlier watcher keeps exactly one watcher on the EditText; otherwise every
        // edit would fire both the old watcher and SummaryTextWatcher.
        if (previousWatcher != null) {
            phoneInput.editText.removeTextChangedListener(previousWatcher);
        }
        phoneInput.textWatcher = textWatcher;
        phoneInput.editText.addTextChangedListener(textWatcher);
        addSectionBtn.setOnClickListener(new SummarySubmitClickListener(this, 0));
        submitVisitRequestButton.setOnClickListener(new ViewClickListener(this, 3));
        cancelButtonSummary.setOnClickListener(new SummaryButtonClickListener(this, 0));
        // Focus is placed on this view here and again in onExpandToggleClicked, before the
        // keyboard is hidden there.
        focusView = v.findViewById(R.id.estimated_length_text_tx);
        focusView.requestFocus();

        new GetAuthenticatedUser();
        customerInfo = SignedInCustomer.info;
        return v;
    }

    /**
     * Adds builder data for each section of parentViewModel.sections in list order, then returns
     * the built body. Types the switch does not match, such as 6 or 8, add nothing. Types 1 to 3
     * must be CalendarSection and type 9 PrescriptionRequest, or the cast throws
     * ClassCastException. When a builder method returns null, the failure is logged through Timber
     * and passed to handleError, and the loop goes on, so the body is still built.
     */
    public final DoctorRequestBodyObject buildRequestBody(DoctorRequestBodyObject.Builder bodyBuilder) {
        // Every failure in the loop uses EXIT_ACTIVITY as the error dialog action.
        ErrorDialogAction action = ErrorDialogAction.EXIT_ACTIVITY;
        for (Section section : parentViewModel.sections) {
            int sectionType = section.getSectionType();
            switch (sectionType) {
                case 1:
                case 2:
                case 3:
                    CalendarSection calendarSection = (CalendarSection) section;
                    // Both calendar dates are formatted as ISO dates and sent together with the
                    // section text.
                    String startDate = FormatUtils.formatIsoDate(calendarSection.getStartDate());
                    String endDate = FormatUtils.formatIsoDate(calendarSection.getEndDate());
                    if (bodyBuilder.addApprovalWithDateRangeSection(sectionType, calendarSection.getText(), startDate, endDate) == null) {
                        Timber.tag("RequestFromDoctorSummaryFragment").log(30, String.format("Dev technical - %s, %s", "40001", "addSelectedSectionsDataToBodyObject - addApprovalWithDateRangeSection, Incorrect request type: " + sectionType));
                        viewModel.handleError(new Throwable("Incorrect request type: " + sectionType), action);
                    }
                    break;
                case 4:
                case 5:
                case 10:
                case 11:
                    // Server time, not device time, so the section covers the server's current
                    // date as both start and end.
                    String todayDate = FormatUtils.formatIsoDate(dateTimeFormatter.getServerTime());
                    // every type except 5 is sent as type 4
                    int type = sectionType != 5 ? 4 : sectionType;
                    // A null text becomes an empty string here, while type 7 below passes
                    // getText() unchanged.
                    String sectionDetails = section.getText() != null ? section.getText() : "";
                    if (bodyBuilder.addApprovalSection(type, sectionDetails, todayDate, todayDate) == null) {
                        Timber.tag("RequestFromDoctorSummaryFragment").log(30, String.format("Dev technical - %s, %s", "40002", "addSelectedSectionsDataToBodyObject - addApprovalSection, Incorrect request type: " + sectionType));
                        viewModel.handleError(new Throwable("Incorrect request type: " + sectionType), action);
                    }
                    break;
                case 7:
                    bodyBuilder.setGeneralRequestSection(section.getText());
                    break;
                case 9:
                    PrescriptionRequest prescriptionRequest = (PrescriptionRequest) section;
                    ArrayList<MedicationWithIndication> finalList = new ArrayList<>();
                    // Only items with a nonzero indication type are kept; items with types [0, 2,
                    // 0, 1] leave the two with 2 and 1.
                    for (MedicationWithIndication item : prescriptionRequest.getFormItems()) {
                        if (item.getIndicationType() != 0) finalList.add(item);
                    }
                    bodyBuilder.setPrescriptionSection(prescriptionRequest.buildSelectedMedications(), prescriptionRequest.getPrescriptionType(), prescriptionRequest.getText(), finalList);
                    break;
            }
        }
        return bodyBuilder.build();
    }

    /**
     * The null check on getSpecialtyId() comes first, so a doctor without a specialty gives false
     * instead of an unboxing NullPointerException; only specialty id 1 gives true.
     */
    public final boolean isEligibleForClinic(Doctor doctor) {
        return doctor != null && doctor.getSpecialtyId() != null && doctor.getSpecialtyId() == 1;
    }

    /**
     * A null sectionId opens the editor for a new section of that type, with arguments from
     * RequestFromDoctorFragment.newInstance. A non-null id opens it with type, id and
     * ARG_IS_IN_EDIT_MODE set to true. Both cases use the same action of the activity's nav host.
     */
    public final void openSectionEditor(int sectionType, String sectionId) {
        Bundle bundle;
        if (sectionId == null) {
            bundle = RequestFromDoctorFragment.newInstance(sectionType);
        } else {
            bundle = AlertDialogHelper.bundleOf("ARG_SECTION_TYPE", sectionType, "ARG_SECTION_ID", sectionId);
            bundle.putBoolean("ARG_IS_IN_EDIT_MODE", true);
        }
        androidx.navigation.Navigation.findNavController(requireActivity(), R.id.request_from_doctor_nav_host_fragment).navigate(R.id.action_fragment_request_from_doctor_summary_to_fragment_request_visit, bundle, null);
    }

    /**
     * Used for type-9 sections; only the section id is passed as an argument.
     */
    public final void openPrescriptionEditor(String sectionId) {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_SECTION_ID", sectionId);
        androidx.navigation.Navigation.findNavController(requireActivity(), R.id.request_from_doctor_nav_host_fragment).navigate(R.id.action_fragment_request_from_doctor_summary_to_fragment_request_from_doctor_prescription, bundle, null);
    }

    /**
     * Only the negative button gets a listener here (SummaryButtonListListener variant 3), and
     * SummaryDialogTrackingListener runs when the dialog is shown.
     */
    public final void showCancelDialog() {
        String title = getString(R.string.cancel_request_title);
        String message = getString(R.string.cancel_request_sub_title);
        DialogButton positiveButton = new DialogButton.Builder(R.string.summary_options_dialog_button).create();
        DialogButton.Builder negativeButtonBuilder = new DialogButton.Builder(R.string.custom_dialog_exit_anyway);
        negativeButtonBuilder.listener = new SummaryButtonListListener(this, 3);
        DialogButton negativeButton = negativeButtonBuilder.create();
        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(requireActivity());
        dialogBuilder.iconResId = R.drawable.ic_trash;
        dialogBuilder.title = title;
        dialogBuilder.message = message;
        dialogBuilder.positiveButton = positiveButton;
        dialogBuilder.negativeButton = negativeButton;
        Dialog dialog = new CustomDialog(dialogBuilder);
        dialog.setOnShowListener(new SummaryDialogTrackingListener(this, 0));
        dialog.show();
    }

    /**
     * Moves focus to focusView and hides the keyboard, then logs one of two event ids chosen by
     * isEditing. It then flips isBusy, which the SummaryIconObserver attached in onActivityCreated
     * reacts to.
     */
    public final void onExpandToggleClicked() {
        focusView.requestFocus();
        if (requireActivity() != null)
            KeyboardUtils.hideKeyboard(requireActivity());
        SummaryViewModel summaryViewModel = viewModel;
        String formId = String.valueOf(parentViewModel.memberIdCode);
        String userId = parentViewModel.memberId;
        String parameters = summaryViewModel.isEditing ? "1972:2217:2380:1611" : "1972:2021:2031:1611";
        BiLogger.logEventWithIds(parameters, formId, userId);
        SummaryViewModel summaryViewModel2 = viewModel;
        summaryViewModel2.isBusy.setValue(!summaryViewModel2.isBusy.getValue());
    }

    /**
     * Logs one of two fixed event ids chosen by the flag, with the member's id code and id.
     */
    public final void trackExpandAnalytics(boolean b) {
        String formUID = String.valueOf(parentViewModel.memberIdCode);
        String userId = parentViewModel.memberId;
        BiLogger.logEventWithIds(b ?
                        "1972:2021:2393:2394:1611" :
                        "1972:2021:2393:2045:1611"
                , formUID, userId);
    }

    /**
     * summary_title is a format string whose argument gets the count, so 3 sections put 3 into the
     * title.
     */
    public final void setSectionCount(int sectionsCount) {
        String sectionCountText = getString(R.string.summary_title, sectionsCount);
        itemCountText.setText(sectionCountText);
    }

    /**
     * Built like showCancelDialog, but its title and message come from resource ids and the
     * negative button uses SummaryButtonListListener variant 1; onBackPressed shows it for new and
     * edited requests.
     */
    public final void showExitDialog() {
        DialogButton positiveButton = new DialogButton.Builder(R.string.summary_options_dialog_button).create();
        DialogButton.Builder negativeButtonBuilder = new DialogButton.Builder(R.string.custom_dialog_summary_exit);
        negativeButtonBuilder.listener = new SummaryButtonListListener(this, 1);
        DialogButton negativeButton = negativeButtonBuilder.create();
        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(requireActivity());
        dialogBuilder.iconResId = R.drawable.ic_trash;
        dialogBuilder.setTitle(R.string.summary_exit_dialog_title);
        dialogBuilder.setMessage(R.string.summary_exit_dialog_message);
        dialogBuilder.positiveButton = positiveButton;
        dialogBuilder.negativeButton = negativeButton;
        dialogBuilder.create().show();
    }

    /**
     * sectionPosition indexes sectionIds, so it must be below sectionIds.size() or get throws
     * IndexOutOfBoundsException. isEditingSection is set before the lookup, so it stays true even
     * when no section has that id and the method returns early. The analytics event is the
     * edit-mode or the new-request variant, chosen by isEditing.
     */
    public final void editSection(int sectionPosition) {
        parentViewModel.isEditingSection = true;
        String sectionId = viewModel.getSectionId(sectionPosition);
        Section section = parentViewModel.findSectionById(sectionId);
        if (section != null) {
            SummaryViewModel summaryViewModel = viewModel;
            summaryViewModel.trackSectionClick(String.valueOf(parentViewModel.memberIdCode), parentViewModel.memberId, section.getSectionType(),
                    summaryViewModel.isEditing ?
                            SummaryAnalytics.ClickEvent.SUMMARY_EDIT_AWAITING_SPECIFIC_SECTION_EDIT_MODE_CLICK :
                            SummaryAnalytics.ClickEvent.SUMMARY_EDIT_AWAITING_SPECIFIC_SECTION_NEW_REQUEST_CLICK);
        }
        if (section == null) return;
        // Type 9 goes to the prescription editor, and every other type goes to the generic editor
        // with its type and id.
        if (section.getSectionType() == 9) {
            openPrescriptionEditor(sectionId);
        } else {
            openSectionEditor(section.getSectionType(), sectionId);
        }
    }

    /**
     * Logs a submit event, then validates the phone. A new request is created with a fresh random
     * UUID as clinic id and the number typed in the field. An edited request is updated with its
     * request id in that slot, the number stored in the parent and its original creation date. A
     * request that is neither only finishes the activity.
     */
    private void submitRequest() {
        BiLogger.logEventWithIds("1972:2217:2381:1611", String.valueOf(parentViewModel.memberIdCode), parentViewModel.memberId);
        boolean isPhoneNumberValid = phoneInputHelper.validateInput();
        if (isPhoneNumberValid) {
            if (parentViewModel.isNewRequest()) {
                parentViewModel.showProgress();
                ObligationInfo requestViewModel = this.parentViewModel;
                int formUID = requestViewModel.memberIdCode;
                String userId = requestViewModel.memberId;
                Doctor doctor = requestViewModel.doctor;

                DoctorRequestBodyObject.Builder bodyObjectBuilder = new DoctorRequestBodyObject.Builder();
                // The name is last name, one space, first name: last name A and first name B give
                // "A B".
                String memberName = parentViewModel.member.getLastName() + " " + parentViewModel.member.getFirstName();
                int memberAge = parentViewModel.member.getAge();
                String memberMsisdn = phoneInput.getText().trim();
                bodyObjectBuilder.setMemberDetails(memberName, memberMsisdn, memberAge, "");
                String clinicId = UUID.randomUUID().toString();
                bodyObjectBuilder.setDoctorAndClinicDetails(doctor, isEligibleForClinic(doctor), clinicId);

                // Both medication lists start empty; prescription data goes in only through
                // setPrescriptionSection in buildRequestBody.
                bodyObjectBuilder.setSelectedMedications(new ArrayList<>());
                bodyObjectBuilder.setUnselectedPermanentMedications(new ArrayList<>());
                DoctorRequestBodyObject requestBody = buildRequestBody(bodyObjectBuilder);

                SwitchConsumer switchConsumer = new SwitchConsumer(this, 5);
                SummaryErrorConsumer summaryErrorKt = new SummaryErrorConsumer(this, 1);

                CompositeDisposable compositeDisposable = this.disposables;
                Single<RequestIdRaw> requestObservable = sectionRepository.api.profile.createDoctorRequest(formUID, userId, requestBody);
                Scheduler scheduler = Schedulers.io();
                // Both subscribeOn calls use io, so the request runs on an io thread. The final
                // observeOn moves the result to the main thread, where SwitchConsumer variant 5 or
                // SummaryErrorConsumer variant 1 runs.
                compositeDisposable.add(requestObservable.subscribeOn(scheduler).observeOn(Schedulers.computation()).toObservable().subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(switchConsumer, summaryErrorKt));
            } else if (parentViewModel.isEditRequest()) {
                parentViewModel.showProgress();
                ObligationInfo requestViewModel = this.parentViewModel;
                int formUID = requestViewModel.memberIdCode;
                String userId = requestViewModel.memberId;
                String sessionID = String.valueOf(requestViewModel.requestId);

                // The phone number here comes from the parent's stored value, while the
                // new-request branch reads the edit field.
                String content = requestViewModel.getPhoneNumber().trim();
                int typeId = requestViewModel.requestTypeId;
                String requestDate = requestViewModel.creationDate;
                Doctor doctor = requestViewModel.doctor;
                String memberName = parentViewModel.member.getLastName() + " " + parentViewModel.member.getFirstName();
                int memberAge = parentViewModel.member.getAge();

                DoctorRequestBodyObject.Builder bodyObjectBuilder = new DoctorRequestBodyObject.Builder();
                bodyObjectBuilder.setMemberDetails(memberName, content, memberAge, "");
                bodyObjectBuilder.setSelectedMedications(new ArrayList<>());
                bodyObjectBuilder.setUnselectedPermanentMedications(new ArrayList<>());
                bodyObjectBuilder.setDoctorAndClinicDetails(doctor, isEligibleForClinic(doctor), sessionID);
                bodyObjectBuilder.setCreationDate(requestDate);
                DoctorRequestBodyObject requestBody = buildRequestBody(bodyObjectBuilder);
                SummaryErrorConsumer summaryErrorKt = new SummaryErrorConsumer(this, 0);
                CompositeDisposable compositeDisposable = this.disposables;

                // updateRequest returns a Completable and also takes the request type id;
                // CompletableObserveOn moves completion and error to the main thread, as observeOn
                // would.
                Completable ioObservable = sectionRepository.api.profile.updateRequest(formUID, userId, typeId, requestBody).subscribeOn(Schedulers.io());
                Scheduler mainThreadScheduler = AndroidSchedulers.mainThread();
                Completable mainObservable = new CompletableObserveOn(ioObservable, mainThreadScheduler);

                // Fetched before subscribing, so it is set when the completion action runs.
                sharedViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(app.obligation.ui3.ObligationDateAndPlaceViewModel.class);
                ActionRunnable summaryEditSectionConsumer = new ActionRunnable(this, 5);
                // CallbackCompletableObserver takes the error consumer first and the completion
                // action second; it is itself a Disposable, so adding it to disposables lets
                // onDestroyView cancel the update.
                CallbackCompletableObserver mainObserver = new CallbackCompletableObserver(summaryErrorKt, summaryEditSectionConsumer);

                mainObservable.subscribe(mainObserver);
                compositeDisposable.add(mainObserver);
            } else {
                requireActivity().finish();
            }
        } else {
            // With an invalid phone, the ScreenRunnable is posted to run later on the UI thread
            // and the invalid-phone message is announced for screen readers.
            summaryScrollView.post(new ScreenRunnable(this, 24));
            submitVisitRequestButton.announceForAccessibility(getString(R.string.toast_invalid_phone));
        }
    }

    /**
     * Static click entry point; the finally block calls ClickTrace.exit even if submitRequest
     * throws, so every enter has a matching exit.
     */
    public static void onSubmitClick(RequestFromDoctorSummaryFragment fragment, View view) {
        ClickTrace.enter(view);
        try {
            fragment.submitRequest();
        } finally {
            ClickTrace.exit();
        }
    }
}
