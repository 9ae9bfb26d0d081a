package app.searchform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.errordialog.ErrorDialogAction;
import app.search.state.SearchDoctorViewModel;

import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import di.injection.ContentView;

/**
 * The doctor search form of the change-doctor flow. It starts the form's view model for the member
 * in its arguments and hands the form's one-shot events to the activity's view model, whose
 * navigators open the auto-complete and result screens.
 */
public final class SearchDoctorFragment extends Fragment implements ContentView {
    public static final String EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID";
    public static final String EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE";

    public ViewModelProvider.Factory viewModelFactory;
    public SearchDoctorViewModel viewModel;
    public app.searchdoctor.SearchDoctorViewModel parentViewModel;

    public final void setViewModelFactory(ViewModelProvider.Factory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(requireContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SearchDoctorViewModel.class);
        parentViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(app.searchdoctor.SearchDoctorViewModel.class);
        Bundle arguments = getArguments();
        if (arguments == null || !arguments.containsKey(EXTRA_MEMBER_ID) || !arguments.containsKey(EXTRA_MEMBER_ID_CODE)) {
            viewModel.handleError(new TechnicalException(getClass().getCanonicalName() + " is missing essential arguments"), ErrorDialogAction.EXIT_ACTIVITY);
            return;
        }
        viewModel.memberId = arguments.getString(EXTRA_MEMBER_ID, "");
        viewModel.memberIdCode$delegate.setValue(viewModel, SearchDoctorViewModel.$$delegatedProperties[0], arguments.getInt(EXTRA_MEMBER_ID_CODE));
        viewModel.autoCompleteEvents.observe(getViewLifecycleOwner(), parentViewModel.doctorSelectedEvent::setValue);
        viewModel.searchResultEvents.observe(getViewLifecycleOwner(), parentViewModel.clinicSelectedEvent::setValue);
        viewModel.loadingLiveData.observe(getViewLifecycleOwner(), parentViewModel::setLoading);
        viewModel.screenState.observe(getViewLifecycleOwner(), parentViewModel.errorLiveData::setValue);
    }
}
