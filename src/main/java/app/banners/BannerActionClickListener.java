package app.banners;

import android.view.View;

import com.renletix.obnetec.ui.mainactivity.view.MainActivity;

/**
 * A banner's action button. Kind 2 (the important message's button, which has a text and no
 * destination) and kind 3 (the unread requests banner's "view") hide the banner; kind 3 then opens
 * the unread requests (MainActivityViewModel.unreadRequestsEvent). Kinds 0 and 1 (new feature,
 * replaced bubble) are not read from the code and do nothing here.
 */
public final class BannerActionClickListener implements View.OnClickListener {
    public final BannerListener listener;
    public final int kind;

    public BannerActionClickListener(BannerListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2 || kind == 3) {
            MainActivity activity = (MainActivity) listener;
            activity.messageCoordinator.showBanner(listener);
            if (kind == 3) {
                activity.mainViewModel.unreadRequestsEvent.setValue(kotlin.Unit.INSTANCE);
            }
        }
    }
}
