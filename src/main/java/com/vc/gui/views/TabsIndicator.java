/*
 * Builds a horizontal strip of tab views for a ViewPager whose adapter implements
 * TabsIndicatorAdapter. setViewPager checks the adapter, moves the page-change listener from the
 * old pager to the new one, and rebuilds the strip with one equally weighted tab per page, plus
 * separators if the tabsSeparator attribute is set. Each tab stores its page index as its view
 * tag. A page swipe marks the matching tab selected and is passed on to the external listener, and
 * a tab click moves the pager to that page.
 */
package com.vc.gui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vc.utils.convertvalues.MeasurementsHelper;
import com.vc.videochat.R;

import java.util.ArrayList;
import java.util.List;

public class TabsIndicator extends LinearLayout {

    private ViewPager mPager;
    private List<View> mTabs = new ArrayList<View>();

    private Drawable mTabsSeparator;

    private ViewPager.OnPageChangeListener mExternalOnPageChangeListener;

    public interface TabsIndicatorAdapter {

        View getTabIndicatorView(int position);
    }

    public TabsIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public TabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @TargetApi(11)
    public TabsIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        if (attrs != null) {
            // Reads only the tabsSeparator drawable; without it tabs sit side by side with no
            // separators.
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TabsIndicator);
            if (attributes != null) {
                mTabsSeparator = attributes.getDrawable(R.styleable.TabsIndicator_tabsSeparator);
                attributes.recycle();
            }
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mExternalOnPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        if (mPager != viewPager) {
            if (mPager != null) {
                // The old pager stops reporting to this strip before the new one is checked.
                mPager.setOnPageChangeListener(null);
            }

            if (viewPager != null) {
                // Both checks run before mPager changes, so a pager without a suitable adapter is
                // never stored.
                if (viewPager.getAdapter() == null) {
                    throw new IllegalStateException("ViewPager does not have adapter instance.");
                }

                if (!(viewPager.getAdapter() instanceof TabsIndicatorAdapter)) {
                    throw new IllegalStateException("ViewPager adapter must be instance of TabsIndicatorAdapter");
                }
            }

            mPager = viewPager;

            if (mPager != null) {
                mPager.setOnPageChangeListener(mOnPageChangeListener);
            }
            notifyDataSetChanged();
        }
    }

    private void notifyDataSetChanged() {
        mTabs.clear();
        removeAllViews();

        // Pager was detached: nothing to show
        if (mPager == null) {
            return;
        }

        PagerAdapter adapter = mPager.getAdapter();
        // Separators go only between tabs, so 3 pages give 3 tabs and 2 separators. With no
        // pages there is no tab to select.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (i != 0) {
                addSeparator();
            }

            // The cast holds because setViewPager accepts only adapters implementing
            // TabsIndicatorAdapter.
            View tabView = addTabView((TabsIndicatorAdapter) adapter, i);
            mTabs.add(tabView);
        }
        requestLayout();
        if (!mTabs.isEmpty()) {
            setCurrentItem(mPager.getCurrentItem());
        }
    }

    private View addTabView(TabsIndicatorAdapter adapter, int i) {
        View tabView = adapter.getTabIndicatorView(i);
        // The index stored here is what the click listener reads back to choose the page.
        tabView.setTag(i);
        tabView.setOnClickListener(mTabClickListener);
        // Zero width, full height and weight 1, so every tab gets an equal share of the width.
        LayoutParams lp = new LayoutParams(0, -1, 1);
        addView(tabView, lp);
        return tabView;
    }

    private void addSeparator() {
        if (mTabsSeparator != null) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(mTabsSeparator);
            // A 1dp wide line inset 11dp from the top and 10dp from the bottom.
            int width = (int) MeasurementsHelper.dpToPx(1);
            LayoutParams lp = new LayoutParams(width, -1);
            int bottom = (int) MeasurementsHelper.dpToPx(10);
            int top = (int) MeasurementsHelper.dpToPx(11);
            lp.setMargins(0, top, 0, bottom);
            addView(imageView, lp);
        }
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            if (mExternalOnPageChangeListener != null) {
                // Only onPageSelected reaches the external listener; scroll and state callbacks
                // are not forwarded.
                mExternalOnPageChangeListener.onPageSelected(position);
            }
            setCurrentItem(position);
        }

    };

    private OnClickListener mTabClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int index = (Integer) v.getTag();
            // Tapping the tab of the page already shown does nothing.
            if (mPager != null && mPager.getCurrentItem() != index) {
                mPager.setCurrentItem(index);
            }
        }
    };

    /**
     * Clears every tab, then selects one; position must be below the tab count or get throws.
     */
    private void setCurrentItem(int position) {
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setSelected(false);
        }
        mTabs.get(position).setSelected(true);
    }
}
