/*
 * Drawer menu adapter over a mixed list of groups (MenuParent) and stand-alone children
 * (MenuChild). Each group row inflates its own children into a hidden container on every bind. The
 * adapter tracks the one open group in expandedPosition: onBindViewHolder applies it without
 * animation, and ExpandToggleListener changes it with animation when the group text is tapped.
 * Child taps, inline or stand-alone, close the drawer and navigate through the callback, which the
 * click listeners cast to Drawer.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common2.ViewAnimations;
import app.menu4.MenuChild;
import app.menu4.MenuItemBase;
import app.menu4.MenuParent;

import com.renletix.obnetec.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ExpandableListAdapter extends RecyclerView.Adapter {
    /**
     * Receiver of taps; while null, every click listener this adapter creates ignores taps.
     */
    public Callback callback;
    public Context context;
    /**
     * Adapter position of the open group, or -1 when none is open.
     */
    public int expandedPosition;
    /**
     * Position of the group that opens on its first bind; 2 in the constructor.
     */
    public int initialPosition;
    public List<MenuItemBase> items;
    /**
     * Set when attached; ExpandToggleListener needs it to find the holder of the previously open
     * group.
     */
    public RecyclerView recyclerView;

    public interface Callback {
        void onItemClicked(MenuParent item);
    }

    public final class ChildViewHolder extends ItemViewHolder {
        public TextView title;

        public ChildViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.menu_item_text);
        }

        @Override // app.listing.ItemViewHolder
        public void bind(Object item) {
            this.title.setText(((MenuChild) item).title);
        }
    }

    public final class ExpandableGroupViewHolder extends ItemViewHolder<MenuParent> {
        public TextView title;

        public ExpandableGroupViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.menu_item_text);
        }

        @Override // app.listing.ItemViewHolder
        public void bind(MenuParent item) {
            this.title.setText(item.name);
            ExpandableListAdapter expandableListAdapter = ExpandableListAdapter.this;
            Objects.requireNonNull(expandableListAdapter);
            List<MenuChild> arrayList = item.children;
            // Groups without children get an empty list, so the container is simply cleared.
            if (!item.hasChildren()) {
                arrayList = new ArrayList<>();
            }
            LinearLayout linearLayout = (LinearLayout) this.itemView.findViewById(R.id.menu_item_content);
            linearLayout.setVisibility(View.GONE);
            // Holders are recycled, so earlier child rows are removed before this group's children
            // are added; the container starts hidden, and onBindViewHolder decides whether to show
            // it.
            linearLayout.removeAllViews();
            Iterator<MenuChild> it = arrayList.iterator();
            while (it.hasNext()) {
                MenuChild next = it.next();
                View inflate = LayoutInflater.from(expandableListAdapter.context).inflate(R.layout.menu_child_item, linearLayout, false);
                TextView textView = (TextView) inflate.findViewById(R.id.menu_item_text);
                ImageView imageView = (ImageView) inflate.findViewById(org.koin.androidx.ext.R.id.image);
                textView.setText(next.title);
                // Talkback reads the link prefix followed by the child's title.
                textView.setContentDescription(expandableListAdapter.context.getString(R.string.link_label_the_prefix_for_talkback) + next.title);
                imageView.setImageDrawable(next.icon);
                // Inline children navigate by the MenuChild itself rather than by a list position.
                inflate.setOnClickListener(new DrawerSubItemClickListener(expandableListAdapter, next));
                // Full width; each sub-item gets the fixed height from the dimension resource.
                linearLayout.addView(inflate, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, expandableListAdapter.context.getResources().getDimensionPixelSize(R.dimen.content_spacing_10_independent)));
            }
        }
    }

    public ExpandableListAdapter(List<MenuItemBase> items, Callback callback, Context context) {
        this.items = items;
        this.callback = callback;
        this.initialPosition = 2;
        this.expandedPosition = -1;
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<MenuItemBase> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever it moves.
        return position;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        MenuItemBase menuItemBase = this.items.get(position);
        if (menuItemBase instanceof MenuChild) {
            return 1;
        }
        // 1 marks a child, 2 a group and 0 anything else.
        return menuItemBase instanceof MenuParent ? 2 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        if (itemViewHolder instanceof ExpandableGroupViewHolder) {
            ExpandableGroupViewHolder expandableGroupViewHolder = (ExpandableGroupViewHolder) itemViewHolder;
            MenuParent menuParent = (MenuParent) this.items.get(position);
            expandableGroupViewHolder.bind(menuParent);
            View findViewById = expandableGroupViewHolder.itemView.findViewById(R.id.menu_item_content);
            View findViewById2 = expandableGroupViewHolder.itemView.findViewById(R.id.menu_item_arrow);
            View findViewById3 = expandableGroupViewHolder.itemView.findViewById(R.id.menu_item_text);
            String str = ((MenuParent) this.items.get(position)).name;
            // string is the hint for a collapsed group and str2 the hint for an open one; each is
            // the prefix, the group name and an expand or collapse phrase.
            String string = this.context.getString(R.string.link_label_the_prefix_for_talkback) + str + this.context.getString(R.string.talkback_expand_contentDescription);
            String str2 = this.context.getString(R.string.link_label_the_prefix_for_talkback) + str + this.context.getString(R.string.talkback_collapse_contentDescription);
            int i = this.initialPosition;
            // The group at the initial position starts out expanded, once
            if (i == position) {
                findViewById.setVisibility(View.VISIBLE);
                // With initialPosition 2, binding position 2 opens that group and sets
                // initialPosition to -1, so later binds of it follow only expandedPosition.
                this.expandedPosition = position;
                this.initialPosition = -1;
            }
            if (position == this.expandedPosition) {
                findViewById.setVisibility(View.VISIBLE);
                findViewById3.setContentDescription(str2);
                // Zero duration sets the arrow to its open angle at once, matching a recycled
                // holder to the state without animation.
                ViewAnimations.rotate(findViewById2, 0, 0.0f, 180.0f);
            } else {
                findViewById.setVisibility(View.GONE);
                ViewAnimations.rotate(findViewById2, 0, 180.0f, 0.0f);
                if (menuParent.hasChildren()) {
                    findViewById3.setContentDescription(string);
                } else {
                    findViewById3.setContentDescription(this.context.getString(R.string.link_label_the_prefix_for_talkback) + str);
                }
            }
            findViewById2.setVisibility(menuParent.hasChildren() ? View.VISIBLE : View.GONE);
            // Only the text view takes the toggle tap, and each bind creates a new listener that
            // captures this position and both hints.
            expandableGroupViewHolder.itemView.findViewById(R.id.menu_item_text).setOnClickListener(new ExpandToggleListener(this, expandableGroupViewHolder, position, string, str2, menuParent));
            return;
        }
        if (itemViewHolder instanceof ChildViewHolder) {
            ChildViewHolder childViewHolder = (ChildViewHolder) itemViewHolder;
            MenuChild menuChild = (MenuChild) this.items.get(position);
            childViewHolder.title.setText(menuChild.title);
            // Stand-alone children navigate by position; the item is looked up in items when the
            // row is tapped.
            childViewHolder.itemView.setOnClickListener(new DrawerItemClickListener(this, position));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder expandableGroupViewHolder;
        if (viewType != 1) {
            if (viewType != 2) {
                // Types 0 and 2 both get a group holder from the menu_item layout, and
                // onBindViewHolder then reads the item as a MenuParent.
                expandableGroupViewHolder = new ExpandableGroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false));
            } else {
                expandableGroupViewHolder = new ExpandableGroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false));
            }
        } else {
            expandableGroupViewHolder = new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_child_item, parent, false));
        }
        return expandableGroupViewHolder;
    }
}
