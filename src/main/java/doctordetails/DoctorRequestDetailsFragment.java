package doctordetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renletix.obnetec.R;

import javax.inject.Inject;

import app.doctorrequest.ViewDoctorRequestDetailsFragmentViewModel;
import app.doctorrequest.ViewDoctorRequestDetailsViewModel;
import app.documents2.FilePreviewHelper;
import app.garnotor.entity.DocumentEntity;
import app.requestdetails.RequestDetailsFetcher;
import databinding.DoctorDetailRowBinding;
import databinding.RequestDetailsBinding;
import di.injection.ContentView;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;

/**
 * Details of one request answered by the doctor: the doctor's bubble with its documents and the
 * member's bubble with the request sections. The request itself is loaded by the host activity;
 * this screen maps it, marks it as read and opens the documents and the visit summary.
 */
public final class DoctorRequestDetailsFragment extends Fragment implements ContentView {
    public static final int TAG = 0;
    /** Form type of the visit summary document. */
    private static final int FORM_TYPE_VISIT_SUMMARY = 6;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public RequestDetailsFetcher approvalUseCase;
    @Inject
    public ErrorManager errorManager;
    @Inject
    public ErrorMapper errorMapper;
    @Inject
    public FilePreviewHelper previewHandler;

    public RequestDetailsBinding binding;
    /** The host activity's view model, which holds the loaded request and the member. */
    public ViewDoctorRequestDetailsViewModel viewModel;
    public ViewDoctorRequestDetailsFragmentViewModel fragmentViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_doctor_request_details, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ViewDoctorRequestDetailsViewModel.class);
        fragmentViewModel = new ViewModelProvider(this, new ViewDoctorRequestDetailsFragmentViewModel.ViewModelFactory(
                args.getInt("ARG_MEMBER_ID_CODE"), args.getString("ARG_MEMBER_ID"), args.getInt("ARG_REQUEST_ID"),
                approvalUseCase, getResources(), errorManager, errorMapper,
                args.getBoolean("EXTRA_IS_READ_STATE"), args.getInt("EXTRA_REQUEST_STATUS_CODE")))
                .get(ViewDoctorRequestDetailsFragmentViewModel.class);

        ViewDoctorRequestDetailsFragmentViewModel vm = fragmentViewModel;
        vm.uiModel.observe(getViewLifecycleOwner(), new FragmentContentObserver(this, 0));
        vm.previewFile.observe(getViewLifecycleOwner(), new FragmentContentObserver(this, 1));
        vm.requestIdEvent.observe(getViewLifecycleOwner(), new FragmentNavigationObserver(this, 0));
        vm.notFoundEvent.observe(getViewLifecycleOwner(), new FragmentNavigationObserver(this, 1));
        vm.errorState.observe(getViewLifecycleOwner(), new FragmentNavigationObserver(this, 2));
        vm.closeEvent.observe(getViewLifecycleOwner(), new FragmentNavigationObserver(this, 3));
        vm.navigateBackEvent.observe(getViewLifecycleOwner(), new FragmentUiObserver(this, 0));
        vm.errorEvent.observe(getViewLifecycleOwner(), new FragmentUiObserver(this, 1));
        vm.loadingState.observe(getViewLifecycleOwner(), new FragmentUiObserver(this, 2));
        // The details are fetched once per fragment view model; a re-created view gets uiModel again.
        if (vm.uiModel.getValue() == null) {
            vm.disposables.add(approvalUseCase.fetchRequestDetails(vm.requestId, vm.requestCode, vm.memberId, false)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new app.doctorrequest.FragmentDetailsConsumer(vm, 0), new app.doctorrequest.FragmentDetailsConsumer(vm, 1)));
        }
    }

    public final void setProgressVisible(boolean visible) {
        viewModel.isLoading.setValue(visible);
    }

    /** Fills a section row with a label and its time period; an empty period leaves the row as it is. */
    public final void bindApprovalRow(DoctorDetailRowBinding row, String label, String period) {
        if (TextUtils.isEmpty(period)) {
            return;
        }
        row.labelView.setText(label);
        row.labelView.setVisibility(View.VISIBLE);
        row.valueView.setText(period);
        row.valueView.setVisibility(View.VISIBLE);
    }

    /** The doctor bubble's action opens the visit summary of this request. */
    public static void handleClick(DoctorRequestDetailsFragment fragment, View view) {
        fragment.fragmentViewModel.requestIdEvent.setValue(fragment.fragmentViewModel.updateTimestamp);
    }

    /** The visit summary row opens the visit summary; another document opens its file. */
    public static void onDocumentClicked(DoctorRequestDetailsFragment fragment, DocumentEntity document, View view) {
        if (document.formType == FORM_TYPE_VISIT_SUMMARY) {
            handleClick(fragment, view);
        } else if (!TextUtils.isEmpty(document.path)) {
            fragment.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(document.path)));
        }
    }
}
