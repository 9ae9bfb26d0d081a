/*
 * Lists Bubble items as rows of icon, name and visibility switch, each switch click going to an
 * ActionClickListener built with the adapter and item. With accessibility on, each bind also sets
 * a spoken description and a click listener on a separate overlay view, and installs a delegate
 * whose click action reads "add" or "remove" from the switch. The context used for those strings
 * is taken from the parent in onCreateViewHolder, so a holder must be created before any
 * description is built or the context check throws.
 */
package app.visibility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.clicklisteners.ActionClickListener;
import app.clicklisteners.DialogClickListener;
import app.common.AlertDialogHelper;
import app.ui.callbacks.MessageCallback;

import bubbles.Bubble;
import bubbles3.BubbleType;

import com.renletix.obnetec.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ItemVisibilityAdapter extends RecyclerView.Adapter {
    /**
     * The list passed in is used as is; get and size read it directly on every bind and count.
     */
    public final ArrayList<Bubble> dataSet;
    public final MessageCallback toggleListener;
    /**
     * Fixed at construction, so every row of one adapter gets the same accessibility handling.
     */
    public final boolean accessibilityEnabled;
    /**
     * Null until the first onCreateViewHolder call.
     */
    public Context context;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Each new holder overwrites this with its parent's context.
        this.context = context;

        // Row layout with icon, name and visibility switch
        View inflate = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_item_visibility, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new ItemViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Bubble bubble = this.dataSet.get(position);
        Intrinsics.checkNotNullExpressionValue(bubble, "dataSet[position]");
        Bubble item = bubble;
        // Icon of the bubble type whose key matches the item; 0 when none does
        String keyId = item.keyId;
        int iconRes = 0;
        // Every BubbleType is scanned on each bind; break keeps the first match if two share an
        // icon name, and areEqual also copes with a null key.
        for (BubbleType bubbleType : BubbleType.values()) {
            if (Intrinsics.areEqual(keyId, bubbleType.iconName)) {
                iconRes = bubbleType.selectedIconRes;
                break;
            }
        }
        ((ImageView) itemViewHolder.itemView.findViewById(R.id.ivItemIcon)).setImageResource(iconRes);
        ((TextView) itemViewHolder.itemView.findViewById(R.id.tvItemName)).setText(item.name);
        ((SwitchCompat) itemViewHolder.itemView.findViewById(R.id.sItemVisibilityToggle)).setChecked(item.selected);
        ((SwitchCompat) itemViewHolder.itemView.findViewById(R.id.sItemVisibilityToggle)).setOnClickListener(new ActionClickListener(this, item, 6));
        if (this.accessibilityEnabled) {
            // Runs after setChecked above, so the description reflects this item's selected state
            // and name rather than the recycled row's old ones.
            updateAccessibilityDescription(itemViewHolder);
            itemViewHolder.itemView.findViewById(R.id.vA11yItem).setOnClickListener(new DialogClickListener(itemViewHolder, this, 8));
        }
    }

    @Override
    public final int getItemCount() {
        return this.dataSet.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

    public ItemVisibilityAdapter(ArrayList<Bubble> arrayList, MessageCallback messageCallback, boolean accessibilityEnabled) {
        Intrinsics.checkNotNullParameter(arrayList, "dataSet");
        Intrinsics.checkNotNullParameter(messageCallback, "toggleListener");
        this.dataSet = arrayList;
        this.toggleListener = messageCallback;
        this.accessibilityEnabled = accessibilityEnabled;
    }

    /**
     * Builds the overlay's spoken text from the name already in the TextView and the switch state,
     * e.g. checked gives the name, a space and the "displayed" string. The text is fixed at call
     * time, so it goes stale if the switch flips until this runs again.
     */
    public final void updateAccessibilityDescription(ItemViewHolder itemViewHolder) {
        String itemName = ((TextView) itemViewHolder.itemView.findViewById(R.id.tvItemName)).getText().toString();
        Context context = this.context;
        // The throw helper never returns; the throw null after it is unreachable.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String string = context.getResources().getString(R.string.a11y_bubble_displayed);
        Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr…ng.a11y_bubble_displayed)");
        Context context2 = this.context;
        if (context2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String string2 = context2.getResources().getString(R.string.a11y_bubble_not_displayed);
        Intrinsics.checkNotNullExpressionValue(string2, "context.resources.getStr…11y_bubble_not_displayed)");
        // Name, a space and the state label are joined; an unchecked switch picks the "not
        // displayed" string.
        StringBuilder description = AlertDialogHelper.joined(itemName, " ", ((SwitchCompat) itemViewHolder.itemView.findViewById(R.id.sItemVisibilityToggle)).isChecked() ? string : string2);
        itemViewHolder.itemView.findViewById(R.id.vA11yItem).setContentDescription(description.toString());
        Context context3 = this.context;
        if (context3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String string3 = context3.getResources().getString(R.string.a11y_general_action_add);
        Intrinsics.checkNotNullExpressionValue(string3, "context.resources.getStr….a11y_general_action_add)");
        Context context4 = this.context;
        if (context4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String string4 = context4.getResources().getString(R.string.a11y_general_action_remove);
        Intrinsics.checkNotNullExpressionValue(string4, "context.resources.getStr…1y_general_action_remove)");
        // Labels are looked up now, but the checked state is read each time node info is built, so
        // the spoken action follows the switch even when the description is stale.
        ViewCompat.setAccessibilityDelegate(itemViewHolder.itemView.findViewById(R.id.vA11yItem), new AccessibilityDelegateCompat() {
            @Override
            public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
                Intrinsics.checkNotNullParameter(view, "host");
                // This relabels the existing click action rather than adding a new one.
                super.onInitializeAccessibilityNodeInfo(view, info);
                // Click action labelled "remove" while shown, "add" while hidden
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, ((SwitchCompat) itemViewHolder.itemView.findViewById(R.id.sItemVisibilityToggle)).isChecked() ? string4 : string3));
            }
        });
    }
}
