/*
 * RecyclerView adapter over upload items whose rows are data-binding layouts, with some rows
 * acting as sticky headers. Each item supplies its layout id through the binder as the view type
 * and says whether it is a sticky header. The sticky-header machinery calls onHeaderStuck and
 * onHeaderReleased as a header pins and unpins, and these raise and reset its elevation. Every
 * row's tap goes through HeaderClickListener to the optional listener.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.adapters.stickyheaders.StickyHeaderSource;

import java.util.ArrayList;

import app.adapter.ItemBinder;
import app.upload.UploadItem;
import holders.Expandable;

public final class StickyHeaderAdapter extends RecyclerView.Adapter implements StickyHeaderSource, StickyHeaderSource.HeaderViewCallbacks {
    public ItemBinder binder;
    public Context context;
    public ArrayList<UploadItem> items;
    public Listener listener;

    public interface Listener {
        void onStickyHeaderClicked();
    }

    public StickyHeaderAdapter(Context context, ArrayList<UploadItem> arrayList, ItemBinder itemBinder) {
        // Without a listener, row taps do nothing.
        this(context, arrayList, itemBinder, null);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ArrayList<UploadItem> arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        // A null list counts as empty, so no view types or bindings are requested.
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
        // Only the last row is selected; the others are cleared because holders are recycled.
        if (position == getItemCount() - 1) {
            itemViewHolder.itemView.setSelected(true);
        } else {
            itemViewHolder.itemView.setSelected(false);
        }
        // Expandable holders get onBound after the item is bound and the selection is set.
        if (itemViewHolder instanceof Expandable) {
            ((Expandable) itemViewHolder).onBound();
        }
        itemViewHolder.itemView.setOnClickListener(new HeaderClickListener(this, position));
    }

    @Override // com.renletix.obnetec.ui.adapters.stickyheaders.StickyHeaderSource.HeaderViewCallbacks
    public void onHeaderStuck(View header) {
        // Raising translation Z by the dimension resource gives the pinned header elevation above
        // its siblings.
        header.setTranslationZ(this.context.getResources().getDimension(R.dimen.default_placeholder_radius_group));
    }

    @Override // com.renletix.obnetec.ui.adapters.stickyheaders.StickyHeaderSource
    public boolean isStickyHeader(int position) {
        return this.items.get(position).isStickyHeader();
    }

    @Override // com.renletix.obnetec.ui.adapters.stickyheaders.StickyHeaderSource.HeaderViewCallbacks
    public void onHeaderReleased(View header) {
        // Resetting to 0 leaves only the view's own elevation.
        header.setTranslationZ(0.0f);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id itself; attaching is left to RecyclerView.
        return this.binder.createViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false, null), viewType);
    }

    public StickyHeaderAdapter(Context context, ArrayList<UploadItem> arrayList, ItemBinder itemBinder, Listener listener) {
        this.context = context;
        this.items = arrayList;
        this.binder = itemBinder;
        this.listener = listener;
    }
}
