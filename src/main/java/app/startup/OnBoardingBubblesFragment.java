/*
 * Fragment that logs a BUBBLES onboarding screen view each time its view is created and shows the
 * bubbles onboarding layout. The layout is inflated without being attached to the container, so
 * the fragment manager adds it.
 */
package app.startup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;

import com.renletix.obnetec.R;

import di.injection.ContentView;

public class OnBoardingBubblesFragment extends Fragment implements ContentView {

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        BiLogger.logScreen(FeatureModule.BUBBLES, ScreenCode.ONBOARDING);
        return inflater.inflate(R.layout.fragment_bubble_onboarding, container, false);
    }
}
