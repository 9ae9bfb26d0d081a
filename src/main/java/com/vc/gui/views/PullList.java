/*
 * A vertical layout around one SafeTouchListView that lets the user drag the list past its first
 * or last row and springs it back on release. The list's touch listener feeds each move into a
 * three-sample history of finger positions. Once that history rises by more than 10 pixels while
 * the list rests at its top or bottom, the start point is recorded, and later moves scroll this
 * whole layout by the averaged distance. On release or cancel the offset is halved every 20 ms
 * until it reaches zero.
 */
package com.vc.gui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.vc.utils.convertvalues.MeasurementsHelper;
import com.vc.videochat.R;

import java.lang.reflect.Field;

public class PullList extends LinearLayout{
	
	private static final String TAG = PullList.class.getSimpleName();
	/**
	 * -1 means no downward pull has started; otherwise it holds the list-relative Y where the pull
	 * began.
	 */
	private float startTopY = -1;
	private float startBottomY = -1;
	private static final int EVENT_COUNT = 3;
	private Handler handler = new Handler();
	/**
	 * Sliding windows of the last EVENT_COUNT samples, newest at the end; a 0 entry counts as not
	 * yet filled.
	 */
	private float[] lastTopYs = new float[EVENT_COUNT];
	private float[] lastBottomYs = new float[EVENT_COUNT];
	
	private SafeTouchListView listView;
	private BaseAdapter adapter;
	private AdapterView.OnItemClickListener onItemClickListener;
	
	public PullList(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	public PullList(Context context) {
		this(context, null);
	}
	
	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		if(adapter == null){
			listView.setAdapter(null);
		}else{
			listView.setAdapter(this.adapter);
		}
		// A new adapter clears any pull in progress and snaps the offset back to zero.
		resetDisplacement();
	}
	
	public SafeTouchListView getListView(){
		return this.listView;
	}
	
	public void setSelection(int position){
		listView.setSelection(position);
	}
	
