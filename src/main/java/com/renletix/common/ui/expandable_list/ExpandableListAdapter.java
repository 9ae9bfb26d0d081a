/*
 * Adapts an array of items to list rows where at most one row is recorded as open, with its
 * content section shown while other rows are hidden or animated shut. getView attaches one click
 * listener to each configured header view of a row. That listener animates the content, updates
 * openedPosition and calls notifyDataSetChanged, so the next binding pass closes whichever row was
 * open before. Subclasses can hook afterExpand and afterCollapse. Static helpers format a date as
 * dd/MM/yy, optionally as today or tomorrow, and count the days between two dates.
 */
package com.renletix.common.ui.expandable_list;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renletix.common.log.Logger;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

public class ExpandableListAdapter<T> extends ArrayAdapter<T>
{

	private ListView mListView;
	private final Context context;
	protected final T[] values;
	/**
	 * Set once the item at _firstItemToOpen has been auto-expanded, so rebinding that position
	 * never opens it again.
	 */
	private boolean runOnce = false;
	/**
	 * Position of the expanded row, or -1 when none; written by the click and auto-open runnables
	 * and read by getView.
	 */
	protected int openedPosition = -1;
	private Activity _activity;
	private int _itemLayoutID;
	private int _contentLayoutID;
	private int _firstItemToOpen;
	private int[] _headerLayoutIDArray;
	/**
	 * Static, so every instance shows the message of the most recently constructed adapter.
	 */
	public static String noResultsText;

	public T[] getValues() {
		return values;
	}

	public ListView getmListView() {
		return mListView;
	}

	public ExpandableListAdapter( Context context, Activity myActivity, T[] objects, ListView listView, int itemLayoutId, int contentLayoutID,
			int[] headerLayoutIDArray, int firstItemToOpen, String noDataMessage )
	{
		super( context, itemLayoutId, objects );
		mListView = listView;
		this.context = context;
		this.values = objects;
		this._activity = myActivity;
		runOnce = false;
		this._itemLayoutID = itemLayoutId;
		this._headerLayoutIDArray = headerLayoutIDArray;
		this._contentLayoutID = contentLayoutID;
		this._firstItemToOpen = firstItemToOpen;
		// noDataMessage must be non-null; an empty one falls back to the app's default no-results
		// string resource.
		noResultsText = (noDataMessage.length()==0) ? ActivityBase.getInstance().getString(R.string.expandable_list_no_results_message) : noDataMessage;
	}

	public int getOpenedPosition()
	{
		return openedPosition;
	}

	@Override
	public int getCount()
	{
		// Reports at least one row, so an empty array still produces one row from getView.
		return Math.max( 1, values.length );
	}

	public void afterExpand( View entireItem )
	{

	};
	public void afterCollapse( View entireItem )
	{

	};

	@Override
	public View getView( final int position, View convertView, ViewGroup parent )
	{
		if( convertView == null )
		{
			convertView = _activity.getLayoutInflater().inflate( _itemLayoutID, null );

		}

		try
		{
			final Vector<View> openBtnsList = new Vector<View>();
			for( int i : _headerLayoutIDArray )
			{
				openBtnsList.add( convertView.findViewById( i ) );
			}

			final View content = convertView.findViewById( _contentLayoutID );

			if( openedPosition != position )
			{
				afterCollapse( convertView );
				// The tag holds the position this view last showed. The close is animated only
				// when it is the same row and its content is still visible, so a view recycled
				// from another row is hidden at once.
				Integer lastP = (convertView.getTag() == null) ? -1 : (Integer) convertView.getTag();
				if( content.getVisibility() == View.VISIBLE && lastP == position )
					AnimUtils.collapse( content );
				else
					content.setVisibility( View.GONE );
			}
			else
			{
				afterExpand( convertView );
				content.setVisibility( View.VISIBLE );
			}

			convertView.setTag( position );
			final View finalConvertView = convertView;
			View.OnClickListener clickToOpenEvent = new View.OnClickListener()
			{

				@Override
				public void onClick( View v )
				{
					if( content.getVisibility() != View.VISIBLE )
					{
						new Handler().postDelayed( new Runnable()
						{
							@Override
							public void run()
							{
								AnimUtils.expand( content );
								afterExpand( finalConvertView );
								openedPosition = position;
								// Rebinds the visible rows, so the previously open row now fails
								// the openedPosition check and animates shut.
								notifyDataSetChanged();

								new Handler().postDelayed( new Runnable()
								{
									@Override
									public void run()
									{
										Logger.log( "ExpandableListAdapter ==> Expand==> finalConvertView.getHeight(): " + finalConvertView.getHeight() );
										Logger.log( "ExpandableListAdapter ==> Expand==> Current position: " + position );
										// Runs after the expand animation. If this is the last
										// visible row and another row follows, the next row is
										// scrolled to the list's bottom edge to bring the new
										// content on screen; otherwise the list just scrolls to
										// this row.
										if( position == mListView.getLastVisiblePosition() && position < values.length - 1 )
										{
											mListView.smoothScrollToPositionFromTop( position + 1, mListView.getHeight(), AnimUtils.DEFAULT_ANIMATION_DURATION );
										}
										else
											mListView.smoothScrollToPosition( position );
									}
								}, AnimUtils.DEFAULT_ANIMATION_DURATION + 50 );

							}
						}, 50 );
					}
					else
					{// Close
						new Handler().postDelayed( new Runnable()
						{

							@Override
							public void run()
							{
								AnimUtils.collapse( content );
								afterCollapse( finalConvertView );
								openedPosition = -1;
							}
						}, 50 );
					}
				}
			};

			for( View v : openBtnsList )
			{
				v.setOnClickListener( clickToOpenEvent );
			}

			// A firstItemToOpen outside the row range never triggers this.
			if( position == _firstItemToOpen && runOnce == false )
			{
				runOnce = true;
				new Handler().postDelayed( new Runnable()
				{
					@Override
					public void run()
					{
						AnimUtils.expand( content );
						afterExpand( finalConvertView );
						openedPosition = position;
					}
				}, 150 );
			}
		}
		catch( Exception e )
		{

			e.printStackTrace();
		}

		return convertView;
	}

