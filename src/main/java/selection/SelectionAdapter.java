/*
 * RecyclerView adapter that shows a list of strings as bottom-sheet selection rows. The row whose
 * position equals selectedIndex gets a visible check mark, the checked content description and
 * cobalt text. Every other row hides the mark and uses raven text. Each bound row gets a click
 * listener that carries the adapter and its position, and the same filter-option accessibility
 * text. A null selectedIndex leaves every row unchecked.
 */
package selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnetec.labssdk.R;

import accessibility.AccessibilityUtils;

import ui.clicks.ClickRouter;

import androidx.core.content.ContextCompat;
import java.util.List;

import listeners.Listener;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Listener eventListener;
    public final List<String> items;
    /**
     * Null means no row is checked. The field is read only during binding, so a change shows only
     * on rows that are bound again.
     */
    public Integer selectedIndex;

    public static final class SelectionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView checkMark;
        public final TextView titleView;

        /**
         * The Intrinsics checks throw a NullPointerException if the inflated layout lacks either
         * view id, so a bad layout fails here rather than at bind time.
         */
        public SelectionViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View foundTitle = view.findViewById(R.id.tvBottomSheetItemText);
            Intrinsics.checkNotNullExpressionValue(foundTitle, "itemView.findViewById(R.id.tvBottomSheetItemText)");
            this.titleView = (TextView) foundTitle;
            View foundCheckMark = view.findViewById(R.id.ivBottomSheetItemCheckMark);
            Intrinsics.checkNotNullExpressionValue(foundCheckMark, "itemView.findViewById(R.\u2026BottomSheetItemCheckMark)");
            this.checkMark = (ImageView) foundCheckMark;
        }
    }

    /**
     * The list, context and listener are null-checked, but selectedIndex may be null. The list is
     * stored by reference, so the item count and the text follow later changes to it.
     */
    public SelectionAdapter(List<String> list, Integer selectedIndex, Context context, Listener listener) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "eventListener");
        this.items = list;
        this.context = context;
        this.eventListener = listener;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        SelectionViewHolder selectionViewHolder = (SelectionViewHolder) holder;
        selectionViewHolder.titleView.setText(this.items.get(i));
        // For example, with selectedIndex 2, rows 0 and 1 take the unchecked branch and row 2 the
        // checked one.
        Integer selectedIndex = this.selectedIndex;
        if (selectedIndex == null || i != selectedIndex.intValue()) {
            // INVISIBLE keeps the check mark's space, so text does not shift between checked and
            // unchecked rows. Recycled holders are reset here because each branch sets both views.
            selectionViewHolder.checkMark.setVisibility(View.INVISIBLE);
            selectionViewHolder.titleView.setTextColor(ContextCompat.getColor(this.context, R.color.raven));
        } else {
            // Only the checked row gets the "checked" content description.
            selectionViewHolder.checkMark.setVisibility(View.VISIBLE);
            selectionViewHolder.checkMark.setContentDescription(this.context.getResources().getString(R.string.labs_sdk_accessibility_general_checked_state));
            selectionViewHolder.titleView.setTextColor(ContextCompat.getColor(this.context, R.color.cobalt));
        }
        // A new listener is built on every bind, so it holds the position at bind time rather than
        // a live position.
        selectionViewHolder.itemView.setOnClickListener(new ClickRouter(this, i, 4));
        // The same filter-option accessibility text is set on every row, whether or not it is
        // checked.
        String string = this.context.getResources().getString(R.string.labs_sdk_accessibility_action_filter_option);
        Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026ity_action_filter_option)");
        AccessibilityUtils.Companion companion = AccessibilityUtils.Companion;
        View itemView = selectionViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        companion.setAccessibilityText(itemView, string);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent is passed so the row gets layout params, while attachToRoot false leaves
        // attaching to the RecyclerView.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.labs_sdk_item_bottomsheet_selection, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new SelectionViewHolder(itemView);
    }
}
