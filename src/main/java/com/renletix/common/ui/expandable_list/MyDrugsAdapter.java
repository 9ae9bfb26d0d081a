/*
 * Builds the rows of a prescribed-drugs list on top of the generic ExpandableListAdapter. When the
 * array is empty, getView inflates a single no-data row sized to fill the list. Otherwise the base
 * class builds or reuses the row, and getView fills in the drug name, doctor, instructions, the
 * PDF button and a validity label whose color and text depend on where today's midnight falls
 * between the drug's from and until dates. afterExpand and afterCollapse first run the base
 * class's version, then switch the row between a grey, arrow-up look and a white, arrow-down look.
 */
package com.renletix.common.ui.expandable_list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renletix.common.state.ControlState;
import com.renletix.common.ui.ButtonListener;
import com.renletix.common.ui.custom.IdeoTextView;
import com.renletix.common.ui.expandable_list.data_classes.MyDrug;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class MyDrugsAdapter extends ExpandableListAdapter<MyDrug> {

	ControlState _metadata;
	Context _context;
	
	public MyDrugsAdapter(Context context, Activity myActivity, MyDrug[] objects, ListView listView, int LayoutId, ControlState metadata, String noDataMessage) {
		// The caller's layout id is passed on, with R.id.content as the content view and five
		// header view ids.
		super(context, myActivity, objects, listView, LayoutId, R.id.content, new int[] { R.id.open_btn, R.id.header_container, R.id.header_tokef_label,R.id.header_title, R.id.header }, 0,noDataMessage);
		
		_metadata = metadata;
		_context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = null;
		
		// With no drugs the list still gets one row: the no-data message, with the progress bar
		// hidden and the base class's noResultsText shown.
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
			
			// The minimum size equals the list's inner area, so the message fills the visible
			// list; for example, a 480 px wide list with 16 px padding on each side gives a
			// minimum width of 448.
			view.setMinimumWidth(getmListView().getWidth() - getmListView().getPaddingLeft() - getmListView().getPaddingRight());
			view.setMinimumHeight(getmListView().getHeight() - getmListView().getPaddingTop() - getmListView().getPaddingBottom());
		}
		else
		{
			// Rows can be reused, so every field below is set again on each call rather than only
			// when a value exists.
			view = super.getView(position, convertView, parent);
			
			ImageButton pdfIV = (ImageButton)view.findViewById(R.id.pdf_image_icon);

			IdeoTextView tokef = (IdeoTextView)view.findViewById(R.id.header_tokef_label);
			IdeoTextView desc = (IdeoTextView)view.findViewById(R.id.content_description_text);
			IdeoTextView headerTitle = (IdeoTextView)view.findViewById(R.id.header_title);
			
						
			IdeoTextView docName = (IdeoTextView)view.findViewById(R.id.content_doc_name);
			LinearLayout footerLayout = (LinearLayout)view.findViewById(R.id.content_footer_layout);
			IdeoTextView contentFooterMsg2 = (IdeoTextView)view.findViewById(R.id.content_footer_msg2);
			IdeoTextView noPdfMessage = (IdeoTextView)view.findViewById(R.id.no_pdf_message);		
			
			
			
			// This is cleared first because the footer's final visibility depends on whether this
			// text is non-empty, and a reused row would otherwise keep an earlier drug's
			// countdown.
			contentFooterMsg2.setText("");
	
			docName.setSingleLine(false);
			tokef.setSingleLine(false);
			headerTitle.setSingleLine(false);
			
			docName.setSingleLine(true);
			tokef.setSingleLine(true);
			headerTitle.setSingleLine(true);
			
			
			// The drug is final so the PDF click listener can capture it.
			final MyDrug drug = getValues()[position];
			
			headerTitle.setText(drug.getDrugName());
			docName.setText(drug.getDoctorName());
			
			footerLayout.setVisibility(View.GONE);
			noPdfMessage.setVisibility(View.VISIBLE);
			desc.setText(drug.getInstructions());
			// A PDF is offered only when the key is non-empty and is not the literal text NaN.
			if(drug.getGetPdfKey().length()>0 && !drug.getGetPdfKey().equals("NaN"))
			{

				pdfIV.setOnClickListener(new View.OnClickListener() {
					 
					public void onClick(View v) {
						// Opens the PDF for this drug's key through ButtonListener, passing the
						// loading_doc string as the text to show while it loads.
						ButtonListener.DisplayPdfFromService(_context, drug.getGetPdfKey(), false, _context.getResources().getString(R.string.loading_doc));
					}
				});
			}
			
			footerLayout.setVisibility(View.VISIBLE);
			// With a key, the icon is enabled and the message uses pdf_drug_bring; without one,
			// the footer is hidden and the icon is made INVISIBLE, so it still takes up its space.
			if(drug.getGetPdfKey().length()>0 && !drug.getGetPdfKey().equals("NaN"))
			{
				pdfIV.setImageResource(R.drawable.prescription_drug_pdf);
				pdfIV.setBackgroundResource(R.drawable.btn_frame_selector);
				pdfIV.setEnabled(true);
				noPdfMessage.setText(R.string.pdf_drug_bring);
				pdfIV.setVisibility(View.VISIBLE);
			}	
			else
			{
				noPdfMessage.setText(R.string.paper_drug_bring);
				footerLayout.setVisibility(View.GONE);
				pdfIV.setVisibility(View.INVISIBLE);
			}
			
			
			Calendar myDate = GregorianCalendar.getInstance();
			
			long untill = drug.getValidUntil().getTimeInMillis();
			long from = drug.getValidFrom().getTimeInMillis();
			
			//normalize the hours (no hours)
			Calendar myDate1 = new GregorianCalendar(myDate.get(Calendar.YEAR), myDate.get(Calendar.MONTH), myDate.get(Calendar.DATE));
			
			// today is the current date at midnight, so the range checks compare dates without the
			// time of day.
			long today = myDate1.getTimeInMillis();
			
			//ensure that the drug is active
			boolean isInRange = false;
			
			// Both bounds are inclusive: a drug whose until date is today's midnight still counts
			// as active.
			if( today <= untill && today >= from)
				isInRange= true;
			
			// add one week to current date
			final Calendar nextWeek = (Calendar)myDate1.clone();
			nextWeek.add(Calendar.DATE, 7);
			boolean isCloseToFinish = false;
			
			if(nextWeek.getTimeInMillis() >= untill)
			{
				isCloseToFinish = false;
			}
			
			
			GregorianCalendar todaysDate = new GregorianCalendar(myDate1.get(Calendar.YEAR), myDate1.get(Calendar.MONTH), myDate1.get(Calendar.DATE));
			// days is the absolute value of compareDates plus one; for a result of 6 or -6, days
			// is 7, the largest count that still counts as close to finishing.
			int days = Math.abs(compareDates(drug.getValidUntil(), todaysDate)) +1;
			isCloseToFinish = ( days <=7 );
			
			
			String s1 = getDateFormated(drug.getValidUntil(), false);
			String s2 = getDateFormated(drug.getValidFrom(), false);
			// This from–until label is kept only for drugs outside their range; both in-range
			// branches replace it with the until date alone.
			tokef.setText("תוקף: "+s2+" - "+s1);
			
			if(!isCloseToFinish & isInRange)
			{
				// Active and not close to finishing: blue text showing only the until date.
				tokef.setTextColor(Color.rgb(61, 78, 157));
				tokef.setText("תוקף עד: " + getDateFormated(drug.getValidUntil(), true));
			}
			
			else if(isInRange & isCloseToFinish)
			{
				// Active with 7 or fewer days left: red text, plus a countdown sentence in the
				// footer.
				tokef.setTextColor(Color.rgb(192, 0, 0));
				tokef.setText("תוקף עד: " + getDateFormated(drug.getValidUntil(), true));

				Calendar myDate2 = GregorianCalendar.getInstance();
				
				String s3 = "נותרו עוד ";
				String s4 = ""+days+" ימים";
				String s5 = " למימוש המרשם";
				SpannableString spannableString = new SpannableString(s3+s4+s5);
				// Only the middle part, the day count, is colored red and made bold; the span runs
				// from s3.length() to s3.length() + s4.length().
				spannableString.setSpan(new ForegroundColorSpan(Color.rgb(192, 0, 0)),s3.length() , s3.length()+s4.length(), 0);
				spannableString.setSpan(new StyleSpan(Typeface.BOLD),s3.length() , s3.length()+s4.length(), 0);
				contentFooterMsg2.setText(spannableString);
				
			}
			else if(!isInRange)
			{
				// Out of range: blue text, and the from–until label set above stays.
				tokef.setTextColor(Color.rgb(61, 78, 157));
			}
			
			// The footer shows only when the countdown was written, so for drugs not close to
			// finishing it is hidden even when a PDF key exists, overriding the earlier visibility
			// calls.
			footerLayout.setVisibility(contentFooterMsg2.getText().length()>0 ? View.VISIBLE : View.GONE); 
			
		
		}
		
		return view;
	}

	
	 /**
	  * After the base expand step, the row turns light grey (244,244,244) and the arrow points up;
	  * the text label may be absent from the layout, so it is set only when found.
	  */
	 public void afterExpand(View entireItem)
     {
          super.afterExpand(entireItem);
          LinearLayout mainLayout = (LinearLayout)entireItem.findViewById(R.id.mainLayout);
          ImageView btnIv = (ImageView)entireItem.findViewById(R.id.header_up_down_btn);
          
          
          mainLayout.setBackgroundColor(Color.rgb(244,244,244));
          btnIv.setImageResource(R.drawable.blue_arrow_up);
          TextView tv = (TextView)entireItem.findViewById(R.id.header_up_down_tv);
          if (tv != null)
              tv.setText("פחות פרטים");
     }
     /**
      * Undoes afterExpand: white background, down arrow and, if the label exists, the collapsed
      * text.
      */
     public void afterCollapse(View entireItem)
     {
          super.afterCollapse(entireItem);
          LinearLayout mainLayout = (LinearLayout)entireItem.findViewById(R.id.mainLayout);
          ImageView btnIv = (ImageView)entireItem.findViewById(R.id.header_up_down_btn);
          mainLayout.setBackgroundColor(Color.WHITE);
          btnIv.setImageResource(R.drawable.blue_arrow_down);
          TextView tv = (TextView)entireItem.findViewById(R.id.header_up_down_tv);
          if(tv != null)
              tv.setText("פרטים נוספים");
     }
	
}
