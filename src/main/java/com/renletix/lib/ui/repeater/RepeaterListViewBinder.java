/*
 * Shows a list of rows fetched from a remote service inside a fixed-size absolute-layout control.
 * Setup adds a hidden spinner and reads the initial filter and no-results text. It then builds the
 * request URL and starts a background download after the first layout pass. When the download
 * ends, the '#'-separated response is split into rows and, on the handler thread, the control's
 * views are rebuilt: list, empty view, row template, divider, adapter content and filter, and the
 * saved selection. A "DataSet" property change repeats the whole setup and download; a
 * "CurrentSelectedItemIndex" change reapplies only the selection.
 */
package com.renletix.lib.ui.repeater;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renletix.app.PreloginHelper;
import com.renletix.app.WeakLoginHelper;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.PropertyChangedEvent;
import com.renletix.common.state.Session;
import com.renletix.common.ui.BindingManager;
import com.renletix.common.ui.ControlBinder;
import com.renletix.common.ui.custom.ControlStateComparator;
import com.renletix.common.ui.custom.RowsListAdapter;
import com.renletix.common.util.ConcurrentAsyncTask;
import com.renletix.common.util.Util;
import com.renletix.lib.model.RemoteDataSourceProtocol;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

public class RepeaterListViewBinder extends ControlBinder{

	RowsListAdapter adapter;
	RepeaterListView repeaterListView;
	RepeatedRowPanelBinder rowTemplate;
	Context context;
	/**
	 * Response rows, one per '#'-separated part; set in onPostExecute before
	 * PopulateAsyncStickyList iterates it.
	 */
	String[] rawData;
	String initialFilter;
	String noResultsText = "אין תוצאות...";
	/**
	 * Raw response, written on the background thread by doInBackground and read on the UI thread
	 * in onPostExecute.
	 */
	String result = null;
	TextView emptyViewTV = null;
	public RepeaterListViewBinder _this = this;
	
	public RepeaterListViewBinder(Handler handler, Context c, ControlState metadata) {
		
		// The control is a new AbsoluteLayout; every child added to it is placed at 0,0 with the
		// metadata width and height.
		super(handler, new AbsoluteLayout(c), metadata, false, true);
		this.context = c;
		InitListView(c, metadata);
	}

