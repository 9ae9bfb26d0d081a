/*
 * Forwards each frame of a ValueAnimator to CollapsingToolbarLayout.setScrimAlpha. The animator
 * must produce Integer values, or the cast fails.
 */
package appbar;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ScrimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    public ScrimUpdateListener(CollapsingToolbarLayout collapsingToolbarLayout) {
        this.collapsingToolbarLayout = collapsingToolbarLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.collapsingToolbarLayout.setScrimAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
