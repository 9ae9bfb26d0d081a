package addfiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.documentloader.LanriRex;
import com.renletix.obnetec.ui.custom.text_display.TextDisplay;
import com.renletix.obnetec.ui.custom.visitinstructions.VisitInstructionsViewMvvm;

import java.util.LinkedHashMap;

import javax.inject.Inject;

import app.appointments.viewmodel.AddFilesViewModel;
import app.appointments.viewmodel.CustomerProfileViewModel;
import app.common2.AppUtils;
import app.common2.TempFileCache;
import app.documents2.FilePreviewHelper;
import app.member.selection.SelectionPresenterImpl;
import di.injection.ContentView;
import textinput.TextInputPresenter;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

/**
 * Add files screen of the add files flow: the member picks files for a service request, writes the
 * request details and sends them. Document state lives in AddFilesViewModel; the activity's
 * CustomerProfileViewModel carries the loader, the picked files, the text input and the way back.
 */
public final class AddFilesFragment extends Fragment implements ContentView {
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    /** Button listener of the dialogs that only close themselves. */
    public static final Callback CALLBACK = new Callback();
    /** Most files one request takes. */
    private static final int MAX_FILES = 5;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public TempFileCache filesUtil;
    @Inject
    public FilePreviewHelper activityHelper;

    public SelectionPresenterImpl selectionPresenter;
    public NestedScrollView scrollView;
    public LanriRex lanriRex;
    public View addDocBtn;
    public ImageView addDocIcon;
    public View requestDetailsTitle;
    public TextDisplay textInputView;
    public View sendRequestButton;
    public VisitInstructionsViewMvvm filesAddingRecommendationsExpandable;
    private TextView requestNumberView;
    private AddFilesViewModel viewModel;
    private CustomerProfileViewModel sharedViewModel;

    public static final class Companion {
        private Companion() {
        }
    }

    public static final class Callback implements DialogButton.ButtonListener {
        @Override
        public void onDialogButtonClick(CustomDialog dialog) {
            dialog.dismiss();
        }
    }

