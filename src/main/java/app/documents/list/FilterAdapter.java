/*
 * Shows filter items in a RecyclerView, marking selected ones with a visible checkmark and a
 * highlight text color. The colors are resolved from resources when a holder is created and cached
 * in fields that every bind reads. Each bind attaches a new click listener built from that row's
 * filter item, replacing whatever listener the recycled row carried before.
 */
package app.documents.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.clicklisteners.DialogClickListener;
import app.documents3.FilterItem;
import androidx.core.content.ContextCompat;
import com.renletix.obnetec.R;
import java.util.List;

public final class FilterAdapter extends RecyclerView.Adapter {

    public final List<FilterItem> filters;
    public final FilterClickListener clickListener;
    /**
     * Zero until the first holder is created. Binding relies on creation having run first, which
     * RecyclerView does for each holder before binding it.
     */
    public int selectedColor;
    public int unselectedColor;

    public FilterAdapter(List<FilterItem> filters, FilterClickListener filterClickListener) {
        this.filters = filters;
        this.clickListener = filterClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        // Resolved again on every holder creation, with the same values each time for one context.
        selectedColor = ContextCompat.getColor(parent.getContext(), R.color.yale_blue);
        unselectedColor = ContextCompat.getColor(parent.getContext(), R.color.davy_grey);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder filterHolder = (FilterViewHolder) holder;
        FilterItem filter = filters.get(position);
        // INVISIBLE rather than GONE keeps the checkmark's space, so titles line up whether or not
        // a filter is selected.
        filterHolder.checkmarkView.setVisibility(filter.selected ? View.VISIBLE : View.INVISIBLE);
        filterHolder.titleView.setText(
                filterHolder.titleView.getContext().getString(filter.filterTypes.titleRes));
        // Uses the same selected flag as the checkmark, so the color and the mark always agree.
        filterHolder.titleView.setTextColor(filter.selected ? selectedColor : unselectedColor);
        filterHolder.itemView.setOnClickListener(
                new DialogClickListener(this,filter,11));
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {

        public final ImageView checkmarkView;
        public final TextView titleView;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            this.checkmarkView = (ImageView) itemView.findViewById(R.id.item_view);
            this.titleView = (TextView) itemView.findViewById(R.id.view_two);
        }
    }
}