	public void setSelectionFromTop(int position, int y){
		listView.setSelectionFromTop(position, y);
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.onItemClickListener = listener;
		// Forwards through the field, so clearing it in onDestroy stops delivery without touching
		// the list.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(onItemClickListener != null){
					onItemClickListener.onItemClick(parent, view, position, id);
				}
			}
		});
	}
	
	public int getFirstVisiblePosition() {
		return listView.getFirstVisiblePosition();
	}
	
	public int getLastVisiblePosition() {
		return listView.getLastVisiblePosition();
	}
	
	/**
	 * Afterwards every method that delegates to the list would dereference null, so this must be
	 * the last call.
	 */
	public void onDestroy() {
		listView = null;
		if (adapter != null) {
			adapter = null;
		}
		onItemClickListener = null;
	}
	
	/**
	 * Only a header offset is undone here, using the same halving animation as on release.
	 */
	public void setRefreshed() {
		int top = getHeaderScroll();
		if (top != 0) {
			handler.post(hideHeaderRunnable);
		}
	}
	
	public ListAdapter getAdapter() {
		return listView.getAdapter();
	}
	
	public void addHeaderView(View v) {
		listView.addHeaderView(v);
	}
	
	public void addFooterView(View v) {
		listView.addFooterView(v);
	}
	
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		listView.setOnScrollListener(l);
	}
	
	public boolean isListViewShown() {
		return listView.isShown();
	}
	
	public View getListViewChildAt(int index) {
		return listView.getChildAt(index);
	}
	
	public int getListViewChildCount() {
		return listView.getChildCount();
	}
	
	public void setEmptyView(View v) {
		listView.setEmptyView(v);
	}
	
	public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener l) {
		listView.setOnItemLongClickListener(l);
	}
	
	private OnTouchListener onTouchListener;

	/**
	 * The listener is not attached to this layout; onListViewTouch hands it the inner list's
	 * events instead, and its result becomes the touch result.
	 */
	@Override
	public void setOnTouchListener(OnTouchListener l) {
		onTouchListener = l;
	}
	
	private void init(Context context, AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
 
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The list reports the adapter held here rather than any wrapper to callers of getAdapter.
		listView = new SafeTouchListView(context, attrs){
			@Override
			public BaseAdapter getAdapter() {
				return adapter != null ? adapter : null;
			}
		};
		listView.setId(R.id.pl_contact_tab_pull_list);
		listView.setOnTouchListener(listViewOnTouchListener);
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		addView(listView, lp);
		
		// With the list's own overscroll off, edge drags are left to the pull logic here.
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setVerticalFadingEdgeEnabled(true);
		listView.setFadingEdgeLength(MeasurementsHelper.dpToPx(4));
	}
	
	private OnTouchListener listViewOnTouchListener = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return onListViewTouch(v, event);
		}
	};
	
	private boolean onListViewTouch(View view, MotionEvent event) {
		boolean ret = false;
		// Sampling happens only on moves; a DOWN event goes straight to the outer listener.
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			updateEventStates(event);
			try {
				boolean isPullingDownToRefresh = isPullingDownToRefresh();
				boolean isPullingUpToRefresh = isPullingUpToRefresh();
				if (isPullingDownToRefresh || isPullingUpToRefresh) {
					/**
					 * If manipulating on the fast scroller, do not accept for
					 * pulling
					 */
					try {
						// Reads the list's fast scroller state through reflection, using the field
						// name for the running SDK; if any step fails, it logs and treats the move
						// as an ordinary pull.
						Field f = null;
						if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
							f = AbsListView.class.getDeclaredField("mFastScroll");
						}else{
							f = AbsListView.class.getDeclaredField("mFastScroller");
						}
						f.setAccessible(true);
						Object fastScrollerObject = f.get(listView);
						f = fastScrollerObject.getClass().getDeclaredField("mState");
						f.setAccessible(true);
						int t = (Integer) f.get(fastScrollerObject);
						if (t == 3) {
							// fast scroller move
							return ret;
						}
					} catch (Exception e) {
						Log.d(TAG, "Could not get fast scroller state");
						e.printStackTrace();
					}
				}
				
				// The first qualifying move only records its start point and returns false, so the
				// list still handles that move.
				if (isPullingDownToRefresh && startTopY == -1) {
					if (startTopY == -1) {
						startTopY = event.getY();
					}
					return ret;
				} else if (isPullingUpToRefresh && startBottomY == -1) {
					if (startBottomY == -1) {
						startBottomY = event.getY();
					}
					return ret;
				} else if (!listView.isPressed() && startTopY != -1) {
					pullDown(event, startTopY);
					return true;
				} else if (!listView.isPressed() && startBottomY != -1) {
					pullUp(event, startBottomY);
					return true;
				}
			} catch (Exception e) {
				Log.e("Could not get view focus", "Very frequent touches to reproduce?");
			}
			
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Ending a gesture clears the history and start points; a negative scroll is a header
			// offset and a positive one a footer offset.
			initializeYsHistory();
			startTopY = -1;
			startBottomY = -1;
			if (getScrollY() < 0) {
				handler.post(hideHeaderRunnable);
			} else if (getScrollY() > 0) {
				handler.post(hideFooterRunnable);
			}
			break;
		}
		if (onTouchListener != null) {
			ret = onTouchListener.onTouch(view, event);
		}
		return ret;
	}
	
	public void resetDisplacement() {
		initializeYsHistory();
		startTopY = -1;
		startBottomY = -1;
		setHeaderScroll(0);
	}
	
	private void pullDown(MotionEvent event, float startTopY) {
		// Example: samples 130, 140 and 150 with startTopY 100 average to 140, giving an offset of
		// 40, so the layout scrolls to -40; a result below zero is clamped to 0.
		float averageY = average(lastTopYs);
		int topMargin = (int) Math.max(averageY - startTopY, 0);
		setHeaderScroll(topMargin);
	}
	
	private void pullUp(MotionEvent event, float startBottomY) {
		float averageY = average(lastBottomYs);
		// Bottom samples hold bottom minus Y, so this grows as the finger moves up. Example: with
		// bottom 800, startBottomY 600 and finger Ys 550, 540 and 530, the stored values are 250,
		// 260 and 270; their average of 260 minus 200 gives 60, so the layout scrolls to 60.
		int bottomMargin = (int) Math.max(averageY - (listView.getBottom() - startBottomY), 0);
		setFooterScroll(bottomMargin);
	}
	
	/**
	 * A header offset is kept as a negative scroll, which shifts the content down; a footer offset
	 * is a positive scroll.
	 */
	private void setHeaderScroll(int y) {
		int topMargin = -y;
		scrollTo(0, topMargin);
	}
	
	private void setFooterScroll(int y) {
		int topMargin = y;
		scrollTo(0, topMargin);
	}
	
	private int getHeaderScroll() {
		int y = -getScrollY();
		return y;
	}
	
	private int getFooterScroll() {
		int y = getScrollY();
		return y;
	}
	
	private float average(float[] ys) {
		float sum = 0;
		for (int i = 0; i < EVENT_COUNT; i++) {
			sum += ys[i];
		}
		// Always divides by EVENT_COUNT, so unfilled zero entries pull the average down.
		return sum / EVENT_COUNT;
	}
	
	private void initializeYsHistory() {
		for (int i = 0; i < EVENT_COUNT; i++) {
			lastTopYs[i] = 0;
			lastBottomYs[i] = 0;
		}
	}

	/**
	 * Shifts both windows one slot left and appends the new sample; Y is relative to the list, so
	 * top + Y gives the position within this layout.
	 */
	private void updateEventStates(MotionEvent event) {
		for (int i = 0; i < EVENT_COUNT - 1; i++) {
			lastTopYs[i] = lastTopYs[i + 1];
			lastBottomYs[i] = lastBottomYs[i + 1];
		}
		float y = event.getY();
		int top, bottom;
		top = this.listView.getTop();
		bottom = this.listView.getBottom();
		lastTopYs[EVENT_COUNT - 1] = top + y;
		lastBottomYs[EVENT_COUNT - 1] = bottom - y;
	}
	
	private boolean isPullingDownToRefresh() {
		boolean isIncremental = isTopIncremental();
		boolean isFirstVisible = isFirstVisible();
		// True only when an adapter exists and holds at least one item, so no pull starts on an
		// empty list.
		boolean isAdapterEmpty = adapter != null && adapter.getCount() > 0;
		return isIncremental && isFirstVisible && isAdapterEmpty;
	}
	
	private boolean isPullingUpToRefresh() {
		boolean isIncremental = isBottomIncremental();
		boolean isLastVisible = isLastVisible();
		boolean isAdapterEmpty = (adapter != null && adapter.getCount() > 0);
		return isIncremental && isLastVisible && isAdapterEmpty;
	}
	
	private boolean isFirstVisible() {
		boolean ret = true;
		// An empty list counts as being at the top; otherwise position 0 must be showing and the
		// first child's top must equal the list's top.
		if (listView.getCount() != 0) {
			int firstVisiblePosition = listView.getFirstVisiblePosition();
			if (firstVisiblePosition == 0) {
				if (listView.getChildAt(0).getTop() != listView.getTop()) {
					ret = false;
				}
			} else {
				ret = false;
			}
		}
		return ret;
	}

	private boolean isLastVisible() {
		boolean ret = true;
		// Mirrors isFirstVisible: the last position must be showing and the last child's bottom
		// must equal the list's bottom.
		if (listView.getCount() != 0) {
			int lastVisiblePosition = listView.getLastVisiblePosition();
			if (lastVisiblePosition == listView.getCount() - 1) {
				if (listView.getChildAt(listView.getChildCount() - 1).getBottom() != listView.getBottom()) {
					ret = false;
				}
			} else {
				ret = false;
			}
		}
		return ret;
	}
	
	private boolean isTopIncremental() {
		return isIncremental(0, 2, lastTopYs);
	}
	
	private boolean isBottomIncremental() {
		return isIncremental(0, 2, lastBottomYs);
	}
	
	/**
	 * 
	 * @param left Left index
	 * @param right Right index
	 * @param arr Array which want to be checked incremental
	 * @return Whether both values are set and the value at right exceeds the value at left by more than 10
	 */
	private boolean isIncremental(int left, int right, float arr[]) {
		// Example: 100 and 115 give true because the rise of 15 exceeds 10; 100 and 108 give
		// false, and so does any window with a zero at either end.
		boolean ret = arr[left] != 0 && arr[right] != 0 &&
				arr[left] < arr[right] && Math.abs(arr[left] - arr[right]) > 10;
		return ret;
	}
	
	private Runnable hideHeaderRunnable = new Runnable() {
		@Override
		public void run() {
			hideHeader();
		}
	};
	
	private Runnable hideFooterRunnable = new Runnable() {
		@Override
		public void run() {
			hideFooter();
		}
	};
	
	private void hideHeader() {
		int top = getHeaderScroll();
		if (top != 0) {
			// Halves the offset on each tick, so 40 becomes 20, 10, 5, 3, 2 and then 0, because
			// anything below 2 snaps to zero and ends the reposting.
			int move = top / 2;
			int left = top - move;
			if (left < 2) {
				left = 0;
			}
			setHeaderScroll(left);
			handler.postDelayed(hideHeaderRunnable, 20);
		}
	}
	
	private void hideFooter() {
		int bottom = getFooterScroll();
		if (bottom != 0) {
			int move = bottom / 2;
			int left = bottom - move;
			if (left < 2) {
				left = 0;
			}
			setFooterScroll(left);
			handler.postDelayed(hideFooterRunnable, 20);
		}
	}
	
	public void setDividerHeight(int height) {
		listView.setDividerHeight(height);
	}
	
	public void setDivider(Drawable s) {
		listView.setDivider(s);
	}
	
	public void setSelector(Drawable s) {
		listView.setSelector(s);
	}
}
