/*
 * Binds BubbleItem entries into text rows from the item_bubble_edit layout, setting each row's
 * label and a spoken description. The description is the general-button string followed by a space
 * and the name. The Context is captured in onCreateViewHolder and read during binding to fetch
 * strings. Each row gets an ActionClickListener built from the adapter, the item and the code 7,
 * plus a click-action label for accessibility. The EditBubbleListener given to the constructor is
 * kept in adapterListener.
 */
package app.bubbles.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import accessibility.AccessibilityUtils;
import items.BubbleItem;
import app.clicklisteners.ActionClickListener;
import app.search.callbacks.EditBubbleListener;

import java.util.ArrayList;

public final class BubbleEditAdapter extends RecyclerView.Adapter<BubbleEditAdapter.BubbleEditViewHolder> {
    public final EditBubbleListener adapterListener;
    public Context context;
    public final ArrayList<BubbleItem> dataSet;
    public static final int DEFAULT_VIEW_TYPE;

    static {
        DEFAULT_VIEW_TYPE = 0;
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final class BubbleEditViewHolder extends RecyclerView.ViewHolder {
        public BubbleEditViewHolder(View view) {
            super(view);
        }
    }

    public BubbleEditAdapter(ArrayList<BubbleItem> arrayList, EditBubbleListener editBubbleListener) {
        this.dataSet = arrayList;
        this.adapterListener = editBubbleListener;
    }

    @Override
    public final int getItemCount() {
        return this.dataSet.size();
    }

    @Override
    public final BubbleEditViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        this.context = context;
        return new BubbleEditViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bubble_edit, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(BubbleEditViewHolder bubbleEditViewHolder, int position) {
        BubbleItem bubbleItem = this.dataSet.get(position);
        String name = bubbleItem.name;
        // The edit bubble gets a localized name instead of its internal one.
        if (Intrinsics.areEqual(name, "EditBubble")) {
            // Only an exact, case-sensitive match on "EditBubble" is replaced. Any other name is
            // shown as stored.
            name = this.context.getResources().getString(R.string.a11y_edit_bubble_name);
        }
        String string = this.context.getResources().getString(R.string.accessibility_general_btn);
        // Built after the replacement, so the spoken text also uses the localized name.
        String description = string + " " + name;
        ((TextView) bubbleEditViewHolder.itemView.findViewById(R.id.tvBubbleName)).setText(name);
        ((TextView) bubbleEditViewHolder.itemView.findViewById(R.id.tvBubbleName)).setContentDescription(description);
        // Rebound on every bind so a recycled row reports the item it now shows.
        bubbleEditViewHolder.itemView.setOnClickListener(new ActionClickListener(this, bubbleItem, 7));
        String string2 = this.context.getResources().getString(R.string.a11y_general_action_choose);
        AccessibilityUtils.setClickActionLabel(bubbleEditViewHolder.itemView, string2);
    }
}
