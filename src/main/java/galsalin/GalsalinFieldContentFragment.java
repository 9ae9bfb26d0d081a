/*
 * Runs one free-text step of the galsalin dialog. It shows the step's heading and first button
 * label, binds a text input, and on continue either marks the empty field or sends the entered
 * text through the shared GalsalinDialogViewModel. onCreateView creates the binding, onViewCreated
 * wires the continue button, and onActivityCreated builds both view models and registers the
 * observers, so every later callback depends on that setup. A stepState of
 * SCROLL_TO_NEXT_DIALOG_STEP_CHOICE_SELECTION opens a new instance of this same fragment with the
 * updated dialog state.
 */
package galsalin;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import app.appointments.tracking.CalendarLogPaths;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.common2.ResourceHelper;
import app.ui.textinput.ColoredText;
import app.ui.textinput.TextInputViewModel;
import app.ui.textinput.TextLimitWatcher;
import navigation.AppNavigator;
import ralmelio.BubbleViewModel;
import selection.GalsalinChoiceSelectionEntity;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.galsalin.NextDialogStepRequestBody;
import di.injection.ContentView;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import databinding.AbstractServiceProviderDetailsBinding;
import timber.log.Timber;
import galrito.GalsalinDialogViewModel;
import okhttp.tracing.ClickTrace;
import viewmodel3.ViewModelFactory;

/**
 * Screen for one free-text step of the galsalin dialog. GalsalinDialogViewModel is scoped to the
 * activity and shared across steps, while BubbleViewModel belongs to this fragment.
 */
public class GalsalinFieldContentFragment extends Fragment implements ContentView {
    public AbstractServiceProviderDetailsBinding binding;
    public GalsalinDialogViewModel viewModel;
    public BubbleViewModel fieldContentViewModel;

    public ViewModelFactory navigator;

    /**
     * These four fields and navigator go into BubbleViewModel.Factory or ViewModelProviders, so
     * all must be set before onActivityCreated runs.
     */
    public ErrorMapper errorHelper;

    public ResourceHelper viewModelFactory;

    public CalendarLogPaths nextDialogStepProvider;

