/*
 * Callback that binds data onto a given RecyclerView.ViewHolder.
 */
package app.search.callbacks;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderBinder {

    void bindViewHolder(RecyclerView.ViewHolder viewHolder);
}
