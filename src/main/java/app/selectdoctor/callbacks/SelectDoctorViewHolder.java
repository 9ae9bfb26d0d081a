/*
 * Casts the bound item to CharSequence, writes it into the row's title view and hides the view
 * when the text is null or empty.
 */
package app.selectdoctor.callbacks;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listing.ItemViewHolder;

import com.renletix.obnetec.R;

/**
 * Header row of the select-doctor list (layout item_data_17): its title, hidden when empty.
 */
public final class SelectDoctorViewHolder extends ItemViewHolder {
    public final ViewDataBinding binding;

    public SelectDoctorViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public final void bind(Object obj) {
        // Each bound item must be a CharSequence or null; any other type fails here with a
        // ClassCastException.
        CharSequence title = (CharSequence) obj;
        TextView titleView = (TextView) binding.getRoot().findViewById(R.id.title_view);
        titleView.setText(title);
        // TextUtils.isEmpty treats null and "" alike, and GONE frees the title's space instead of
        // leaving a blank gap.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }
}
