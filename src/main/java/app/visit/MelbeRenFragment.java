/*
 * Screen fragment that shows a list of reasons as buttons with a looping loader animation and
 * passes the chosen reason to MelbeRenViewModel. Views are found in onViewCreated. The view model
 * is built in onActivityCreated from the injected fields and the fragment arguments. After that,
 * the button list is bound to the view model's data, and each LiveData event is routed to a new
 * AppNavigator on every emission. onResume logs the screen each time the fragment resumes.
 */
package app.visit;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;

import errordialog.ErrorManager;

import app.common2.ResourceHelper;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;

import di.injection.ContentView;

import app.appointments3.ConsumeTouchListener;

import navigation.AppNavigator;

import app.visit.viewmodel.MelbeRenViewModel;

import melberen.data.MelbeRenDataSources;

import errormapping.ErrorMapper;
public class MelbeRenFragment extends Fragment implements ContentView {

    public static final int DEFAULT_INT = 0;

    /**
     * These four fields are read only once, in onActivityCreated, and passed to the view model
     * factory, so they need to be assigned before then to take effect.
     */
    public MelbeRenDataSources holder;
    public ResourceHelper resourceHelper;
    public ErrorManager errorManager;
    public ErrorMapper analytics;

    public MelbeRenViewModel viewModel;

    public ButtonListMvvm buttonList;
    public LottieAnimationView animationView;
    public ConstraintLayout constraintContainer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.visit_without_card_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buttonList = view.findViewById(R.id.visit_reasons_bl);
        constraintContainer = view.findViewById(R.id.visit_reasons_container);
        animationView = view.findViewById(R.id.non_reasons_loader);
        // Only the selection callback is supplied; the other two listener slots are null.
        buttonList.setListeners(this::onReasonSelected, null, null);

        animationView.setAnimation(R.raw.options_loader);
        animationView.loop(true);
        // An INFINITE repeat count together with loop(true) makes the loader animation repeat
        // without end.
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        constraintContainer.setOnTouchListener(ConsumeTouchListener.qaTouchBlocker);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new AppNavigator(requireActivity());
        // A missing member id code falls back to 0 through DEFAULT_INT; if getArguments() returned
        // null, this line would throw, so the fragment needs to be created with arguments.
        int memberIdCode = getArguments().getInt("ARG_MEMBER_ID_CODE", DEFAULT_INT);
        String memberId = getArguments().getString("ARG_MEMBER_ID");

        // ViewModelProviders keeps the view model across configuration changes, so this factory
        // and its arguments are used only when no instance exists yet for this fragment.
        viewModel = ViewModelProviders.of(this, new MelbeRenViewModel.Factory(holder, resourceHelper, memberIdCode, memberId, errorManager, analytics)).get(MelbeRenViewModel.class);
        buttonList.bindViewModel(viewModel.mvvmButtonListData, getViewLifecycleOwner());

        // The observers use the view lifecycle owner, so they stop when the view is destroyed and
        // are not piled up when onActivityCreated runs again.
        viewModel.loadHtmlData.observe(getViewLifecycleOwner(), data -> new AppNavigator(requireActivity()).loadHtmlData(data));
        viewModel.toolbarLoadingState.observe(getViewLifecycleOwner(), isLoading -> new AppNavigator(requireActivity()).enableScreenLoadingState(isLoading));
        viewModel.toolbarLoadingError.observe(getViewLifecycleOwner(), error -> new AppNavigator(requireActivity()).showError(error));
        // Card summary events go to ObserverDispatcher, together with this fragment and the code
        // 22.
        viewModel.cardSummaryEvent.observe(getViewLifecycleOwner(), new app.ui.appointments2.ObserverDispatcher(this, 22));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only on first creation, so coming back to the screen is
        // counted again.
        BiLogger.logScreen(FeatureModule.VISIT_WITHOUT_CARD, ScreenCode.VISIT_WITHOUT_CARD_SELECT_REASON);
    }

    /**
     * Passes the reason code from the button list to the view model unchanged.
     */
    private void onReasonSelected(int reasonCode) {
        viewModel.onReasonSelected(reasonCode);
    }

}
