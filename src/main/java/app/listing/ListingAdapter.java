package app.listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemBinder;
import app.upload.UploadItem;

/**
 * List adapter whose rows use their layout id as view type; the binder turns each inflated
 * binding into its view holder, and a click reports the row's position to the listener.
 */
public final class ListingAdapter<T extends UploadItem> extends ListAdapter<T, ItemViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final ItemBinder binder;
    public final OnItemClickListener listener;

    public ListingAdapter(ItemBinder binder, OnItemClickListener listener, DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
        this.binder = binder;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayoutId(this.binder);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.binder.createViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false), viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(getItem(position));
        holder.itemView.setOnClickListener(new RowClickListener(this, holder));
    }

    /**
     * Reads the holder's position at click time, so a row moved by a later list keeps reporting
     * its current index.
     */
    static final class RowClickListener implements View.OnClickListener {
        final ListingAdapter<?> adapter;
        final RecyclerView.ViewHolder holder;

        RowClickListener(ListingAdapter<?> adapter, RecyclerView.ViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            int position = this.holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && this.adapter.listener != null) {
                this.adapter.listener.onItemClick(position);
            }
        }
    }
}
