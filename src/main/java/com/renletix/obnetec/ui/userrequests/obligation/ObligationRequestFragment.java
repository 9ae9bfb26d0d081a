/*
 * Builds the form used to create, edit or reply to an obligation request: request text, phone,
 * date, document selection and an email card. The host writes the arguments with putRequestArgs;
 * onCreateView reads the action to pick the labels and visible fields, and onActivityCreated wires
 * the presenter taken from the injected holder to per-field presenters. After that, the presenter
 * drives the screen through the RequestFormView methods here, such as dialogs, errors, phone
 * prefixes and accessibility messages. Button clicks come through onClick. The host activity must
 * implement ObligationRequestPresenter.ObligationListener and ActionListener, because both casts
 * happen in onActivityCreated.
 */
package com.renletix.obnetec.ui.userrequests.obligation;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.listing.IconTextAdapter;
import addfiles.ItemClickHandler;
import app.appointments.approval.ShowHandler;
import app.casework.ServiceRequest2;
import app.common2.DialogUtils;
import app.common2.FormatUtils;
import ui.components.ActionListener;
import datepicker.DatePickerPresenter;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import app.ui.dialog.ButtonConfig;
import app.ui.dialog.CustomDialogFragment;
import app.documents2.FilePreviewHelper;
import di.injection.ContentView;
import app.navigation3.NavigationManager;
import navigation.AppNavigator;
import app.ui.observers.ObserverDispatcher;
import phoneinput.PhoneInputPresenterImpl;
import app.obligation.ui.ObligationPresenterHolder;
import member.remarks.Span;
import requestform.DialogActionListener;
import requestform.RequestFormView;
import textinput.TextInputPresenter;
import app.member.selection.SelectionPresenterImpl;
import app.ui.callbacks.MessageCallback;
import app.startup.CallbackDispatcher;
import okhttp.tracing.ClickTrace;
import app.common.AlertDialogHelper;
import updatepersonaldetails.listeners.DelayedActionRunnable;

import org.koin.androidx.ext.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.ui.custom.documentloader.LanriRex;
import com.renletix.obnetec.ui.custom.expandcard.ExpandableCardWithEmailView;
import com.renletix.obnetec.ui.custom.phoneedittext.PhoneEditText;
import com.renletix.obnetec.ui.custom.text_display.TextDisplay;
import com.renletix.obnetec.ui.custom.treatment_date_picker.TreatmentDatePicker;
import com.renletix.obnetec.ui.guidelines.UsageGuidelinesActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * This class is responsible for displaying the creation of a new Obligation Request
 */