	public void InitListView(Context c, ControlState metadata){
		ViewGroup vg = (ViewGroup)getControl();
		int controlWidth = _metadata.getWidth();
		int controlHeight = _metadata.getHeight();
		ProgressBar p = new ProgressBar(c);
		p.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		p.setIndeterminate(true);
		LinearLayout ll = new LinearLayout(c);
		ll.setGravity(Gravity.CENTER);
		ll.setLayoutParams(new AbsoluteLayout.LayoutParams(controlWidth, controlHeight, 0, 0));
		ll.addView(p);
		// The spinner container starts hidden, and PopulateAsyncStickyList removes it along with
		// every other child.
		ll.setVisibility(View.GONE);
		((AbsoluteLayout)getControl()).addView(ll);
		
		initialFilter = metadata.getRepeaterInitialFilter();
		noResultsText = metadata.getRepeaterNoDataString();

		// Loads only when the parent chain is visible and c is the same instance as the current
		// activity; otherwise the control keeps just the hidden spinner.
		if(isParentVisible(_metadata.getParent()) && ActivityBase._this == c){
			String baseUrl = Session.getInstance().getBaseURL();
			if (!getMetadata().getServiceUrl().contains("AsyncData_"))
				return;
		
			// Drops as many leading characters as the marker has, so "AsyncData_Items" yields
			// "Items".
			final String serviceUrl = getMetadata().getServiceUrl().substring("AsyncData_".length());
			final StringBuffer sb = new StringBuffer();
			sb.append(baseUrl);
			// The post-login token wins over the weak-login token; the token is followed directly
			// by the service name, so base B, token T and service S give "B/TS", and with no login
			// "B/S".
			if (Session.isPostLogin) {
				sb.append("/");
				sb.append(PreloginHelper.SECURITY_TOKEN);
			} else if (Session.isPostWeakLogin) {
				sb.append("/");
				sb.append(WeakLoginHelper.SECURITY_TOKEN);
			} else {
				sb.append("/");
			}
			sb.append(serviceUrl);
			
			// Start the download only once, after the first layout pass
			vg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				// The listener removes itself on its first pass. This flag also lets the download
				// start only once.
				boolean isProcessed = false;
				boolean isHiden = false;
				@SuppressWarnings("deprecation")
			    @Override
			    public void onGlobalLayout() {
					if(!isProcessed){
						isProcessed = true;
						getControl().getViewTreeObserver().removeGlobalOnLayoutListener(this);
				        // If there is no handler nothing is posted, and because isProcessed is
				        // already true the download never starts.
				        if(_handler!=null){
							_handler.post(new Runnable() {
								@Override
								public void run() {
									// The buffer arrives in doInBackground as params[0].
									ConcurrentAsyncTask.execute((new DownloadDataInBackground()), sb);
								}});
				        }
					}
			    }
			});
			
		}
	}

	private class DownloadDataInBackground extends AsyncTask<Object,Object,Object>{

		@Override
		protected Object doInBackground(Object... params) {
			StringBuffer sb = (StringBuffer)params[0];
			result = Util.downloadFromURL(sb.toString(), true, context);
			return null;
		}

		@Override
		protected void onPostExecute(Object rst) {
			try{
				Logger.log("AsyncStickyListBinder.DownloadDataInBackground(result)->" + result);
				// An empty response gives zero rows; split drops trailing empty parts, so "a#b#"
				// gives two rows. A null result throws inside the try, so the error is printed and
				// the list is not built.
				if(result.length() > 0)
					rawData = result.split("#");
				else
					rawData = new String[0];
				
					_handler.post(new Runnable() {
						@SuppressWarnings({ "unchecked" })
						@Override
						public void run() {
							try{
								PopulateAsyncStickyList();
							}catch(Exception e){
								e.printStackTrace();
							}
						}});
			}catch(Exception e){e.printStackTrace();}
		}
	}
	
	private void PopulateAsyncStickyList(){

		Vector<ControlState> vControls = new Vector<ControlState>(5);

		// Clears the spinner and any earlier list and empty view before rebuilding.
		if(getControl() != null)
			((AbsoluteLayout)getControl()).removeAllViews();

		int controlWidth = _metadata.getWidth();
		int controlHeight = _metadata.getHeight();
			
		// An existing list view still attached to a parent is detached and replaced by a new one;
		// an unattached one is reused.
		if(repeaterListView == null)
			repeaterListView = new RepeaterListView(context, this);
		else if(repeaterListView.getParent() != null){
			((ViewGroup)repeaterListView.getParent()).removeView(repeaterListView);
			repeaterListView = new RepeaterListView(context, this);
		}

		((AbsoluteLayout)getControl()).addView(repeaterListView, new AbsoluteLayout.LayoutParams(controlWidth, controlHeight, 0, 0));
		
		// The empty view sits in the same layout at the same position; the list view shows it
		// while the adapter has no rows.
		View empty = getEmptyViewForRepeater(noResultsText);
		empty.setLayoutParams(new AbsoluteLayout.LayoutParams(controlWidth, controlHeight, 0, 0));
		repeaterListView.setEmptyView(empty);	
		((AbsoluteLayout)getControl()).addView(empty);

		
		ArrayList<ControlState> tmpControlState = new ArrayList<ControlState>();
		Enumeration en = _metadata.getControls().elements();
		while(en.hasMoreElements()){
			ControlState cs = (ControlState)en.nextElement();
				
			// If several children match, the last one becomes the template. rowTemplate must be
			// set here or by an earlier call, because the divider code below dereferences it.
			if(cs.getIdeoClass().equalsIgnoreCase("RepeatedRowPanelBinder"))
				rowTemplate = (RepeatedRowPanelBinder)BindingManager.createControl(context, cs);
			tmpControlState.add(cs);
		}

		Collections.sort(tmpControlState,new ControlStateComparator(true));
		
		String rscStr = rowTemplate.getMetadata().getRowSeparatorColor();
		int dh = rowTemplate.getMetadata().getRowSeparatorWidth();
		// The divider is changed only when a color is given; an unparsable color falls back to a
		// transparent 2-pixel divider.
		if(!Util.isNullOrEmpty(rscStr)){
			try {
				repeaterListView.setDivider(new ColorDrawable(Color.parseColor(rscStr)));
				repeaterListView.setDividerHeight(dh);
			} catch (Exception e) {
				e.printStackTrace();
				repeaterListView.setDivider(new ColorDrawable(Color.TRANSPARENT));
				repeaterListView.setDividerHeight(2);
			}
		}
		
		// Each rebuild creates a fresh adapter, so rows from an earlier load are not kept.
		adapter = new RowsListAdapter();
		repeaterListView.setAdapter(adapter);		
		
		Vector<RemoteDataSourceProtocol.RDSPLine> v = new Vector<RemoteDataSourceProtocol.RDSPLine>();
		for (String rd : rawData) 
			v.add(new RemoteDataSourceProtocol.RDSPLine(rd));
		((RowsListAdapter)repeaterListView.getAdapter()).setContent(repeaterListView, ActivityBase.getInstance(), rowTemplate, v, noResultsText);
		
		((RowsListAdapter)repeaterListView.getAdapter()).getFilter().filter(initialFilter);	
	
		setCurrentSelectedItem();
	}
	
	private void setCurrentSelectedItem() {
		final int index = _metadata.getCurrentSelectedItemIndex();
		Logger.log("repeaterListView current selection  = "+ index);
		// An index of 0 or below is not applied; a positive index is set 100 ms later on the list
		// view, with exceptions printed.
		if (index > 0) {
		
			repeaterListView.postDelayed(new Runnable() {

				@Override
				public void run() {
					try {
						Logger.log("repeaterListView current selection(post)  = "+ index);
						repeaterListView.setSelection(index);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}}, 100);
		}
		
	}

	@Override
	protected void handlePropertyChangedInternal(PropertyChangedEvent e) {
		Logger.log("RepeaterListViewBinder==>handlePropertyChangedInternal changed property:" + e.getProperty());
		super.handlePropertyChangedInternal(e);
		// A new data set clears every child and reruns the full setup, including a new download.
		if ("DataSet".equals(e.getProperty())) {
			((AbsoluteLayout)getControl()).removeAllViews();
			InitListView(context, _metadata);
		}
		if ("CurrentSelectedItemIndex".equals(e.getProperty())) {
			 setCurrentSelectedItem();
		}
	}
	
	/**
	 * Inflates the no-data row, sets its text and keeps a reference to the text view; the view
	 * starts invisible.
	 */
	private View getEmptyViewForRepeater(String txt){		
		LayoutInflater inflater = LayoutInflater.from(context);
		
		View emptyView;
		if(ActivityBase.isForTablet())
			emptyView = inflater.inflate(R.layout.repeater_no_data_row,null,false);
		else
			emptyView = inflater.inflate(R.layout.repeater_no_data_row,null,false);

		this.emptyViewTV = (TextView)emptyView.findViewById(R.id.no_data_text);
		this.emptyViewTV.setText(txt);
		emptyView.setVisibility(View.INVISIBLE);

		return emptyView;
	}
	
	public RowsListAdapter getAdapter(){
		return this.adapter;
	}
	
	
}
