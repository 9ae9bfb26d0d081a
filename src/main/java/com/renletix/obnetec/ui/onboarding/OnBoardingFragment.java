/*
 * Plays the bundled onboarding video and reports its outcome through OnBoardingViewModel events.
 * onCreate reads the navigation source and deep-link flag from the arguments. onViewCreated finds
 * the video, sound and skip views and attaches their listeners. onActivityCreated restores the
 * saved position and mute state, loads the video, gets the view model and subscribes to its four
 * events. The playback position lives in the video view: onPause and onSaveInstanceState record
 * it, and OnBoardingVideoView seeks to it once prepared.
 */
package com.renletix.obnetec.ui.onboarding;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.callbacks4.MultiCaseConsumer;
import app.doctorrequest.handlers.ViewClickListener;
import app.navigation3.NavigationManager;
import app.ui.listeners.ChangeObserver;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.VideoCompletionListener;
import app.ui.observers.ObserverDispatcher;
import com.renletix.obnetec.R;
import di.injection.ContentView;
import io.reactivex.internal.operators.observable.ObservableDelay;
import timber.log.Timber;
import io.reactivex.Scheduler;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OnBoardingFragment extends Fragment implements ContentView {
    private static final String TAG = "OnBoardingFragment";
    public static final int TAG_CONSTANT = 0;
    @Inject public NavigationManager navigationHelper;
    public OnBoardingVideoView videoView;
    public ImageView soundToggleButton;
    public TextView skipButton;
    public OnBoardingViewModel viewModel;
    @Inject public ViewModelProvider.Factory viewModelFactory;
    public OnBoardingActivity.NavigationSource navigationSource;
    public boolean navigationViaDeepLink;
    /**
     * Whether onActivityCreated ran without saved state; it gates the one-time splash scheduling.
     */
    private boolean firstCreation;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //Regain the position and sound options from previous activity instance.
        if (savedInstanceState != null && savedInstanceState.containsKey("Position")) {
            // Restored only when a position was saved; the mute flag then defaults to true if
            // absent, while a fresh view starts unmuted.
            int savedPosition = savedInstanceState.getInt("Position");
            boolean isSoundMuted = savedInstanceState.getBoolean("IsSoundMuteKey", true);
            videoView.setPosition(savedPosition);
            videoView.setSoundMute(isSoundMuted);
        }
        // The icon follows the view's flag, whether that came from saved state or the default.
        if (videoView.soundMuted) {
            soundToggleButton.setImageResource(R.drawable.on_boarding_audio_off);
        } else {
            soundToggleButton.setImageResource(R.drawable.on_boarding_audio_on);
        }
        try {
            // The URI names the raw resource by id inside this package; requireActivity throws
            // when detached, and the catch below only logs, leaving the view without a source.
            Uri uri = Uri.parse("android.resource://" + requireActivity().getPackageName() + "/" + R.raw.splash_video);
            videoView.setVideoURI(uri);
        } catch (Exception e) {
            Timber.tag(TAG).log(Log.ERROR, " error loading video");
            Timber.tag(TAG).log(Log.ERROR, e);
        }
        videoView.requestFocus();
        viewModel = ViewModelProviders.of(this,
                        viewModelFactory)
                        .get(OnBoardingViewModel.class);
        // Must be set before subscribeUnderscoreUi, which reads it.
        firstCreation = savedInstanceState == null;
        subscribeUnderscoreUi();
    }

    private void subscribeUnderscoreUi() {
        viewModel.splashStartedEvent.observe(this, new ChangeObserver(OnBoardingFragment.this, 0));
        viewModel.skipEvent.observe(this, new ObserverDispatcher(OnBoardingFragment.this, 18));
        viewModel.splashFinishedEvent.observe(this, new app.ui.appointments2.ObserverDispatcher(OnBoardingFragment.this, 14));
        viewModel.otherNavigationEvent.observe(this, new ChangeObserver(OnBoardingFragment.this, 1));
        // Only the splash source marks the start and schedules the delayed emission, once on first
        // creation. Other sources wait for the video or the skip button.
        if (firstCreation && navigationSource == OnBoardingActivity.NavigationSource.SPLASH_SCREEN) {
            viewModel.splashStartedEvent.setValue(null);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Scheduler scheduler = Schedulers.computation();
            Objects.requireNonNull(unit, "unit is null");
            // The delayed subscription is added to the view model's disposables, which onCleared
            // disposes, so the pending emission is dropped if the view model is cleared first.
            Objects.requireNonNull(scheduler, "scheduler is null");
            // Emit once after a five second delay
            viewModel.disposables.add(new ObservableDelay<>(Observable.just(Boolean.TRUE), 5000L, unit, scheduler, false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MultiCaseConsumer(viewModel, 20)));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        // Arguments must be set, as OnBoardingActivity does; a null source would later reach
        // emitNavigation, whose switch throws NullPointerException.
        navigationSource = (OnBoardingActivity.NavigationSource)arguments.getSerializable("NAVIGATION_SOURCE");
        navigationViaDeepLink = arguments.getBoolean("NAVIGATION_VIA_DEEP_LINK", false);
    }

	@Override
	public View onCreateView(
		final LayoutInflater inflater, final ViewGroup container,
		final Bundle savedInstanceState)
	{
		// Inflated against the container without attaching, so its layout params apply and the
		// fragment manager adds the view itself.
		return inflater.inflate(R.layout.fragment_play_on_boarding, container, false);
	}


    @Override
    public void onPause() {
        super.onPause();
        //When activity is paused we take the current position and save it.
        int currentPosition = videoView.getCurrentPosition();
        // Stored back into the view so onPrepared seeks to it when playback resumes; the
        // completion listener is dropped while paused.
        videoView.setPosition(currentPosition);
        videoView.setOnCompletionListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reinstalled on every resume to pair with its removal in onPause.
        videoView.setOnCompletionListener(new VideoCompletionListener(OnBoardingFragment.this));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        videoView.pause();
        // Saves the stored field, not the player's live position, so it holds whatever setPosition
        // last recorded, for example in onPause.
        outState.putInt("Position", videoView.getPosition());
        outState.putBoolean("IsSoundMuteKey", videoView.soundMuted);
    }

	@Override
	public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// getView() is the view just passed in, so the lookups work here but not before
		// onCreateView returns.
		videoView = getView().findViewById(R.id.onboarding_video_view);
		soundToggleButton = getView().findViewById(R.id.on_boarding_video_sound_button);
		skipButton = getView().findViewById(R.id.on_boarding_skip_button);
		soundToggleButton.setOnClickListener(new ClickDispatcher(OnBoardingFragment.this, 0));
        skipButton.setOnClickListener(new ViewClickListener(OnBoardingFragment.this, 23));
        // When preparing fails, the video view reaches this fragment's view model and navigation
        // data through this wrapper.
        videoView.setOnBoardingViewListener(new FragmentVideoListener(OnBoardingFragment.this));

	}

}
