/*
 * A RecyclerView adapter, whatever its name says. It shows the given list as it is, each group in
 * the platform's single-line row. Each bind attaches a RowClickListener that holds the holder,
 * reads its position only when tapped and passes it to VaccinationGroupClickListener.
 */
package vaccinationslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.vaccinations.list.VaccinationGroupClickListener;

import java.util.List;

import vaccination2.MemberVaccination;

/**
 * Adapter of the member's vaccination groups: one row a group, showing its name; a tap reports the
 * row's position to the listener.
 */
public final class ListFragment extends RecyclerView.Adapter<ListFragment.GroupViewHolder> {
    /**
     * Held, not copied, so row count and contents follow whatever the caller's list holds when
     * rows are bound.
     */
    public final List<MemberVaccination> groups;
    public final VaccinationGroupClickListener listener;

    public ListFragment(List<MemberVaccination> groups, VaccinationGroupClickListener listener) {
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        holder.nameView.setText(this.groups.get(position).vaccinationGroupName);
        // A new listener on each bind replaces the one from the holder's previous row; it keeps
        // the holder rather than the position.
        holder.itemView.setOnClickListener(new RowClickListener(this.listener, holder));
    }

    @Override
    public int getItemCount() {
        return this.groups.size();
    }

    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public GroupViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(android.R.id.text1);
        }
    }

    static final class RowClickListener implements View.OnClickListener {
        final VaccinationGroupClickListener listener;
        final RecyclerView.ViewHolder holder;

        RowClickListener(VaccinationGroupClickListener listener, RecyclerView.ViewHolder holder) {
            this.listener = listener;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // Read at click time so it stays right after rows move; NO_POSITION comes back while
            // the row is being removed or before a pending update is laid out, and those clicks
            // are dropped.
            int position = this.holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                this.listener.onItemClick(position);
            }
        }
    }
}
