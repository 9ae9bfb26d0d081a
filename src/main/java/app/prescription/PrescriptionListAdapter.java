/*
 * Shows a checkable list of prescription entries in a RecyclerView, optionally led by a synthetic
 * "select all" row. The constructor inserts that row at index 0 of the caller's list, so the
 * adapter and the caller share one mutated list. Clicking a bound row flips its entry's isChecked
 * and reports the change through OnEntryChangedListener. The click also keeps the select-all row
 * and the enabled entries in step, then rebinds every row with notifyDataSetChanged. Disabled
 * entries are drawn in a muted color with no checkbox and ignore clicks.
 */
package app.prescription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listing.ItemViewHolder;
import okhttp.tracing.ClickTrace;

import java.util.Iterator;
import java.util.List;
import com.renletix.obnetec.R;

public final class PrescriptionListAdapter extends RecyclerView.Adapter
{
    public final Context context;
    /**
     * -1 means no custom accent, and bind then falls back to R.color.yale_blue; any other value is
     * passed to getResources().getColor for enabled rows other than select-all.
     */
    public int accentColor;
    public final OnEntryChangedListener listener;
    /**
     * Must be non-null and mutable when showSelectAll is true, because addSelectAllEntry inserts
     * into it; getItemCount treats null as an empty list.
     */
    public List<PrescriptionListEntity> entries;
    public final boolean showSelectAll;
    /**
     * String resource for the select-all label; -1 selects R.string.prescription_list_text_2.
     */
    public int selectAllLabelRes;
    
    /**
     * Passes -1 as the label resource, so the default select-all label is used.
     */
    public PrescriptionListAdapter(final Context context, final List<PrescriptionListEntity> list, final boolean b, final OnEntryChangedListener onEntryChangedListener) {
        this(context, list, b, -1, onEntryChangedListener);
    }
    
    public PrescriptionListAdapter(final Context context, final List<PrescriptionListEntity> list, final boolean b, final int selectAllLabelRes, final OnEntryChangedListener listener) {
        this.accentColor = -1;
        this.context = context;
        this.entries = list;
        this.showSelectAll = b;
        this.listener = listener;
        this.selectAllLabelRes = selectAllLabelRes;
        // Must run last, because addSelectAllEntry reads showSelectAll, selectAllLabelRes, context
        // and entries, which are all set above.
        this.addSelectAllEntry();
    }
    
    /**
     * Position n counts the select-all row as 0 when it is enabled, so entries.get(n) lines up
     * with the displayed rows.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        ((ItemViewHolder) viewHolder).bind(entries.get(n));
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // The view type is ignored: every row, the select-all row included, uses the same layout
        // and EntryViewHolder.
        return new EntryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_prescription_list, viewGroup, false));
    }
    
    @Override
    public int getItemCount() {
        final List<PrescriptionListEntity> entries = this.entries;
        int size;
        if (entries == null) {
            size = 0;
        }
        else {
            size = entries.size();
        }
        return size;
    }
    
    /**
     * The position doubles as the id, so ids shift whenever entries are inserted or removed.
     */
    @Override
    public long getItemId(final int n) {
        return n;
    }
    
    /** Prepends the "select all" row when it is enabled. */
    public final void addSelectAllEntry() {
        if (this.showSelectAll) {
            int selectAllLabelRes;
            // -1 means no label was given; the four-argument constructor always passes -1 and so
            // always gets R.string.prescription_list_text_2.
            if ((selectAllLabelRes = this.selectAllLabelRes) == -1) {
                selectAllLabelRes = R.string.prescription_list_text_2;
            }
            // bind and toggleEntry recognize this row only by the largoCode "selectAllButtonCode";
            // it starts unchecked and enabled, with no description.
            this.entries.add(0, new PrescriptionListEntity("selectAllButtonCode", this.context.getResources().getString(selectAllLabelRes), null, false, true));
        }
    }

    /**
     * Receives the toggled entry's largoCode, its new checked state, the holder's adapter position
     * and the accessibility text built in bind; it is called before select-all syncing and before
     * notifyDataSetChanged.
     */
    public interface OnEntryChangedListener
{
    void onEntryChanged(final String p0, final boolean p1, final int p2, final StringBuilder p3);
}
    
    /**
     * Renders one entry into an item_prescription_list row and wires the row's click to
     * toggleEntry.
     */
    public final class EntryViewHolder extends ItemViewHolder {
        public LinearLayout rowView;
        public TextView nameView;
        public TextView descriptionView;
        public CheckBox checkBox;

        public EntryViewHolder(final View view) {
            super(view);
            this.rowView = (LinearLayout)view.findViewById(R.id.layout_prescription);
            this.nameView = (TextView)view.findViewById(R.id.prescription_name);
            this.descriptionView = (TextView)view.findViewById(R.id.prescription_code);
            this.checkBox = (CheckBox)view.findViewById(R.id.checkbox);
        }

