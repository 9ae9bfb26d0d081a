/*
 * Hosts a drug list control. The constructor places an inflated layout holding a progress bar and
 * a ClippedListView into an AbsoluteLayout sized from the control metadata. For a visible control
 * whose service URL carries the AsyncData_ marker, it also schedules a download once the view is
 * first laid out. The background task fills rawData and noDataMessage from the response.
 * onPostExecute then posts PopulateAsyncStickyList to the handler, which swaps the progress bar
 * for the list, attaches an empty view and picks a typed array and adapter by the metadata's list
 * type.
 */
package com.renletix.common.ui.expandable_list;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renletix.app.PreloginHelper;
import com.renletix.app.WeakLoginHelper;
import com.renletix.common.log.Logger;
import com.renletix.common.state.ControlState;
import com.renletix.common.state.Session;
import com.renletix.common.ui.ControlBinder;
import com.renletix.common.ui.expandable_list.data_classes.ExpiredDrug;
import com.renletix.common.ui.expandable_list.data_classes.MyDrug;
import com.renletix.common.ui.expandable_list.data_classes.PurchasedDrug;
import com.renletix.common.util.Base64;
import com.renletix.common.util.ConcurrentAsyncTask;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

public class ExpandableListViewBinder extends ControlBinder
{
	TextView emptyViewTV = null;
	ClippedListView myListView;
	ProgressBar myProgressBar;
	String[] rawData;
	Context context;
	/**
	 * Default text for an empty list; the constructor replaces it with the metadata's no-data
	 * string.
	 */
	String noResultsText = "אין תוצאות...";
	String drillDownMessage = "";
	/**
	 * Filled by the background task from a Message: response, or left empty, and passed to each
	 * adapter below.
	 */
	String noDataMessage;

	/**
	 * Raw response body, written on the background thread and logged in onPostExecute.
	 */
	String result = null;

	public ExpandableListViewBinder _this = this;

	public ExpandableListViewBinder(Handler handler, Context context, ControlState metadata)
	{
		super( handler, new AbsoluteLayout( context ), metadata, false, true );
		this.context = context;

		ViewGroup view = (ViewGroup) getControl();
		_metadata.getWidth();
		_metadata.getHeight();
		AbsoluteLayout currentAbsLayout = (AbsoluteLayout) getControl();

		int w = _metadata.getWidth();
		int h = _metadata.getHeight();
		_metadata.getLeft();
		_metadata.getTop();

		LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		View listViewLayout = inflater.inflate( R.layout.expandable_list_view, null, false );
		myProgressBar = (ProgressBar) listViewLayout.findViewById( R.id.progress_bar );
		myListView = (ClippedListView) listViewLayout.findViewById( R.id.list_view );
		currentAbsLayout.addView( listViewLayout,
				new AbsoluteLayout.LayoutParams( w, h, 0, 0 ) );

		noResultsText = _metadata.getRepeaterNoDataString();
		drillDownMessage = _metadata.getDrillDownMessage();
		if( isParentVisible( _metadata.getParent() ) )
		{
			// Only the activity currently held in ActivityBase._this starts a download.
			if( ActivityBase._this == context )
			{// this check prevent asyncTask execution from background
				StringBuffer sb = new StringBuffer();
				String baseUrl = Session.getInstance().getBaseURL();
				String serviceUrl = "";
				// The service name is what follows the first "AsyncData_".length() characters, so
				// AsyncData_Foo becomes Foo. The URL is the base URL, a slash, then the post-login
				// or weak-login token when that session flag is set (checked in that order), then
				// the service name.
				if( _metadata.getServiceUrl().contains( "AsyncData_" ) )
				{
					serviceUrl = _metadata.getServiceUrl().substring( "AsyncData_".length() );
					sb.append( baseUrl );
					if( Session.isPostLogin )
					{
						sb.append( "/" ).append( PreloginHelper.SECURITY_TOKEN );
					}
					else if( Session.isPostWeakLogin )
					{
						sb.append( "/" ).append( WeakLoginHelper.SECURITY_TOKEN );
					}
					else
					{
						sb.append( "/" );
					}
					sb.append( serviceUrl );

					view.getViewTreeObserver().addOnGlobalLayoutListener(
							new ViewTreeObserver.OnGlobalLayoutListener()
							{
								// Global layout callbacks fire repeatedly; this flag limits the
								// listener to a single download.
								boolean isProcessed = false;

								@Override
								public void onGlobalLayout()
								{
									if( isProcessed == false )
									{
										isProcessed = true;
										_handler.post( new Runnable()
										{
											@Override
											public void run()
											{
												// Runs on the handler's thread after the first
												// layout pass, with the URL buffer as the task's
												// only parameter.
												ConcurrentAsyncTask.execute(
														new DownloadDataInBackground(),
														sb );
											}
										} );
									}
								}
							} );
				}
			}
		}
	}

