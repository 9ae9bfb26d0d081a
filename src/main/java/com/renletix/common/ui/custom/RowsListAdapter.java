/*
 * Supplies list cells for rows of remote data: setContent hands in the source rows, a row template
 * and the list, getView builds each row's view from the template once and caches it per row, and
 * one filter narrows the shown rows by the key in each row's "filter_" action. When nothing is
 * left to show, getCount still reports one row so that getView can draw a placeholder with the
 * no-results text stretched over the list or pager area. _filteredData is what the list shows and
 * dataSourceRows is what filtering reads. Filter results replace _filteredData, and the list is
 * refreshed on the UI thread.
 */
package com.renletix.common.ui.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renletix.common.log.Logger;
import com.renletix.lib.model.RemoteDataSourceProtocol.RDSPLine;
import com.renletix.lib.ui.repeater.RepeatedRowPanelBinder;
import com.renletix.lib.ui.repeater.RepeatedRowPanelBinder.GenericRowTemplate;
import com.renletix.lib.ui.repeater.StickyCell;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

import java.util.HashMap;
import java.util.Vector;

public class RowsListAdapter extends BaseAdapter implements Filterable{
	RepeatedRowPanelBinder rowTemplate;
    Context context;
    private Filter filter;
    /**
     * False from setContent or getFilter until the next notifyDataSetChanged, which sets it back
     * to true.
     */
    public volatile boolean didFinishFilter = true;
    ListView repeaterListView;
    private Vector<RDSPLine> dataSourceRows = new Vector<RDSPLine>();
    String noResultsText = "";
	private Vector<RDSPLine> _filteredData = new Vector<RDSPLine>();
	/**
	 * One view per row object, created anew in setContent, so each row's cell is built from the
	 * template only once per content set.
	 */
	HashMap<RDSPLine , View> viewsHashMap = null; 
	private boolean isPager = false;
	 TabsPagerAdapter tpa;
	public boolean hasFilter = false;
	public RowsListAdapter(){
    	super();
			dataSourceRows = new Vector();
			// Both names point at the same empty vector until setContent sets them apart.
			_filteredData = dataSourceRows;
				}
	public RowsListAdapter(TabsPagerAdapter t){
    	super();
			dataSourceRows = new Vector();
			_filteredData = dataSourceRows;
			tpa = t;
				}
	
	/**
	 * Makes the empty-row placeholder take its size from tpa, so the adapter must have been built
	 * with a TabsPagerAdapter.
	 */
	public void setpager(){
		isPager = true;
	}
    /**
     * Clears the view cache and starts a fresh content set; the notify at the end refreshes the
     * list and sets didFinishFilter back to true.
     */
    public void setContent(ListView _repeaterListView,Context _context , RepeatedRowPanelBinder _rowTemplate ,Vector<RDSPLine> rows,String _noResultsText){
    	viewsHashMap = new HashMap<RDSPLine, View>();
    	didFinishFilter = false;
       	rowTemplate = _rowTemplate;
        context = _context;
        noResultsText = _noResultsText;
        repeaterListView = _repeaterListView;
        dataSourceRows = rows;
        // _filteredData is kept as a separate copy, so changes to it never reach
        // dataSourceRows.
        _filteredData = (Vector<RDSPLine>) rows.clone();
        notifyDataSetChanged();
    }    
    @Override
    public void notifyDataSetChanged() {
    	super.notifyDataSetChanged();
    	didFinishFilter = true;
    }
    
