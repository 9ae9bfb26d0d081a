package app.banners;

import android.view.View;

import com.renletix.obnetec.ui.mainactivity.view.MainActivity;

/**
 * A banner's action button. Kind 3 (the unread requests banner's "view") hides the banner and
 * opens the unread requests (MainActivityViewModel.unreadRequestsEvent). Kinds 0, 1 and 2 (new
 * feature, replaced bubble, important message) are not read from the code and do nothing here.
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
        if (kind == 3) {
            MainActivity activity = (MainActivity) listener;
            activity.messageCoordinator.showBanner(listener);
            activity.mainViewModel.unreadRequestsEvent.setValue(kotlin.Unit.INSTANCE);
        }
    }
}
