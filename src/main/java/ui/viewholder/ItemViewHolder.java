package ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.R;

/**
 * Row of a single-selection list: its text and the check mark shown on the selected row.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView label;
    public final View checkIcon;

    public ItemViewHolder(View view) {
        super(view);
        this.label = (TextView) view.findViewById(R.id.title);
        this.checkIcon = view.findViewById(R.id.check);
    }
}
