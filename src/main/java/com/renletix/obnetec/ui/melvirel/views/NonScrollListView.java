/*
 * A ListView that measures itself at its full content height, so all rows are laid out and it does
 * not scroll on its own.
 */
package com.renletix.obnetec.ui.melvirel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class NonScrollListView extends ListView {
    public NonScrollListView(Context context) {
        super(context);
    }

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest possible height so every row is laid out and the list never scrolls
        int heightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightSpec);

        // Storing the measured height in the layout params makes the parent size this view to its
        // full height; layout params must already be set.
        getLayoutParams().height = getMeasuredHeight();
    }
}