	/**
	 * Pads day and month to two digits (Calendar.MONTH counts from zero, hence the +1) and keeps
	 * the year's last two characters; for example, day 5 with MONTH 2 gives 05/03/ followed by two
	 * year digits. With shouldConsiderToday, a date on the current or the next calendar day is
	 * replaced by the today or tomorrow string.
	 */
	public static String getDateFormated(GregorianCalendar date, boolean shouldConsiderToday) {
		String dateFormated = "";

		String dd = ((date.get(Calendar.DATE) + "").length() == 1) ? ("0" + date
				.get(Calendar.DATE)) : ((date.get(Calendar.DATE) + ""));
		String MM = ((date.get(Calendar.MONTH) + 1 + "").length() == 1) ? ("0" + (date
				.get(Calendar.MONTH) + 1)) : (((date.get(Calendar.MONTH) + 1) + ""));
		String yy = (date.get(Calendar.YEAR) + "").substring(2);
		dateFormated = dd + "/" + MM + "/" + yy;

		if (shouldConsiderToday) {
			Calendar myDate = GregorianCalendar.getInstance();
			date.getTimeInMillis();

			// Rebuilt from year, month and day only, so today sits at midnight.
			GregorianCalendar todaysDate = new GregorianCalendar(
					myDate.get(Calendar.YEAR), myDate.get(Calendar.MONTH),
					myDate.get(Calendar.DAY_OF_MONTH));
			GregorianCalendar tomorrowsDate = (GregorianCalendar) todaysDate
					.clone();
			tomorrowsDate.add(Calendar.DAY_OF_MONTH, 1);

			boolean isToday = (compareDates(date, todaysDate) == 0);
			boolean isTomorrow = (compareDates(date, tomorrowsDate) == 0);

			Logger.log("getDateFormated==>Date:" + dateFormated
					+ " compareDates result from today:"
					+ compareDates(date, todaysDate));
			Logger.log("getDateFormated==>Date:" + dateFormated + " isToday="
					+ isToday);
			Logger.log("getDateFormated==>Date:" + dateFormated
					+ " isTomorrow=" + isTomorrow);

			if (isToday) {
				dateFormated = ActivityBase.getInstance().getString(R.string.today);
			} else if (isTomorrow) {
				dateFormated = ActivityBase.getInstance().getString(R.string.tomorrow);
			}
		}
		return dateFormated;
	}

	/**
	 * Returns the signed whole-day count from g1 to g2. Clones of both are reset to midnight, and
	 * the earlier one is stepped a day at a time up to the later. For example, g1 on the 10th at
	 * 15:30 and g2 on the 12th at 09:00 give 2; swapped, they give -2; the same day gives 0.
	 */
	public static int compareDates(GregorianCalendar g1, GregorianCalendar g2)
	{
		int dayDiff = 0;

		int multiplier = 1;
		GregorianCalendar gc2 = null, gc1 = null;
		if( g2.after( g1 ) )
		{ // then g1 is the earlier date
			gc2 = (GregorianCalendar) g2.clone();
			gc1 = (GregorianCalendar) g1.clone();
		}
		else
		{
			gc2 = (GregorianCalendar) g1.clone();
			gc1 = (GregorianCalendar) g2.clone();
			multiplier = -1;
		}
		gc1.clear( gc1.MILLISECOND );
		gc1.clear( gc1.SECOND );
		gc1.clear( gc1.MINUTE );
		gc1.set( Calendar.HOUR_OF_DAY, 0 );

		gc2.clear( gc2.MILLISECOND );
		gc2.clear( gc2.SECOND );
		gc2.clear( gc2.MINUTE );
		gc2.set( Calendar.HOUR_OF_DAY, 0 );
		while( gc1.before( gc2 ) )
		{
			gc1.add( Calendar.DATE, 1 );
			dayDiff++;
		}

		return (multiplier * dayDiff);
	}
}
