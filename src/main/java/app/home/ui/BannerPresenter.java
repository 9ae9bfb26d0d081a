/*
 * Dismisses whichever home-screen banner is recorded in currentBanner, then forgets it. The
 * constructor null-checks and stores the collaborators. showBanner reads the views held in uiData
 * and, for feature banners, the background animator owned by featuresBannerDisplayer. The message
 * banner is removed at once. The other banner types slide out with an animation whose listener is
 * given the view, the caller's callback and the banner type, so anything that follows the slide is
 * handled there and not in this method.
 */
package app.home.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.banners.animation.BannerEnterAnimator;
import app.banners.animation.BannerHideAnimationListener;

import app.banners.BannerListener;
import app.banners.BannerType;
import app.banners.BannerMessageFactory;

import app.banners.ui.BannerUiData;

import com.renletix.obnetec.ui.mainactivity.view.MainActivity;

import app.banners.features.FeatureBannerDisplayer;

import kotlin.jvm.internal.Intrinsics;

import app.banners.importantmessage.ImportantMessageDisplayer;

public final class BannerPresenter {
    public final BannerUiData uiData;
    public final BannerListener listener;
    public final ImportantMessageDisplayer messageDisplayer;
    public final BannerMessageFactory messageFactory;
    /**
     * The only mutable field. Null means there is nothing to dismiss, and showBanner resets it to
     * null on every call.
     */
    public BannerType currentBanner;
    public final FeatureBannerDisplayer featuresBannerDisplayer;

    public BannerPresenter(FeatureBannerDisplayer featuresBannerDisplayer, ImportantMessageDisplayer messageDisplayer, BannerMessageFactory messageFactory, BannerUiData uiData, BannerListener listener) {
        Intrinsics.checkNotNullParameter(featuresBannerDisplayer, "featuresBannerDisplayer");
        Intrinsics.checkNotNullParameter(messageDisplayer, "messageDisplayer");
        Intrinsics.checkNotNullParameter(messageFactory, "messageFactory");
        Intrinsics.checkNotNullParameter(uiData, "uiData");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.featuresBannerDisplayer = featuresBannerDisplayer;
        this.messageDisplayer = messageDisplayer;
        this.messageFactory = messageFactory;
        this.uiData = uiData;
        this.listener = listener;
    }

    /**
     * Despite its name, this hides the current banner. A non-null dialogsManager is cast to
     * MainActivity in the message branch, so another BannerListener implementation there throws
     * ClassCastException. A null callback only skips the close notification.
     */
    public final void showBanner(BannerListener dialogsManager) {
        if (currentBanner != null) {
            // the banner type with ordinal 1 is the message banner, every other type is a features banner
            if (currentBanner.ordinal() == 1) {
                if ((uiData != null ? uiData.importantMessageView : null) != null) {
                    // The message banner is removed at once, with no animation,
                    // and its background is made fully transparent.
                    uiData.backgroundView.setAlpha(0.0F);
                    uiData.backgroundView.setVisibility(View.GONE);
                    uiData.importantMessageView.setVisibility(View.GONE);
                    if (dialogsManager != null) {
                        ((MainActivity) dialogsManager).onBannerClosed(BannerType.IMPORTANT_MESSAGE);
                    }
                }
            } else {
                View bannerView = uiData.floatingBannerView;
                if (bannerView != null) {
                    BannerEnterAnimator backgroundAnimator = featuresBannerDisplayer.backgroundAnimator;
                    View background = uiData.backgroundView;
                    // moves the banner down by the height of its parent
                    Animation animation = new TranslateAnimation(2, 0.0F, 2, 0.0F, 2, 0.0F, 2, 1.0F);
                    animation.setDuration(500L);
                    animation.setAnimationListener(new BannerHideAnimationListener(bannerView, dialogsManager, currentBanner));
                    bannerView.startAnimation(animation);
                    // The background hide starts together with the slide, not after it, so both
                    // run at once.
                    backgroundAnimator.hideBackground(background);
                }
            }
        }
        // Cleared even when no view was found, so a second call finds null and does nothing.
        currentBanner = null;
    }
}
