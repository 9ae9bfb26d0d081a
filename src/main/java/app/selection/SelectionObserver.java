package app.selection;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.singleselectionlist.SingleSelectionList;

import java.util.List;

/**
 * Fills a single-selection list with one row per published item (its title, with the subtitle on
 * the line under it), spaced by the list's dimension, and marks the row selected so far.
 */
public final class SelectionObserver implements Observer<List<SelectionItem>> {
    public final SingleSelectionList list;

    public SelectionObserver(SingleSelectionList list) {
        this.list = list;
    }

    @Override
    public void onChanged(List<SelectionItem> items) {
        list.removeAllViews();
        if (items == null) {
            return;
        }
        for (SelectionItem item : items) {
            final TextView row = new TextView(list.getContext());
            row.setGravity(Gravity.CENTER);
            row.setText(item.subtitle == null || item.subtitle.isEmpty() ? item.title : item.title + "\n" + item.subtitle);
            row.setOnClickListener(list);
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(list.dimension);
            list.addView(row, params);
        }
        new SelectionChangeObserver(list).onChanged(list.selectedIndex);
    }
}