        @Override
        public final void bind(final Object o) {
            final PrescriptionListEntity entry = (PrescriptionListEntity)o;
            this.nameView.setText(entry.name);
            // Builds the accessibility text: a prefix string for enabled rows or a single space
            // for disabled ones, then the name and any non-empty description.
            final StringBuilder contentDescription = new StringBuilder();
            String s;
            if (entry.isEnabled) {
                s = PrescriptionListAdapter.this.context.getString(R.string.prescription_list_text);
            }
            else {
                s = " ";
            }
            contentDescription.append(s);
            contentDescription.append(entry.name);
            final String description = entry.description;
            // A null or empty description hides the view with GONE, so it takes no space.
            if (description != null && !description.isEmpty()) {
                this.descriptionView.setVisibility(View.VISIBLE);
                this.descriptionView.setText(entry.description);
                contentDescription.append(entry.description);
            }
            else {
                this.descriptionView.setVisibility(View.GONE);
            }
            this.checkBox.setChecked(entry.isChecked);
            String contentDescription2;
            // Enabled rows get one of two state strings chosen by isChecked; disabled rows get
            // nothing, so a disabled row reads just " " plus its name.
            if (entry.isEnabled) {
                if (entry.isChecked) {
                    contentDescription2 = PrescriptionListAdapter.this.context.getString(R.string.prescription_list_content_description);
                }
                else {
                    contentDescription2 = PrescriptionListAdapter.this.context.getString(R.string.prescription_list_content_description_2);
                }
            }
            else {
                contentDescription2 = "";
            }
            this.rowView.setContentDescription(contentDescription + contentDescription2);
            int accentColor;
            // The custom accent applies only when one is set and the row is not select-all, so an
            // enabled select-all row keeps R.color.yale_blue.
            if (PrescriptionListAdapter.this.accentColor != -1 && !entry.largoCode.equals("selectAllButtonCode")) {
                accentColor = PrescriptionListAdapter.this.accentColor;
            }
            else {
                accentColor = R.color.yale_blue;
            }
            int color = accentColor;
            // Disabled rows override either choice with R.color.prescription_list_color.
            if (!entry.isEnabled) {
                color = R.color.prescription_list_color;
            }
            final int color2 = PrescriptionListAdapter.this.context.getResources().getColor(color);
            int visibility;
            // Disabled rows hide the checkbox entirely and, below, get no click listener.
            if (entry.isEnabled) {
                visibility = LinearLayout.VISIBLE;
            }
            else {
                visibility = LinearLayout.GONE;
            }
            this.nameView.setTextColor(color2);
            this.descriptionView.setTextColor(color2);
            this.checkBox.setVisibility(visibility);
            // The listener is reset on every bind because holders are recycled; without
            // setOnClickListener(null), a disabled row that reuses an enabled row's holder would
            // still toggle the old entry.
            if (entry.isEnabled) {
                final EntryViewHolder holder = this;
                this.rowView.setOnClickListener(view -> {
                    ClickTrace.enter(view);
                    // ClickTrace.exit runs on both a normal return and an exception, so each enter
                    // is matched before the throwable is rethrown.
                    try {
                        holder.toggleEntry(entry, contentDescription);
                        ClickTrace.exit();
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                });
            }
            else {
                this.rowView.setOnClickListener(null);
            }
        }

        private void toggleEntry(final PrescriptionListEntity entry, final StringBuilder sb) {
            entry.isChecked = !entry.isChecked;
            // The listener already sees the new isChecked, but select-all and the other entries
            // are not yet synced at this point.
            PrescriptionListAdapter.this.listener.onEntryChanged(entry.largoCode, entry.isChecked, this.getAdapterPosition(), sb);
            final String largoCode = entry.largoCode;
            final boolean checked = entry.isChecked;
            final PrescriptionListAdapter adapter = PrescriptionListAdapter.this;
            if (adapter.showSelectAll) {
                // Toggling the select-all row copies its new state to every enabled entry, itself
                // included; disabled entries keep their state.
                if ("selectAllButtonCode".equals(largoCode)) {
                    final Iterator<PrescriptionListEntity> iterator = adapter.entries.iterator();
                    while (iterator.hasNext()) {
                        final PrescriptionListEntity prescriptionListEntity = iterator.next();
                        if (!prescriptionListEntity.isEnabled) {
                            continue;
                        }
                        prescriptionListEntity.isChecked = checked;
                    }
                }
                else if (checked) {
                    // Checking a regular entry marks select-all only if every enabled entry from
                    // index 1 on is checked; e.g. [selectAll, A checked, B disabled and unchecked,
                    // C just checked] gives true, because B is skipped.
                    boolean b = true;
                    for (int n = 1; n < adapter.entries.size(); ++n) {
                        final PrescriptionListEntity prescriptionListEntity2 = adapter.entries.get(n);
                        if (prescriptionListEntity2.isEnabled && !prescriptionListEntity2.isChecked) {
                            b = false;
                            break;
                        }
                    }
                    if (b) {
                        adapter.entries.get(0).isChecked = true;
                    }
                }
                else {
                    // Unchecking any regular entry clears select-all at index 0.
                    adapter.entries.get(0).isChecked = false;
                }
            }
            // Rebinds every row, which refreshes the checkboxes and rebuilds the content
            // descriptions and click listeners from the new state.
            PrescriptionListAdapter.this.notifyDataSetChanged();
        }


    }

}
