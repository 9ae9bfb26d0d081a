/*
 * Displays visit type rows in a RecyclerView and works out list changes with DiffUtil whenever a
 * new list is submitted. Rows are matched by code and rebound only when the whole entity differs.
 * Each bind colours the three texts by the enabled flag, hides an empty subtitle or comment, and
 * attaches a fresh click listener built from the adapter and the row's item.
 */
package app.appointments.visittype;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.clicklisteners.ActionClickListener;

import com.renletix.obnetec.R;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import visittype.model.VisitTypeUiEntity;

public final class VisitTypeAdapter extends ListAdapter<VisitTypeUiEntity, VisitTypeAdapter.VisitTypeViewHolder> {
    /**
     * Callback supplied by the fragment. Each row's ActionClickListener is built with this adapter
     * and the item.
     */
    public final VisitTypeClickListener clickListener;

    public final class VisitTypeViewHolder extends RecyclerView.ViewHolder {
        public final TextView commentView;
        public final TextView subtitleView;
        public final TextView titleView;

        public VisitTypeViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tvTitle);
            this.subtitleView = (TextView) view.findViewById(R.id.tvSubTitle);
            this.commentView = (TextView) view.findViewById(R.id.tvComment);
        }
    }

    public interface VisitTypeClickListener {
        void onCodeSelected(String str);
    }

    public static final class VisitTypeDiffCallback extends DiffUtil.ItemCallback<VisitTypeUiEntity> {
        @Override
        public boolean areContentsTheSame(VisitTypeUiEntity visitTypeUiEntity, VisitTypeUiEntity visitTypeUiEntity2) {
            VisitTypeUiEntity oldItem = visitTypeUiEntity;
            VisitTypeUiEntity newItem = visitTypeUiEntity2;
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(VisitTypeUiEntity visitTypeUiEntity, VisitTypeUiEntity visitTypeUiEntity2) {
            VisitTypeUiEntity oldItem = visitTypeUiEntity;
            VisitTypeUiEntity newItem = visitTypeUiEntity2;
            return Intrinsics.areEqual(oldItem.code, newItem.code);
        }
    }

    public VisitTypeAdapter(VisitTypeClickListener visitTypeClickListener) {
        super(new VisitTypeDiffCallback());
        this.clickListener = visitTypeClickListener;
    }

    @Override
    public VisitTypeViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new VisitTypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visit_type, parent, false));
    }

    @Override
    public void onBindViewHolder(VisitTypeViewHolder holder, int position) {
        VisitTypeUiEntity item = getItem(position);
        holder.titleView.setText(item.title);
        Context context = holder.commentView.getContext();
        boolean isEnabled = item.isEnabled;
        // Enabled rows use the dark text colour and disabled rows use the disabled colour, on all
        // three texts.
        int colorRes = R.color.text_dark_color;
        if (!isEnabled) {
            colorRes = R.color.text_disabled_color;
        }
        ColorStateList colorStateList = ContextCompat.getColorStateList(context, colorRes);
        holder.titleView.setTextColor(colorStateList);
        holder.subtitleView.setTextColor(colorStateList);
        holder.commentView.setTextColor(colorStateList);
        String subTitle = item.subTitle;
        boolean hideComment = true;
        // Subtitle and comment are GONE when null or empty. Text is still set, so a recycled
        // row never shows text from a previous item.
        holder.subtitleView.setVisibility((subTitle == null || subTitle.length() == 0) ? 8 : 0);
        holder.subtitleView.setText(item.subTitle);
        String comment = item.comment;
        if (comment != null && comment.length() != 0) {
            hideComment = false;
        }
        holder.commentView.setVisibility(hideComment ? View.GONE : View.VISIBLE);
        holder.commentView.setText(item.comment);
        // The row view's enabled state follows isEnabled. The click listener is replaced on every
        // bind, so a recycled row never keeps the listener of its previous item.
        holder.itemView.setEnabled(item.isEnabled);
        holder.itemView.setOnClickListener(new ActionClickListener(this, item, 5));
    }
}
