/*
 * Ties a banner view and its close button to the listeners that collapse the banner once a closing
 * animation ends.
 */
package banner.animation;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

public final class BannerCloseController {
    public final View bannerLayout;
    public ClosingAnimationListener closeListener;
    /**
     * May stay null; it is read when the closing animation ends, so it must be set before then.
     */
    public Animation.AnimationListener endListener;
    public final View closingButton;

    public BannerCloseController(View bannerLayout, View closingButtonView) {
        Intrinsics.checkNotNullParameter(bannerLayout, "bannerLayout");
        Intrinsics.checkNotNullParameter(closingButtonView, "closingButtonView");
        this.bannerLayout = bannerLayout;
        this.closingButton = closingButtonView;

        this.closeListener = new ClosingAnimationListener(this);
    }
}
