/*
 * Shows a list of strings as one multi-line text block, with an optional header and a
 * show-all/close button that switches between a short view and a full view. setItems picks the
 * starting state from the list size and its flags, keeping the full list in allItems and the shown
 * part in displayedItems. toggleExpanded then rebuilds displayedItems from allItems and relabels
 * the button, and renderItems redraws the text. Collapsible lists switch between their first five
 * items and all items. Non-collapsible lists switch between nothing and everything. setItems must
 * run before renderItems or toggleExpanded, because both read lists that only setItems first
 * assigns.
 */
package com.renletix.obnetec.ui.custom;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renletix.obnetec.R;

import java.util.ArrayList;

import app.mobile.client.ui.common.view.utils.UiUtils;

public class ExpandDetailsList extends LinearLayout {

    /**
     * Told after each toggle whether the list is now fully open (true) or back in its short or
     * empty state (false).
     */
    public interface OnExpandListener {
        void onExpandChanged(boolean isExpand);
    }


    public Context context;
    public ArrayList<String> displayedItems;
    public ArrayList<String> allItems;
    public View rootView;
    public TextView listText;
    public LinearLayout buttonsLayout;
    public TextView commentsTitle;
    public TextView showAllText;
    public ImageView arrowIcon;
    public boolean collapsible;
    public boolean hasHeader;
    public OnExpandListener expandListener;
    public LayoutTransition layoutTransition;

