/*
 * Chooses a display helper subclass by the running SDK level and adds two shared helpers on top of
 * the abstract layer and display calls. One sets a layer type from an enum's id with no paint. The
 * other reads the screen density from the view's display.
 */
package com.vc.gui.logic.view;

import android.graphics.Paint;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.vc.data.enums.LayerType;

public abstract class ViewHelper {
    /**
     * One reused metrics object that getDisplay(...).getMetrics fills on each getDpi call,
     * overwriting the previous values.
     */
    private final DisplayMetrics mDisplayMetrics = new DisplayMetrics();

    public abstract void setLayerType(final View view, int layerType, Paint paint);

    public abstract Display getDisplay(final View view);

    public void setLayerType(final View view, LayerType layerType) {
        setLayerType(view, layerType.getId(), null);
    }

    public int getDpi(final View view) {
        getDisplay(view).getMetrics(mDisplayMetrics);
        return mDisplayMetrics.densityDpi;
    }

    /**
     * Builds a new helper on every call. Below HONEYCOMB it returns ViewCompat1, below
     * JELLY_BEAN_MR1 ViewCompat11, and otherwise ViewCompat17; for example, SDK 16 falls in the
     * middle range and gets ViewCompat11.
     */
    public static ViewHelper getInstance() {
        ViewHelper viewHelper;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            viewHelper = new ViewCompat1();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            viewHelper = new ViewCompat11();
        } else {
            viewHelper = new ViewCompat17();
        }
        return viewHelper;
    }
}
