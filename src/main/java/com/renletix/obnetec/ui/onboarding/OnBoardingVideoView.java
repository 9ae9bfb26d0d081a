/*
 * VideoView that, once its media is prepared, resizes itself to fit the screen without distortion,
 * applies the stored mute flag, seeks to the stored position and starts. The fragment sets the
 * position and mute flag before preparation, and setSound also changes the live volume afterwards.
 * If preparing throws, the view reaches the fragment through FragmentVideoListener and fires a
 * navigation event so the flow moves on.
 */
package com.renletix.obnetec.ui.onboarding;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.VideoView;

import timber.log.Timber;
public class OnBoardingVideoView extends VideoView implements MediaPlayer.OnPreparedListener  {
    /**
     * Set in onPrepared and null until then, so before preparation setSound only records the flag.
     */
    public MediaPlayer mp;
    //Current position that the video is played at
    public int position = 0;
    public boolean soundMuted = false;
    public OnBoardingViewListener viewListener;

    public OnBoardingVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor registers the view as its own prepared listener; a view built with
        // the other constructor never runs onPrepared.
        setOnPreparedListener(this);
    }

    public OnBoardingVideoView(Context context) {
        super(context);
    }

    public int getPosition()
    {
        return position;
    }

    public void setOnBoardingViewListener(OnBoardingViewListener listener) {
        viewListener = listener;
    }

    public void setSoundMute(boolean value) {
        // Records the flag only; the volume changes in onPrepared or through setSound.
        soundMuted = value;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        boolean isPlayerSet = false;
        this.mp = mp;
        try {
            if (null != mp) {
                float videoRatio = (float) mp.getVideoWidth() / (float) mp.getVideoHeight();
                int screenWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                int screenHeight = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
                float screenRatio = (float) screenWidth / (float) screenHeight;
                ViewGroup.LayoutParams lp = this.getLayoutParams();
                // Fit inside the screen: a 1920x1080 video (1.78) on a 1080x2340 screen (0.46) is
                // wider, so it gets 1080 wide and 1080/1.78 = 607 high; a narrower video keeps the
                // screen height and scales its width.
                if (videoRatio > screenRatio) {
                    // match screen width
                    lp.width = screenWidth;
                    lp.height = (int) ((float) screenWidth / videoRatio);
                } else {
                    // match screen height
                    lp.height = screenHeight;
                    lp.width = (int) ((float) screenHeight * videoRatio);
                }
                this.setLayoutParams(lp);
                isPlayerSet = true;
            } else {
                Timber.tag("OnBoardingVideoView").log(Log.ERROR, " media player is null");
            }
        } catch (Exception ex) {
            Timber.tag("OnBoardingVideoView").log(30, String.format("Dev technical - %s, %s", "110001", ex.getMessage()));
            if (null != viewListener) {
                // Assumes the listener is a FragmentVideoListener; any other implementation would
                // throw ClassCastException here.
                FragmentVideoListener listener = (FragmentVideoListener)viewListener;
                OnBoardingViewModel viewModel = listener.fragment.viewModel;
                OnBoardingActivity.NavigationSource navigationSource = listener.fragment.navigationSource;
                boolean isDeepLinkNavigation = listener.fragment.navigationViaDeepLink;
                // An arrival by deep link always goes to otherNavigationEvent; otherwise the
                // source chooses the event.
                if (isDeepLinkNavigation) {
                    viewModel.otherNavigationEvent.setValue(null);
                } else {
                    viewModel.emitNavigation(navigationSource);
                }
            }
        }
        // Playback starts only after the layout step succeeded; after a failure the view stays
        // idle.
        if (isPlayerSet) {
            setSound(soundMuted);
            seekTo(position);
            start();

        }

    }

    public void setSound(boolean isSoundMuted) {
        soundMuted = isSoundMuted;
        if (null != mp) {
            if (isSoundMuted) {
                // Volume is on a 0 to 1 scale per channel; 0 mutes both channels and 1 restores
                // full level.
                mp.setVolume(0,0);
            } else {
                mp.setVolume(1,1);
            }
        }
    }

    public static interface OnBoardingViewListener {
    }

}
