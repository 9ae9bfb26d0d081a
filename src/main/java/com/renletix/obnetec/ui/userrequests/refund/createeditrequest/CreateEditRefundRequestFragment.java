/*
 * Shows the refund request form and acts as the presenter's view. onCreateView inflates the
 * layout, keeps the views in fields, and sends clicks on submit, cancel, continue, the action link
 * and the checkbox row to onClick. onActivityCreated then takes the presenter from the holder,
 * gives it this fragment and the host activity, reads the arguments written by putRequestArguments
 * and sets up the request, so the views must exist before the presenter is configured. The
 * presenter calls back into the public methods to show loading through the host, scroll, show
 * dialogs and sheets, announce for accessibility and close the screen. onResume starts and then
 * resumes the presenter.
 */
package com.renletix.obnetec.ui.userrequests.refund.createeditrequest;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.listing.IconTextAdapter;

import approval.ApprovalListener;

import app.casework.ServiceRequest2;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.ui.custom.documentloader.LanriRex;
import com.renletix.obnetec.ui.custom.phoneedittext.PhoneEditText;
import com.renletix.obnetec.ui.custom.simpletextinput.TextInput;
import com.renletix.obnetec.ui.guidelines.UsageGuidelinesActivity;

import app.parcel.ConvertUtils;

import app.ui.dialog.ButtonConfig;
import app.ui.dialog.CustomDialogFragment;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import app.documents2.FilePreviewHelper;

import di.injection.ContentView;

import okhttp.tracing.ClickTrace;

import app.lanrirex.OptionClickListener;

import java.util.ArrayList;
import java.util.List;

import ui.input.OrientationAwareKeyboardTracker;

import timber.log.Timber;
import app.navigation3.NavigationManager;

import member.remarks.Span;

import phoneinput.PhoneInputPresenterImpl;

import app.di2.RefundRequestPresenterHolder;

import refund.RefundRequestArgs;

import app.refund.callbacks.PostScrollRunnable;
import app.refund.callbacks.RefundFocusAndResultListener;
import app.refund.callbacks.RefundRequestView;
import app.refund.callbacks.ResultListenerImpl;

import request.RequestAction;

import app.member.selection.SelectionPresenterImpl;

import app.ui.callbacks.MessageCallback;

import app.juniper.JuniperSessionStore;

import app.appointments3.ShowDialogListener;

import app.common.StringBuilders;

import app.common2.DialogUtils;
import app.common2.KeyboardUtils;

public class CreateEditRefundRequestFragment extends Fragment implements ContentView, RefundRequestView, View.OnClickListener, PhoneEditText.FocusListener {
    public static final int DEFAULT_VALUE = 0;

    public NavigationManager navigationManager;

    public JuniperSessionStore juniperSessionStore;

    public FilePreviewHelper filePreviewHelper;

    /**
     * The presenter comes from here; onActivityCreated reads it, and onResume reads it again to
     * call start.
     */
    public RefundRequestPresenterHolder presenterHolder;
    public OrientationAwareKeyboardTracker keyboardTracker;
    /**
     * Stays null until onActivityCreated runs, which is why onFocusChanged checks it.
     */
    public CreateEditRefundRequestPresenter presenter;

    public TextView titleView;
    public TextView topicNameView;
    public TextView changeTopicView;
    public TextView topicDescriptionView;
    public TextInput noteEditText;
    public TextView actionView;
    public TextView infoView;
    public LanriRex lanriRex;
    public TextInput textInput;
    public TextView messageView;
    public PhoneEditText phoneInput;
    public LinearLayout checkboxLayout;
    public CheckBox checkBox;
    public View continueButton;
    public Button submitButton;
    public View cancelButton;

    public RequestAction action;
    public NestedScrollView scrollView;
    public View dividerView;
    public View fileSection;

    public EditText editText;

    public TextView linkView;
    public LinearLayout errorLayout;
    /** The approval row's views: the error shown while approval is missing, else the terms link. */
    public View statusView;
    public View detailsView;
    /** Reloads the documents while they wait for approval. */
    public LanriRex statusController;

    public TextView errorTitleView;
    public TextView errorSubtitleView;
    public TextView errorHintView;
    public LinearLayout documentsContainer;

    /**
     * The host activity, cast in onActivityCreated. showLoading and hideLoading go through it.
     */
    public ApprovalListener approvalListener;

