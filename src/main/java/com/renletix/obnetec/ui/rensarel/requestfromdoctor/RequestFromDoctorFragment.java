/*
 * Drives a screen where the user fills in one doctor request section: a description and, for
 * section types 1, 2 and 3, a start and end date picked on a calendar. onCreateView binds the
 * layout's views to fields. onActivityCreated then gets the activity-wide ObligationInfo, looks up
 * or creates the Section from the arguments, builds the per-fragment view model through its
 * Factory, and wires the calendar, the selector and the LiveData observers to handler objects that
 * call back into this fragment. On submit, the dates and the description are checked; a valid
 * section is added to or updated on the shared ObligationInfo, and the screen navigates away.
 * onBackPressed asks for confirmation when the typed description differs from the section's saved
 * text.
 */
package com.renletix.obnetec.ui.rensarel.requestfromdoctor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.h_2;
import androidx.navigation.Navigation;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.parcel.ViewUtils;

import app.common2.AppUtils;
import app.common2.FormatUtils;
import app.common2.KeyboardUtils;
import app.common2.ResourceHelper;

import app.doctorrequest.handlers.ContentObserver;
import app.doctorrequest.handlers.DialogShowListener;
import app.doctorrequest.handlers.NoButtonClickListener;
import app.doctorrequest.handlers.RequestConfirmHandler;
import app.doctorrequest.handlers.RequestDialogHandler;
import app.doctorrequest.handlers.RequestErrorDialogHandler;
import app.doctorrequest.handlers.RequestFragmentCallback;
import app.doctorrequest.handlers.RequestTextWatcher;
import app.doctorrequest.handlers.TitleObserver;
import app.doctorrequest.handlers.ValueObserver;
import app.doctorrequest.handlers.ViewClickListener;
import app.doctorrequest.handlers.YesButtonClickListener;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;

import app.callbacks2.CallbackDispatcher;

import app.requests.CalendarData;
import app.requests.CalendarSection;
import app.requests.Section;

import com.renletix.obnetec.R;
import obligation.ObligationInfo;

import toolbar.ToolbarButton;

import okhttp.tracing.ClickTrace;

import com.renletix.obnetec.ui.custom.calendar.views.MaterialCalendarView;
import com.renletix.obnetec.ui.custom.itemselector.ItemSelector;
import com.obnetec.customviews.ui.textinput.view.TextInputView;

import errordialog.ErrorManager;

import listeners.ResultListener;

import di.injection.ContentView;

import errormapping.ErrorMapper;

import ui.calendar.SelectionHolder;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import ui.input.OrientationAwareKeyboardTracker;

import sections.SectionFactory;

import doctortracking.RequestTracker;

import calendar.CalendarDay;
import calendarmodel.CalendarSelection;

import java.util.Calendar;
import java.util.Date;
import app.common.ScreenRunnable;

@SuppressLint("ResourceType")
public class RequestFromDoctorFragment extends Fragment implements ContentView, ResultListener {

    /**
     * Keys for the arguments bundle read in onActivityCreated. newInstance writes only
     * ARG_SECTION_TYPE; with ARG_IS_IN_EDIT_MODE absent, getBoolean yields false, so those
     * arguments open the screen in create mode.
     */
    private static final String ARG_SECTION_TYPE = "ARG_SECTION_TYPE";
    private static final String ARG_SECTION_ID = "ARG_SECTION_ID";
    private static final String ARG_IS_IN_EDIT_MODE = "ARG_IS_IN_EDIT_MODE";
    public static final int DEFAULT_VALUE = 0;


    /**
     * Created in onActivityCreated and used by nearly every method after it, so handlers must not
     * fire before that point.
     */
    public RequestFromDoctorViewModel viewModel;
    /**
     * Shared with the hosting activity rather than scoped to this fragment; it owns the list of
     * sections the result is written to, plus the member ids sent with every tracking call.
     */
    public ObligationInfo requestController;

    /**
     * These dependencies are never assigned in this class. They must be set before onViewCreated
     * and onActivityCreated read them; the first four are passed straight into the view model
     * factory.
     */
    public ErrorManager appSession;
    public SectionFactory requestFactory;
    public ErrorMapper dispatcher;
    public RequestTracker tracker;
    public ResourceHelper resources;
    public OrientationAwareKeyboardTracker permissionHelper;

    /**
     * Validation failures post runnables to this view.
     */
    public NestedScrollView scrollView;

    public View sectionHeader;
    public TextView sectionTitle;
    public TextView sectionSubtitle;
    public ImageView sectionIcon;

