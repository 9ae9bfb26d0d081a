/*
 * Hosts the medicine approval request form: a description field limited to 1000 characters, a
 * phone field and a lanriRex document picker, with submit, close and confirm buttons. The
 * presenter is injected through setPresenter and must be in place before onAttach, which calls it.
 * onCreateView wires each input to its own input presenter and, for ACTION_EDIT_REQUEST, loads the
 * original request from the arguments. The presenter and the callbacks in this package then drive
 * the screen through the public methods, which show dialogs, loaders, accessibility announcements
 * and field values.
 */
package app.medicinerequest;

import android.app.Activity;
import app.common.AlertDialogHelper;

import android.app.Dialog;
import android.content.Context;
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

import app.parcel.ViewUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.ui.custom.documentloader.LanriRex;
import com.renletix.obnetec.ui.custom.phoneedittext.PhoneEditText;
import com.renletix.obnetec.ui.custom.text_display.TextDisplay;
import com.renletix.obnetec.ui.guidelines.UsageGuidelinesActivity;

import app.accessory.stage2.DispatchRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.juniper.JuniperSessionStore;

import di.injection.ContentView;

import app.navigation3.NavigationManager;

import org.koin.androidx.ext.R;

import app.documents2.FilePreviewHelper;

import app.ui.dialog.ButtonConfig;
import app.ui.dialog.CustomDialogFragment;

import app.casework.ServiceRequest2;

import app.errordialog.ErrorDialogAction;

import okhttp.tracing.ClickTrace;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import app.common2.DialogUtils;

import app.ui.base.Presenter;

import app.ui.callbacks.MessageCallback;
import app.servicerequest.ServiceRequestView;

import textinput.TextInputPresenter;

import phoneinput.PhoneInputPresenterImpl;

import app.member.selection.SelectionPresenterImpl;

import app.listing.IconTextAdapter;

import app.lanrirex.OptionClickListener;

import member.remarks.Span;

import appointments.visit.ActionRouter;

import ui.components.ActionListener;

public class MedicineApprovalRequestFragment extends Fragment implements ContentView, MedicineApprovalScreen, View.OnClickListener {

    /**
     * Starting value for the description's character counter.
     */
    public static final int DEFAULT_VALUE = 0;
    public TextDisplay descriptionInput;
    public PhoneEditText phoneInput;
    public LanriRex lanriRex;
    public LinearLayout lanriRexContainer;
    public TextView errorView;
    public TextView charsLimitView;
    /**
     * Taken from the host context in onAttach. showLoader and hideLoader forward to it, so they
     * need a host that implements ActionListener.
     */
    public ActionListener loaderController;
    public View rootView;
    public Button submitButton;
    public MedicineApprovalView presenter;
    /**
     * Written by ApplicationTypesCallback through a cast of the presenter's view, and copied into
     * docTitleView in onCreateView.
     */
    public String lanriRexTitle;
    public TextView docTitleView;
    public NestedScrollView scrollView;
    public MessageCallback contentHelper;

    public NavigationManager eventSink;

    public JuniperSessionStore helper;

    /**
     * Used by previewFile but not assigned in this class, so it must be set before a preview is
     * requested.
     */
    public FilePreviewHelper filePreviewer;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // When the host is not an ActionListener, the summary goes to presenter.showMessage and
        // then to showError with EXIT_ACTIVITY. Execution still continues to openDocument below.
        if (context instanceof ActionListener) {
            loaderController = (ActionListener) context;
        } else {
            String summary = ViewUtils.concat(context.getClass().getSimpleName(), " must implement LoaderController");
            presenter.showMessage("MedicineApprovalRequestFragment", String.format("Dev technical - %s, %s", "110001", summary));
            Throwable throwable = new Throwable(summary);
            presenter.showError(throwable, ErrorDialogAction.EXIT_ACTIVITY);
        }
        // Runs on every attach, after the host check, whichever branch was taken.
        presenter.openDocument(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.renletix.obnetec.R.layout.fragment_medicine_approval_request, container, false);

