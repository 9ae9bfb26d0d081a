/*
 * Holds one list-picker entry, with its code, name and selection and favorite flags, and builds
 * city entries from a delimited string.
 */
package com.renletix.common.ui.custom;

import com.renletix.app.App;
import com.renletix.common.log.Logger;

import java.util.ArrayList;

public class ListPickerItem {
	public String itemName;
	public String itemCode;
	public boolean selected;
	public boolean isFavorite;

	public ListPickerItem(String _code, String _name, boolean _isFavorite)
	{
		this.itemName = "";
		this.itemCode = "";
		this.itemName = _name;
		this.itemCode = _code;
		this.selected = false;

		this.isFavorite = _isFavorite;
	}
	
    /**
     * Splits on App.citiesDelim, which String.split treats as a regular expression, and pairs the
     * tokens: [c1, n1, c2, n2] gives two items. With an odd count, arr[i + 1] throws for the last
     * token; the exception is caught and printed, and that token is dropped.
     */
    public static ArrayList<ListPickerItem> getCitiesList(String csvList){
    	ArrayList<ListPickerItem> citiesList = new ArrayList<ListPickerItem>();
    	String[] arr = csvList.split(App.citiesDelim);
    	ListPickerItem city = null;
    	
		// Tokens come in code/name pairs
		for(int i=0; i< arr.length; i++)
		{
			try
			{
				city = new ListPickerItem(arr[i], arr[i + 1], false);
				citiesList.add(city);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			
    		i++;
		}

		Logger.log("ListPickerItem getCitiesVector  --> ListPickerItem list.size() = " + citiesList.size());

		return citiesList;


    }
 
	
}