    public ErrorManager logger;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_galsalin_field_content, container, false, null);
        return binding.getRoot();
    }



    @Override
    public final void onResume() {
        super.onResume();
        // Reads viewModel, which onActivityCreated assigns. The screen code is the edit variant
        // when eligibilityMode is set and the plain one otherwise.
        String messageText = viewModel.patientInfo.getPatientName();
        int messageType = viewModel.patientInfo.getPatientId();
        BiLogger.setCurrentScreen(FeatureModule.APPOINTMENTS,
                viewModel.eligibilityMode ? ScreenCode.EDIT_APPOINTMENTS_GALSALIN_INSERT_TEXT_SCREEN
                        : ScreenCode.APPOINTMENTS_GALSALIN_INSERT_TEXT_SCREEN,
                String.valueOf(messageType), messageText);
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // Scoped to the activity, so every step fragment shares one dialog view model and its
            // sessionId.
            viewModel = ViewModelProviders.of(getActivity(), navigator).get(GalsalinDialogViewModel.class);

            String messageText = viewModel.patientInfo.getPatientName();
            int messageType = viewModel.patientInfo.getPatientId();

            // The step entity must be in the arguments under this key. Its heading and its first
            // button item go into the form model, so it needs at least one button item.
            GalsalinChoiceSelectionEntity dialogStepEntity = getArguments().getParcelable("ARGUMENT_CHOICE_SELECTION_ENTITY");
            BubbleViewModel.Factory factory = new BubbleViewModel.Factory(dialogStepEntity, viewModelFactory, new AppNavigator(getActivity()), nextDialogStepProvider, messageType, messageText, logger, errorHelper);
            fieldContentViewModel = ViewModelProviders.of(this, factory).get(BubbleViewModel.class);

            binding.expandableView.bindViewModel(fieldContentViewModel.dispatcher, this);
            // The form's title and its button's text (the step's) come from the step's entity.
            binding.setServiceProvider(new serviceprovider.ServiceProviderFormModel(dialogStepEntity.getHeading(), dialogStepEntity.getButtonItems().get(0)));

            TextInputViewModel textInputViewModel = fieldContentViewModel.pageLoader;
            binding.textInput.bind(textInputViewModel, this, null);


            // Observed with the view lifecycle, so button updates stop when the view is destroyed.
            fieldContentViewModel.enabled.observe(getViewLifecycleOwner(), answer -> {
                binding.button.setEnabled(answer);
            });

            // stepState is observed with the fragment's own lifecycle, which outlives its view.
            // The hasObservers check stops a recreated view from adding a second observer that
            // would navigate twice.
            if (!fieldContentViewModel.stepState.hasObservers()) fieldContentViewModel.stepState.observe(this, state -> {
                switch (state) {
                    case SCROLL_TO_NEXT_DIALOG_STEP_CHOICE_SELECTION:
                        NavOptions.Builder details = new NavOptions.Builder();
                        details.setEnterAnim(R.anim.anim_slide_in_left).setExitAnim(R.anim.anim_slide_out_left)
                                .setPopEnterAnim(R.anim.anim_slide_in_right).setPopExitAnim(R.anim.anim_slide_out_right);
                        // Passes BubbleViewModel's dialog state and eligibilityMode as isEdit. The
                        // new page slides in from the left going forward and from the right on
                        // back.
                        Navigation.findNavController(getView()).navigate(GalsalinFieldContentFragmentDirections.actionGalsalinFieldContentFragment2ToGalsalinFieldContentFragment(fieldContentViewModel.getDialogState()).setIsEdit(viewModel.eligibilityMode), details.build());
                        break;
                }
            });
        } else {
            Timber.tag("GalsalinFieldContentFragment").log(Log.WARN, "GalsalinChoiceSelectionFragment wasn't initialized properly - Please newInstance method ");
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Goes through the static helper so each click is wrapped in ClickTrace enter and exit,
        // with exit in a finally block.
        binding.button.setOnClickListener(v -> onContinueButtonClick(this, v));
    }

    // Runs the continue click inside the click tracing hooks.
    public static void onContinueButtonClick(GalsalinFieldContentFragment fragment, View view) {
        ClickTrace.onClickEnter(view);
        try {
            fragment.onContinueClicked();
        } finally {
            ClickTrace.onClickExit();
        }
    }


    private void onContinueClicked() {
        // The continue event is logged before validation, so it is recorded even when the field
        // turns out empty.
        fieldContentViewModel.logBubbleAction(CalendarLogPaths.CalendarLogEvent.GALSALIN_FIELD_CONTENT_CONTINUE, viewModel.eligibilityMode);
        continueStep();
    }

    private void continueStep() {
        TextLimitWatcher textWatcher = fieldContentViewModel.pageLoader.watcher;
        // A null value means no text has been posted yet, and it is treated the same as empty
        // text.
        String text = textWatcher.viewModel.textLive.getValue();
        if (text == null || text.isEmpty()) {
            // Reset the input styling and show the empty-field error.
            TextInputViewModel inputViewModel = textWatcher.viewModel;
            inputViewModel.errorLive.setValue(textWatcher.helperMessage);
            textWatcher.viewModel.setTextColor(textWatcher.normalTextColor);
            textWatcher.updateCounter(0);
            // A second, coloured error with the missing-details text is posted on pageLoader
            // itself.
            fieldContentViewModel.pageLoader.errorLive.setValue(new ColoredText(getString(R.string.accessibility_general_missing_details), textWatcher.errorTextColor));
        } else {
            // Any non-empty text is sent as it stands, including whitespace only, with the shared
            // sessionId and a fixed key. The callback argument is null.
            viewModel.sendStep(new NextDialogStepRequestBody(viewModel.sessionId, "bf48b97ef608df72f22c6e4070e0434d", text), null);
        }
    }
}
