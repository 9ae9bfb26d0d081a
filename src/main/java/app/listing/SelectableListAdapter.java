/*
 * Shows each string of the list in the platform's one-line list row and sends row clicks to a
 * click listener built around this adapter. The list is held as given, not copied, so the row
 * count and texts follow whatever it holds when the view asks.
 */
package app.listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of texts of which one is chosen: a row click reports its position to the listener.
 */
public final class SelectableListAdapter extends RecyclerView.Adapter<SelectableListAdapter.ItemViewHolder> {
    public final List<String> items;
    /**
     * Public and not final, so the receiver of selections can be replaced after construction.
     */
    public OnItemSelectedListener listener;

    public SelectableListAdapter(List<String> items, OnItemSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform row holds one TextView with id android.R.id.text1, which onBindViewHolder
        // looks up.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(this.items.get(position));
        // A new listener is set on every bind, replacing the one left on a recycled row; it
        // carries the position as it was at bind time.
        holder.itemView.setOnClickListener(new MultiClickListener(this, position, 0));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
