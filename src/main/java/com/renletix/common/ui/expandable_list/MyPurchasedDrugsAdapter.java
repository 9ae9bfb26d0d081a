/*
 * Builds the rows of a purchased-drugs list using the purchased_drug_item layout and the generic
 * ExpandableListAdapter. An empty array yields one no-data row stretched to the list's inner size;
 * otherwise the base class builds the row, and getView writes the drug name, doctor, amount, the
 * getPaymentFriend value, total, pharmacy and the formatted valid date. After the base class's
 * expand or collapse step, the overrides swap the row's background, arrow image and label between
 * the open and closed looks.
 */
package com.renletix.common.ui.expandable_list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renletix.common.ui.custom.IdeoTextView;
import com.renletix.common.ui.expandable_list.data_classes.PurchasedDrug;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

public class MyPurchasedDrugsAdapter extends ExpandableListAdapter<PurchasedDrug> {

	Context _context;

	
	public MyPurchasedDrugsAdapter(Context context, Activity myActivity, PurchasedDrug[] objects, ListView listView, String noDataMessage) {
		// Four header view ids are passed to the base class, including the doctor name.
		super(context, myActivity, objects, listView, R.layout.purchased_drug_item, R.id.content, new int[] { R.id.open_btn, R.id.header, R.id.header_title,R.id.content_doc_name}, 0,noDataMessage);
		
		_context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = null;
		
		// With no purchases, one no-data row with its progress bar hidden is sized to the list
		// minus its padding.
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
			// The base class supplies the row, possibly a reused one, so each text field below is
			// written on every call.
			view = super.getView(position, convertView, parent);
			
			IdeoTextView tokef = (IdeoTextView)view.findViewById(R.id.header_tokef_label);
			
			IdeoTextView headerTitle = (IdeoTextView)view.findViewById(R.id.header_title);
			IdeoTextView docName = (IdeoTextView)view.findViewById(R.id.content_doc_name);
			IdeoTextView amount = (IdeoTextView)view.findViewById(R.id.amount);
			IdeoTextView friend = (IdeoTextView)view.findViewById(R.id.friend);
			IdeoTextView total_sell = (IdeoTextView)view.findViewById(R.id.total_sell);
			IdeoTextView pharmacy = (IdeoTextView)view.findViewById(R.id.pharmacy);
			
			PurchasedDrug drug = getValues()[position];
						
			headerTitle.setText(drug.getDrugName());
			docName.setText(drug.getDoctorName());
			
			// The amount and the amount in the package are shown as one text, joined by a slash.
			StringBuilder sbAmount = new StringBuilder(drug.getAmount());
			sbAmount.append("/");
			sbAmount.append( drug.getAmountInPackage());
			
			amount.setText(sbAmount.toString());
			friend.setText(drug.getPaymentFriend());
			total_sell.setText(drug.getTotalSell());
			pharmacy.setText(drug.getPharmacy());			
			
			// The header label shows only the valid date, formatted by the base class's
			// getDateFormated with false as its flag.
			tokef.setText(getDateFormated(drug.getValidDate(), false));
			
			
			
		
		}
		
		return view;
	}

	
	 /**
	  * Opens the row's look: grey (244,244,244) background and up arrow. The label has no null
	  * check, so the layout must contain it.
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
      * Closes the row's look: white background, down arrow and the collapsed label text.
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
