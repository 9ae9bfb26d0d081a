/*
 * Shows a list of file entries as rows whose look follows each entry's loading, completed or
 * failed state. ListAdapter compares each submitted list with the previous one through
 * FileDiffCallback, and only changed rows are bound again. Each row's holder gets its
 * accessibility labels once, when it is created. On bind, the row's text and click handlers are
 * set and bindState applies a state-specific set of visibilities, tints and enabled flag. The
 * filter string doubles as the error message that failed rows show.
 */
package ui.attachments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.renletix.obnetec.R;

import java.util.Objects;

import androidx.core.view.ViewCompat;
import app.clicklisteners.ActionClickListener;
import app.clicklisteners.DialogClickListener;
import androidx.core.content.ContextCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class FileListAdapter extends ListAdapter<FileListEntity, FileViewHolder> {

    /**
     * Labels are read from string resources once in the constructor and reused for every row.
     */
    public final String openDescription;
    public final String removeDescription;
    public final Context context;
    /**
     * Shown as the error line of failed rows; when null, that line stays hidden.
     */
    public String filter;
    /**
     * Stored here but not called anywhere in this adapter.
     */
    public final FileActionListener listener;

    public FileListAdapter(Context context, FileActionListener listener) {
        super(new FileDiffCallback());
        this.context = context;
        this.listener = listener;

        String actionLabel = context.getString(R.string.a11y_general_action_remove);
        this.removeDescription = actionLabel;
        actionLabel = context.getString(R.string.a11y_general_action_open);
        this.openDescription = actionLabel;
    }

    /**
     * Matches rows by id and then compares all fields. A new list whose entry keeps its id but
     * changes state counts as the same row with new contents, so that row is bound again rather
     * than removed and inserted.
     */
    public static final class FileDiffCallback extends DiffUtil.ItemCallback<FileListEntity> {

        @Override
        public boolean areContentsTheSame(FileListEntity oldItem, FileListEntity newItem) {
            // Uses FileListEntity.equals, which compares id, text and state.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(FileListEntity oldItem, FileListEntity newItem) {
            return Objects.equals(oldItem.id, newItem.id);
        }

    }

    @Override
    public int getItemCount() {
        // Reports the size of the list ListAdapter currently holds, the same list getItem reads
        // from.
        return getCurrentList().size();
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_file, parent, false);
        final FileViewHolder holder = new FileViewHolder(view);
        // The labels do not depend on the item, so they are set once per holder here rather than
        // on every bind.
        holder.deleteButton.setContentDescription(removeDescription);
        Object clickAction = AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK;
        // The open label is announced as the click action.
        final AccessibilityNodeInfoCompat.AccessibilityActionCompat openAction = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, openDescription);
        // Every row gets an accessibility click action that is announced with the open label.
        ViewCompat.setAccessibilityDelegate(holder.itemView, new AccessibilityOpenDelegate(openAction));
        return holder;
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        final FileListEntity entity = getItem(position);
        holder.titleText.setText(entity.text);
        // When filter is null, the error line keeps whatever text it had before.
        if (filter != null) {
            holder.errorText.setText(filter);
        }
        // The delete button gets the adapter, this entity and a fixed code of 11; the row click
        // below gets code 10.
        holder.deleteButton.setOnClickListener(new ActionClickListener(this, entity, 11));

        // Loading rows show the loader and hide delete. Completed rows are the only enabled ones.
        // Failed rows turn crimson with a faint background. A null state throws at this switch.
        switch (entity.state) {
            case LOADING:
                bindState(holder, true, false, R.color.deep_sky_blue, R.color.alabaster, 255, false, false);
                break;
            case COMPLETED:
                bindState(holder, false, true, R.color.deep_sky_blue, R.color.alabaster, 255, false, true);
                break;
            case FAILED:
                bindState(holder, false, true, R.color.crimson, R.color.crimson, 51, true, false);
                break;
        }

        // Set on every bind because a recycled holder still carries the previous entity's
        // listener.
        holder.itemView.setOnClickListener(new DialogClickListener(this, entity, 10));

    }

    /**
     * Applies one state's look in full on each call, so a recycled row loses its old look.
     * backgroundAlphaRes is a drawable alpha from 0 to 255: for example, 51 keeps about a fifth of
     * the tint, and 255 is opaque.
     */
    public final void bindState(
            FileViewHolder holder, boolean showLoader, boolean showDelete, int textColorRes, int backgroundColorRes, int backgroundAlphaRes, boolean errorTextVisible, boolean enabled) {
        if (showLoader) {
            holder.loader.setVisibility(View.VISIBLE);
        } else {
            holder.loader.setVisibility(View.GONE);
        }
        if (showDelete) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the text does not shift when
            // delete appears.
            holder.deleteButton.setVisibility(View.INVISIBLE);
        }
        holder.deleteButton.setImageTintList(ContextCompat.getColorStateList(context, textColorRes));
        holder.icon.setImageTintList(ContextCompat.getColorStateList(context, textColorRes));
        holder.container.setBackgroundTintList(ContextCompat.getColorStateList(context, backgroundColorRes));
        // The background is assumed to be non-null; its alpha is set after the tint so both apply
        // to the same drawable.
        holder.container.getBackground().setAlpha(backgroundAlphaRes);
        // A row shows its error line only when the state asks for it and there is a message to
        // show.
        if (errorTextVisible && filter != null) {
            holder.errorText.setVisibility(View.VISIBLE);
        } else {
            holder.errorText.setVisibility(View.GONE);
        }
        // A disabled row does not respond to clicks, so only completed rows react to the row
        // click.
        holder.itemView.setEnabled(enabled);
    }

    /**
     * Callbacks keyed by file name, for opening and removing a file.
     */
    public interface FileActionListener {
        void onOpen(String filename);
        void onRemove(String filename);
    }
}
