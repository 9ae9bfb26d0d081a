/*
 * Builds a tabbed list control from metadata. Tab titles and filters, no-content messages, margins
 * and initial scroll rows are parsed from delimited strings. A ViewPager with a TabsPagerAdapter
 * and a tab indicator is placed inside an AbsoluteLayout. On the first layout pass the rows are
 * downloaded in the background, split on '#' and handed to the adapter on the UI thread through
 * PopulatePager. Once every tab has filtered, the adapter calls reInstantiatePager, which sets the
 * adapter again, sizes the pages, selects the saved tab and tracks later selections.
 */
package com.renletix.common.ui.custom;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renletix.app.App;
import com.renletix.app.PreloginHelper;
import com.renletix.app.WeakLoginHelper;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.Session;
import com.renletix.common.ui.ControlBinder;
import com.renletix.common.util.ConcurrentAsyncTask;
import com.renletix.common.util.Util;
import com.renletix.lib.ui.repeater.RepeaterListView;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

import java.util.Vector;

public class TabsRepeaterListViewBinder extends ControlBinder {
	RepeaterListView[] repeaterListView;
	private Vector<String> mTabList= new Vector<String>();
	private Vector<String> mTabFilters= new Vector<String>();
	private Vector<String> mTabMsg  = new Vector<String>();
	
	private Vector<Integer> mTabPadding  = new Vector<Integer>();
	private Vector<Integer> mTabScrollPositions  = new Vector<Integer>();
	
	Context context;
	/**
	 * Raw download text, written by the background task and read in onPostExecute.
	 */
	String result = null;
	/**
	 * The '#'-split form of result that PopulatePager passes to the adapter.
	 */
	String[] rawData;
	public TabsRepeaterListViewBinder _this = this;;
	private TabsPagerAdapter mAdapter;
	private TabPager pager;
	private TabPageIndicator mTabPageIndicator;
	/**
	 * Static, so the last selected tab index is shared by all instances. It is updated by the
	 * listener set in reInstantiatePager.
	 */
	public static int currentScrollTab;
	/**
	 * Static copy of the set-scroll URL, overwritten by each new instance.
	 */
	public static String setScrollUrl; 
	

	public TabsRepeaterListViewBinder(Handler handler, Context context,
			ControlState metadata) {

		super(handler, new AbsoluteLayout(context), metadata, false, true);
		this.context =context;
		
		// tab entries are "name@value" pairs separated by '#'
		getTabKeys(metadata.getTabKeyList());
		getTabsMsg(metadata.getTabNoContentMsg());
		getTabPadding(metadata.getTabPadding());
		getScrolPositionsForTabs(metadata.getTabScrollPositions());
		setScrollUrl = this._metadata.getSetScrollUrl() ;
		
		InitListView(context);
	}

	private void getTabKeys(String str) {
		try {
			mTabList = new Vector<String>();
			mTabFilters = new Vector<String>();
			
			// An empty string leaves both vectors empty, giving a pager with no tabs. For
			// "Open@1#Closed@2" the titles become Open and Closed and the filters 1 and 2. A
			// segment without '@' throws, is logged, and keeps the pairs read before it.
			if (str.length() > 0 ){
				String[] tabInfoArray = str.split("#");
				for (String s  : tabInfoArray){
					String[] ss = s.split("@");
					mTabList.add(ss[0]);
					mTabFilters.add(ss[1]);
				}
			}
		} catch (Exception e) {
			Logger.log("getTabKeys "+e.getMessage());
		}
	}

	private void getTabsMsg(String str) {
		try {
			mTabMsg = new Vector<String>();
			// Messages match tabs by position; the adapter uses only those that are not empty.
			String[] stringArray = str.split("#");
			for (String msg  : stringArray )
				mTabMsg.add(msg);
		}catch (Exception e) {
			Logger.log("getTabsMsg "+e.getMessage());
		}
	}	
	
	/**
	 * "10,0,10,0" gives left, top, right, bottom. reInstantiatePager reads indexes 0 to 3 only when
	 * four values are present. A bad number stops parsing and keeps what was read so far.
	 */
	private void getTabPadding(String str) {

		try {
			mTabPadding = new Vector<Integer>();
			String[] stringArray = str.split(",");
			for (String msg  : stringArray )
				mTabPadding.add(Integer.valueOf(msg));
		}catch (NumberFormatException e) {
			Logger.log("getTabPadding "+e.getMessage());
		}	
	}
	
	private void getScrolPositionsForTabs (String str) {
		
		mTabScrollPositions = new Vector<Integer>();

		if (str.length() > 0 ){
			String[] tabInfoArray = str.split("#");
			for (String s  : tabInfoArray){
				String[] ss = s.split("@");
				// Only the part after '@' is kept, so "Open@3" gives 3. There is no catch here, so
				// a missing '@' or a non-number throws out of the constructor.
				mTabScrollPositions.add(Integer.valueOf(ss[1]));
			}
		}
		
	}
	View pagerLayout ; 
	
