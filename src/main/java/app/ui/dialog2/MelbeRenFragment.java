/*
 * Fills the visit_without_card layout with a date line and a confirm button, driven by a
 * MelbeRenViewModel built from the arguments bundle: date, hour, a card-loss reason code and the
 * member's ids. Tapping confirm hands off to the view model; a non-null approval closes the
 * hosting activity, and a non-null error opens a technical error dialog. Each resume logs the
 * screen view.
 */
package app.ui.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.common2.ResourceHelper;
import app.errordialog.ErrorType;
import fenroria.CardLossReason;
import okhttp.tracing.ClickTrace;
import com.renletix.obnetec.R;
import di.injection.ContentView;
import errordialog.ErrorContext;
import errordialog.ErrorDialogFragment;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import melberen.MelbeRenViewModel;

public class MelbeRenFragment extends Fragment implements ContentView, View.OnClickListener {
    public static final int DEFAULT_REASON_CODE = 0;

    public Button confirmButton;
    public TextView dateText;

    public MelbeRenViewModel viewModel;

    /**
     * These three are handed to the view model factory as they stand; this class never assigns
     * them.
     */
    public ResourceHelper patientInfo;
    public ErrorManager sessionStore;
    public ErrorMapper resourceProvider;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_visit_without_card, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        confirmButton = view.findViewById(R.id.confirm);
        dateText = view.findViewById(R.id.date);

        confirmButton.setOnClickListener(this);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments nothing below runs: no view model, no date text and no observers.
        if (getArguments() != null) {
            String currentHour = getArguments().getString("ARG_CURRENT_HOUR");
            String currentDate = getArguments().getString("ARG_CURRENT_DATE");
            // Bundle.getInt returns 0 for a missing key, which then matches any reason whose code
            // is 0.
            int reasonTypeId = getArguments().getInt("ARG_REASON_TYPE_ID");
            CardLossReason[] reasons = CardLossReason.values();
            CardLossReason cardLossReason = null;
            // Linear search for the reason with this code; if none matches, null is passed to the
            // factory.
            for(CardLossReason r : reasons) {
                if(r.code == reasonTypeId) {
                    cardLossReason = r;
                    break;
                }
            }

            String memberId = getArguments().getString("ARG_MEMBER_ID");
            int memberIdCode = getArguments().getInt("ARG_MEMBER_ID_CODE");

            // The provider keeps one view model per fragment across configuration changes, and the
            // factory, with these arguments, is used only when none exists yet.
            viewModel = ViewModelProviders.of(this, new MelbeRenViewModel
                    .Factory(currentHour, currentDate, cardLossReason, patientInfo, sessionStore, resourceProvider, memberIdCode, memberId))
                    .get(MelbeRenViewModel.class);

            String text = viewModel.date + " בשעה " + viewModel.hour;
            dateText.setText(text);
            // Prefixes the screen-reader label so spoken feedback reads it before the date and
            // hour.
            dateText.setContentDescription(getString(R.string.for_screen_reader) + text);

            // Observers are bound to the view lifecycle, so they stop when the view is destroyed.
            viewModel.melbeRenApprovalData.observe(getViewLifecycleOwner(), data -> {
                if(data != null) {
                    requireActivity().finish();
                }
            });

            viewModel.error.observe(getViewLifecycleOwner(), data -> {
                if(data != null) {
                    ErrorDialogFragment frag = ErrorDialogFragment.INSTANCE.newInstance(ErrorType.TECHNICAL_ERROR, ErrorContext.GENERAL);
                    frag.show(this.getChildFragmentManager(), null);
                }
            });
        }
    }

    @Override
    public final void onClick(View view) {
        // The finally block makes sure the exit trace runs even if the confirm handler throws.
        ClickTrace.onClickEnter(view);
        try {
            int clickId = view.getId();
            if (clickId == R.id.confirm) {
                viewModel.onConfirmClick();
            }
        } finally {
            ClickTrace.onClickExit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen logs it again.
        BiLogger.logScreen(FeatureModule.VISIT_WITHOUT_CARD, ScreenCode.VISIT_WITHOUT_CARD_APPROVAL);
    }
}