    /**
     * setItems installs this on the button row only on its non-forceToShowAll path.
     */
    public OnClickListener toggleClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onToggleClicked(ExpandDetailsList.this);
        }
    };

    public ExpandDetailsList(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ExpandDetailsList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public ExpandDetailsList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout and the lookups below search them.
        rootView = LayoutInflater.from(context).inflate(R.layout.expand_details_list, this, true);
        showAllText = rootView.findViewById(R.id.textViewShowEverything);
        commentsTitle = rootView.findViewById(R.id.textViewCommentsTitle);
        listText = rootView.findViewById(R.id.textViewListContainer);
        arrowIcon = rootView.findViewById(R.id.imageViewArrow);
        buttonsLayout = rootView.findViewById(R.id.linearLayoutButtons);


        // Requires the title's parent in the layout to have a LayoutTransition, because the next
        // line dereferences it directly.
        layoutTransition = ((ViewGroup) commentsTitle.getParent()).getLayoutTransition();
        // Disable the 'appearing' animation
        layoutTransition.disableTransitionType(LayoutTransition.APPEARING);
    }

    /**
     * render added items
     */
    public final void renderItems() {
        // Joins the formatted items with the platform line separator and adds none after the last
        // item, so [a, b, c] becomes three lines; an empty displayedItems gives empty text.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < displayedItems.size(); i++) {
            String curItem = UiUtils.format(displayedItems.get(i));
            stringBuilder.append(curItem);
            if (i < displayedItems.size() - 1) {
                stringBuilder.append(System.lineSeparator());
            }
        }
        listText.setText(stringBuilder.toString());
    }

    /**
     * set list items
     *
     * @param stringList - list items
     * @param collapsible -  sublist displayed with expand option
     * @param hasHeader - has header
     * @param expandListener - set listeners to expand/shrink events.
     * @param expanded - list is expanded from beginning.
     * @param forceToShowAll - all items are shown without the expand option.
     */
    public void setItems(ArrayList<String> stringList, boolean collapsible, ViewDataBinding binding, boolean hasHeader, OnExpandListener expandListener, boolean expanded, boolean forceToShowAll) {
        this.expandListener = expandListener;
        this.hasHeader = hasHeader;
        if (hasHeader) {
            commentsTitle.setVisibility(View.VISIBLE);
        } else {
            commentsTitle.setVisibility(View.GONE);
        }
        this.collapsible = collapsible;

        // A null or empty list hides the whole view and leaves allItems and displayedItems from
        // any earlier call untouched.
        if (stringList != null && stringList.size() > 0) {
            this.setVisibility(View.VISIBLE);
            allItems = stringList;
            if (forceToShowAll) {
                // Shows every item with no button and ignores expanded; displayedItems is the
                // caller's list itself, not a copy.
                displayedItems = stringList;
                showAllText.setVisibility(View.GONE);
                arrowIcon.setVisibility(GONE);
                renderItems();
            } else {
                // Exactly five or fewer items fall to the next branch; for example, 8 items show
                // items 0 to 4 with the button visible.
                if (collapsible && stringList.size() > 5) {
                    displayedItems = new ArrayList<>(stringList.subList(0, 5));
                    showAllText.setVisibility(View.VISIBLE);
                    arrowIcon.setVisibility(View.VISIBLE);
                } else if (collapsible && stringList.size() <= 5) {
                    // A copy, so that toggling does not clear the given list
                    displayedItems = new ArrayList<>(stringList);
                    showAllText.setVisibility(View.GONE);
                    arrowIcon.setVisibility(View.GONE);
                } else {
                    displayedItems = new ArrayList<>();
                    showAllText.setVisibility(View.VISIBLE);
                    arrowIcon.setVisibility(View.VISIBLE);
                    // Non-collapsible lists start empty with only the button shown; the title is
                    // hidden, and setHeader brings it back on expand when hasHeader is set.
                    commentsTitle.setVisibility(GONE);
                }
                buttonsLayout.setOnClickListener(toggleClickListener);
                renderItems();
                // Expanding goes through toggleExpanded, which works out the open state from the
                // displayed count just set, so for 8 collapsible items it fills in all 8 and also
                // notifies expandListener; the closed path only sets the button label and sends no
                // callback.
                if (expanded) {
                    toggleExpanded();
                } else {
                    setOpenCloseButton(false);

                }
            }
        } else {
            this.setVisibility(View.GONE);
        }
    }

    /**
     * Same as setItems with forceToShowAll false, so the toggle button logic always applies.
     */
    public void setItemsDefault(ArrayList<String> stringList, boolean collapsible, ViewDataBinding binding, boolean hasHeader, OnExpandListener expandListener, boolean expanded) {
        setItems(stringList, collapsible, binding, hasHeader, expandListener, expanded, false);
    }

    /**
     * Acts only for lists that have a header and are not collapsible; collapsible lists keep
     * whatever title visibility setItems chose.
     */
    private void setHeader(boolean show) {
        if (hasHeader && !collapsible) {
            if (show) {
                commentsTitle.setVisibility(VISIBLE);
            } else {
                commentsTitle.setVisibility(GONE);
            }
        }
    }

    /**
     * Sets the label, turns the arrow to -90 degrees when open or 90 when closed, and updates the
     * accessibility description of the button row.
     */
    private void setOpenCloseButton(boolean isOpen) {
        if (isOpen) {
            showAllText.setText(getResources().getString(R.string.closing));
            arrowIcon.setRotation(-90);
            buttonsLayout.setContentDescription(getContext().getString(R.string.present_less_comments));
        } else {
            showAllText.setText(getResources().getString(R.string.show_all));
            arrowIcon.setRotation(90);
            buttonsLayout.setContentDescription(getContext().getString(R.string.present_extra_comments));
        }
    }

    /**
     * Static helper used by toggleClickListener that just forwards to toggleExpanded.
     */
    public static void onToggleClicked(ExpandDetailsList list) {
        list.toggleExpanded();
    }

    public final void toggleExpanded() {
        boolean isOpen = false;
        int oldCommentsSize = displayedItems.size();
        displayedItems.clear();
        // The state is inferred from the displayed count, not stored: since && binds tighter than
        // ||, the list opens when it is collapsible with at most five shown, or non-collapsible
        // with none shown.
        if (collapsible && oldCommentsSize <= 5 || (!collapsible && oldCommentsSize == 0)) {
            displayedItems.addAll(allItems);
            setHeader(true);
            setOpenCloseButton(true);
            isOpen = true;
        } else {
            if (collapsible) {
                // Collapsing replaces the cleared list with a new copy of the first five items;
                // for example, 8 shown becomes items 0 to 4, and the next toggle sees 5 and opens
                // again.
                displayedItems = new ArrayList<>(allItems.subList(0, 5));
                setHeader(false);
                setOpenCloseButton(false);
            } else {
                // Non-collapsible lists collapse to nothing, because the list was already cleared
                // above.
                setHeader(false);
                setOpenCloseButton(false);
            }
        }

        renderItems();

        // The listener hears the new state only after the text has been redrawn.
        if (expandListener != null) {
            expandListener.onExpandChanged(isOpen);

        }
    }
}