	private void InitListView (Context context)
	{
		ViewGroup view = (ViewGroup) getControl();
		int width = _metadata.getWidth();
		int height = _metadata.getHeight();
		
		LayoutInflater inflater =  (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		pagerLayout = inflater.inflate(R.layout.vsp_tab_pager, null, false);
		pager = (TabPager)pagerLayout.findViewById(R.id.pager);
		mAdapter = new TabsPagerAdapter(context, mTabList.toArray(new String[mTabList.size()]), 
				mTabFilters.toArray(new String[mTabFilters.size()]) ,
				mTabScrollPositions.toArray(new Integer[mTabScrollPositions.size()]),
				mTabMsg.toArray(new String[mTabMsg.size()]),
				mTabPadding.toArray(new Integer[mTabPadding.size()]), this);
		pager.setAdapter(mAdapter);

		mTabPageIndicator = (TabPageIndicator)pagerLayout.findViewById(R.id.indicator);
		// The indicator is bound after the adapter is set; setPagerFont then walks the indicator's
		// first child and makes each TextView bold.
		mTabPageIndicator.setViewPager(pager);

		setPagerFont();
		LinearLayout ll = new LinearLayout(context);
		ll.setGravity(Gravity.CENTER);
		// The wrapper is sized from the metadata width and height and placed at 0,0 in the
		// AbsoluteLayout.
		ll.setLayoutParams(new AbsoluteLayout.LayoutParams(width,
				height, 0, 0));
        ll.addView(pagerLayout);
        ((AbsoluteLayout)getControl()).addView(ll);
		// Load list from data source

		if (isParentVisible(_metadata.getParent()))
		{
			// Data is requested only when the parent is visible and this context is the
			// ActivityBase instance.
			if (ActivityBase._this == context ){
				String baseURL = Session.getInstance().getBaseURL();
				
				if (getMetadata().getServiceUrl().contains("AsyncData_")){
					
					
					// Drops as many leading characters as "AsyncData_" has, so "AsyncData_rows"
					// gives "rows". The URL is then the base URL, "/", the security token when
					// logged in or weakly logged in, and that path.
					String url = getMetadata().getServiceUrl().substring("AsyncData_".length());
					final StringBuffer sb = new StringBuffer();
					sb.append(baseURL);

					if (Session.isPostLogin)
						sb.append("/").append(PreloginHelper.SECURITY_TOKEN);
					else if (Session.isPostWeakLogin)
						sb.append("/").append(WeakLoginHelper.SECURITY_TOKEN);
					else
						sb.append("/");

					sb.append(url);
					
					view.getViewTreeObserver().addOnGlobalLayoutListener(
							new ViewTreeObserver.OnGlobalLayoutListener() {

								// The flag makes the download start only on this listener's first
								// layout pass.
								boolean isProcessed = false;
								boolean isHiden = false;
								@Override
								public void onGlobalLayout() {
									if (!isProcessed) {
										isProcessed = true;
										if (_handler != null)
											_handler.post(new Runnable() {
												@Override
												public void run() {
													ConcurrentAsyncTask.execute(
															new DownloadDataInBackground(), sb);
												}
											});
									}
								}
							});
				}

			}
			
		}

	}

	private void setPagerFont() {
		ViewGroup vg = (ViewGroup) mTabPageIndicator.getChildAt(0);
		View vgChild;
		int vgChildCount = vg.getChildCount();
		for (int j = 0; j < vgChildCount; j++) {
			vgChild = vg.getChildAt(j);
			if (vgChild instanceof TextView) {
				((TextView)vgChild).setTypeface(App.fontBold);
			}
		}
	}

	private class DownloadDataInBackground extends AsyncTask<Object, Object, Object> {
		@Override
		protected Object doInBackground(Object... params) {
			StringBuffer sb = (StringBuffer) params[0];
			// Runs off the UI thread and stores the text in the shared result field, which
			// onPostExecute reads.
			result = Util.downloadFromURL(sb.toString(), true, context);
			return null;
		}

		@Override
		protected void onPostExecute(Object rst) {
			try {
				Logger.log("AsyncStickyListBinder.DownloadDataInBackground(result)->" + result);
				// An empty result gives a zero-length array, so every tab filters an empty list. A
				// null result throws, is caught and printed, and PopulatePager is not reached.
				if (result.length() > 0)
					rawData = result.split("#");
				else {
					rawData = new String[0];
				}
				_handler.post(new Runnable() {
					@Override
					public void run() {
						// Populate the pager on the UI thread
						try {

							// Posting through the handler and then runOnUiThread makes
							// PopulatePager run on the activity's UI thread.
							ActivityBase.getInstance().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									PopulatePager();
								}
							});
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				});
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	private void PopulatePager() {
		// Does nothing until the pager exists and a download has produced rawData.
		if (pager != null && rawData != null ){
			TabsPagerAdapter pagerAdapter = (TabsPagerAdapter)pager.getAdapter();
			pagerAdapter.setData(rawData, _metadata, true, pager );
		}
		
	}
	public void reInstantiatePager(){
		// Setting the same adapter again makes the pager drop its pages and instantiate them anew,
		// now that the adapter has data.
		pager.setAdapter(mAdapter);
		boolean hasPadding = mTabPadding.size() >= 4;
		// Subtracts left plus right and top plus bottom margins when at least four values exist. A
		// pager width of 1080 with "10,0,10,0" gives 1060.
		mAdapter.setSize(pager.getWidth() - (hasPadding ? mTabPadding.get(0) + mTabPadding.get(2) : 0),
				pager.getHeight() - (hasPadding ? mTabPadding.get(1) + mTabPadding.get(3) : 0));
		int index = _metadata.getCurrentSelectedTabIndex();
		Logger.log("reInstantiatePager-index" + String.valueOf(index));
		final int pos = index ;
			// Selecting the saved tab is posted 50 ms later and made without animation.
			pager.postDelayed(new Runnable() {
				@Override
				public void run() {
					pager.setCurrentItem(pos, false);
				}
			},50);
		// The listener is set on the indicator, and it only records the selected index in
		// currentScrollTab.
		mTabPageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int selectedPageIndex) {

				currentScrollTab = selectedPageIndex ;
				Logger.log("onPageSelected "+selectedPageIndex);
				}

				public void onPageScrollStateChanged(int state) {
				}

				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}
			});
	}
 
}