    public TextView typeLabel;
    public TextView statusLabel;

    public View secondaryHeader;
    public TextView secondaryTitle;
    public TextView secondarySubtitle;

    public MaterialCalendarView calendarView;
    public View startDateContainer;
    public View endDateContainer;

    public TextView footerTitle;
    public TextView footerText;
    public TextView notesSubtitle;
    public TextView datesHeader;
    public TextView startDateLabel;
    public TextView endDateLabel;
    public View divider;
    public TextInputView descriptionInput;
    public Button submitButton;
    public ItemSelector itemSelector;

    public EditText inputField;

    /**
     * Builds only the arguments bundle, not the fragment, for creating a new section of the given
     * type.
     */
    public static Bundle newInstance(final int sectionType) {
        final Bundle arguments = new Bundle();
        arguments.putInt(ARG_SECTION_TYPE, sectionType);
        return arguments;
    }

    /**
     * Tracks the click, hides the keyboard, checks the dates (for date types) and the description,
     * and, when both pass, stores the section on the shared controller and navigates back.
     */
    private void submitRequest(final View view) {
        // track the continue click
        final ObligationInfo sessionParams = requestController;
        // The tracker turns the section type plus event into an event name; memberIdCode is sent
        // as text.
        viewModel.trackEvent(RequestTracker.Event.CONTINUE_BUTTON_CLICK, String.valueOf(sessionParams.memberIdCode), sessionParams.memberId);

        // hide keyboard
        if (getActivity() != null) {
            AppUtils.hideKeyboard(getActivity(), view.getWindowToken());
        }
        // Stays true for section types that have no dates, so only the description decides for
        // them.
        boolean areFieldsValid = true;
        if (isRequestTypeWithDates()) {
            // both dates must be selected; otherwise mark the missing one
            final RequestFromDoctorViewModel model = viewModel;
            // Dates live as display strings in the CalendarData shown on screen and are parsed
            // back here with the same dd/MM/yy pattern the view model formats with; a null parse
            // result marks that date as missing.
            CalendarData calendarData = model.getDateRange();
            final String startText = calendarData.startDate;
            final String endText = calendarData.endDate;
            final Date startDate = FormatUtils.parseDate(startText, "dd/MM/yy");
            final Date endDate = FormatUtils.parseDate(endText, "dd/MM/yy");
            final boolean datesSelected;
            // Start missing: both labels are replaced, the start with an error prompt in the error
            // color and the end reset to its placeholder in grey, whatever the end held before.
            if (startDate == null) {
                final String startError = model.resources.getString(R.string.choose_start_date);
                final String endPlaceholder = model.resources.getString(R.string.request_error_dialog_handler_calendar_data);
                calendarData = new CalendarData(startError, R.color.prescriptions_ui_colored_text, endPlaceholder, R.color.davy_grey);
                datesSelected = false;
            } else if (endDate != null) {
                datesSelected = true;
            } else {
                final String endError = model.resources.getString(R.string.choose_end_date);
                calendarData = new CalendarData(startText, R.color.davy_grey, endError, R.color.prescriptions_ui_colored_text);
                datesSelected = false;
            }
            // On failure the new CalendarData is pushed to dateRange so its observer redraws the
            // labels; on success the range is left as is and only the message color changes.
            if (datesSelected) {
                model.setMessageRes(R.color.request_error_dialog_handler_indicator_color);
            } else {
                model.setMessageRes(R.color.prescriptions_ui_colored_text);
                model.setDateRange(calendarData);
            }
            areFieldsValid = datesSelected;
        }
        // Turning off allowEmpty and validating makes an empty description show its error now,
        // even if the user never touched the field.
        setDescriptionAllowEmpty(false);

        final boolean isDescriptionValid = descriptionInput.isValid();
        // Which runnable is posted depends on the failure: a description-only failure posts one
        // kind, and any date failure posts the other, whether or not the description also failed.
        if (!isDescriptionValid) {
            if (areFieldsValid) {
                scrollView.post(new h_2(this, 18));
            } else {
                scrollView.post(new ScreenRunnable(this, 22));
            }
        } else if (!areFieldsValid) {
            scrollView.post(new ScreenRunnable(this, 22));
        }
        // save the request if the input is valid
        if (areFieldsValid && isDescriptionValid) {
            // Both checks passed here, so the date strings below parse to non-null dates for date
            // types.
            Section section = viewModel.request;
            final String text = descriptionInput.getText();

            // Plain types update the existing Section in place; date types wrap it in a new
            // CalendarSection carrying the text and the parsed dates, so the controller receives a
            // different object.
            if (!isRequestTypeWithDates()) {
                section.setText(text);
                // Edit mode replaces the section found by id in onActivityCreated; otherwise the
                // freshly created one is appended.
                if (viewModel.isEditMode) {
                    requestController.updateSection(section);
                } else {
                    requestController.addSection(section);
                }
            } else {
                final CalendarData calendarData = viewModel.getDateRange();
                final Date startDate = FormatUtils.parseDate(calendarData.startDate, "dd/MM/yy");
                final Date endDate = FormatUtils.parseDate(calendarData.endDate, "dd/MM/yy");
                section = new CalendarSection(section, text, startDate, endDate);
                if (viewModel.isEditMode) {
                    requestController.updateSection(section);
                } else {
                    requestController.addSection(section);
                }
            }
            // Focus and keyboard are cleared before leaving so the input does not keep them across
            // navigation.
            clearFocus2();
            Navigation.findNavController(getActivity(), R.id.prescriptions_result_view).navigate(R.id.rensa_rel_destination, null, null);
            submitButton.announceForAccessibility(getString(R.string.doctor_request_announce_new_topic_added));
        } else {
            submitButton.announceForAccessibility(getString(R.string.accessibility_general_missing_details));
        }
    }

