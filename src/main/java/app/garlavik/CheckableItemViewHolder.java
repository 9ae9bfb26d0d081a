/*
 * RecyclerView holder that looks up a row's CheckBox (cb_item) and TextView (tv_item) once, when
 * it is built, so binding code can reuse them without calling findViewById each time.
 */
package app.garlavik;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.R;

public final class CheckableItemViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public TextView textView;

    public CheckableItemViewHolder(View view) {
        super(view);
        this.checkBox = (CheckBox) view.findViewById(R.id.cb_item);
        this.textView = (TextView) view.findViewById(R.id.tv_item);
    }
}
