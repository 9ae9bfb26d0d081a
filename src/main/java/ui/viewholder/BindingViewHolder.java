/*
 * RecyclerView holder around a MemberCardBinding. The constructor casts the given binding to that
 * type, so any other binding fails with ClassCastException. bindItem sets the timeline item on the
 * binding and applies it before returning.
 */
package ui.viewholder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.timeline.adapter.TimelineAdapter;
import app.timeline2.TimelineEntity;
import databinding.MemberCardBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final MemberCardBinding binding;

    public static final class BindingViewHolderCompanion {
        public BindingViewHolderCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        new BindingViewHolderCompanion(null);
    }

    public BindingViewHolder(ViewDataBinding viewDataBinding) {
        // getRoot runs before the null check, so a null binding fails on this line first.
        super(viewDataBinding.getRoot());
        Intrinsics.checkNotNullParameter(viewDataBinding, "viewDataBinding");
        this.binding = (MemberCardBinding) viewDataBinding;
    }

    /**
     * Shows item in this card at once. Clicks are set on the card by the adapter.
     */
    public final void bindItem(TimelineEntity item, TimelineAdapter.TimelineItemClickListener listener) {
        this.binding.setItem(item);
        // Applies the bindings now instead of on the next frame, so a recycled card never shows
        // the previous item's data.
        this.binding.executePendingBindings();
    }
}
