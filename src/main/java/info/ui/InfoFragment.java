package info.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renletix.obnetec.R;

import app.clicklisteners.ActionClickListener;
import app.obligation2.MultiClickListener;
import refundterms.RefundTermsViewModel;

/**
 * The terms-of-use content of RefundRequestTermOfUseActivity: a title, a body and the action button, whose click logs
 * the given BI id and sets the activity's view model's approval (ActionClickListener kind 17). The close button
 * answers "not approved" through the activity (MultiClickListener kind 12).
 */
public final class InfoFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public RefundTermsViewModel viewModel;

    public static final class Companion {
        private Companion() {
        }

        public InfoFragment newInstance(String title, CharSequence body, String buttonText, String biEventId) {
            Bundle arguments = new Bundle();
            arguments.putString("EXTRA_TITLE", title);
            arguments.putCharSequence("EXTRA_BODY", body);
            arguments.putString("EXTRA_BUTTON_TEXT", buttonText);
            arguments.putString("EXTRA_BI_EVENT_ID", biEventId);
            InfoFragment fragment = new InfoFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_refund_request_terms_of_use, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity's view model, so the activity's observer hears the answer.
        viewModel = new ViewModelProvider(requireActivity()).get(RefundTermsViewModel.class);
        Bundle arguments = requireArguments();
        ((TextView) view.findViewById(R.id.terms_title)).setText(arguments.getString("EXTRA_TITLE"));
        ((TextView) view.findViewById(R.id.terms_body)).setText(arguments.getCharSequence("EXTRA_BODY"));
        Button approve = view.findViewById(R.id.terms_approve_button);
        approve.setText(arguments.getString("EXTRA_BUTTON_TEXT"));
        approve.setOnClickListener(new ActionClickListener(this, arguments.getString("EXTRA_BI_EVENT_ID", ""), 17));
        view.findViewById(R.id.terms_close_button).setOnClickListener(new MultiClickListener(requireActivity(), 12));
    }
}