	@Override
	public int getCount() {
		// At least one, so an empty list still asks getView for the placeholder row at position 0.
		return Math.max(1,_filteredData.size());
	}
	@Override
	public Object getItem(int position) {
		// Rows are addressed by position only; item and id are both just the position.
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	try{
		View cellLine;
		// Either vector being empty means the placeholder, even if the other still holds rows.
		if ((_filteredData.size()==0) || (dataSourceRows.size()==0 )){
			LayoutInflater li = LayoutInflater.from(context);
			int layout = R.layout.repeater_no_data_row;
			if (ActivityBase.isForTablet()){
			}
			cellLine = li.inflate(layout, null,false);
			TextView emptyViewTV =  ((TextView)cellLine.findViewById(R.id.no_data_text));
			((ProgressBar)cellLine.findViewById(R.id.progress_bar)).setVisibility(View.GONE);
			emptyViewTV.setText(noResultsText); 			
			emptyViewTV.setVisibility(View.VISIBLE);
			if (isPager){
				cellLine.setMinimumWidth(tpa.getWidth());
				cellLine.setMinimumHeight(tpa.getHeight());
			}else {
				// Fills the visible list area: a 480x800 list with 10px padding on every side
				// gives a minimum of 460 wide by 775 high.
				cellLine.setMinimumWidth(repeaterListView.getWidth() - repeaterListView.getPaddingLeft() - repeaterListView.getPaddingRight());
				cellLine.setMinimumHeight(repeaterListView.getHeight() - repeaterListView.getPaddingTop() - repeaterListView.getPaddingBottom()  - 5);
			}
		}else{
			RDSPLine line = _filteredData.elementAt(position);
			if(viewsHashMap!=null && viewsHashMap.containsKey(line)){
				cellLine = viewsHashMap.get(line);
			} else {
				GenericRowTemplate rowView = rowTemplate.cloneRowFromTemplate(line);
				// Wraps the cloned row in a StickyCell sized by the template's height.
				cellLine = new StickyCell(context, rowTemplate.getMetadata().getHeight());
				((StickyCell)cellLine).setIsSection(false);
				// A view can have only one parent, so the clone is detached before it is added to
				// the cell.
				if (rowView.getParent()!=null){
					((ViewGroup)rowView.getParent()).removeView(rowView);
				}
				((StickyCell)cellLine).addRowPanel(rowView,rowTemplate);
				((StickyCell)cellLine).setOnTouchListener(new TouchDetector());
				// Cached so that later calls for the same row return this cell instead of cloning
				// the template again.
				viewsHashMap.put(line, cellLine);
			}
		}
		return cellLine;
	}catch (Exception e){
		e.printStackTrace();
	}
	// Any failure above yields an empty view rather than an exception in the list.
	return new View(parent.getContext());
	}
	public Vector<RDSPLine> getDataSource(){
		return _filteredData;
	}
	/**
	 * Returns the same filter instance on every call and marks the adapter as mid-filter.
	 */
	public Filter getFilter() {
		didFinishFilter = false;
		if (filter ==null)
			filter = getNewFilter();
		return filter;
	}
	public Filter getNewFilter() {
		Filter myFilter = new Filter(){        
        // true once the previous results were published; until then the current data is returned as is
        final boolean[] notified={true};
        @Override        
        protected FilterResults performFiltering(
        		final CharSequence constraint) {
        	
        	didFinishFilter = false;
        	Logger.log("RowsListAdapter==>Filter with constraint:" + constraint);
          FilterResults filterResults =  new FilterResults();
          Vector<RDSPLine> filtered = _filteredData;
        	 try{
        	// Previous results are not yet published, so the current rows are returned unchanged
        	// instead of being filtered again.
        	if (! notified[0]){
				  filterResults.values = _filteredData;
				  filterResults.count = _filteredData.size();
        	}	else{
        		  	notified[0] = false;	
        	  if (constraint !=null && constraint.toString().length() >  0){
        		 
        		  filtered = new Vector<RDSPLine>();
        		  Logger.log("RowsListAdapter==>dataSourceRows size:" + dataSourceRows.size());
        		  // Stays NaN when the constraint is not a number, and NaN equals nothing, so
        		  // numeric keys then never match.
        		  double constraintDbl = Double.NaN;
        		  try{
        			  constraintDbl =  Double.parseDouble(constraint.toString());
        		  }catch(NumberFormatException nfe){
        			  // A text constraint matches only keys that are not numbers.
        		  }
				  	for (int i =0 ;i<dataSourceRows.size();i++){
				  		
				  		RDSPLine  rdspLine = dataSourceRows.elementAt(i);
				  		String action ="";
				  		if (rdspLine.isHasExtensions())
				  			action = rdspLine.getExtensionByKey("action=");
				  		// Rows without a filter_ action pass every constraint.
				  		if (action.startsWith("filter_")){
				  			// The key is the text between the first and second underscore, so
				  			// "filter_2" gives "2".
				  			String filterKey = action.split("_")[1];
				  			try{
				  				// Constraint "2" keeps filter_2 and drops filter_3, while
				  				// constraint "0" keeps every row with a numeric key.
				  				if ((Double.parseDouble(filterKey) == constraintDbl) || constraintDbl ==0){
					  			filtered.add(rdspLine);
					  			}
				  			}catch(Exception ex){
				  				ex.printStackTrace();
				  				// A key that is not a number is compared without case, so key
				  				// "Abc" matches constraint "abc".
				  				if (filterKey.toLowerCase().equals(constraint.toString().toLowerCase())){
						  			filtered.add(rdspLine);
						  			}
				  			}
				  			
				  		}
				  		else{
				  			filtered.add(rdspLine);
				  		}
				  	}
        	} else {
        		// An empty constraint restores all rows as a fresh copy, so the result never
        		// shares the source vector.
        		filtered =(Vector<RDSPLine>)dataSourceRows.clone();
        	}
              	 Logger.log("RowsListAdapter==>_filteredData size:" + filtered.size());
             	  filterResults.values = filtered;
             	  filterResults.count = filtered.size();
        	}
        	}catch(Exception ex){
        		ex.printStackTrace();
        	}
            return filterResults;
        }

        @Override
        protected void publishResults(final CharSequence contraint, FilterResults results) {
        	// Null values keep the current rows.
        	if (results.values != null)
        		_filteredData = (Vector<RDSPLine>) results.values;
        	// Runs on the UI thread: setting notified lets the next filtering run, and the refresh
        	// sets didFinishFilter true.
        	ActivityBase.getInstance().runOnUiThread(new Runnable()  {@Override public void run() {  if (tpa!=null)  tpa.setHasFilter(); notified[0] = true; RowsListAdapter.this.notifyDataSetChanged(); Logger.log("RowsListAdapter==>published Results"); }});
        }
    };
    return myFilter;
	}
}
