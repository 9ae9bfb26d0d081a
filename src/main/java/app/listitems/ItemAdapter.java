/*
 * Binds a list of TreatmentCodeUiListEntity rows into SelectedTreatmentViewHolder views. Each row
 * is drawn in one of three looks, picked from the item's state ordinal. The colours, icons and
 * accessibility strings are read once in the constructor and shared by every bind. Creating a view
 * installs an ItemAccessibilityDelegate that reads chooseDescription back from this adapter. Taps
 * are wired per bind, so the empty slot's whole row and the removable item's icon each report the
 * position they were bound at.
 */
package app.listitems;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.R;
import ui.clicks.ClickRouter;

import androidx.core.content.ContextCompat;

import app.family4.ClickListener;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.obligation.referral.SelectedTreatmentViewHolder;
import app.obligation.referral.TreatmentCodeUiListEntity;

import androidx.core.content.res.ResourcesCompat;

public final class ItemAdapter extends RecyclerView.Adapter {
    public final ItemActionListener listener;
    /**
     * Raw list whose entries are cast to TreatmentCodeUiListEntity in onBindViewHolder; it is
     * public and reassignable, and getItemCount reads its size.
     */
    public ArrayList items;
    public final int addColor;
    public final Drawable addIcon;
    public final int chosenColor;
    public final String emptyDescription;
    public final int idleStrokeColor;
    public final String chooseDescription;
    public final int removedTextColor;
    public final String removeDescription;
    public final Drawable removeIcon;
    public final int removedStrokeColor;
    public static final int VIEW_TYPE_DEFAULT = 0;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public interface ItemActionListener {
        void onAddClicked(int position);

        void onRemoveClicked(int position);
    }


    public ItemAdapter(Context context, ItemActionListener listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        // checkNotNullParameter throws right away on a null argument, so a null context or
        // listener fails here, before any resources are read.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        items = new ArrayList();
        addIcon = ContextCompat.getDrawable(context, R.drawable.ic_item_add_icon);
        addColor = ResourcesCompat.getColor(context.getResources(), R.color.search_doctor_screen_add_color, null);
        // chosenColor, removedStrokeColor and addColor all hold the same resource colour, so the
        // add stroke, the chosen text and the removed stroke always match.
        chosenColor = addColor;
        idleStrokeColor = ResourcesCompat.getColor(context.getResources(), R.color.search_doctor_screen_idle_stroke_color, null);
        removedTextColor = ResourcesCompat.getColor(context.getResources(), R.color.item_removed_text_color, null);
        removeIcon = ContextCompat.getDrawable(context, R.drawable.ic_item_remove_icon);
        removedStrokeColor = chosenColor;
        // Get accessibility string from resources
        String emptyDesc1 = context.getString(R.string.item_empty_desc);
        // getString returning null would throw here; the message text is only a label for the
        // exception.
        Intrinsics.checkNotNullExpressionValue(emptyDesc1, "context.getString(R.stri…item_empty_accessibility)");
        emptyDescription = emptyDesc1;
        String desc1 = context.getString(R.string.a11y_general_action_choose);
        Intrinsics.checkNotNullExpressionValue(desc1, "context.getString(R.stri…1y_general_action_choose)");
        chooseDescription = desc1;
        String desc2 = context.getString(R.string.a11y_general_action_remove);
        Intrinsics.checkNotNullExpressionValue(desc2, "context.getString(R.stri…1y_general_action_remove)");
        removeDescription = desc2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedTreatmentViewHolder viewHolder = (SelectedTreatmentViewHolder) holder;
        TreatmentCodeUiListEntity item = (TreatmentCodeUiListEntity) items.get(position);
        // The branch rests on the enum's declaration order: reordering the state enum changes
        // which look each item gets.
        int itemState = item.state.ordinal();
        // State 0 is an empty clickable slot, 1 an item without icon, 2 an item with the remove icon
        if (itemState != 0) {
            if (itemState != 1) {
                // Only ordinals 0 to 2 are handled; any other ordinal leaves the recycled view as
                // it was last bound.
                if (itemState == 2) {
                    viewHolder.textField.setText(item.title);
                    viewHolder.textField.setTextColor(removedTextColor);
                    viewHolder.textField.setIconDrawable(removeIcon);
                    viewHolder.textField.setStrokeColor(removedStrokeColor);
                    viewHolder.itemView.setOnClickListener(null);
                    // The position is captured at bind time, so the icon's listener reports the
                    // index from this bind.
                    viewHolder.textField.setOnIconClickListener(new ClickListener(this, position, 1));
                    // With clickable off, ItemAccessibilityDelegate also leaves out the choose
                    // action for this row.
                    viewHolder.itemView.setClickable(false);
                    viewHolder.textField.setContentDescription(item.title);
                }
            } else {
                viewHolder.textField.setText(item.title);
                viewHolder.textField.setTextColor(chosenColor);
                viewHolder.textField.setIconDrawable(null);
                viewHolder.textField.setStrokeColor(idleStrokeColor);
                // Both click paths are cleared so a recycled view from state 0 or 2 keeps no stale
                // listener.
                viewHolder.itemView.setOnClickListener(null);
                viewHolder.textField.setOnIconClickListener(null);
                viewHolder.itemView.setClickable(false);
                viewHolder.textField.setContentDescription(item.title);
            }
        } else {
            viewHolder.textField.setText("");
            viewHolder.textField.setIconDrawable(addIcon);
            viewHolder.textField.setStrokeColor(addColor);
            // In the empty slot, the whole row takes the tap through a ClickRouter built with this
            // adapter and the bound position.
            viewHolder.itemView.setOnClickListener(new ClickRouter(this, position, 1));
            viewHolder.textField.setOnIconClickListener(null);
            viewHolder.itemView.setClickable(true);
            // Empty rows have no title, so the content description comes from the resource string.
            viewHolder.textField.setContentDescription(emptyDescription);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view;
        // attachToRoot is false because RecyclerView attaches the row itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item, parent, false);
        // Each created view gets its own delegate, and every delegate reads chooseDescription from
        // this adapter.
        ViewCompat.setAccessibilityDelegate(view, new ItemAccessibilityDelegate(this));
        SelectedTreatmentViewHolder viewHolder = new SelectedTreatmentViewHolder(view);
        // The icon's description is set once at creation rather than on every bind.
        viewHolder.textField.setIconContentDescription(removeDescription);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
