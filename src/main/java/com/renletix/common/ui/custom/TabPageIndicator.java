/*
 * Builds one TextView tab per adapter page inside a LinearLayout in this scroll view. A tap on a
 * tab sets the pager's current item. The indicator listens to the pager: on each page selection it
 * marks the matching tab, scrolls it to the centre, then forwards every callback unchanged to the
 * optional listener. Tabs are built only inside setViewPager, so the adapter must be set before
 * the call, and the call repeated if the page count changes.
 */
package com.renletix.common.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The tab strip over a ViewPager: one text tab per page title (child 0 holds the tabs); a tap
 * shows that page, and the selected tab is marked as the pages change.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener
{
	private final LinearLayout mTabs;
	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;

	public TabPageIndicator(Context context)
	{
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		mTabs = new LinearLayout(context);
		addView(mTabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager pager)
	{
		mViewPager = pager;
		pager.addOnPageChangeListener(this);
		mTabs.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		// A null adapter yields zero tabs; select then has nothing to mark.
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++)
		{
			// Copied into a final local so each tab's click selects its own page, not the loop's
			// last value.
			final int index = i;
			TextView tab = new TextView(getContext());
			CharSequence title = adapter.getPageTitle(i);
			tab.setText(title == null ? "" : title);
			tab.setGravity(Gravity.CENTER);
			// 12 dp horizontally and 6 dp vertically; at density 2, pad is 24 px horizontally and
			// 12 px vertically.
			int pad = (int) (12 * getResources().getDisplayMetrics().density);
			tab.setPadding(pad, pad / 2, pad, pad / 2);
			tab.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					mViewPager.setCurrentItem(index);
				}
			});
			mTabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
		select(pager.getCurrentItem());
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener)
	{
		mListener = listener;
	}

	private void select(int position)
	{
		for (int i = 0; i < mTabs.getChildCount(); i++)
		{
			TextView tab = (TextView) mTabs.getChildAt(i);
			boolean selected = i == position;
			tab.setSelected(selected);
			tab.setTextColor(selected ? Color.BLACK : Color.GRAY);
			tab.setBackgroundColor(selected ? Color.rgb(200, 220, 240) : Color.TRANSPARENT);
		}
		// A position outside the tabs, such as -1, only clears the marks and does not scroll.
		if (position >= 0 && position < mTabs.getChildCount())
		{
			View tab = mTabs.getChildAt(position);
			// Centres the tab: a tab at left 600 and width 120 in a 720-wide strip gives 600 - 300
			// = 300. The scroll view clamps results that are negative or past the end.
			smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		if (mListener != null)
		{
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position)
	{
		// Tabs are updated before forwarding, so the listener sees the new selection.
		select(position);
		if (mListener != null)
		{
			mListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
		if (mListener != null)
		{
			mListener.onPageScrollStateChanged(state);
		}
	}
}
