/*
 * Moves the top disclaimer view in step with the app bar as it collapses, using the view and base
 * translation stored in TopDisclaimerState. Until that state is initialized, each offset change is
 * only logged.
 */
package ui.appbar.disclaimer;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import timber.log.Timber;
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    private static final float TOP_DISCLAIMER_OFFSET_MAX = 0.43f;
    public final TopDisclaimerState state;

    public AppBarOffsetListener(TopDisclaimerState state) {
        this.state = state;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (state.initialized) {
            int scrollRange = appBarLayout.getTotalScrollRange();
            // offset is 0 when the bar is fully expanded and falls to minus the scroll range when
            // collapsed, so the ratio runs from 1 to 0; for example, a range of 200 and an offset
            // of -100 give 0.5.
            float totalScrollOffset = (float) (scrollRange + offset) / scrollRange;
            if (isWithinRange(totalScrollOffset, TOP_DISCLAIMER_OFFSET_MAX, 1)) {
                View topDisclaimerView = state.topDisclaimerView;
                // Because offset is negative, subtracting it pushes the view down by the distance
                // scrolled, which keeps it in place against the collapsing bar.
                topDisclaimerView.setTranslationY(state.baseTranslationY - offset);
            }
        } else {
            Timber.tag("AppScrollingAnimationHelper").log(40,
                "Cannot animate top disclaimer because not yet initialized");
        }
    }

    private static boolean isWithinRange(float value, float min, float max) {
        return min <= value && value <= max;
    }

}
