/*
 * On each Unit event, records the text currently in the notes UI state as a new section of the
 * doctor view model, then moves to another destination. The section is made by the notes view
 * model's section factory with argument 7, and its text is whatever the UI state holds at the
 * moment the event arrives.
 */
package app.router.textinput;

import androidx.navigation.Navigation;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.rensarel.router.text_input.view.RouterTextInputFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import notes.NotesViewModel;

import obligation.ObligationInfo;

import app.requests.Section;

public final class BannerObserver implements Observer {
    public final RouterTextInputFragment fragment;

    public BannerObserver(RouterTextInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Unit unit = (Unit) obj;
        RouterTextInputFragment fragment = this.fragment;
        RouterTextInputFragment.Companion companion = RouterTextInputFragment.Companion;
        ObligationInfo doctorViewModel = fragment.getDoctorViewModel();
        NotesViewModel viewModel = fragment.getViewModel();
        Section create = viewModel.sectionFactory.createSection(7);
        create.setText(viewModel.getUiState().getValue());
        // Adding happens before navigation, so the section is already in the doctor view model
        // when the navigate call runs.
        doctorViewModel.addSection(create);
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Navigates within the nav host of the host activity.
        Navigation.findNavController(requireActivity, R.id.prescriptions_result_view).navigate(R.id.rensa_rel_destination, null, null);
    }
}
