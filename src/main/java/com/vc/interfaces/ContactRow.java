/*
 * Contract for a contact list row that reports its enabled state and type and builds its own View,
 * given an inflater, a reusable convertView, a click listener and two filter maps.
 */
package com.vc.interfaces;

import android.view.LayoutInflater;
import android.view.View;

import com.vc.data.enums.ContactRowType;
import com.vc.interfaces.observer.OnContactElementClickListener;

import java.util.HashMap;

public interface ContactRow {
    String EMPTY_STR = "";
    String HTML_U_TAG = "<u>";
    String HTML_U_CLOSE_TAG = "</u>";

    boolean isEnabled();

    ContactRowType getViewType();

    View getView(LayoutInflater inflater, View convertView, OnContactElementClickListener clickListener,
            HashMap<String, Integer> searchFilters, HashMap<String, Integer> chatMessagesFilter);
}
