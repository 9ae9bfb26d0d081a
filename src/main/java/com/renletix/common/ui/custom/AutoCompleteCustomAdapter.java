/*
 * An ArrayAdapter for autocomplete whose displayed list is arrayListString rather than the array
 * given to the superclass. The constructor sorts the input case-insensitively and keeps it as
 * originalArrayListString. Each filter pass scans that full list and publishes a new list of
 * matches into arrayListString, which getCount and getItem read, so earlier filtering never
 * shrinks the source for later passes.
 */
package com.renletix.common.ui.custom;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Autocomplete adapter that filters by "contains" or by "starts with"
 */
public class AutoCompleteCustomAdapter extends ArrayAdapter<String> implements Filterable {


    /**
     * Contains matching is case-sensitive, while starts-with matching lowercases both sides.
     */
    public boolean _isContains = true; // true = contains, false = start with
    private int layout;

    public ArrayList<String> getArrayListString() {
        return arrayListString;
    }

    public void setArrayListString(ArrayList<String> arrayListString) {
        this.arrayListString = arrayListString;
    }

    private ArrayList<String> originalArrayListString;
    public ArrayList<String> arrayListString;

    @Override
    public int getCount() {
        return arrayListString.size();
    }

    @Override
    public String getItem(int position) {
        // An out-of-range position is caught and yields an empty string instead of throwing.
        String str = "";
        try {
            str = arrayListString.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;

    }

    @Override
    public Filter getFilter() {


        Filter myFilter = new Filter() {


            // This function is used in performFiltering to compare the constraint to each item
            public boolean compare(CharSequence contraint, String item) {

                // For example, item "Haifa" with constraint "ai" matches in contains mode. In
                // starts-with mode "HA" matches but "ai" does not.
                return _isContains ? item.contains(contraint) : item.toLowerCase().startsWith(contraint.toString().toLowerCase());
            }


            // computes the data for filtering and returns it via a FilterResults object
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults filterResults = new FilterResults();
                // A null constraint returns results with null values and a count of 0.
                // publishResults then invalidates the data without replacing the current list.
                if (constraint != null) {
                    try {
                        ArrayList<String> filtered = new ArrayList<String>();

                        // Runs off the UI thread under the Filter contract and reads only
                        // originalArrayListString, which publishing never replaces.
                        for (final String item : originalArrayListString) {
                            if (compare(constraint, item))
                                filtered.add(item);

                        }

                        filterResults.values = filtered;
                        filterResults.count = filtered.size();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return filterResults;
            }


            // sends the results to the UI, which takes the results and populates the autocompletetextview.
            @Override
            protected void publishResults(CharSequence contraint, android.widget.Filter.FilterResults results) {

                // With zero matches the empty list from performFiltering is applied here, so the
                // adapter shows nothing.
                if (results != null && results.values != null)
                    arrayListString = (ArrayList<String>) results.values;
                if (results != null && results.count > 0) {
                    arrayListString = (ArrayList<String>) results.values;
                    setArrayListString(arrayListString);
                    notifyDataSetChanged();
                } else {
                    // Zero matches or a null result tell the view the data is invalid rather than
                    // changed.
                    notifyDataSetInvalidated();
                }
            }

        };
        return myFilter;

    }

    public AutoCompleteCustomAdapter(Context context, int textViewResourceId, boolean isContains,
                                     String[] numbers) {
        super(context, textViewResourceId, numbers);

        // The same sorted list starts as both the displayed and the original list. This works
        // because filtering publishes new lists and never modifies this one.
        final ArrayList<String> arr = new ArrayList<String>();
        Collections.addAll(arr, numbers);
        Collections.sort(arr, new SortBasedOnName());
        _isContains = isContains;
        arrayListString = arr;
        originalArrayListString = arr;
        layout = textViewResourceId;

    }

    static class ViewHolder {
        private TextView textName;
    }

    /**
     * Raw Comparator that casts both arguments to String, so any non-String argument throws
     * ClassCastException.
     */
    public class SortBasedOnName implements Comparator {

        public int compare(Object o1, Object o2) {

            String data1 = (String) o1;
            String data2 = (String) o2;

            return data1.compareToIgnoreCase(data2);

        }

    }


}
