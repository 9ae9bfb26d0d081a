/*
 * Tab indicator animation that fades instead of sliding. In the first half of the transition the
 * indicator sits under the start tab and fades out. In the second half it jumps to the end tab and
 * fades in. Only the horizontal bounds and the alpha change.
 */
package ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class FadeIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View startView, View endView, float progress, Drawable indicator) {
        float x;
        float y;
        // The switch point is 0.5, so the indicator changes tab exactly at mid-transition.
        View tabView = progress < 0.5F ? startView : endView;
        RectF tabBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, tabView);
        if (progress < 0.5F) {
            x = 1.0F;
            y = 0.0F;
        } else {
            x = 0.0F;
            y = 1.0F;
        }

        float alpha;
        if (progress < 0.5F) {
            // Maps progress 0 to 0.5 onto alpha 1 to 0. For example, progress 0.25 gives alpha
            // 0.5.
            alpha = AnimationUtils.lerp(x, y, 0.0F, 0.5F, progress);
        } else {
            // Maps progress 0.5 to 1 onto alpha 0 to 1. For example, progress 0.75 gives alpha
            // 0.5.
            alpha = AnimationUtils.lerp(x, y, 0.5F, 1.0F, progress);
        }

        indicator.setBounds((int)tabBounds.left, indicator.getBounds().top, (int)tabBounds.right, indicator.getBounds().bottom);
        // Scales to 0 to 255 and truncates, so alpha 0.5 becomes 127.
        indicator.setAlpha((int)(255.0F * alpha));
    }
}