        submitButton = rootView.findViewById(com.renletix.obnetec.R.id.submit_button);
        View closeBtn = rootView.findViewById(com.renletix.obnetec.R.id.close_btn);
        descriptionInput = rootView.findViewById(com.renletix.obnetec.R.id.description_input);
        errorView = rootView.findViewById(com.renletix.obnetec.R.id.error_view_3);
        phoneInput = rootView.findViewById(com.renletix.obnetec.R.id.phone_input);
        lanriRex = rootView.findViewById(com.renletix.obnetec.R.id.lanri_rex);
        lanriRexContainer = lanriRex.findViewById(com.renletix.obnetec.R.id.lanri_rex_container);
        docTitleView = rootView.findViewById(com.renletix.obnetec.R.id.doc_title_view);
        scrollView = rootView.findViewById(R.id.scrollView);
        View confirmBtn = rootView.findViewById(com.renletix.obnetec.R.id.confirm_btn);
        charsLimitView = rootView.findViewById(com.renletix.obnetec.R.id.chars_limit_view);

        // The initial accessibility text combines the counter's current text with the
        // 1000-character limit. setDescription restores this same text when the description is
        // emptied.
        descriptionInput.setContentDescription(getString(com.renletix.obnetec.R.string.medicine_approval_request_act, charsLimitView.getText(), String.valueOf(1000)));
        // lanriRexTitle is read only here. A value set after the view is created does not reach
        // docTitleView.
        docTitleView.setText(lanriRexTitle);
        // The arguments bundle is required. ACTION_CREATE_NEW_REQUEST gets its own submit label,
        // and every other action, including a missing one, gets the default label.
        String action = getArguments().getString("ARG_ACTION");
        int textId = "ACTION_CREATE_NEW_REQUEST".equals(action) ? com.renletix.obnetec.R.string.medicine_approval_request_text_id_2 : com.renletix.obnetec.R.string.medicine_approval_request_text_id;
        submitButton.setText(textId);
        submitButton.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        descriptionInput.setMaxCharsNumber(1000);
        descriptionInput.setCharsCounter(DEFAULT_VALUE);

        TextInputPresenter descriptionPresenter = new TextInputPresenter(descriptionInput, presenter);
        PhoneInputPresenterImpl phonePresenter = new PhoneInputPresenterImpl(phoneInput);
        SelectionPresenterImpl lanriRexPresenter = new SelectionPresenterImpl(lanriRex, presenter, 7);
        // Loading is hidden before the inputs are handed to the presenter. In edit mode it is
        // switched back on below while the original request is shown.
        presenter.hideLoading();
        presenter.showServiceDetails(descriptionPresenter, phonePresenter, lanriRexPresenter);