public class ObligationRequestFragment extends Fragment implements ContentView,
        RequestFormView,
        View.OnClickListener {
    public static final int DEFAULT_INT = 0;
    /**
     * Initial value for the character counter in onCreateView.
     */
    public static final int NO_VALUE = 0;
    public NestedScrollView scrollView;
    public ExpandableCardWithEmailView emailCard;
    public TextDisplay requestInput;
    public TextView titleView;
    public PhoneEditText phoneInput;
    public TreatmentDatePicker datePicker;
    public LanriRex lanriRex;
    public LinearLayout docContainer;
    public TextView docLabel;
    /**
     * The host activity cast in onActivityCreated; the save and failure notifications forward to
     * its loader methods.
     */
    public ActionListener parentListener;

    public Button submitButton;
    public TextView counterLabel;
    /**
     * Shown in docLabel when the view is created. This class never assigns it, so it must be set
     * from outside before onCreateView to show anything.
     */
    public String initialText;

    @Inject
    public AppNavigator navigator;

    @Inject
    public ObligationPresenterHolder presenterFactory;
    /**
     * Null until onActivityCreated; every presenter call here depends on that having run.
     */
    public ObligationRequestView presenter;

    @Inject
    public NavigationManager resourceHelper;

    @Inject
    public FilePreviewHelper fileViewer;

    /**
     * Set by the host activity; setInnerMessage checks for null because nothing here assigns it.
     */
    public MessageCallback activityListener;

    /**
     * These keys must match the ones read in onCreateView and onActivityCreated, or the fragment
     * reads nulls and 0.
     */
    public static void putRequestArgs(Bundle args, String action, String reqId, String memId,
                                      int memIdCode, String caseId) {
        args.putString("ARG_ACTION", action);
        args.putString("arg_req_id", reqId);
        args.putString("arg_mem_id", memId);
        args.putInt("arg_mem_id_code", memIdCode);
        args.putString("arg_case_id", caseId);
    }

    public void finishWithCancel() {
        // The presenter is destroyed before the activity finishes with RESULT_CANCELED.
        presenter.destroy();
        requireActivity().setResult(Activity.RESULT_CANCELED);
        requireActivity().finish();
    }

    public void announceSending() {
        // Hides the form's contents from accessibility while the sending message is announced; the
        // task posted below runs 500 ms later.
        scrollView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        submitButton.announceForAccessibility(getString(com.renletix.obnetec.R.string.medicine_approval_request_text));
        androidx.activity.h_2 r1 = new androidx.activity.h_2(this, 23);
        // new Handler() binds to the calling thread's looper, which is the main thread for UI
        // calls.
        new Handler().postDelayed(r1, 500L);
    }

    /**
     * Open the usage guidelines view
     */
    public void openUsageGuidelines() {
        // The title is one string resource formatted with another as its argument; the body is a
        // separate resource.
        String usageGuidelines = getString(com.renletix.obnetec.R.string.dialog_and_navigation_usage_guidelines,
                getString(com.renletix.obnetec.R.string.medicine_approval_request_text_3));
        String usageGuidelinesContent = getString(com.renletix.obnetec.R.string.usage_guidelines_body);
        startActivity(UsageGuidelinesActivity.newIntent(
                requireActivity(), usageGuidelines, usageGuidelinesContent));
    }

    /**
     * Displays the given request text.
     *
     * @param requestText - The new request text which was inserted by the user.
     */
    public void setRequestText(String requestText) {
        requestInput.setText(requestText);
        // The counter follows the text length: "abc" sets it to 3.
        requestInput.setCharsCounter(requestText.length());

        // Non-empty text is read aloud as part of the description. Empty text falls back to the
        // counter label and the 1000-character limit, as set in onCreateView.
        if (!requestText.isEmpty()) {
            requestInput.setContentDescription(getString(com.renletix.obnetec.R.string.medicine_approval_request_text_4, requestText));
        } else {
            requestInput.setContentDescription(getString(com.renletix.obnetec.R.string.medicine_approval_request_act, counterLabel.getText(),
                    String.valueOf(1000)));
        }
    }

    public void showAttachmentOptions() {
        View view = getLayoutInflater().inflate(com.renletix.obnetec.R.layout.fragment_medicine_approval_request_sheet_view, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(view);

        // The sheet lists three options in this order, followed by gallery and camera; the click
        // handler receives the list positions in the same order.
        ArrayList<Span> items = new ArrayList<>();
        items.add(new Span(com.renletix.obnetec.R.drawable.ic_medicine_approval_request_span_3, com.renletix.obnetec.R.string.medicine_approval_request_span));
        items.add(new Span(com.renletix.obnetec.R.drawable.ic_medicine_approval_request_span, com.renletix.obnetec.R.string.add_from_gallery));
        items.add(new Span(com.renletix.obnetec.R.drawable.ic_medicine_approval_request_span_2, com.renletix.obnetec.R.string.camera));

        ListView listView = view.findViewById(com.renletix.obnetec.R.id.icon_spans);
        listView.setAdapter(new IconTextAdapter(getContext(), items));
        listView.setOnItemClickListener(new ItemClickHandler(this, dialog, 2));

        dialog.show();
    }

    public void showDiscardDialog() {
        // Only the approval button gets a listener; the cancel button has none set here.
        DialogButton.Builder negativeBuilder = new DialogButton.Builder(com.renletix.obnetec.R.string.approval);
        negativeBuilder.listener = new DialogActionListener(this, 0);
        DialogButton negativeButton = new DialogButton(negativeBuilder);
        DialogButton.Builder positiveBuilder = new DialogButton.Builder(com.renletix.obnetec.R.string.cancel);
        DialogButton positiveButton = new DialogButton(positiveBuilder);

        CustomDialog.Builder builder = new CustomDialog.Builder(requireActivity());
        builder.iconResId = com.renletix.obnetec.R.drawable.ic_appointment_2;
        builder.setTitle(com.renletix.obnetec.R.string.melvi_rel_builderexit_dialog);
        builder.setMessage(com.renletix.obnetec.R.string.medicine_approval_request_builderexit_dialog);
        builder.negativeButton = negativeButton;
        builder.positiveButton = positiveButton;

        AlertDialogHelper.show(builder);
    }

    public void showSubmitDialog() {
        DialogButton.Builder negativeBuilder = new DialogButton.Builder(com.renletix.obnetec.R.string.approval);
        // The dialog has one button, with the approval label and this dispatcher as its listener.
        negativeBuilder.listener = new CallbackDispatcher(this, 22);
        DialogButton negativeButton = new DialogButton(negativeBuilder);

        CustomDialog.Builder builder = new CustomDialog.Builder(requireActivity());
        builder.iconResId = com.renletix.obnetec.R.drawable.ic_appointment_2;
        builder.setTitle(com.renletix.obnetec.R.string.melvi_rel_builderexit_dialog);
        builder.setMessage(com.renletix.obnetec.R.string.medicine_approval_request_text_2);
        builder.positiveButton = negativeButton;

        AlertDialogHelper.show(builder);
    }

    public void showErrorDialog(int phoneItem) {
        DialogButton.Builder negativeBuilder = new DialogButton.Builder(com.renletix.obnetec.R.string.approval);
        negativeBuilder.listener = new DialogActionListener(this, 1);
        DialogButton negativeButton = new DialogButton(negativeBuilder);
        // Formats the number into the message with the Hebrew locale code "iw"; for 5 the %d-style
        // placeholder becomes "5".
        String message = String.format(new Locale("iw"), getString(com.renletix.obnetec.R.string.expected_response_in_x_days), phoneItem);
        CustomDialog.Builder builder = new CustomDialog.Builder(requireActivity());
        builder.iconResId = com.renletix.obnetec.R.drawable.ic_medicine_approval_request;
        builder.setTitle(com.renletix.obnetec.R.string.medicine_approval_request_text_5);
        builder.message = message;
        builder.positiveButton = negativeButton;
        Dialog fragment = new CustomDialog(builder);
        // Both flags are off, so neither back nor a tap outside closes the dialog.
        fragment.setCancelable(false);
        fragment.setCanceledOnTouchOutside(false);
        fragment.setOnShowListener(new ShowHandler(this, 11));
        fragment.show();
    }

    public void showUploadingDialog() {
        FragmentManager fragmentManager = getFragmentManager();
        // The lookup by tag stops a second uploading dialog from being shown while one is already
        // attached.
        CustomDialogFragment customDialogFragment = (CustomDialogFragment) fragmentManager.findFragmentByTag(
                "UPLOADING_FILE_DIALOG_TAG");
        if (customDialogFragment == null) {
            ButtonConfig buttonConfig = new ButtonConfig.ButtonConfigBuilder(com.renletix.obnetec.R.string.screen_event_dialog_button)
                    .build();
            CustomDialogFragment.CustomDialogFragmentBuilder customDialogFragmentBuilder =
                    new CustomDialogFragment.CustomDialogFragmentBuilder(requireActivity(),
                            "UPLOADING_FILE_DIALOG_TAG");
            customDialogFragmentBuilder.setImageRes(com.renletix.obnetec.R.drawable.ic_appointment_files_value_of);
            customDialogFragmentBuilder.setMainTitle(com.renletix.obnetec.R.string.appointment_files_doc_still_uploading_title);
            customDialogFragmentBuilder.setBody(com.renletix.obnetec.R.string.appointment_files_doc_still_uploading_body);
            customDialogFragmentBuilder.setBlueButton(buttonConfig);
            customDialogFragment = customDialogFragmentBuilder.build();
            // The dialog cannot be cancelled and closes only through its button handling.
            customDialogFragment.setCancelable(false);
            customDialogFragment.show(fragmentManager, customDialogFragment.getRequestTag());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is read here rather than earlier because the host sets it into the holder
        // before adding this fragment.
        presenter = presenterFactory.getPresenter();
        presenter.attachView(this);

        // Both casts throw ClassCastException if the host does not implement the interface.
        final ObligationRequestPresenter.ObligationListener listener = (ObligationRequestPresenter.ObligationListener) requireActivity();
        presenter.setNavigator(listener);
        parentListener = (ActionListener) requireActivity();
        String action = getArguments().getString("ARG_ACTION");
        String reqId = getArguments().getString("arg_req_id");
        String memId = getArguments().getString("arg_mem_id");
        int memIdCode = getArguments().getInt("arg_mem_id_code");
        String caseId = getArguments().getString("arg_case_id");

        // The arguments come from putRequestArgs; an absent int key comes back as 0.
        presenter.loadRequest(action, reqId, memId, memIdCode, caseId);
        // The per-field presenters are created here because onActivityCreated runs after
        // onCreateView, so the view fields are already set.
        final TextInputPresenter tiPresenter = new TextInputPresenter(requestInput, presenter);
        final PhoneInputPresenterImpl pPresenter = new PhoneInputPresenterImpl(phoneInput);
        final DatePickerPresenter dPresenter = new DatePickerPresenter(datePicker);
        final SelectionPresenterImpl sPresenter = new SelectionPresenterImpl(lanriRex,
                presenter, 7);

        presenter.bindComponents(tiPresenter, pPresenter, dPresenter, sPresenter);
        presenter.hideLoading();

        // ARG_ACTION must be non-null, because equals is called on it.
        if (action.equals("ACTION_EDIT_REQUEST")) {
            presenter.prepareEdit();
            // Get the original service request object
            ServiceRequest2 originalServiceRequest =
                    getArguments().getParcelable("ARG_ORIGINAL_SERVICE_REQUEST_OBJECT");
            presenter.showServiceRequest(originalServiceRequest);
            // When editing, the input is described by the original request's id instead of the
            // empty-counter text.
            requestInput.setContentDescription(getString(com.renletix.obnetec.R.string.medicine_approval_request_text_4,
                    originalServiceRequest.getId()));
        }
        emailCard.setupViewModel(presenter.getUiModel(), this);
        // The click events are observed with this fragment as the lifecycle owner.
        presenter.getUiModel().clickEvent.observe(this, new ObserverDispatcher(this, 23));
    }

    /**
     * Click handler for all buttons.
     *
     * @param v The button clicked
     */
    @Override
    public void onClick(View v) {
        // ClickTrace.exit runs on both the normal and the exception path, so every enter is
        // matched by one exit; the Throwable is rethrown unchanged.
        ClickTrace.enter(v);
        try {

            switch (v.getId()) {
                case com.renletix.obnetec.R.id.submit_button:
                    Date d = datePicker.getDate();
                    String date;
                    // With no date chosen, the epoch date is formatted and every digit replaced
                    // with 0, so the placeholder keeps the pattern's layout, e.g.
                    // 0000-00-00T00:00:00.
                    if (d == null) {
                        date = FormatUtils.formatDateHebrew(new Date(0), "yyyy-MM-dd'T'HH:mm:ss")
                                .replaceAll("\\d", "0");
                    } else {
                        date = FormatUtils.formatDateHebrew(d, "yyyy-MM-dd'T'HH:mm:ss");
                    }
                    // The request text is trimmed; the phone is passed as typed.
                    presenter.showAlsaZaDialog(getRequestText(), getPhone(), date);
                    break;
                case com.renletix.obnetec.R.id.close_btn:
                    // Close stops loading, the same thing the host does on back press when no text
                    // input is open.
                    presenter.setLoading(false);
                    break;
                case com.renletix.obnetec.R.id.confirm_btn:
                    presenter.showSuccess();
                    break;
                default:
                    break;
            }
            ClickTrace.exit();
        } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.renletix.obnetec.R.layout.fragment_obligation_request, container, false);

        submitButton = view.findViewById(com.renletix.obnetec.R.id.submit_button);
        View backButton = view.findViewById(com.renletix.obnetec.R.id.close_btn);
        requestInput = view.findViewById(com.renletix.obnetec.R.id.description_input);
        titleView = view.findViewById(com.renletix.obnetec.R.id.error_view_3);
        phoneInput = view.findViewById(com.renletix.obnetec.R.id.phone_input);
        View phoneTitleLabel = view.findViewById(com.renletix.obnetec.R.id.phone_title_label);
        datePicker = view.findViewById(com.renletix.obnetec.R.id.date_picker);
        lanriRex = view.findViewById(com.renletix.obnetec.R.id.lanri_rex);
        docContainer = lanriRex.findViewById(com.renletix.obnetec.R.id.lanri_rex_container);
        docLabel = view.findViewById(com.renletix.obnetec.R.id.doc_title_view);
        scrollView = view.findViewById(R.id.scrollView);
        emailCard = view.findViewById(com.renletix.obnetec.R.id.email_card);
        View senderImage = view.findViewById(com.renletix.obnetec.R.id.confirm_btn);

        counterLabel = view.findViewById(com.renletix.obnetec.R.id.chars_limit_view);
        // The initial accessibility text combines the counter label with the 1000-character limit,
        // which matches the empty case in setRequestText.
        requestInput.setContentDescription(getString(com.renletix.obnetec.R.string.medicine_approval_request_act,
                counterLabel.getText(), String.valueOf(1000)));

        // Set the text according to the action
        String action = getArguments().getString("ARG_ACTION");
        // Only the create action gets the first label; edit and case reply share the other.
        submitButton.setText(
                (action.equals("ACTION_CREATE_NEW_REQUEST")) ?
                        com.renletix.obnetec.R.string.medicine_approval_request_text_id_2 :
                        com.renletix.obnetec.R.string.medicine_approval_request_text_id);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        senderImage.setOnClickListener(this);
        docLabel.setText(initialText);

        // The 1000-character limit is used both here and in the accessibility descriptions.
        requestInput.setMaxCharsNumber(1000);
        requestInput.setCharsCounter(NO_VALUE);

        // Case replies hide the phone title and the date picker; the phone input itself stays as
        // it is.
        if ("ACTION_CREATE_CASE_REPLY_REQUEST".equals(action)) {
            phoneTitleLabel.setVisibility(View.GONE);
            datePicker.setVisibility(View.GONE);
        } else {
            phoneTitleLabel.setVisibility(View.VISIBLE);
            datePicker.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is fetched from the holder again instead of using the field, so it works
        // even if onActivityCreated set the field to an earlier instance.
        presenterFactory.getPresenter().refreshOnResume();
        String screenName = requireActivity().getIntent().getStringExtra("EXTRA_SCREEN_TITLE");
        // Announces the title that the host activity got in its intent extras.
        getView().announceForAccessibility(screenName);
    }

    public String getPhone() {
        return phoneInput.getText();
    }

    public String getRequestText() {
        // Surrounding spaces are dropped: "  hi " becomes "hi".
        return requestInput.getText().trim();
    }

    public void openPreview(PreviewFile file) {
        fileViewer.openFile(requireActivity(), file);
    }

    /**
     * Hands the loaded request's type name to the host, which shows it as the title.
     */
    public void setInnerMessage(String message) {
        if (activityListener != null) {
            activityListener.onMessage(message);
        }
    }

    /**
     * Each field has already shown its own error; this brings the first one into view.
     */
    public void showFormErrors() {
        scrollToError();
    }

    public void notifyRequestSaved() {
        // The host's hideLoader pauses the animation and hides its overlay.
        parentListener.hideLoader();
    }

    public void notifyRequestFailed() {
        // The host's showLoader shows the overlay and plays the animation.
        parentListener.showLoader();
    }

    public void announceUpload(boolean isUpload) {
        // The same success message is announced whatever the flag's value.
        docContainer.announceForAccessibility(getString(com.renletix.obnetec.R.string.document_attach_success));
    }

    public void scrollToError() {
        // Posted on the scroll view with a 500 ms delay, so the scroll runs after pending layout
        // work.
        scrollView.postDelayed(new DelayedActionRunnable(this, 1), 500L);
    }

    public void setPhone(String phone) {
        phoneInput.setText(phone);
    }

    public void setTitle(int title) {
        this.titleView.setText(title);
    }

    public void setPrefixes(List<String> prefixes) {
        // Passes the presenter's prefix list on to the phone input for its prefix check.
        phoneInput.setPrefixInvalidationList(prefixes);
    }

    public void showConfirmDialog(int stringResId, DialogButton.ButtonListener listener) {
        // Shows the caller's message with the approval title and confirm label, and calls the
        // caller's listener.
        DialogUtils.showDialog(requireActivity(), com.renletix.obnetec.R.string.approval,
                -1, com.renletix.obnetec.R.string.melvi_rel_text_3, stringResId,
                listener, null, com.renletix.obnetec.R.drawable.ic_summary_options_number);
    }
}