    /**
     * Both the view and the activity may already be gone, hence the null checks.
     */
    public final void clearFocus2() {
        if (getView() != null) {
            getView().clearFocus();
        }
        if (getActivity() != null) {
            KeyboardUtils.hideKeyboard(getActivity());
        }
    }

    /**
     * Must match the branch in the view model constructor for date types; the casts to
     * CalendarSection in this class rely on it.
     */
    public final boolean isRequestTypeWithDates() {
        final int sectionType = viewModel.request.getSectionType();
        return sectionType == 1 || sectionType == 2 || sectionType == 3;
    }

    /**
     * true means the user chose to leave the discard dialog (click out) and false that they
     * stayed; the member ids are sent with the event.
     */
    public final void trackDiscardChoice(final boolean chose) {
        final ObligationInfo sessionParams = requestController;
        viewModel.trackEvent(chose ? RequestTracker.Event.DISCARD_CHANGES_POP_UP_CLICK_OUT :
                RequestTracker.Event.DISCARD_CHANGES_POP_UP_CLICK_STAY, String.valueOf(sessionParams.memberIdCode), sessionParams.memberId);

    }

    /**
     * Builds the accessibility description of a date label from a prefix, the shown text and a
     * trailing explanation. secondaryTitle gets one prefix and any other view gets the end-date
     * prefix.
     */
    public final void updateContentDescription(final View view, final String text, final int color) {
        final String date = view == secondaryTitle ? getString(R.string.request_from_doctor_text_2) : getString(R.string.end_date_prefix_content_description);
        final String month = getString(R.string.date_selection_explanation_content_description);

        // Grey means a normal value or placeholder. The prefix is dropped when the text is still
        // one of the two placeholder strings, e.g. an unset start reads as placeholder plus
        // explanation only.
        if (color == R.color.davy_grey) {
            final boolean isPlaceholder = text.equals(getString(R.string.request_from_doctor_is_placeholder)) || text.equals(getString(R.string.request_error_dialog_handler_calendar_data));
            final String mon = isPlaceholder ? "" : date;
            view.setContentDescription(mon + text + month);
        } else if (color == R.color.prescriptions_ui_colored_text) {
            view.setContentDescription(getString(R.string.error_announcement) + text);
        }
    }

    /**
     * Validating right after the change makes the field show or clear its empty error immediately.
     */
    public final void setDescriptionAllowEmpty(final boolean allowEmpty) {
        descriptionInput.setAllowEmpty(allowEmpty);
        descriptionInput.validate();
    }

    /**
     * Runs after onCreateView, so all view fields are bound when it uses them.
     */
    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // shared view model of the hosting activity
        requestController = (ObligationInfo) ViewUtils.createViewModel(getActivity(), ObligationInfo.class);
        // The toolbar belongs to the shared controller, so this screen sets it to a back button
        // while shown.
        requestController.setToolbarButton(ToolbarButton.BACK);

        final boolean isEditMode = getArguments().getBoolean(ARG_IS_IN_EDIT_MODE);

