/*
 * Binds one status text to a select-doctor list row and removes the row's title view from the
 * layout when the text is null or empty.
 */
package com.renletix.obnetec.ui.rensarel.selectdoctor.views;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listing.ItemViewHolder;

import com.renletix.obnetec.R;

/**
 * Status row of the select-doctor list (layout item_data_16): one line of text, hidden when empty.
 */
public final class DoctorStatusViewHolder extends ItemViewHolder {
    public final ViewDataBinding binding;

    public DoctorStatusViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public final void bind(Object obj) {
        CharSequence status = (CharSequence) obj;
        TextView statusView = (TextView) binding.getRoot().findViewById(R.id.title_view);
        statusView.setText(status);
        // TextUtils.isEmpty treats null and zero length alike, so both give GONE, which also frees
        // the row's space, rather than showing a blank visible line.
        statusView.setVisibility(TextUtils.isEmpty(status) ? View.GONE : View.VISIBLE);
    }
}
