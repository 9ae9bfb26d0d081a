package intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointmentsmvvm.galsalin.views.GalsalinAppointmentsActivity;

import galrito.GalsalinDialogViewModel;

/**
 * The Galsalin dialog's eligibility screen, shown when the member may not go on: the dialog's
 * title and the eligibility text, and a cancel button that leaves the way system back does.
 */
public class IntroFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_eligibility, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GalsalinDialogViewModel viewModel = ((GalsalinAppointmentsActivity) requireActivity()).viewModel;
        ((TextView) view.findViewById(R.id.title)).setText(viewModel.title);
        ((TextView) view.findViewById(R.id.content)).setText(viewModel.errorText.getValue());
        // Not eligible: there is no step to go on to.
        view.findViewById(R.id.btn_proceed_to_appointment_setup).setVisibility(View.GONE);
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> requireActivity().onBackPressed());
    }
}
