/*
 * Builds one page per tab for a ViewPager, each showing a RepeaterListView of the same downloaded
 * rows narrowed by that tab's filter string. The constructor sizes the per-tab arrays from the tab
 * titles. setData builds a RowsListAdapter for each tab and starts its filter. Once setHasFilter
 * has been called as many times as there are tabs, hasData turns on and the owning
 * TabsRepeaterListViewBinder sets this adapter on the pager again. instantiateItem then inflates
 * the pages again, this time wiring list views, dividers, scroll rows and margins.
 */
package com.renletix.common.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.renletix.common.state.ControlState;
import com.renletix.common.ui.BindingManager;
import com.renletix.common.util.Util;
import com.renletix.lib.model.RemoteDataSourceProtocol;
import com.renletix.lib.ui.repeater.RepeatedRowPanelBinder;
import com.renletix.lib.ui.repeater.RepeaterListView;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

public class TabsPagerAdapter extends PagerAdapter {

	private String[] mTabList ;
	private Integer[] mTabPadding ;
	ProgressBar[] _progressBar_list = null;
	RowsListAdapter[] mAdapterList = null ;
	/**
	 * Pending first row for each tab, where -1 means it was already applied. It stays all zero
	 * when the scroll array length differs from the tab count.
	 */
	private int[] mScrollIndex = null ;
	private int mWidth,mHeight ;
	/**
	 * Counts setHasFilter calls. Only the call that reaches the tab count triggers anything; later
	 * calls pass it and do nothing.
	 */
	private int filtersSetCount = 0 ;

	
	private Context context;
	private String[] mTabFilterList;
	private String[] mNoContentMsg;
	/**
	 * Divider drawable and height come from the row template in setData. Until then color is null
	 * and dh is 0.
	 */
	private ColorDrawable color;
	private int dh = 0;
	public ColorDrawable dividerColorDrawable = new ColorDrawable(Color.rgb(232, 232, 232));
	TabsRepeaterListViewBinder _myBinder ;
	
	
	public RepeaterListView[] listView_list=null;
	/** The list views of the latest adapter, whose positions Session sends with the set-scroll URL. */
	public static RepeaterListView[] lastListViews=null;
	 /**
	  * Stays false until every tab has reported its filter. Before that, pages are inflated but
	  * their list views are left untouched.
	  */
	 boolean hasData = false;
	
