/*
 * Shows health tips in a RecyclerView. Each row has an underlined title, a body, an icon picked by
 * name and a divider. ListAdapter compares each new list with TipDiffCallback. A tap on a row goes
 * to a DialogActionListener built with this adapter, the tip and the index 17. The
 * TipClickListener given to the constructor is kept in the public listener field.
 */
package healthtips.ui;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.clicklisteners.DialogActionListener;

import com.renletix.obnetec.R;

import kotlin.jvm.internal.Intrinsics;

import tips.TipItem;

public final class TipsAdapter extends ListAdapter<TipItem, TipsAdapter.TipViewHolder> {

    public final TipClickListener listener;

    // Interface holding the listener action
    public interface TipClickListener {
        void onTipClick(TipItem tip);
    }

    /**
     * Both checks compare values, not identity, and both accept nulls. areContentsTheSame relies
     * on TipItem.equals; areItemsTheSame needs only id, title and body to match.
     */
    public static final class TipDiffCallback extends DiffUtil.ItemCallback<TipItem> {
        @Override
        public boolean areContentsTheSame(TipItem oldItem, TipItem newItem) {
            // Intrinsics.areEqual is true when both are null, or when the first equals the second.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(TipItem oldItem, TipItem newItem) {
            // Two tips count as the same item only if id, title and body all match. An edit to the
            // title or body is therefore seen as removing one item and inserting another, not as a
            // change in place.
            return Intrinsics.areEqual(oldItem.id, newItem.id) &&
                    Intrinsics.areEqual(oldItem.title, newItem.title) &&
                    Intrinsics.areEqual(oldItem.body, newItem.body);
        }
    }

    public TipsAdapter(TipClickListener listener) {
        super(new TipDiffCallback());
        this.listener = listener;
    }

    @Override
    public TipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so its layout params apply.
        return new TipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tips, parent, false));
    }

    @Override
    public void onBindViewHolder(TipViewHolder holder, int position) {
        // Reads from getCurrentList, the list that ListAdapter last committed.
        TipItem tip = getCurrentList().get(position);

        holder.titleView.setText(tip.title);
        // The underline flag is OR-ed onto the existing flags, so other paint flags survive.
        // Setting it again on each bind adds nothing.
        holder.titleView.setPaintFlags(holder.titleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        holder.bodyView.setText(tip.body);

        // Unknown or missing icon names use the default icon
        int drawableRes;
        String iconName = tip.iconName;
        if (iconName != null) {
            // Matching is case-sensitive, so "Apple" gets the default icon.
            switch (iconName) {
                case "apple":
                    drawableRes = R.drawable.ic_tips_3;
                    break;
                case "weight":
                    drawableRes = R.drawable.ic_tips_5;
                    break;
                case "noSmoking":
                    drawableRes = R.drawable.ic_tips_4;
                    break;
                case "teddybear":
                    drawableRes = R.drawable.ic_tips_7;
                    break;
                case "nightDay":
                    drawableRes = R.drawable.ic_tips_6;
                    break;
                case "heart":
                    drawableRes = R.drawable.ic_tips;
                    break;
                default:
                    drawableRes = R.drawable.ic_tips_2;
                    break;
            }
        } else {
            drawableRes = R.drawable.ic_tips_2;
        }
        holder.iconView.setImageResource(drawableRes);

        // A new listener is set on every bind, replacing the one a recycled view kept from its
        // earlier tip.
        holder.itemView.setOnClickListener(new DialogActionListener(this, tip, 17));

        // Only the last row hides its divider. With 3 items, positions 0 and 1 show it and
        // position 2 hides it. Both branches set visibility because recycled views keep their last
        // state.
        if (position == getItemCount() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the four child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public final class TipViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView bodyView;
        public final ImageView iconView;
        public final View dividerView;

        public TipViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tvTitle);
            this.bodyView = (TextView) view.findViewById(R.id.tvBody);
            this.iconView = (ImageView) view.findViewById(R.id.ivIcon);
            this.dividerView = view.findViewById(R.id.vDivider);
        }
    }
}
