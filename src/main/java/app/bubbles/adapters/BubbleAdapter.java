/*
 * Binds BottomBubbleItem entries into text rows from item_bubble_edit, giving each row a visible
 * label and a spoken description. The Context is captured in onCreateViewHolder and then used by
 * onBindViewHolder to read every localized string. RecyclerView always creates a holder before it
 * binds one, so context is set by the time binding reads it. Each row also gets an accessibility
 * click-action label and a DialogActionListener built from the adapter, the item and the code 6.
 */
package app.bubbles.adapters;

import accessibility.AccessibilityUtils;
import app.common.FragmentKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import items.BottomBubbleItem;
import app.clicklisteners.DialogActionListener;
import app.search.callbacks.ItemClickListener;

import java.util.ArrayList;

public final class BubbleAdapter extends RecyclerView.Adapter<BubbleAdapter.BubbleViewHolder> {
    public final ItemClickListener adapterListener;
    public Context context;
    public final ArrayList<BottomBubbleItem> dataSet;
    public static final int DEFAULT_VIEW_TYPE;

    static {
        DEFAULT_VIEW_TYPE = 0;
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final class BubbleViewHolder extends RecyclerView.ViewHolder {
        public BubbleViewHolder(View view) {
            super(view);
        }
    }

    public BubbleAdapter(ArrayList<BottomBubbleItem> arrayList, ItemClickListener itemClickListener) {
        this.dataSet = arrayList;
        this.adapterListener = itemClickListener;
    }

    @Override
    public final int getItemCount() {
        return this.dataSet.size();
    }

    @Override
    public final BubbleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // Stored because onBindViewHolder receives no parent view to take a Context from.
        this.context = context;
        return new BubbleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bubble_edit, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(BubbleViewHolder bubbleViewHolder, int position) {
        BottomBubbleItem bottomBubbleItem = this.dataSet.get(position);
        String badge = bottomBubbleItem.badge;
        String name = bottomBubbleItem.name;
        String string = this.context.getResources().getString(R.string.accessibility_general_btn);
        // The description always starts with the general-button string, followed by a space and
        // the raw name.
        String description = string + " " + name;
        // A visible badge is added to both the label and the spoken description.
        if (badge.length() > 0 && !Intrinsics.areEqual(badge, "0")) {
            String string2 = this.context.getResources().getString(R.string.a11y_badges_prefix);
            String string3 = this.context.getResources().getString(R.string.a11y_badges_suffix);
            // For example, name "Mail" with badge "3" gives the label "Mail (3)", and the
            // description gains a space, the badge prefix, "3", a space and the suffix. A badge of
            // "" or "0" leaves both the label and the description unchanged.
            description = FragmentKt.concat(description, " ", string2, badge, " ").append(string3).toString();
            name = name + " (" + badge + ")";
        }
        ((TextView) bubbleViewHolder.itemView.findViewById(R.id.tvBubbleName)).setText(name);
        ((TextView) bubbleViewHolder.itemView.findViewById(R.id.tvBubbleName)).setContentDescription(description);
        String string4 = this.context.getResources().getString(R.string.a11y_general_action_choose);
        // Sets the label that accessibility services announce for the row's click action.
        AccessibilityUtils.setClickActionLabel(bubbleViewHolder.itemView, string4);
        // Rebound on every bind so a recycled row reports its current item.
        bubbleViewHolder.itemView.setOnClickListener(new DialogActionListener(this, bottomBubbleItem, 6));
    }
}
