package app.banners;

import android.view.View;

/**
 * A tap on the dimmed background behind a banner. It takes the tap so it does not reach the home
 * screen below; what kinds 0 (the replaced bubble banner) and 1 (the important message) do with
 * it is not read from the code.
 */
public final class BannerBackgroundClickListener implements View.OnClickListener {
    public final BannerListener listener;
    public final int kind;

    public BannerBackgroundClickListener(BannerListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