    /**
     * The host activity assigns this after creation and again after recreation; this class never
     * reads it.
     */
    public MessageCallback messageCallback;

    /**
     * Writes the keys that onActivityCreated reads, so a key renamed here must be renamed there
     * too. The caller adds the edit-only original request object separately under
     * ARG_ORIGINAL_SERVICE_REQUEST_OBJECT.
     */
    public static void putRequestArguments(final Bundle fragmentArguments,
                                           final RequestAction action,
                                           String requestId,
                                           String memId,
                                           int memIdCode,
                                           String requestCaseId,
                                           boolean isApproved,
                                           RefundRequestArgs refundRequestArgs) {
        fragmentArguments.putString("ARG_ACTION", action.actionName);
        fragmentArguments.putString("arg_req_id", requestId);
        fragmentArguments.putString("arg_mem_id", memId);
        fragmentArguments.putInt("arg_mem_id_code", memIdCode);
        fragmentArguments.putString("arg_case_id", requestCaseId);
        // Stored as the terms-of-use approval flag that onActivityCreated hands to setupRequest.
        fragmentArguments.putBoolean("ARG_TERMS_OF_USE_IS_APPROVED", isApproved);
        fragmentArguments.putParcelable("ARG_REFUND_REQUEST_ARGS_CODE",refundRequestArgs);

    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Taken here, after onCreateView has bound phoneInput and lanriRex, because the input
        // presenters built below wrap those views.
        presenter = presenterHolder.getPresenter();
        presenter.setRefundView(this);
        // Both casts throw ClassCastException unless requireActivity() implements
        // CreateEditRefundRequestContract.View and ApprovalListener.
        CreateEditRefundRequestContract.View activityView = (CreateEditRefundRequestContract.View) requireActivity();

        presenter.setActivityView(activityView);
        approvalListener = (ApprovalListener) requireActivity();
        // getArguments() must be non-null, so the fragment has to be created with a bundle filled
        // by putRequestArguments.
        action = RequestAction.fromActionName(getArguments().getString("ARG_ACTION"));
        String requestId = getArguments().getString("arg_req_id");
        String memId = getArguments().getString("arg_mem_id");
        // A missing code reads as 0.
        int memIdCode = getArguments().getInt("arg_mem_id_code");
        String requestCaseId = getArguments().getString("arg_case_id");
        boolean isTermsOfUseApproved = getArguments().getBoolean("ARG_TERMS_OF_USE_IS_APPROVED");
        RefundRequestArgs refundRequestArgs = getArguments().getParcelable("ARG_REFUND_REQUEST_ARGS_CODE");
        presenter.setupRequest(action, requestId, memId, memIdCode, requestCaseId,refundRequestArgs, isTermsOfUseApproved);

        final RequestAction fAction = action;

        final PhoneInputPresenterImpl phoneInputPresenter =
                new PhoneInputPresenterImpl(phoneInput);

        final SelectionPresenterImpl selectionPresenter =
            new SelectionPresenterImpl(lanriRex, presenter, 7);

        // Both texts use 70 as their format argument and go to the presenter before initialize
        // runs.
        final String subheaderText =
            getString(R.string.document_hint, 70);
        final String hintText =
            getString(R.string.bubble_empty_error, 70);
        presenter.setInfoTexts(subheaderText, hintText);

        presenter.bindInputs(phoneInputPresenter, selectionPresenter);

        // Loading is hidden and initialize runs only after the request, texts and inputs are set
        // up.
        presenter.hideLoading();
        presenter.initialize();

        // For an edit, the original request must be in the arguments, because getId on a missing
        // one throws NullPointerException.
        if (fAction == RequestAction.EDIT_REQUEST) {
            presenter.prefillForEdit();

            ServiceRequest2 originalServiceRequest = getArguments().getParcelable("ARG_ORIGINAL_SERVICE_REQUEST_OBJECT");
            presenter.showServiceRequest(originalServiceRequest);
            textInput.setContentDescription(getString(R.string.create_edit_refund_request_text_5, originalServiceRequest.getId()));
        }
        // This binding runs for every action, after the edit-only steps.
        textInput.bind(presenter.getTextInputViewModel(), this, getString(R.string.create_edit_refund_request_text));
    }


