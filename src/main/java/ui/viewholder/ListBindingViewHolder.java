/*
 * RecyclerView holder around an ItemDetailsBindingBase. The constructor casts the given binding to
 * that type, so any other binding fails with ClassCastException. bindItem sets the timeline item
 * as the binding's item details and applies it before returning.
 */
package ui.viewholder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.timeline.adapter.TimelineAdapter;
import app.timeline2.TimelineEntity;
import databinding.ItemDetailsBindingBase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ListBindingViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final ItemDetailsBindingBase binding;

    public static final class ListBindingViewHolderCompanion {
        public ListBindingViewHolderCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        new ListBindingViewHolderCompanion(null);
    }

    public ListBindingViewHolder(ViewDataBinding viewDataBinding) {
        // getRoot runs before the null check, so a null binding fails on this line first.
        super(viewDataBinding.getRoot());
        Intrinsics.checkNotNullParameter(viewDataBinding, "viewDataBinding");
        this.binding = (ItemDetailsBindingBase) viewDataBinding;
    }

    /**
     * Shows item in this row at once. Clicks are set on the row by the adapter.
     */
    public final void bindItem(TimelineEntity item, TimelineAdapter.TimelineItemClickListener listener) {
        this.binding.setItemDetails(item);
        // Applies the bindings now instead of on the next frame, so a recycled row never shows the
        // previous item's data.
        this.binding.executePendingBindings();
    }
}
