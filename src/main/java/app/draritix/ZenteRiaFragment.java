/*
 * A fragment that shows a fixed layout whose title and analytics screen log depend on an integer
 * mode. newInstance stores the mode in the arguments, onCreate reads it back, onViewCreated sets
 * the title and click listeners, and onResume logs the matching screen. Modes 1 to 3 each have a
 * title and a screen code. Any other mode, including the default 0, shows an empty title and logs
 * nothing.
 */
package app.draritix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.parcel.ViewUtils;

import app.norvifen.ZenteRiaViewModel;

import app.landevex.FeatureModule;

import app.landevex.BiLogger;

import app.landevex.ScreenCode;

import com.renletix.obnetec.R;
import databinding.ToolbarBaseBinding;

import app.ui4.ClickHandler;

public class ZenteRiaFragment extends Fragment {
    public static final int MODE_NONE = 0;

    /**
     * Stays MODE_NONE when there are no arguments; newInstance and onCreate share the key
     * "ARG_SCREEN_MODE".
     */
    public int screenMode = MODE_NONE;

    public ToolbarBaseBinding binding;
    public ZenteRiaViewModel viewModel;

    public static ZenteRiaFragment newInstance(int screenMode) {
        ZenteRiaFragment fragment = new ZenteRiaFragment();
        Bundle args = new Bundle();
        args.putInt("ARG_SCREEN_MODE", screenMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity is passed as the owner. In the fragment lifecycle this runs after
        // onViewCreated, so the view model is still null when the listeners are set.
        viewModel = (ZenteRiaViewModel) ViewUtils.createViewModel(requireActivity(), ZenteRiaViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing, which equals MODE_NONE.
            screenMode = getArguments().getInt("ARG_SCREEN_MODE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment returns the root and the
        // framework attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_baby_registration_cant_register, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen logs it again.
        switch (screenMode) {
            case 1:
                BiLogger.logScreen(FeatureModule.BABY_REGISTRATION, ScreenCode.JUVENILE_CASE);
                break;
            case 2:
                BiLogger.logScreen(FeatureModule.BABY_REGISTRATION, ScreenCode.BABY_REGISTRATION_ISRAELI_CITIZEN);
                break;
            case 3:
                BiLogger.logScreen(FeatureModule.BABY_REGISTRATION, ScreenCode.SINGLE_PARENT_MALE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // screen title per mode
        String title = null;
        switch (screenMode) {
            case 1:
                title = getString(R.string.baby_registration_is_possible_from_18);
                break;
            case 2:
                title = getString(R.string.baby_registration_is_possible_for_israel_resident_only);
                break;
            case 3:
                title = getString(R.string.baby_registration_message_for_a_single_male_parent);
        }
        // For a mode with no match the title is null, and the TextView shows empty text.
        binding.title.setText(title);
        // Both listeners receive this fragment as their target.
        binding.container.setOnClickListener(new ClickHandler(this, 11));
        binding.closeButton.setOnClickListener(new com.google.android.material.textfield.j_2(this, 18));
    }

}