    @Override
    public final void onClick(View view) {
        // onClickEnd sits in finally, so the trace is closed even when a handler throws.
        ClickTrace.onClickStart(view);
        try {
            switch (view.getId()) {
            case R.id.cancelButton:
                // Passes true as the second flag, while back in the host activity passes false.
                presenter.requestCancel(false, true);
                break;
            case R.id.submit_button:
                // The keyboard is hidden only when requireActivity() is non-null. The submit call still runs
                // either way.
                if (requireActivity() != null) {
                    KeyboardUtils.hideKeyboard(requireActivity());
                }
                // The trimmed text and the phone number are read at tap time, and the third
                // argument is always null from this call.
                presenter.showAlsaZaDialog(getTrimmedInput(), getPhoneNumber(), null);
                break;
            case R.id.continue_btn:
                presenter.showSuccess();
                break;
            case R.id.check_box_container:
                presenter.onConfirmChecked(checkBox.isChecked());
                break;
            case R.id.action:
                presenter.onActionClicked();
                break;
            }
        } finally {
            ClickTrace.onClickEnd();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =
                inflater.inflate(
                        R.layout.fragment_create_edit_refund_request,
                        container,
                        false);

        titleView = view.findViewById(R.id.main_title);
        actionView = view.findViewById(R.id.action);
        infoView = view.findViewById(R.id.info);
        lanriRex = view.findViewById(R.id.document_loader);
        textInput = view.findViewById(R.id.text_input);
        messageView = view.findViewById(R.id.message);
        phoneInput = view.findViewById(R.id.phone_input);
        checkboxLayout = view.findViewById(R.id.check_box_container);
        checkBox = view.findViewById(R.id.check_box);
        linkView = view.findViewById(R.id.link);
        fileSection = view.findViewById(R.id.documentSection);
        dividerView = view.findViewById(R.id.divider);
        // These lookups search inside lanriRex, textInput and errorLayout, so those children must
        // be present in those views rather than only in the fragment root.
        documentsContainer = (LinearLayout)lanriRex.findViewById(R.id.documentsContainer);
        submitButton = view.findViewById(R.id.submit_button);
        cancelButton = view.findViewById(R.id.cancelButton);
        scrollView = view.findViewById(org.koin.androidx.ext.R.id.scrollView);
        continueButton = view.findViewById(R.id.continue_btn);

        editText = textInput.findViewById(R.id.string_change_field);
        // noteEditText is the same object as textInput, not a second view.
        noteEditText = textInput;
        topicNameView = view.findViewById(R.id.topic_name);
        changeTopicView = view.findViewById(R.id.change_topic);
        topicDescriptionView = view.findViewById(R.id.topic_description);
        errorLayout = view.findViewById(R.id.main_error_layout);
        errorTitleView = errorLayout.findViewById(R.id.error_title);
        errorSubtitleView = errorLayout.findViewById(R.id.error_subtitle);
        errorHintView = errorLayout.findViewById(R.id.error_hint);
        // statusView, detailsView and statusController alias errorLayout, linkView and lanriRex,
        // so either name reaches the same view.
        statusView = errorLayout;
        detailsView = linkView;
        statusController = lanriRex;

        // Each of these views routes to onClick, which switches on the view id, so a view added
        // here also needs a case there.
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        actionView.setOnClickListener(this);
        checkboxLayout.setOnClickListener(this);
        // A tap on the box ticks it and goes on to its container's click, which reads the tick.
        checkBox.setOnClickListener(box -> checkboxLayout.performClick());
        // Focus changes from the phone field come back to onFocusChanged.
        phoneInput.setPhoneEditTextListener(this);

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // start goes to the holder's current presenter, and resume goes to the field set in
        // onActivityCreated or replaced by setPresenter.
        presenterHolder.getPresenter().start();
        // The host's createIntent does not put EXTRA_SCREEN_TITLE, so the title is null unless the
        // launching intent carries it.
        final String title = requireActivity().getIntent().getStringExtra("EXTRA_SCREEN_TITLE");
        getView().announceForAccessibility(title);
        presenter.resume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (requireActivity() != null) {
            // The keyboard watcher reports to a RefundFocusAndResultListener, the same listener
            // type the blocking dialog's button uses.
            keyboardTracker.observeKeyboard(requireActivity(), new RefundFocusAndResultListener(this));
        }
    }

    @Override
    public final void onFocusChanged(boolean hasFocus) {
        // Focus events that arrive before onActivityCreated sets the presenter are dropped.
        CreateEditRefundRequestPresenter currentPresenter = presenter;
        if (currentPresenter != null) {
            currentPresenter.onPhoneFocusChanged(hasFocus, phoneInput.getText());
        }
    }

    /**
     * The refund screen takes its presenter from the holder in onActivityCreated; a presenter set
     * here replaces it.
     */
    @Override
    public final void setPresenter(app.ui.base.Presenter presenter) {
        this.presenter = (CreateEditRefundRequestPresenter) presenter;
    }

    public final String getPhoneNumber() {
        return phoneInput.getText();
    }

    public final String getTrimmedInput() {
        // Leading and trailing whitespace is removed, so an entry of only spaces becomes an empty
        // string.
        return textInput.getInputText().trim();
    }

    public final void hideLoading() {
        // Goes through the host activity, so onActivityCreated must already have set
        // approvalListener.
        approvalListener.hideLoader();
    }

    public final void showLoading() {
        approvalListener.showLoader();
    }

    public final void openFilePreview(PreviewFile previewFile) {
        filePreviewHelper.openFile(requireActivity(), previewFile);
    }

    /**
     * Codes 1, 2 and 3 select the document loader, the phone field and the file section; for
     * example, scrollTo 2 targets phoneInput. Any other code is logged as an error and nothing
     * scrolls.
     */
    public final void scrollToField(int scrollTo) {
        View scrollToView = null;
        switch (scrollTo) {
        case 1:
            scrollToView = lanriRex;
            break;
        case 2:
            scrollToView = phoneInput;
            break;
        case 3:
            scrollToView = fileSection;
            break;
        }
        if (scrollToView != null) {
            // The target's screen position is captured now and handed to PostScrollRunnable, which
            // the scroll view runs 300 ms later with these coordinates, not fresh ones.
            int[] location = new int[2];
            scrollToView.getLocationOnScreen(location);

            int listViewX = location[0];
            int listViewY = location[1];
            scrollView.postDelayed(new PostScrollRunnable(this,listViewX,listViewY),300L);

        } else {
            Timber.tag("CreateEditRefundRequestFragment")
                .log(Log.ERROR, StringBuilders.of("Failed to scroll to : ").append(ConvertUtils.typeName(scrollTo)).toString());

        }
    }

    public final void announceStatus(boolean isRtl) {
        // The announcement is raised from documentsContainer, which sits inside lanriRex.
        documentsContainer.announceForAccessibility(getString(R.string.document_attach_success));
    }

    public final void setPhonePrefixes(List<String> strings) {
        phoneInput.setPrefixInvalidationList(strings);
    }

    public final void setPhoneNumber(String phoneNumber) {
        phoneInput.setText(phoneNumber);
    }

    public final void setTextOrHide(TextView v, String text) {
        // TextUtils.isEmpty is true for both null and empty text, so either case clears the view
        // and sets it GONE, freeing its space. Any other text is set and shown.
        if (TextUtils.isEmpty(text)) {
            v.setText("");
            v.setVisibility(View.GONE);
        } else {
            v.setText(text);
            v.setVisibility(View.VISIBLE);
        }
    }

    public final void setMessageRes(int messageResId) {
        messageView.setText(messageResId);
    }

    public final void closeScreen() {
        // The presenter is destroyed before the activity finishes with RESULT_CANCELED.
        presenter.destroy();

        requireActivity().setResult(Activity.RESULT_CANCELED);
        requireActivity().finish();
    }

    public final void announceAndDelay() {
        NestedScrollView nestedScrollView = scrollView;
        // Hides the scroll view and all its descendants from accessibility services before the
        // submit button makes its announcement.
        nestedScrollView.setImportantForAccessibility(NestedScrollView.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        submitButton.announceForAccessibility(getString(R.string.medicine_approval_request_text));
        androidx.activity.h_2 doAsync =
            new androidx.activity.h_2(this,24);
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread. The runnable fires after 500 ms.
        new Handler().postDelayed(doAsync, 500L);
    }

    public final void openUsageGuidelines() {
        String title = getString(R.string.dialog_and_navigation_usage_guidelines, getString(R.string.medicine_approval_request_text_3));
        String url = getString(R.string.usage_guidelines_body);

        startActivity(UsageGuidelinesActivity.newIntent(requireActivity(), title, url));
    }

    public final void showOptionsSheet() {

        // Inflated with a null parent because the bottom sheet becomes its container.
        final View sheetView = getLayoutInflater().inflate(R.layout.fragment_medicine_approval_request_sheet_view, null);
        final BottomSheetDialog bottomSheet = new BottomSheetDialog(getContext());
        bottomSheet.setContentView(sheetView);

        // Row order is the position order the ListView reports to OptionClickListener: 0 is the
        // first span, 1 is the gallery and 2 is the camera.
        ArrayList<Span> data = new ArrayList<>();
        data.add(new Span(R.drawable.ic_medicine_approval_request_span_3, R.string.medicine_approval_request_span));
        data.add(new Span(R.drawable.ic_medicine_approval_request_span, R.string.add_from_gallery));
        data.add(new Span(R.drawable.ic_medicine_approval_request_span_2, R.string.camera));

        ListView listView = sheetView.findViewById(R.id.items_list);
        listView.setAdapter(new IconTextAdapter(getContext(), data));
        listView.setOnItemClickListener(new OptionClickListener(this, bottomSheet,3));
        bottomSheet.show();
    }

    public final void showIconDialog() {
        // The only button, labelled with R.string.approval, is set as the negative button, and its
        // tap goes to ResultListenerImpl.
        DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.approval);
        buttonBuilder.listener = new ResultListenerImpl(this, 0);
        // This local cancelButton shadows the field of the same name, and the field's view is not
        // touched.
        DialogButton cancelButton = new DialogButton(buttonBuilder);

        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(requireActivity());
        dialogBuilder.iconResId = R.drawable.ic_appointment_2;
        dialogBuilder.setTitle(R.string.melvi_rel_builderexit_dialog);
        dialogBuilder.setMessage(R.string.medicine_approval_request_text_2);
        dialogBuilder.negativeButton = cancelButton;
        Dialog dialog = new CustomDialog(dialogBuilder);
        dialog.setOnShowListener(new ShowDialogListener(this, 5));
        dialog.show();
    }

    public final void showBlockingDialog(final int errorCode) {
        DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.create_edit_refund_request_dialog_button);
        buttonBuilder.listener = new RefundFocusAndResultListener(this);
        DialogButton dialogButton = new DialogButton(buttonBuilder);

        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(requireActivity());
        dialogBuilder.iconResId = R.drawable.ic_medicine_approval_request;
        dialogBuilder.setTitle(R.string.create_edit_refund_request_text_3);
        dialogBuilder.setMessage(R.string.create_edit_refund_request_text_2);
        dialogBuilder.negativeButton = dialogButton;
        Dialog dialog = new CustomDialog(dialogBuilder);

        // Back presses and outside touches cannot dismiss it, so the button, handled by
        // RefundFocusAndResultListener, is the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
    }

