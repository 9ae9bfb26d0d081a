/*
 * MediaPlayer completion callback for the onboarding video: when playback ends, it asks the
 * fragment's view model to emit navigation from the fragment's navigationSource.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import com.renletix.obnetec.ui.onboarding.OnBoardingFragment;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final OnBoardingFragment onboardingFragment;

    public VideoCompletionListener(OnBoardingFragment onboardingFragment) {
        this.onboardingFragment = onboardingFragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        OnBoardingFragment onboardingFragment = this.onboardingFragment;
        // navigationSource is read when playback completes, not when the listener is built.
        onboardingFragment.viewModel.emitNavigation(onboardingFragment.navigationSource);
    }
}
