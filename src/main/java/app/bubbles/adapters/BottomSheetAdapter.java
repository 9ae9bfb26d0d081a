/*
 * Binds a list of BottomBubbleItem entries into rows inflated from item_bottom_sheet. Each row
 * shows the item's name, an icon looked up through BubbleType.LOOKUP from its keyId and bubbleId,
 * and a badge text. The list is held by reference, and its size is the item count. The
 * ItemClickListener given to the constructor is kept in adapterListener. Row clicks go to a
 * DialogClickListener that receives the adapter itself, the bound item and the code 9.
 */
package app.bubbles.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bubbles3.BubbleType;

import com.renletix.obnetec.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import items.BottomBubbleItem;
import app.clicklisteners.DialogClickListener;
import app.search.callbacks.ItemClickListener;

import java.util.ArrayList;

public final class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.BottomSheetViewHolder> {
    public final ItemClickListener adapterListener;
    public ArrayList<BottomBubbleItem> dataSet;
    /**
     * Set to 0 in the static block. onCreateViewHolder ignores its viewType argument, so every row
     * uses the same layout.
     */
    public static final int DEFAULT_VIEW_TYPE;

    static {
        DEFAULT_VIEW_TYPE = 0;
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final class BottomSheetViewHolder extends RecyclerView.ViewHolder {
        public BottomSheetViewHolder(View view) {
            super(view);
        }
    }

    public BottomSheetAdapter(ArrayList<BottomBubbleItem> arrayList, ItemClickListener itemClickListener) {
        this.dataSet = arrayList;
        this.adapterListener = itemClickListener;
    }

    @Override
    public final int getItemCount() {
        return this.dataSet.size();
    }

    @Override
    public final BottomSheetViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed so its layout params apply to the row, with attachToRoot false
        // because RecyclerView attaches the row itself.
        return new BottomSheetViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bottom_sheet, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(BottomSheetViewHolder bottomSheetViewHolder, int position) {
        // The item is read once here. The later dataSet.get(position) calls for the name and badge
        // return the same object.
        BottomBubbleItem bottomBubbleItem = this.dataSet.get(position);
        ((TextView) bottomSheetViewHolder.itemView.findViewById(R.id.tvBottomSheet)).setText(this.dataSet.get(position).name);
        ((ImageView) bottomSheetViewHolder.itemView.findViewById(R.id.ivBottomSheetItem)).setImageResource(BubbleType.LOOKUP.findIconRes(bottomBubbleItem.keyId, bottomBubbleItem.bubbleId, false));
        // A new listener is set on every bind. It replaces the one a recycled view still holds for
        // its previous item, so a click always reports the item shown.
        bottomSheetViewHolder.itemView.setOnClickListener(new DialogClickListener(this, bottomBubbleItem, 9));
        // The badge is shown only for a non-empty count other than "0".
        if (bottomBubbleItem.badge.length() != 0) {
            // Every branch sets the visibility explicitly, because a recycled view may still show
            // the previous item's badge.
            if (!Intrinsics.areEqual(bottomBubbleItem.badge, "0")) {
                ((TextView) bottomSheetViewHolder.itemView.findViewById(R.id.tvBottomSheetBadge)).setVisibility(View.VISIBLE);
                ((TextView) bottomSheetViewHolder.itemView.findViewById(R.id.tvBottomSheetBadge)).setText(this.dataSet.get(position).badge);
            } else {
                ((TextView) bottomSheetViewHolder.itemView.findViewById(R.id.tvBottomSheetBadge)).setVisibility(View.GONE);
            }
        } else {
            ((TextView) bottomSheetViewHolder.itemView.findViewById(R.id.tvBottomSheetBadge)).setVisibility(View.GONE);
        }
    }
}