        final Section section;
        if (isEditMode) {
            // Edit mode finds the existing section by id; create mode builds a fresh one of the
            // given type.
            final String sectionId = getArguments().getString(ARG_SECTION_ID);
            section = requestController.findSectionById(sectionId);
        } else {
            final int sectionType = getArguments().getInt(ARG_SECTION_TYPE);
            section = requestFactory.createSection(sectionType);
        }
        // ViewModelProviders returns the existing instance for this fragment when there is one, so
        // the factory arguments are only used when the view model is first created.
        viewModel = ViewModelProviders.of(this, new RequestFromDoctorViewModel.Factory(
                section,
                resources,
                isEditMode,
                appSession,
                dispatcher,
                tracker
        ))
                .get(RequestFromDoctorViewModel.class);

        // bind selector
        itemSelector.bindViewModel(viewModel.calendarState, getActivity());
        // pass the calendar title to the view model
        viewModel.setTitle(calendarView.getTitle());
        // The selector's next and previous buttons both route back into this fragment through
        // these handlers.
        itemSelector.setNextButtonClickListener(new YesButtonClickListener(this));
        itemSelector.setPreviousButtonClickListener(new NoButtonClickListener(this));

        // bind calendar
        calendarView.setOnRangeSelectedListener(new RequestFragmentCallback(this));
        calendarView.setOutOfRangeClickedListener(new RequestErrorDialogHandler(this));
        calendarView.setOnDateChangedListener(new CallbackDispatcher(this, 4));

        if (calendarView.getVisibility() == View.VISIBLE) {
            calendarView.bindSelectionHolder(this.viewModel.datePicker, getViewLifecycleOwner());
        }

        // use a new holder when the view model has none
        final SelectionHolder e = viewModel.datePicker != null
                ? viewModel.datePicker
                : new SelectionHolder();
        calendarView.bindSelectionHolder(e, getViewLifecycleOwner());

        // select today
        final CalendarDay calendarDay = CalendarDay.from(Calendar.getInstance());
        final CalendarSelection selectorSelection = new CalendarSelection(
                calendarDay.getYear(),
                calendarDay.getMonth(),
                calendarDay.getDay(),
                null,
                null);
        e.selection.setValue(selectorSelection);

        // set title
        typeLabel.setText(viewModel.request.getName());
        final String title = viewModel.title;
        // title is set only for date types in the view model constructor, so the status label
        // stays as laid out for the others.
        if (title != null) {
            statusLabel.setText(title);
            statusLabel.setVisibility(View.VISIBLE);
        }

        // restore the saved dates in edit mode
        if (isRequestTypeWithDates() && viewModel.isEditMode) {
            // The cast relies on isRequestTypeWithDates having matched.
            final CalendarSection calendarSection = (CalendarSection) viewModel.request;
            if (calendarSection.getStartDate() != null
                    && calendarSection.getEndDate() != null) {
                final Calendar calendar1 = Calendar.getInstance();
                viewModel.datePicker.selection.setValue(new CalendarSelection(
                        calendar1.get(Calendar.YEAR),
                        calendar1.get(Calendar.MONTH),
                        calendar1.get(Calendar.DATE),
                        calendarSection.getStartDate(),
                        calendarSection.getEndDate()
                ));
            }
        }

        // Observers are tied to the view lifecycle owner, so they stop when the view is destroyed.
        viewModel.isSubmitting.observe(getViewLifecycleOwner(),
                new ValueObserver(this, 0));

        viewModel.message.observe(getViewLifecycleOwner(),
                new ContentObserver(this, 0));

        requestController.screenState.observe(getViewLifecycleOwner(),
                new TitleObserver(this, 0));

        viewModel.isLoading.observe(getViewLifecycleOwner(),
                new ValueObserver(this, 1));

        viewModel.isBlocked.observe(getViewLifecycleOwner(),
                new ContentObserver(this, 1));

        viewModel.dateRange.observe(getViewLifecycleOwner(),
                new TitleObserver(this, 1));

