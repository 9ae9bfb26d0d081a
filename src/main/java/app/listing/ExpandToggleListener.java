/*
 * Toggles one group of the drawer's expandable menu while keeping at most one group open. On a tap
 * it checks whether the adapter's expandedPosition is this row. When opening this group it first
 * collapses the other open group, then animates the content and arrow and updates the talkback
 * text. It writes the new expandedPosition and the item's expanded flag, then reports the group to
 * the drawer callback.
 */
package app.listing;

import android.view.View;

import app.common2.ViewAnimations;
import app.listing.ExpandableListAdapter.ExpandableGroupViewHolder;
import app.menu4.MenuParent;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.mainactivity.view.Drawer;

import okhttp.tracing.ClickTrace;

public final class ExpandToggleListener implements View.OnClickListener {
    /**
     * Announced on a collapsed group; the adapter passes its expand hint here.
     */
    public final String expandedContentDescription;
    /**
     * Announced on an expanded group; the adapter passes its collapse hint here.
     */
    public final String collapsedContentDescription;
    public final ExpandableGroupViewHolder holder;
    public final MenuParent item;
    public final int position;
    public final ExpandableListAdapter adapter;

    public ExpandToggleListener(ExpandableListAdapter expandableListAdapter, ExpandableGroupViewHolder expandableGroupViewHolder, int position, String expandedContentDescription, String collapsedContentDescription, MenuParent menuParent) {
        this.adapter = expandableListAdapter;
        this.holder = expandableGroupViewHolder;
        this.position = position;
        this.expandedContentDescription = expandedContentDescription;
        this.collapsedContentDescription = collapsedContentDescription;
        this.item = menuParent;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ClickTrace.onClickEnter(v);
        try {
            if (this.adapter.callback != null) {
                boolean z = false;
                View findViewById = this.holder.itemView.findViewById(R.id.menu_item_content);
                View findViewById2 = this.holder.itemView.findViewById(R.id.menu_item_arrow);
                View findViewById3 = this.holder.itemView.findViewById(R.id.menu_item_text);
                // z is true when this tap collapses the open group: with expandedPosition 2,
                // tapping position 2 gives true and tapping 4 gives false.
                if (this.position == this.adapter.expandedPosition) {
                    z = true;
                }
                if (!z) {
                    ExpandableListAdapter expandableListAdapter = this.adapter;
                    int i = expandableListAdapter.expandedPosition;
                    // Collapse the group that is expanded right now, if any
                    if (i != -1) {
                        // Returns null when the old group is not laid out on screen; its views are
                        // then left alone and it only stops being expandedPosition.
                        ExpandableGroupViewHolder expandableGroupViewHolder = (ExpandableGroupViewHolder) expandableListAdapter.recyclerView.findViewHolderForAdapterPosition(i);
                        if (expandableGroupViewHolder != null) {
                            // The old arrow turns back over 300 ms.
                            expandableGroupViewHolder.itemView.findViewById(R.id.menu_item_content).setVisibility(View.GONE);
                            ViewAnimations.rotate(expandableGroupViewHolder.itemView.findViewById(R.id.menu_item_arrow), 300, 180.0f, 0.0f);
                            expandableGroupViewHolder.itemView.findViewById(R.id.menu_item_text).setContentDescription(this.expandedContentDescription);
                        }
                    }
                    findViewById.setVisibility(View.VISIBLE);
                    findViewById3.setContentDescription(this.collapsedContentDescription);
                }
                // Closing sets -1 so no group is open; opening records this position and replaces
                // the previous one.
                this.adapter.expandedPosition = z ? -1 : this.position;
                if (z) {
                    // The value returned by collapse or expand is passed as the arrow's rotation
                    // duration.
                    ViewAnimations.rotate(findViewById2, ViewAnimations.collapse(findViewById), 180.0f, 0.0f);
                    findViewById3.setContentDescription(this.expandedContentDescription);
                } else {
                    ViewAnimations.rotate(findViewById2, ViewAnimations.expand(findViewById), 0.0f, 180.0f);
                    findViewById3.setContentDescription(this.collapsedContentDescription);
                }
                this.holder.itemView.setActivated(z);
                // The item's flag holds the new state before the drawer callback receives the
                // item.
                this.item.expanded = !z;
                ((Drawer) this.adapter.callback).onItemClicked(this.item);
            }
        } finally {
            ClickTrace.onClickExit();
        }
    }
}
