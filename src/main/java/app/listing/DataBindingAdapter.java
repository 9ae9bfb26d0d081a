/*
 * RecyclerView adapter over a list of upload items whose rows are data-binding layouts. Each item
 * reports its layout id through the shared binder. That id serves as the view type, is inflated in
 * onCreateViewHolder and is turned into a holder by the binder, and the holder then binds the
 * item. Taps go through ItemClickListener to the optional listener with the row's position, and
 * selectedPosition marks one row for highlighting.
 */
package app.listing;

import android.content.res.Resources;
import android.graphics.drawable.TransitionDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.koin.androidx.ext.R;

import app.adapter.ItemBinder;
import app.upload.UploadItem;
import colors.ResourceColors;

public final class DataBindingAdapter extends RecyclerView.Adapter {
    public ItemBinder binder;
    public ArrayList<UploadItem> items;
    public OnItemClickListener listener;
    /**
     * Position of the highlighted row; -1, the constructor's value, means no row is highlighted.
     */
    public int selectedPosition;

    public interface OnItemClickListener {
        void onItemClick(int i, View view);
    }

    /** A list without click handling, for the screen of the given context. */
    public DataBindingAdapter(android.content.Context context, ArrayList<UploadItem> items, ItemBinder binder) {
        this(items, binder, null);
    }

    public DataBindingAdapter(ArrayList<UploadItem> items, ItemBinder binder, OnItemClickListener listener) {
        this.items = items;
        this.binder = binder;
        this.listener = listener;
        this.selectedPosition = -1;
    }

    public final void removeItem(int position) {
        this.items.remove(position);
        notifyItemRemoved(position);
    }

    public final void reload() {
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ArrayList<UploadItem> arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        // A null list counts as empty, so RecyclerView asks for no view types or bindings.
        return arrayList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        return this.items.get(position).getLayoutId(this.binder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.bind(this.items.get(position));
        // Only the last row is selected, and the flag is cleared otherwise because holders are
        // recycled; with 3 items, position 2 is selected and positions 0 and 1 are not.
        if (position == getItemCount() - 1) {
            itemViewHolder.itemView.setSelected(true);
        } else {
            itemViewHolder.itemView.setSelected(false);
        }
        itemViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
        int i = this.selectedPosition;
        if (i != -1 && position == i) {
            Resources resources = itemViewHolder.itemView.getResources();
            ((TransitionDrawable) itemViewHolder.itemView.getBackground()).startTransition(0);
            TextView textView = (TextView) itemViewHolder.itemView.findViewById(R.id.title);
            TextView textView2 = (TextView) itemViewHolder.itemView.findViewById(com.renletix.obnetec.R.id.subtitle);
            textView.setTextColor(ResourceColors.getColor(resources, com.renletix.obnetec.R.color.c5));
            textView2.setTextColor(ResourceColors.getColor(resources, com.renletix.obnetec.R.color.c5));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the item's layout id, so it is inflated directly; not attaching to the
        // parent leaves that to RecyclerView.
        return this.binder.createViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false, null), viewType);
    }
}