    public final void showRetryDialog(final int errorIdRes, DialogButton.ButtonListener listener) {
        DialogUtils.showDialog(
                requireActivity(),
                R.string.approval,
                    -1,
                    R.string.melvi_rel_text_3,
                    errorIdRes,
                    listener,
                    null,
                    R.drawable.ic_summary_options_number);
    }

    public final void showUploadingDialog() {
        // Uses the manager that holds this fragment, so the dialog is both looked up and shown
        // there.
        FragmentManager fragmentManager = getFragmentManager();

        CustomDialogFragment uploadingDialog =
            (CustomDialogFragment) fragmentManager.findFragmentByTag("UPLOADING_FILE_DIALOG_TAG");

        // The tag lookup keeps repeated calls from stacking dialogs while one is showing. It only
        // finds the dialog again if getRequestTag returns the tag given to the builder.
        if (uploadingDialog==null) {
            ButtonConfig okButton = new ButtonConfig.ButtonConfigBuilder(R.string.screen_event_dialog_button).build();

            CustomDialogFragment.CustomDialogFragmentBuilder dialogFragmentBuilder =
                new CustomDialogFragment.CustomDialogFragmentBuilder(requireActivity(), "UPLOADING_FILE_DIALOG_TAG");

                dialogFragmentBuilder.setImageRes(R.drawable.ic_appointment_files_value_of);
                dialogFragmentBuilder.setMainTitle(R.string.appointment_files_doc_still_uploading_title);
                dialogFragmentBuilder.setBody(R.string.appointment_files_doc_still_uploading_body);
                dialogFragmentBuilder.setBlueButton(okButton);
                CustomDialogFragment customDialogFragment = dialogFragmentBuilder.build();
                // Back presses and outside touches cannot cancel it.
                customDialogFragment.setCancelable(false);
                customDialogFragment.show(fragmentManager, customDialogFragment.getRequestTag());

            }
    }
}
