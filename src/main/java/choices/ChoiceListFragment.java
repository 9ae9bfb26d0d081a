/*
 * Builds a vertical list of text rows from the strings in its arguments, one row per string, and
 * routes each row tap through a MultiClickListener of kind 3 that carries the row's index. The
 * selection handler is found on attach, and the parent fragment is preferred over the activity.
 * Without newInstance the arguments are missing and the list comes out empty.
 */
package choices;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.listing.MultiClickListener;

/**
 * A screen of choices, one row each: a row click hands its position to the host's selection handler
 * (the parent fragment or the activity).
 */
public final class ChoiceListFragment extends Fragment {
    /**
     * This is the key under which newInstance stores the strings and onCreateView reads them back;
     * fragment arguments survive recreation.
     */
    public static final String ARG_ITEMS = "ARG_ITEMS";
    /** Read by the merged click lambda; this screen takes its choices from ARG_ITEMS, so it holds none. */
    public static final List<Integer> ITEM_IDS = Collections.emptyList();

    /**
     * This stays null when neither the parent fragment nor the activity implements
     * SelectionHandler.
     */
    public SelectionHandler selectionHandler;

    public static ChoiceListFragment newInstance(ArrayList<String> items) {
        ChoiceListFragment fragment = new ChoiceListFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_ITEMS, items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Because the parent is checked first, a nested screen reports to its parent fragment even
        // when the activity also implements the interface.
        if (getParentFragment() instanceof SelectionHandler) {
            this.selectionHandler = (SelectionHandler) getParentFragment();
        } else if (context instanceof SelectionHandler) {
            this.selectionHandler = (SelectionHandler) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Missing arguments or a missing list give an empty layout rather than a crash.
        ArrayList<String> items = getArguments() != null ? getArguments().getStringArrayList(ARG_ITEMS) : null;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                // attachToRoot is false, so the row is returned on its own and added explicitly
                // below.
                View row = inflater.inflate(android.R.layout.simple_list_item_1, list, false);
                ((TextView) row.findViewById(android.R.id.text1)).setText(items.get(i));
                // The index is fixed when the row is built, so row i always hands over i; for
                // example, the third row passes 2.
                row.setOnClickListener(new MultiClickListener(this, i, 3));
                list.addView(row);
            }
        }
        return list;
    }

    /**
     * Implemented by the hosting parent fragment or activity; position is the zero-based row
     * index.
     */
    public interface SelectionHandler {
        void onChoiceSelected(int position);
    }
}