	public TabsPagerAdapter(Context context, String[] tabList,String[] tabFilterList,
			Integer[] scrolPositions , String[] nocontent_msg, Integer[] padding,
			TabsRepeaterListViewBinder myBinder) {
		this.context = context;
		mTabList = tabList;
		mTabFilterList = tabFilterList;
		_myBinder = myBinder;
		// Each adapter keeps its own list views; the latest one's are also the ones Session reports.
		listView_list = new RepeaterListView[getCount()];
		lastListViews = listView_list;
		_progressBar_list = new ProgressBar[getCount()];
		mAdapterList = new RowsListAdapter[getCount()];

		mScrollIndex = new int[getCount()];
		mNoContentMsg = nocontent_msg ;
		mTabPadding = padding ;
		
		// Positions are copied only when there is one per tab; otherwise every tab starts at row
		// 0.
		if (scrolPositions.length == this.getCount()){
			for (int i = 0 ; i < this.getCount() ; i++ ){
				mScrollIndex[i] = scrolPositions[i];
			}
		}
		
	}

	
    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
    	View view;
		try {
    	 view = LayoutInflater.from(context).inflate(R.layout.tab_container, null,
				false);
    	
    	 if(hasData){
    	 try {
    		// Read from the list view held for this tab before it is replaced below, so a page the
    		// pager rebuilds keeps its first visible row.
    		int scrollPosition = listView_list[position].getFirstVisiblePosition();
    		ProgressBar myPb = (ProgressBar)view.findViewById(R.id.my_progress_bar);
    		myPb.setVisibility(View.GONE);
    		listView_list[position] = (RepeaterListView)view.findViewById(R.id.my_list_view);
    		listView_list[position].setListViewData(null);
    		listView_list[position].setVisibility(View.VISIBLE);
    		listView_list[position].setAdapter(mAdapterList[position]);
    		listView_list[position].setDivider(color);
    		listView_list[position].setDividerHeight(dh);
    		listView_list[position].setBackgroundResource(R.drawable.lv_frame);
    		
    		
    		// a pending initial scroll position wins once, afterwards keep the current one
    		if (mScrollIndex[position] > -1){
    			listView_list[position].setSelection( mScrollIndex[position] );
				// With scroll positions {3, 0}, the first build of tab 0 selects row 3 and stores
				// -1. Every later build of tab 0 restores the row that was first visible.
				mScrollIndex[position] = -1;
    		}
    		else {
				listView_list[position].setSelection( scrollPosition );
			}
    		
    		// Margins are left, top, right, bottom, and apply only when exactly four values were
    		// given.
    		if (mTabPadding.length == 4){
    			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) listView_list[position].getLayoutParams();
    			params.setMargins(mTabPadding[0], mTabPadding[1], mTabPadding[2], mTabPadding[3]);
    			listView_list[position].setLayoutParams(params);
    		}
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	}
    	 }
    	 ViewPager pager = (ViewPager)collection;
    	 // destroyItem removes this same view object, which isViewFromObject matches by identity.
    	 pager.addView(view,0);
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any failure while inflating or adding returns a bare View that was not added to the
			// pager.
			view = new View(context);
		}

        return view;
    }

	public void setHasFilter() {
		filtersSetCount++ ;
		// With three tabs, the third call sets hasData and asks the binder to set this adapter
		// again, so the pages are rebuilt with their list views filled.
		if (filtersSetCount == getCount() ){
			hasData = true;
			_myBinder.reInstantiatePager();
		}
			
	}

	@SuppressWarnings("unchecked")
	public void setData(String[] data, 
			ControlState metadata,
			boolean enableItemClick, ViewPager pager) {

		String noResultsText = metadata.getRepeaterNoDataString();
		RepeatedRowPanelBinder rowTemplate = null;
		ArrayList<ControlState> tmpControlState = new ArrayList<ControlState> ();

		// Scans every control for the row template; if several have the RepeatedRowPanelBinder
		// class, the last one wins.
		for (Enumeration elem = (metadata.getControls()).elements(); elem.hasMoreElements();) {
			ControlState cs = (ControlState) elem.nextElement();

			if (cs.getIdeoClass().equalsIgnoreCase("RepeatedRowPanelBinder")) {
				rowTemplate = (RepeatedRowPanelBinder) BindingManager.createControl(context, cs);
			}

			tmpControlState.add(cs);
		}

		Collections.sort(tmpControlState, new ControlStateComparator(true));
		// The row template's separator settings become the divider for every tab. A color string
		// that Color.parseColor rejects falls back to transparent.
		String rscStr = rowTemplate.getMetadata().getRowSeparatorColor(); 
		dh = rowTemplate.getMetadata().getRowSeparatorWidth(); 
		if(!Util.isNullOrEmpty(rscStr)) {
			try {
				color = new ColorDrawable(Color.parseColor(rscStr));
			} catch (Exception ex) {
				ex.printStackTrace();
				color = new ColorDrawable(Color.TRANSPARENT);
			}
		}
		// Every tab receives this same vector of lines; only its filter string differs.
		Vector<RemoteDataSourceProtocol.RDSPLine> v = new Vector<RemoteDataSourceProtocol.RDSPLine>();
		
		for (String s : data) {
			v.add(new RemoteDataSourceProtocol.RDSPLine(s));
		}
		for (int i = 0; i < getCount() ; i++ ){
			String tabNoResultsText = noResultsText;
			
			if (listView_list[i] == null){
				listView_list[i] = new RepeaterListView(context);
				listView_list[i].setListViewData(null);
				// A tab's non-empty message replaces the no-data text only when its list view is
				// created here. Each tab starts from the default no-data text.
				if (i < mNoContentMsg.length )
					if (!mNoContentMsg[i].equals(""))
						tabNoResultsText = mNoContentMsg[i];
			}
			if (_progressBar_list[i] == null) 
				_progressBar_list[i] = new ProgressBar(context);
			
			// Each setData call makes a fresh RowsListAdapter that replaces the tab's previous
			// one, and filtering with that tab's filter starts at once. The filter array needs at
			// least one entry per tab.
			mAdapterList[i] = new RowsListAdapter(this);
			mAdapterList[i].setContent(
					listView_list[i],
					ActivityBase.getInstance(), 
					rowTemplate, v, tabNoResultsText);
			mAdapterList[i].setpager();
			mAdapterList[i].getFilter().filter(mTabFilterList[i]);
		}
		
	}

	/**
	 * Stores the page area the binder computes, which is the pager size minus margins. It is only
	 * handed back through getWidth and getHeight.
	 */
	public void setSize(int width, int height) {
		mWidth = width ;
		mHeight = height;
	}

	public int getHeight() {
		return mHeight ;
	}
	
	public int getWidth() {
		return mWidth ;
	}
	
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabList[position];
    }

    @Override
    public int getCount() {
        return mTabList.length;
    }
        
    @Override
    public  boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