    public final AddFilesViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, viewModelFactory).get(AddFilesViewModel.class);
        }
        return viewModel;
    }

    /** The host activity's view model, the same instance AddFilesActivity observes. */
    public final CustomerProfileViewModel getSharedViewModel() {
        if (sharedViewModel == null) {
            sharedViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(CustomerProfileViewModel.class);
        }
        return sharedViewModel;
    }

    public final FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_files, container, false);
        // The details box starts its presenter once attached, which is before onViewCreated; the presenter hands a
        // submitted text to the shared view model (CloseDialogListener is its navigator).
        new TextInputPresenter((TextDisplay) view.findViewById(R.id.request_details_input), new CloseDialogListener(this, 1));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scrollView = view.findViewById(R.id.add_files_scroll);
        lanriRex = view.findViewById(R.id.lanri_rex);
        addDocBtn = view.findViewById(R.id.add_doc_btn);
        addDocIcon = view.findViewById(R.id.add_doc_icon);
        requestDetailsTitle = view.findViewById(R.id.request_details_title);
        textInputView = view.findViewById(R.id.request_details_input);
        sendRequestButton = view.findViewById(R.id.send_request_button);
        filesAddingRecommendationsExpandable = view.findViewById(R.id.files_adding_recommendations_expandable);
        requestNumberView = view.findViewById(R.id.request_number);

        AddFilesViewModel vm = getViewModel();
        CustomerProfileViewModel shared = getSharedViewModel();
        selectionPresenter = new SelectionPresenterImpl(lanriRex, vm, MAX_FILES);
        Bundle args = getArguments();
        if (args != null) {
            selectionPresenter.memberId = args.getString("EXTRA_MEMBER_ID");
            selectionPresenter.memberCode = String.valueOf(args.getInt("EXTRA_MEMBER_ID_CODE"));
        }

        addDocBtn.setOnClickListener(v -> new UploadOptionsObserver(this).onChanged(null));
        // The details text is written in the activity's text input screen and comes back as titleText.
        textInputView.setOnClickListener(v -> shared.messageEvent.setValue(textInputView.getText()));
        sendRequestButton.setOnClickListener(v -> onSendClicked());

        vm.docListEvent.observe(getViewLifecycleOwner(), new DocumentListObserver(this));
        vm.docIdsEvent.observe(getViewLifecycleOwner(), new AttachmentsObserver(this));
        vm.openUrlEvent.observe(getViewLifecycleOwner(), new SearchQueryObserver(this));
        vm.deleteDocEvent.observe(getViewLifecycleOwner(), new AddDocumentObserver(this));
        vm.uploadProgressState.observe(getViewLifecycleOwner(), new DocumentSelectedObserver(this));
        vm.uploadSuccessEvent.observe(getViewLifecycleOwner(), new DocumentAddedObserver(this));
        vm.errorMessageEvent.observe(getViewLifecycleOwner(), new ClearSearchObserver(this));
        vm.requestNumberState.observe(getViewLifecycleOwner(), new DocumentIdObserver(this));
        vm.instructionsEvent.observe(getViewLifecycleOwner(), new AnnounceScrollObserver(this));
        vm.showInstructionsEvent.observe(getViewLifecycleOwner(), new VisitInstructionsObserver(this));
        vm.previewFileEvent.observe(getViewLifecycleOwner(), new PreviewObserver(this));
        vm.previewErrorEvent.observe(getViewLifecycleOwner(), new PreviewFileObserver(this));
        vm.isLoadingState.observe(getViewLifecycleOwner(), new ProgressObserver(this));
        vm.statusWarningState.observe(getViewLifecycleOwner(), new RetryDialogObserver(this));
        vm.versionErrorState.observe(getViewLifecycleOwner(), new ErrorDialogObserver(this));
        vm.confirmDialogState.observe(getViewLifecycleOwner(), new ErrorDialogObserver2(this));
        vm.isDocsVisible.observe(getViewLifecycleOwner(), new ConfirmDialogObserver(this));
        vm.allDocsSubmittedState.observe(getViewLifecycleOwner(), new BooleanDialogObserver(this));
        vm.isSubmitEnabled.observe(getViewLifecycleOwner(), new ShowDialogObserver(this));
        vm.isCompletedState.observe(getViewLifecycleOwner(), new ExitDialogObserver(this));
        vm.docsSelectionState.observe(getViewLifecycleOwner(), new TryAgainObserver(this));
        vm.closeEvent.observe(getViewLifecycleOwner(), unused -> shared.navigateBackEvent.setValue(null));
        vm.closeScreenEvent.observe(getViewLifecycleOwner(), unused -> shared.navigateBackEvent.setValue(null));
        shared.openDocumentEvent.observe(getViewLifecycleOwner(), new UploadedFileObserver(this));
        shared.showDialogEvent.observe(getViewLifecycleOwner(), new TextInputSubmitObserver(this));
        shared.titleText.observe(getViewLifecycleOwner(), text -> {
            textInputView.setText(text);
            updateSearchState(this);
        });

        // The view model outlives re-creation, so the request is loaded only on first creation.
        if (savedInstanceState == null && args != null) {
            vm.memberId = args.getString("EXTRA_MEMBER_ID");
            vm.serviceRequestIndex = args.getInt("EXTRA_MEMBER_ID_CODE");
            String requestId = args.getString("EXTRA_REQUEST_ID");
            vm.serviceRequestId = requestId == null ? "" : requestId;
            vm.requestTypeCode = args.getString("EXTRA_VISIT_TYPE_CODE");
            // The member's age (the activity loaded the member before it opened this form): from 18 the request's
            // documents and number are listed, under it the juvenile disclaimer shows (ServiceRequestCallback).
            vm.uploadApiVersion = shared.customerInfo.getAge();
            vm.docsMap = new LinkedHashMap<>();
            if (vm.serviceRequestId.isEmpty()) {
                vm.loadServiceRequestId(false, null, null, null);
            } else {
                vm.refreshServiceRequest();
            }
        }
    }

    private void onSendClicked() {
        AddFilesViewModel vm = getViewModel();
        String text = textInputView.getText() == null ? "" : textInputView.getText();
        // Nothing picked and nothing written: the required-fields dialog is shown instead.
        if (selectionPresenter.items.isEmpty() && AppUtils.isNullOrEmpty(text)) {
            vm.isSubmitEnabled.setValue(Boolean.TRUE);
            return;
        }
        new SendRequestObserver(this).onChanged(null);
        vm.isLoadingState.setValue(Boolean.TRUE);
        // The upload callbacks submit the request with this text once the files are up.
        vm.serviceRequestStatus = text;
        if (vm.serviceRequestId == null || vm.serviceRequestId.isEmpty()) {
            vm.loadServiceRequestId(true, text, Boolean.TRUE, Boolean.TRUE);
        } else {
            vm.uploadPendingDocuments(text, true, true);
        }
    }

    /** Hides the loader once the documents of the request are listed. */
    public static void hideProgress(AddFilesFragment fragment) {
        fragment.getSharedViewModel().isLoadingState.setValue(Boolean.FALSE);
    }

    /** Shows the number of the service request the files go to. */
    public static void setDocumentId(AddFilesFragment fragment, String id) {
        fragment.requestNumberView.setText(id);
        fragment.requestNumberView.setVisibility(AppUtils.isNullOrEmpty(id) ? View.GONE : View.VISIBLE);
    }

    /** Shows the request details section once there is a file or a text to send. */
    public static void updateSearchState(AddFilesFragment fragment) {
        boolean hasItems = fragment.selectionPresenter != null && !fragment.selectionPresenter.items.isEmpty();
        if (hasItems || !AppUtils.isNullOrEmpty(fragment.textInputView.getText())) {
            fragment.textInputView.setVisibility(View.VISIBLE);
            fragment.requestDetailsTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rows of the upload options sheet in order: a file, the gallery, the camera. The activity
     * opens the picker for the action code (103, 100, 101).
     */
    public static void onAddDocumentOptionClick(AddFilesFragment fragment, BottomSheetDialog sheet, int position) {
        switch (position) {
            case 0:
                fragment.getSharedViewModel().setSelectedIndex(103);
                break;
            case 1:
                fragment.getSharedViewModel().setSelectedIndex(100);
                break;
            case 2:
                fragment.getSharedViewModel().setSelectedIndex(101);
                break;
        }
        sheet.dismiss();
    }
}
