/*
 * Builds the rows of an expired-drugs list with the generic ExpandableListAdapter, using the
 * expired_drug_item layout for every row. An empty array yields one no-data row sized to the list;
 * otherwise the base class builds the row, and getView writes the name, doctor, description and
 * formatted valid date. When _metadata.isCriticalEvent(2) is true, the renew button either raises
 * a DoubleClick event carrying the row position or, if a drill-down message was given, shows that
 * message in a dialog after Base64 decoding. The expand and collapse overrides restyle the row
 * like the other drug lists.
 */
package com.renletix.common.ui.expandable_list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renletix.common.state.ControlState;
import com.renletix.common.state.Event;
import com.renletix.common.ui.BindingManager;
import com.renletix.common.ui.custom.IdeoTextView;
import com.renletix.common.ui.expandable_list.data_classes.ExpiredDrug;
import com.renletix.common.util.Base64;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

public class MyExpiredDrugsAdapter extends ExpandableListAdapter<ExpiredDrug> {

	ControlState _metadata;
	Context _context;
	/**
	 * Base64 text that the renew button shows in a dialog; when it is null or empty, the button
	 * raises an event instead.
	 */
	String mdrillDownMessage;
	ListView mListView;
	Activity _myActivity;
	
	public MyExpiredDrugsAdapter(Context context, Activity myActivity, ExpiredDrug[] objects, ListView listView, ControlState metadata, String noDataMessage, String drillDownMessage) {
		// The fixed layout expired_drug_item is used, and six header view ids are passed,
		// including the doctor name.
		super(context, myActivity, objects, listView, R.layout.expired_drug_item, R.id.content, new int[] { R.id.open_btn, R.id.header_container,R.id.content_doc_name, R.id.header_tokef_label, R.id.header_title, R.id.header }, 0,noDataMessage );
		
		_metadata = metadata;
		_myActivity = myActivity;
		_context = context;
		mListView = listView;
		mdrillDownMessage = drillDownMessage;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View view = null;
		
		// An empty array gives a single no-data row that fills the list's inner area, as in the
		// other drug adapters.
		if (values.length == 0)
		{
			
			LayoutInflater inflater = LayoutInflater.from(_context);
			int layoutId = ActivityBase.isForTablet() ? R.layout.repeater_no_data_row : R.layout.repeater_no_data_row;
			
			view = inflater.inflate(layoutId, null, false);
			
			TextView emptyViewTV = (TextView) view.findViewById(R.id.no_data_text);
			ProgressBar pb = (ProgressBar)view.findViewById(R.id.progress_bar);
			pb.setVisibility(View.GONE);
			emptyViewTV.setText(noResultsText);
			emptyViewTV.setVisibility(View.VISIBLE);
			
			view.setMinimumWidth(getmListView().getWidth() - getmListView().getPaddingLeft() - getmListView().getPaddingRight());
			view.setMinimumHeight(getmListView().getHeight() - getmListView().getPaddingTop() - getmListView().getPaddingBottom());
		}
		else
		{
			view = super.getView(position, convertView, parent);
						
			IdeoTextView tokef = (IdeoTextView)view.findViewById(R.id.header_tokef_label);
			IdeoTextView headerTitle = (IdeoTextView)view.findViewById(R.id.header_title);
			IdeoTextView docName = (IdeoTextView)view.findViewById(R.id.content_doc_name);
			IdeoTextView description = (IdeoTextView)view.findViewById(R.id.description);
			Button renewBtn = (Button)view.findViewById(R.id.renew_btn);
			
			
			ExpiredDrug drug = getValues()[position];
			
			
			headerTitle.setText(drug.getDrugName());
			docName.setText(drug.getDoctorName());
			description.setText(drug.getDescription());		
			tokef.setText(getDateFormated(drug.getValidDate(), false));
			
			// The renew listener is attached only when the control state flags critical event 2.
			if (_metadata.isCriticalEvent(2))
			{
				renewBtn.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if(Util.isNullOrEmpty(mdrillDownMessage))
						{
							// The event is a DoubleClick with BTN=R, X=1 and Y set to the row
							// position, which is why position is declared final; raiseEvents is
							// called once the properties are set.
							Event event = BindingManager.createEvent(_metadata, "DoubleClick", true);
							event.setProperty("BTN", "R");					
				    		event.setProperty("X", "1");
				    		event.setProperty("Y", String.valueOf(position));
				        	BindingManager.raiseEvents();
						}
						else
						{
				        	String message = mdrillDownMessage;
				        	try
				        	{
				        		// The decoded text is shown; the stored message is kept. If decoding
				        		// throws, the stored text is shown unchanged.
				        		message = new String(Base64.decode(mdrillDownMessage));		        		
				        	}
				        	catch(Exception ex)
				        	{
				        		ex.printStackTrace();
				        	}
				        	// The dialog shows the decoded text, or the raw stored text if
				        	// decoding threw.
				        	Util.showSimpleMessageDialog(_context, message);
						}
					}
				});
			}
		}
		
		return view;
	}

	
	 /**
	  * Marks the row as open: grey background and up arrow. The label is set without a null check,
	  * so the layout needs header_up_down_tv.
	  */
	 public void afterExpand(View entireItem)
     {
          super.afterExpand(entireItem);
          LinearLayout mainLayout = (LinearLayout)entireItem.findViewById(R.id.mainLayout);
          ImageView btnIv = (ImageView)entireItem.findViewById(R.id.header_up_down_btn);
          TextView tv = (TextView)entireItem.findViewById(R.id.header_up_down_tv);
          
          mainLayout.setBackgroundColor(Color.rgb(244,244,244));
          btnIv.setImageResource(R.drawable.blue_arrow_up);
          tv.setText("פחות פרטים");
     }
     /**
      * Marks the row as closed: white background, down arrow and the collapsed label text, which
      * is again required to exist.
      */
     public void afterCollapse(View entireItem)
     {
          super.afterCollapse(entireItem);
          LinearLayout mainLayout = (LinearLayout)entireItem.findViewById(R.id.mainLayout);
          ImageView btnIv = (ImageView)entireItem.findViewById(R.id.header_up_down_btn);
          TextView tv = (TextView)entireItem.findViewById(R.id.header_up_down_tv);
          mainLayout.setBackgroundColor(Color.WHITE);
          btnIv.setImageResource(R.drawable.blue_arrow_down);
          tv.setText("פרטים נוספים");
     }
	
	
	
}
