package app.banners;

import android.view.View;

import com.renletix.obnetec.ui.mainactivity.view.MainActivity;

/**
 * A banner's close button. Kinds 0, 1 and 3 (the new feature, replaced bubble and unread requests
 * banners) hide the banner on screen; the screen is told when it has gone. Kind 2 (the important
 * message's link text) is not read from the code and does nothing here.
 */
public final class BannerDismissClickListener implements View.OnClickListener {
    public final BannerListener listener;
    public final int kind;

    public BannerDismissClickListener(BannerListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
            case 3:
                ((MainActivity) listener).messageCoordinator.showBanner(listener);
                break;
            default:
                break;
        }
    }
}
