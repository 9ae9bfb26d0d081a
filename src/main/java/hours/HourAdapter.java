/*
 * Builds each hour cell in code as a centred TextView and shows the string at the cell's position
 * in it. The list is kept as given and read on every bind and count, so a change to it shows only
 * after the adapter is notified. One listener serves every cell; it receives the tapped TextView,
 * whose text is the hour.
 */
package hours;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows the hours of a visit day, one text cell each; a click on a cell goes to the given listener.
 */
public final class HourAdapter extends RecyclerView.Adapter<HourAdapter.HourViewHolder> {
    public final List<String> hours;
    public final View.OnClickListener clickListener;

    public HourAdapter(List<String> hours, View.OnClickListener clickListener) {
        this.hours = hours;
        this.clickListener = clickListener;
    }

    @Override
    public HourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // RecyclerView.LayoutParams because the cell is a direct child of the list; MATCH_PARENT
        // makes it take the full width its column gives it.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        return new HourViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(HourViewHolder holder, int position) {
        holder.hourView.setText(hours.get(position));
        // Set again on each bind because holders are recycled across positions; the listener tells
        // cells apart only by the view it is handed.
        holder.hourView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return hours.size();
    }

    public static final class HourViewHolder extends RecyclerView.ViewHolder {
        public final TextView hourView;

        public HourViewHolder(TextView hourView) {
            super(hourView);
            this.hourView = hourView;
        }
    }
}