        // The parcelable under ARG_ORIGINAL_SERVICE_REQUEST_OBJECT must be present, since getId is
        // called on it. The accessibility text is then replaced with one built from the request
        // id.
        if ("ACTION_EDIT_REQUEST".equals(action)) {
            presenter.showLoading();
            ServiceRequest2 serviceRequest = (ServiceRequest2) getArguments().getParcelable("ARG_ORIGINAL_SERVICE_REQUEST_OBJECT");
            presenter.showServiceRequest(serviceRequest);
            descriptionInput.setContentDescription(getString(
                    com.renletix.obnetec.R.string.medicine_approval_request_text_4,
                    serviceRequest.getId()
            ));
        }
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // start runs on every resume, not only the first. The null check skips it when
        // setPresenter was never called.
        if (presenter != null) {
            presenter.start();
        }
    }


    @Override
    public final void setPresenter(Presenter presenter) {
        // The double cast needs an object that implements both ServiceRequestView and
        // MedicineApprovalView; anything else throws ClassCastException here.
        this.presenter = (MedicineApprovalView) (ServiceRequestView) presenter;
    }

    public final String getPhoneText() {
        return phoneInput.getText();
    }

    public final String getDescriptionText() {
        // Only the description is trimmed; getPhoneText returns the phone text as entered.
        return descriptionInput.getText().trim();
    }

    public final void previewFile(PreviewFile previewFile) {
        filePreviewer.openFile(requireActivity(), previewFile);
    }

    public final void showLoader() {
        loaderController.showLoader();
    }

    public final void announceUploadState(boolean containsUploadingDocs) {
        int stringId = com.renletix.obnetec.R.string.document_attach_success;
        lanriRexContainer.announceForAccessibility(getString(stringId));
    }

    public final void hideLoader() {
        loaderController.hideLoader();
    }

    @Override
    public final void onClick(View view) {
        // The try/finally pairs every onClickEnter with onClickExit, even when a presenter call
        // throws.
        ClickTrace.onClickEnter(view);
        try {
            switch (view.getId()) {

                case com.renletix.obnetec.R.id.submit_button:
                    // The submit path passes the untrimmed description text, unlike
                    // getDescriptionText.
                    presenter.showAlsaZaDialog(descriptionInput.getText(), phoneInput.getText(), null);
                    break;

                case com.renletix.obnetec.R.id.close_btn:
                    presenter.setLoading(false);
                    break;

                case com.renletix.obnetec.R.id.confirm_btn:
                    presenter.showSuccess();
                    break;
            }
        } finally {
            ClickTrace.onClickExit();
        }
    }

    /**
     * Builds a one-button dialog whose approval button is routed through an ActionRouter bound to
     * this fragment, and shows it with AlertDialogHelper.
     */
    public final void showErrorDialog() {
        DialogButton.Builder okBuilder = new DialogButton.Builder(com.renletix.obnetec.R.string.approval);
        okBuilder.listener = new ActionRouter(this, 25);
        DialogButton okButton = new DialogButton(okBuilder);

        CustomDialog.Builder builder = new CustomDialog.Builder(requireActivity());
        builder.iconResId = com.renletix.obnetec.R.drawable.ic_appointment_2;
        builder.setTitle(com.renletix.obnetec.R.string.melvi_rel_builderexit_dialog);
        builder.setMessage(com.renletix.obnetec.R.string.medicine_approval_request_text_2);
        builder.positiveButton = okButton;
        AlertDialogHelper.show(builder);
    }

    /**
     * The day count is formatted into the message with the Hebrew "iw" locale, so a value of 3
     * fills the string's format argument under that locale's rules.
     */
    public final void showWaitingDaysDialog(int value) {
        DialogButton.Builder okBuilder = new DialogButton.Builder(com.renletix.obnetec.R.string.approval);
        okBuilder.listener = new SessionEventListener(this, 1);
        DialogButton okButton = new DialogButton(okBuilder);
        String body = String.format(new Locale("iw"), getString(com.renletix.obnetec.R.string.expected_response_in_x_days_medications), Integer.valueOf(value));

        CustomDialog.Builder builder = new CustomDialog.Builder(requireActivity());
        builder.iconResId = com.renletix.obnetec.R.drawable.ic_medicine_approval_request;
        builder.setTitle(com.renletix.obnetec.R.string.medicine_approval_request_text_5);
        builder.message = body;
        builder.positiveButton = okButton;
        Dialog dialog = new CustomDialog(builder);
        // With back-press and outside-touch cancelling both off, the approval button's
        // SessionEventListener is the only way to close this dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The approval button fills the negative slot and the cancel button fills the positive slot.
     * The cancel button has no listener of its own.
     */
    public final void showConfirmDialog() {
        DialogButton.Builder okBuilder = new DialogButton.Builder(com.renletix.obnetec.R.string.approval);
        okBuilder.listener = new SessionEventListener(this, 0);
        DialogButton okButton = new DialogButton(okBuilder);
        DialogButton.Builder cancelBuilder = new DialogButton.Builder(com.renletix.obnetec.R.string.cancel);
        DialogButton cancelButton = new DialogButton(cancelBuilder);

        CustomDialog.Builder builder = new CustomDialog.Builder(requireActivity());
        builder.iconResId = com.renletix.obnetec.R.drawable.ic_appointment_2;
        builder.setTitle(com.renletix.obnetec.R.string.melvi_rel_builderexit_dialog);
        builder.setMessage(com.renletix.obnetec.R.string.medicine_approval_request_builderexit_dialog);
        builder.negativeButton = okButton;
        builder.positiveButton = cancelButton;
        AlertDialogHelper.show(builder);
    }

    /**
     * Looking up the tag first means repeated calls while the dialog is already attached do not
     * add a second copy.
     */
    public final void showUploadingDialog() {
        FragmentManager manager = getFragmentManager();
        CustomDialogFragment dialogFragment = (CustomDialogFragment) manager.findFragmentByTag("UPLOADING_FILE_DIALOG_TAG");
        if (dialogFragment == null) {
            ButtonConfig okButton = new ButtonConfig.ButtonConfigBuilder(com.renletix.obnetec.R.string.screen_event_dialog_button).build();
            CustomDialogFragment.CustomDialogFragmentBuilder builder = new CustomDialogFragment.CustomDialogFragmentBuilder(requireActivity(), "UPLOADING_FILE_DIALOG_TAG");
            builder.setImageRes(com.renletix.obnetec.R.drawable.ic_appointment_files_value_of);
            builder.setMainTitle(com.renletix.obnetec.R.string.appointment_files_doc_still_uploading_title);
            builder.setBody(com.renletix.obnetec.R.string.appointment_files_doc_still_uploading_body);
            builder.setBlueButton(okButton);
            dialogFragment = builder.build();
            dialogFragment.setCancelable(false);
            dialogFragment.show(manager, dialogFragment.getRequestTag());
        }
    }

    /**
     * The presenter is destroyed before the activity finishes with RESULT_CANCELED.
     */
    public final void exitScreen() {
        presenter.destroy();
        requireActivity().setResult(Activity.RESULT_CANCELED);
        requireActivity().finish();
    }


    /**
     * After the announcement, the form stays hidden from accessibility services until the posted
     * runnable runs.
     */
    public final void announceSubmitting() {
        // hide the form from accessibility services while the submit is announced
        scrollView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        submitButton.announceForAccessibility(getString(com.renletix.obnetec.R.string.medicine_approval_request_text));

        // The new Handler uses the calling thread's looper, so the runnable runs on that thread
        // 500 ms later.
        Runnable runnable = new DispatchRunnable(this, 5);
        Handler handler = new Handler();
        handler.postDelayed(runnable, 500L);
    }


    /**
     * Posting through the scroll view delays the runnable 500 ms on the view's own message queue.
     */
    public final void scrollToBottom() {
        Runnable r = new ScheduledActionRunnable(this, 0);
        scrollView.postDelayed(r, 500L);
    }

    public final void openUsageGuidelines() {
        // The usage guidelines title is built by inserting one string resource into another, then
        // passed with the body to UsageGuidelinesActivity.
        String title = getString(com.renletix.obnetec.R.string.dialog_and_navigation_usage_guidelines, getString(com.renletix.obnetec.R.string.medicine_approval_request_text_3));
        String body = getString(com.renletix.obnetec.R.string.usage_guidelines_body);
        startActivity(UsageGuidelinesActivity.newIntent(requireActivity(), title, body));
    }

    public final void showErrorText(int textId) {
        errorView.setText(textId);
    }

    public final void setDescription(String description) {
        descriptionInput.setText(description);
        // The counter follows the new text's length, so "abc" sets it to 3. A null description
        // would throw here, before the empty check.
        descriptionInput.setCharsCounter(description.length());
        if (!description.isEmpty()) {
            descriptionInput.setContentDescription(getString(com.renletix.obnetec.R.string.medicine_approval_request_text_4, description));
        } else {
            descriptionInput.setContentDescription(getString(com.renletix.obnetec.R.string.medicine_approval_request_act, charsLimitView.getText(), String.valueOf(1000)));
        }
    }

    public final void setPhone(String prefix) {
        phoneInput.setText(prefix);
    }

    public final void setPhonePrefixes(List<String> prefixes) {
        phoneInput.setPrefixInvalidationList(prefixes);
    }

    public final void showAttachmentSheet() {
        View sheetView = getLayoutInflater().inflate(com.renletix.obnetec.R.layout.fragment_medicine_approval_request_sheet_view, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(sheetView);

        // The text and icon arrays pair by index, and the loop runs to icon.length, so the two
        // must stay the same length. For example, index 1 pairs add_from_gallery with the plain
        // span icon.
        int[] text = {com.renletix.obnetec.R.string.medicine_approval_request_span, com.renletix.obnetec.R.string.add_from_gallery, com.renletix.obnetec.R.string.camera};
        int[] icon = {com.renletix.obnetec.R.drawable.ic_medicine_approval_request_span_3, com.renletix.obnetec.R.drawable.ic_medicine_approval_request_span, com.renletix.obnetec.R.drawable.ic_medicine_approval_request_span_2};
        ArrayList<Span> spans = new ArrayList<>();
        for (int i = 0; i < icon.length; i++) {
            spans.add(new Span(icon[i], text[i]));
        }

        ListView iconSpans = sheetView.findViewById(com.renletix.obnetec.R.id.icon_spans);
        iconSpans.setAdapter(new IconTextAdapter(getContext(), spans));
        // The item click listener receives both this fragment and the sheet dialog.
        iconSpans.setOnItemClickListener(new OptionClickListener(this, bottomSheetDialog, 2));
        bottomSheetDialog.show();
    }

    public final void showRetryDialog(int titleId, DialogButton.ButtonListener buttonListener) {
        // Only titleId and buttonListener come from the caller; the button text, the other string,
        // the icon and the -1 and null arguments are fixed.
        DialogUtils.showDialog(
                requireActivity(),
                com.renletix.obnetec.R.string.approval,
                -1,
                com.renletix.obnetec.R.string.melvi_rel_text_3,
                titleId,
                buttonListener,
                null,
                com.renletix.obnetec.R.drawable.ic_summary_options_number
        );
    }
}