	private void PopulateAsyncStickyList()
	{

		if( myProgressBar != null && myListView != null )
		{
			myProgressBar.setVisibility( View.GONE );
			myListView.setVisibility( View.VISIBLE );
		}

		// The empty view covers the same box as the list, using the metadata width and height at
		// 0,0.
		int viewWidth = _metadata.getWidth();
		int viewHeight = _metadata.getHeight();
		View emptyViewForRepeater = getEmptyViewForRepeater( noResultsText );
		emptyViewForRepeater.setLayoutParams( new AbsoluteLayout.LayoutParams(
				viewWidth, viewHeight, 0, 0 ) );
		myListView.setEmptyView( emptyViewForRepeater );
		((AbsoluteLayout) getControl()).addView( emptyViewForRepeater );
		int listType = _metadata.getExpandableListType();
		String s = "";
		// Values 0, 1 and 2 select the my, purchased and expired drug types, and each record
		// string is parsed by that type's constructor. Any other value leaves the list without an
		// adapter.
		switch( listType )
		{
			case 0:// my drugs
			{
				// pass it to the adapter
				MyDrug[] myDrugs = new MyDrug[rawData.length];
				for( int i = 0; i < rawData.length; i++ )
				{
					s = rawData[i];
					MyDrug d = new MyDrug( s );
					myDrugs[i] = d;
				}
				MyDrugsAdapter myDrugsAdapter = new MyDrugsAdapter( context,
						ActivityBase.getInstance(), myDrugs, myListView, R.layout.drug_item, _metadata, noDataMessage );
				myListView.setAdapter( myDrugsAdapter );
				break;
			}
			case 1:// purchased drugs
			{
				// pass it to the adapter
				PurchasedDrug[] purchasedDrugs = new PurchasedDrug[rawData.length];
				for( int i = 0; i < rawData.length; i++ )
				{
					s = rawData[i];
					PurchasedDrug d = new PurchasedDrug( s );
					purchasedDrugs[i] = d;
				}
				MyPurchasedDrugsAdapter myPurchasedDrugsAdapter = new MyPurchasedDrugsAdapter( context,
						ActivityBase.getInstance(), purchasedDrugs, myListView, noDataMessage );
				myListView.setAdapter( myPurchasedDrugsAdapter );
				break;
			}
			case 2:// expired drugs
			{
				// pass it to the adapter
				ExpiredDrug[] expiredDrugs = new ExpiredDrug[rawData.length];
				for( int i = 0; i < rawData.length; i++ )
				{
					s = rawData[i];
					ExpiredDrug d = new ExpiredDrug( s );
					expiredDrugs[i] = d;
				}
				MyExpiredDrugsAdapter myExpiredDrugsAdapter = new MyExpiredDrugsAdapter( context,
						ActivityBase.getInstance(), expiredDrugs, myListView, _metadata, noDataMessage, drillDownMessage );
				myListView.setAdapter( myExpiredDrugsAdapter );
				break;
			}
		}

	}

	private View getEmptyViewForRepeater( String txt )
	{
		LayoutInflater inflater = LayoutInflater.from( context );
		View emptyView = null;

		if (ActivityBase.isForTablet())
        {
        }
            emptyView = inflater.inflate( R.layout.repeater_no_data_row, null, false );
            emptyViewTV = (TextView) emptyView.findViewById( R.id.no_data_text );
		emptyViewTV.setText( txt );
		// Added invisible; once passed to ListView.setEmptyView, the list controls when it is
		// shown.
		emptyView.setVisibility( View.INVISIBLE );
		return emptyView;
	}

	private class DownloadDataInBackground extends AsyncTask<Object, Object, Object>
	{

		@Override
		protected Object doInBackground( Object... params )
		{
			// Reset before each download so a message from an earlier run is not reused.
			noDataMessage = "";
			StringBuffer sb = (StringBuffer) params[0];
			result = Util.downloadFromURL( sb.toString(), true, context );
			// A body of the form Message:<Base64> means no rows: rawData is emptied and the
			// decoded text becomes noDataMessage, or an empty string if decoding fails. Otherwise
			// records are split on #, so a#b#c yields three. String.split drops trailing empty
			// pieces, so a#b# yields two. An empty body also gives no rows.
			if( result.length() > 0 )
			{
				if (result.startsWith("Message:")) {// This is text to present as
					// message
					rawData = new String[] {};
					try {
						noDataMessage = new String(Base64.decode(result
								.substring(("Message:").length())));
						Logger.log("ExpandableListViewBinder==> noDataMessage="
								+ noDataMessage);
					} catch (Exception ex) {
						ex.printStackTrace();
						noDataMessage = "";
					}
				}
				else
					rawData = result.split( "#" );
			}
			else
			{
				rawData = new String[] {};
			}
			return null;
		}

		@Override
		protected void onPostExecute( Object rst )
		{
			try
			{
				Logger.log( "ExpandableListViewBinder.DownloadDataInBackground(result)->" + result );
				// Populating touches views, so it is posted to the handler rather than done
				// inline; exceptions are printed rather than propagated.
				_handler.post( new Runnable()
				{
					@Override
					public void run()
					{
						try
						{
							PopulateAsyncStickyList();
						}
						catch( Exception e )
						{
							e.printStackTrace();
						}
					}
				} );

			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
	}
}
