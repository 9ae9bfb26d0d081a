/*
 * RecyclerView adapter showing a list of strings with at most one marked as selected. Each row is
 * inflated from item_with_divider. The row at selectedPosition shows its check icon in the
 * selected text color; the others hide the icon and use the normal color. setSelectedPosition
 * moves the mark and has the old and new rows rebound. Each bound row gets a click listener built
 * from the adapter and that row's position.
 */
package ui.bottomsheet;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.MultiClickListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

import timber.log.Timber;

import java.util.ArrayList;

import colors.ResourceColors;

import ui.viewholder.ItemViewHolder;
import com.renletix.obnetec.R;

public final class SingleSelectionBottomSheetListAdapter extends RecyclerView.Adapter {
    public static final int DEFAULT_SELECTION = 0;
    public static final int DEFAULT_POSITION;
    public final SelectionListener listener;

    public final int normalTextColor;
    public final int selectedTextColor;

    /**
     * -1 means nothing is selected; it starts that way, and setSelectedPosition never sets it back
     * to -1.
     */
    public int selectedPosition;
    /**
     * Raw list; onBindViewHolder casts each element to String, so any other element type fails
     * when its row is bound.
     */
    public ArrayList items;

    static {
        DEFAULT_POSITION = 0;
        new Companion(null);
    }

    public SingleSelectionBottomSheetListAdapter(Context context, SelectionListener listener) {
        this.listener = listener;
        items = new ArrayList();
        // Both colors are resolved once here, so theme or resource changes after construction are
        // not picked up.
        this.normalTextColor = ResourceColors.getColor(context.getResources(), R.color.color_gray5);
        this.selectedTextColor = ResourceColors.getColor(context.getResources(), R.color.color_yellow);
        this.selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_with_divider, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        String item = (String) items.get(position);

        itemViewHolder.label.setText(item);

        if (selectedPosition == position) {
            itemViewHolder.checkIcon.setVisibility(View.VISIBLE);
            itemViewHolder.label.setTextColor(selectedTextColor);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout for unselected rows.
            itemViewHolder.checkIcon.setVisibility(View.INVISIBLE);
            itemViewHolder.label.setTextColor(normalTextColor);
        }

        itemViewHolder.itemView.setOnClickListener(new MultiClickListener(this, position, 1));
    }

    public final void setSelectedPosition(int position) {
        try {
            int oldSelection = selectedPosition;
            // A request of -1 is ignored, so this method cannot clear the current selection.
            if (position == -1) {
                return;
            }

            selectedPosition = position;

            // Rebinding the old row removes its check; for example, moving from 2 to 5 rebinds
            // rows 2 and 5, and a first selection rebinds only the new row.
            if (oldSelection != -1) {
                notifyItemChanged(oldSelection);
            }

            notifyItemChanged(position);
        } catch (Exception e) {
            String message = "Index out of bounds. Index=" + position + ", dataSet size = " + items.size();
            Timber.tag("SingleSelectionBottomSheetListAdapter").log(Log.WARN, message);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

    }

    public interface SelectionListener {
        void onItemSelected(int position);
    }
}