        viewModel.messageRes.observe(getViewLifecycleOwner(),
                new ValueObserver(this, 2));
    }

    /**
     * Returns true when it consumed the back press by showing the dialog, and false to let the
     * normal back handling run.
     */
    @Override
    public final boolean onBackPressed() {
        // show dialog if user modifies the
        // description input and is about to leave
        final RequestFromDoctorViewModel model = viewModel;
        final String text = descriptionInput.getText();
        // null and empty are treated alike, so a section with no saved text and an empty input
        // compare equal and no dialog appears.
        if (!(model.request.getText() == null ? "" : model.request.getText()).equals(text == null ? "" : text)) {
            // The discard button becomes the positive button and the stay button the negative one;
            // each handler calls back into this fragment.
            final DialogButton.Builder discardBuilder = new DialogButton.Builder(R.string.summary_options_dialog_button);
            discardBuilder.listener = new RequestDialogHandler(this, 0);
            final DialogButton discard = discardBuilder.create();
            final DialogButton.Builder stayBuilder = new DialogButton.Builder(R.string.dispatching_callback_button_text_4);
            stayBuilder.listener = new RequestConfirmHandler(this, 0);
            final DialogButton stay = stayBuilder.create();

            final CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(getActivity());
            dialogBuilder.iconResId = R.drawable.ic_summary_options_number;
            dialogBuilder.setTitle(R.string.prescriptions_request_text_2);
            dialogBuilder.setMessage(R.string.prescriptions_request_text);
            dialogBuilder.positiveButton = discard;
            dialogBuilder.negativeButton = stay;
            final Dialog dialog = dialogBuilder.create();

            // The dialog is shown here, and the back press is reported as handled before any
            // choice is made.
            dialog.setOnShowListener(new DialogShowListener(this, 0));
            dialog.show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only looks up and configures views; anything needing the view model waits for
     * onActivityCreated.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_request_from_doctor, container, false);
        scrollView = v.findViewById(org.koin.androidx.ext.R.id.scrollView);
        sectionHeader = v.findViewById(R.id.section_header);
        sectionTitle = sectionHeader.findViewById(R.id.section_title);
        sectionSubtitle = sectionHeader.findViewById(R.id.section_subtitle);
        sectionIcon = sectionHeader.findViewById(R.id.section_icon);
        typeLabel = v.findViewById(R.id.type_label);
        statusLabel = v.findViewById(R.id.status_label);
        secondaryHeader = v.findViewById(R.id.secondary_header);
        secondaryTitle = secondaryHeader.findViewById(R.id.secondary_title);
        secondarySubtitle = secondaryHeader.findViewById(R.id.secondary_subtitle);
        calendarView = v.findViewById(R.id.calendar_view);
        startDateContainer = v.findViewById(R.id.start_date_container);
        endDateContainer = v.findViewById(R.id.end_date_container);
        descriptionInput = v.findViewById(R.id.callback_dispatcher_if_2);
        footerTitle = v.findViewById(R.id.footer_title);
        footerText = v.findViewById(R.id.footer_text);
        notesSubtitle = v.findViewById(com.renletix.obnetec.R.id.notes_subtitle);
        datesHeader = v.findViewById(com.renletix.obnetec.R.id.dates_header);
        startDateLabel = v.findViewById(com.renletix.obnetec.R.id.start_date_label);
        endDateLabel = v.findViewById(com.renletix.obnetec.R.id.end_date_label);
        divider = v.findViewById(com.renletix.obnetec.R.id.divider);
        submitButton = v.findViewById(R.id.action_button);
        itemSelector = v.findViewById(R.id.item_selector);

        // input field
        inputField = descriptionInput.findViewById(R.id.input_field);
        // The description starts as required, with the reason-for-request message shown when it is
        // empty; submitRequest applies the same rule again before checking.
        descriptionInput.setAllowEmpty(false);
        descriptionInput.setEmptyErrorText("");
        descriptionInput.setErrorEnabled(true);
        descriptionInput.setEmptyErrorText(getString(R.string.enter_the_reason_for_request));
        descriptionInput.setTextColor(R.color.davy_grey);

        // The watcher calls back into this fragment on each text change.
        descriptionInput.addTextWatcher(new RequestTextWatcher(this));

        // submit button
        submitButton.setOnClickListener(new ViewClickListener(this, 0));

        // focus
        v.findViewById(R.id.container_2).requestFocus();
        return v;
    }

    /**
     * Screen logging is skipped when no screen code exists, e.g. for types 10 and 11 in create
     * mode.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (viewModel.getDoctorRequestType() != null) {
            final ObligationInfo obligationInfo = requestController;
            BiLogger.setCurrentScreen(FeatureModule.DOCTOR_REQUESTS,
                    viewModel.getDoctorRequestType(),
                    String.valueOf(obligationInfo.memberIdCode),
                    obligationInfo.memberId);
        }
    }

    /**
     * Keyboard observing needs the activity, so it is skipped when the fragment is detached.
     */
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() == null)
            return;

        permissionHelper.observeKeyboard(getActivity(), new RequestConfirmHandler(this, 1));
    }

    /**
     * Wraps the submit in ClickTrace enter and exit; the finally block closes the trace even if
     * submitRequest throws.
     */
    public static void onSubmitButtonClick(final RequestFromDoctorFragment fragment, final View view) {
        ClickTrace.enter(view);
        try {
            fragment.submitRequest(view);
        } finally {
            ClickTrace.exit();
        }
    }
}
