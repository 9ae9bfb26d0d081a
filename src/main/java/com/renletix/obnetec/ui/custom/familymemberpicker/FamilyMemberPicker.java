/*
 * Shows one tab per family member in a TabLayout, each with a checkbox-style selection toggle.
 * bindViewModel subscribes to four LiveData sources of a FamilyState. Each update stores a value
 * and calls refreshTabs, which only sets a flag and requests a redraw and relayout. onLayout
 * computes the width of a scrollable tab, and the next onDraw rebuilds every tab from
 * familyMemberEntries when the flag is set. A tap toggles FamilyMember.selected on the shared list
 * objects and reports it to the single listener kept in tabSelectedListener.
 */
package com.renletix.obnetec.ui.custom.familymemberpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;
import com.renletix.obnetec.R;

import app.common2.FormatUtils;
import app.common2.TempFileCache;

import databinding.LinearTextItemBinding;

import app.family4.FamilyMember;
import app.family4.FamilyState;

import timber.log.Timber;
import java.util.ArrayList;
import java.util.List;

public class FamilyMemberPicker extends TabLayout {

    /**
     * Set by bindViewModel; onDetachedFromWindow checks it so it can tell whether observers were
     * ever registered.
     */
    public FamilyState viewModel;
    public LifecycleOwner lifecycleOwner;

    public List<FamilyMember> familyMemberEntries;

    public boolean shouldDisplayAvatars;
    /**
     * Used as the threshold above which tabs scroll, and as the divisor in the scrollable tab
     * width computed in onLayout.
     */
    public int maxVisibleTabs;
    public float tabTextSize;
    public float tabAvatarSize;
    /**
     * Starts true so that the first onDraw after members arrive builds the tabs without an
     * explicit refresh.
     */
    public boolean shouldRefreshTabs = true;
    public TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Read by tab position in setTabView, so it needs at least as many entries as
     * familyMemberEntries or an ArrayIndexOutOfBoundsException is thrown.
     */
    public int[] tabColors;
    /**
     * Becomes true on the first user toggle; updateTabState only ever sets it, never clears it.
     */
    public boolean hasChangedTabs;
    public float tabMaxWidth;
    public boolean shouldDisableAdultMembers;

    public static final int DEFAULT_TAB_COUNT = 0;

    public FamilyMemberPicker(Context context) {
        super(context);
        initAttributes(null);
    }

    public FamilyMemberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public FamilyMemberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Call once per binding, since each call adds another observer to every LiveData; the
     * observers are removed only in onDetachedFromWindow.
     */
    public final void bindViewModel(FamilyState viewModel, LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        tabColors = viewModel.ids;
        // The setters take primitive booleans, so a null value posted to isLoading or isSaving
        // throws a NullPointerException during unboxing.
        viewModel.isLoading.observe(lifecycleOwner, displayAvatars -> setShouldDisplayAvatars(displayAvatars));
        this.viewModel.isSaving.observe(this.lifecycleOwner, disableAdults -> setShouldDisableAdultMembers(disableAdults));
        this.viewModel.members.observe(this.lifecycleOwner, familyMembers -> setFamilyMembersList(familyMembers));
        this.viewModel.isReady.observe(this.lifecycleOwner, isSelectionMode -> setSelectionMode(isSelectionMode));
    }

    private void setSelectionMode(Boolean isSelectionMode) {
        selectionMode = isSelectionMode;
    }

    public boolean selectionMode;

    private void setShouldDisableAdultMembers(boolean shouldDisableAdultMembers) {
        this.shouldDisableAdultMembers = shouldDisableAdultMembers;
        refreshTabs();
    }

    private void setShouldDisplayAvatars(boolean shouldDisplayAvatars) {
        this.shouldDisplayAvatars = shouldDisplayAvatars;
        refreshTabs();
    }

    // Entry of the merged LiveData observer (ObserverDispatcher kind 11).
    public static void setDisplayAvatarsOf(FamilyMemberPicker picker, Boolean shouldDisplayAvatars) {
        picker.setShouldDisplayAvatars(shouldDisplayAvatars);
    }

    // Entry of the merged LiveData observer (appointments2 ObserverDispatcher kind 8).
    public static void setFamilyMembersEntries(FamilyMemberPicker picker, List list) {
        picker.setFamilyMembersList(list);
    }

    /**
     * A null list throws a NullPointerException at isEmpty, and an empty one throws
     * UnsupportedOperationException. The list object itself is kept, so later toggles change its
     * FamilyMember items.
     */
    private void setFamilyMembersList(List<FamilyMember> newList) {
        if (newList.isEmpty()) {
            throw new UnsupportedOperationException("familyMemberEntries list cannot be empty!");
        }

        familyMemberEntries = newList;

        refreshTabs();
    }

    /**
     * The work is deferred rather than done here: invalidate leads to onDraw, where tabs are
     * rebuilt, and requestLayout lets onLayout recompute tabMaxWidth first.
     */
    public final void refreshTabs() {
        Timber.tag("FamilyMemberPicker").log(Log.VERBOSE, "Refresh tabs called");
        shouldRefreshTabs = true;
        invalidate();
        requestLayout();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The divisor leaves room for maxVisibleTabs tabs plus half a tab. The 24 subtracted
        // equals the 12 px left and right padding set in onDraw. Example: width 1080 and
        // maxVisibleTabs 3 give 1080 / 3.5 - 24 ≈ 284.6 px. Before the first layout the width is
        // 0, so the result is -24, not 0.
        tabMaxWidth = (1f / (((float) maxVisibleTabs) + 0.5f) * (float) getWidth()) - 24;
    }

    @SuppressLint("PrivateResource")
    public final void initAttributes(AttributeSet attrs) {
        // Runs before the attrs check, so pickers created in code also get no selection indicator.
        this.setSelectedTabIndicatorHeight(0);

        if (attrs == null) {
            return;
        }

        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FamilyMemberPicker);

        // Without attributes the defaults are no avatars, 3 visible tabs, and sizes of 0, which
        // setTabView treats as "keep the layout's own size".
        this.shouldDisplayAvatars = a.getBoolean(1, false);
        this.maxVisibleTabs = a.getInt(0, 3);
        this.tabTextSize = a.getDimension(3, 0);
        this.tabAvatarSize = a.getDimension(2, 0);
        // This value is used only for the diagnostic log below and is never stored.
        float maxWidth = a.getDimension(13, 0);
        // Logs diagnostic details when the max tab width is below 2000dp in pixels
        if (maxWidth < FormatUtils.dpToPx(getContext(), 2000)) {
            Resources resources = getContext().getResources();

            int screenWidth = resources.getDisplayMetrics().widthPixels;
            int screenHeight = resources.getDisplayMetrics().heightPixels;
            Timber.tag("FamilyMemberPicker")
                    .log(30, String.format("Dev technical - 20001,\ntab max width in pixel" +
                                    " - %s\n 2000dp in pixel - %s\nscreen width - %s\nscreen height - %s",
                            String.valueOf(maxWidth),
                            String.valueOf(FormatUtils.dpToPx(getContext(), 2000)),
                            String.valueOf(screenWidth),
                            String.valueOf(screenHeight)));
        }
        // Returns the TypedArray to the system pool, so it must come after the last read.
        a.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tabs are built during drawing, not when data arrives, so several refreshTabs calls
        // before a frame cause only one rebuild.
        if (shouldRefreshTabs) {

            Timber.tag("FamilyMemberPicker").log(Log.VERBOSE, "Changes detected");
            Timber.tag("FamilyMemberPicker").log(Log.VERBOSE, "Setting tabs");

            // With no members yet, the flag is cleared and nothing is built, so tabs appear only
            // after a later refreshTabs, which the members observer provides.
            if (familyMemberEntries == null || tabMaxWidth == 0) {
                shouldRefreshTabs = false;
                return;
            }

            // A rebuild replaces every tab, which also discards the previous custom views and
            // their click listeners.
            if (getTabCount() > 0) {
                removeAllTabs();
            }

            // The mode must be set before the loop, because setTabView reads getTabMode to decide
            // whether to force tabMaxWidth on each tab. The delayed scrollTo resets the scroll
            // position after the new tabs have been laid out.
            if (familyMemberEntries.size() > maxVisibleTabs) {
                setTabMode(MODE_SCROLLABLE);
                new Handler().postDelayed(() -> {
                    scrollTo(0, 0);
                }, 100);
            } else {
                setTabMode(TabLayout.MODE_FIXED);
            }

            // Tabs are added in list order, so tab index, list index and tabColors index stay
            // aligned for updateTabState and getTabAt.
            for (int i = 0; i < familyMemberEntries.size(); i++) {
                setTabView(i);
            }

            // TabLayout's first child holds the tab views, so this pads every tab, including ones
            // added earlier in this pass.
            ViewGroup tabStrip = (ViewGroup) this.getChildAt(0);
            // horizontal padding for each tab view
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View tabView = tabStrip.getChildAt(i);
                tabView.setPadding(12, 0, 12, 0);
            }
        }

        shouldRefreshTabs = false;
    }

    private void setTabView(int index) {
        FamilyMember familyMember = familyMemberEntries.get(index);
        // Inflated with attachToParent false because addTab attaches the view later through the
        // Tab's custom view.
        LinearTextItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.item_family_member, this, false, null
        );
        binding.setItem(familyMember);
        View tabView = binding.getRoot();

        // set avatar
        ImageView tabIcon = tabView.findViewById(R.id.tab_image);

        // load avatar from cache if exist
        Uri previewUri = TempFileCache.getPreviewUri(familyMember.memberId, getContext());
        // A cached preview image replaces the resource icon and drops its padding and background.
        // Without one, the member's iconResId is shown.
        if (previewUri == null) {
            tabIcon.setImageResource(familyMember.iconResId);
        } else {
            tabIcon.setImageURI(previewUri);
            tabIcon.setPadding(0, 0, 0, 0);
            tabIcon.setBackground(null);
        }

        tabIcon.setVisibility(shouldDisplayAvatars ? View.VISIBLE : View.GONE);

        // set tab colors identifier
        int tabColorStripeColor = tabColors[index];

        // update the tabView click listener when size == 1
        ImageView tabCheckBox = tabView.findViewById(R.id.tab_selection_control);
        // With a single member there is nothing to toggle: the checkbox is hidden, the tab fills
        // the width and clicks do nothing. This overrides the mode chosen in onDraw.
        if (familyMemberEntries.size() == 1) {
            tabCheckBox.setVisibility(GONE);
            setTabGravity(GRAVITY_FILL);
            setTabMode(MODE_FIXED);
            tabView.setOnClickListener(v -> {
            });
        } else {
            // Passing surpass true draws the current selected state without toggling it or
            // notifying the listener. Later clicks pass false.
            updateTabState(tabView, index, true);
            tabCheckBox.setColorFilter(tabColorStripeColor);
            tabView.setOnClickListener(v -> updateTabState(v, index, false));
        }

        // set tab stripe color identifier
        tabView.findViewById(R.id.tab_stripe_color).setBackgroundColor(tabColorStripeColor);

        // set tab title
        TextView tabTitle = tabView.findViewById(R.id.tab_title);

        if (tabTextSize != 0) {
            tabTitle.setTextSize(tabTextSize);
        }

        if (tabAvatarSize != 0) {
            tabIcon.getLayoutParams().width = (int) tabAvatarSize;
            tabIcon.getLayoutParams().height = (int) tabAvatarSize;
        }

        if (shouldDisableAdultMembers) {
            // Only when adult disabling is on, members with sexCode 5 or 6 are greyed out and
            // disabled. getEnabledFamilyMembersNames later skips them.
            boolean isMemberAdult = familyMember.sexCode == 6 || familyMember.sexCode == 5;
            if (isMemberAdult) {
                tabView.setEnabled(false);
                tabView.setAlpha(0.3f);
            }
        }

        // This takes effect only in scrollable mode, where it caps each tab at the width computed
        // in onLayout.
        if (getTabMode() == MODE_SCROLLABLE) {
            tabView.getLayoutParams().width = (int) tabMaxWidth;
        }

        TabLayout.Tab tab = this.newTab();
        tab.setCustomView(tabView);

        // the first added tab is selected
        this.addTab(tab, getTabCount() == 0);
    }

    /**
     * surpass true means refresh the display only. False means a user click, which flips selected
     * on the shared FamilyMember, marks hasChangedTabs and notifies the listener.
     */
    public final void updateTabState(View tabView, int index, boolean surpass) {
        // update the select state for passed tab view
        if (!surpass) {
            hasChangedTabs = true;
        }

        LinearLayout tabContainer = tabView.findViewById(R.id.tab_container);

        FamilyMember familyMember = familyMemberEntries.get(index);

        if (!surpass) {
            // Selection lives on the FamilyMember object, not on TabLayout's own selected tab, so
            // it survives a rebuild in onDraw.
            familyMember.selected = !familyMember.selected;
        }

        ImageView tabCheckBox = tabView.findViewById(R.id.tab_selection_control);
        tabCheckBox.setImageResource(familyMember.selected
                ? R.drawable.ic_tab_selection : R.drawable.ic_tab_un_selection);

        // set accessibility description
        TextView tabTitle = tabView.findViewById(R.id.tab_title);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getContext().getString(R.string.accessibility_item))
                .append(familyMember.firstName).append(", ")
                .append(familyMember.selected ? getContext().getString(R.string.accessibility_item_selected) : getContext().getString(R.string.accessibility_item_not_selected));

        // The description reads: accessibility prefix, first name, then the selected or
        // not-selected wording, so it must be rebuilt after each toggle.
        tabTitle.setContentDescription(stringBuilder);

        // notify the listener only on user interaction.
        if (!surpass && tabSelectedListener != null) {
            // Selecting fires onTabSelected and deselecting fires onTabUnselected, on the tab at
            // the same index. The Tab may differ from TabLayout's own current selection.
            if (familyMember.selected) {

                tabSelectedListener.onTabSelected(getTabAt(index));
            } else {
                tabSelectedListener.onTabUnselected(getTabAt(index));
            }
        }

        // Redraws the container half a second later so the new checkbox image shows.
        Handler handler = new Handler();
        Runnable switchRunnable = tabContainer::invalidate;
        handler.postDelayed(switchRunnable, 500);
    }

    @Override
    public final void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        // Keeps only the latest listener and does not call super. The listener therefore gets only
        // the checkbox toggles above, not TabLayout's own tab selection events.
        tabSelectedListener = listener;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.tabSelectedListener = null;

        // LiveData.removeObservers(owner) drops every observer tied to that owner on these four
        // sources, not only the ones this view added.
        if (viewModel != null) {
            viewModel.isLoading.removeObservers(lifecycleOwner);
            viewModel.isSaving.removeObservers(lifecycleOwner);
            viewModel.members.removeObservers(lifecycleOwner);
            viewModel.isReady.removeObservers(lifecycleOwner);
        }
    }

    /**
     * Returns the title text of each tab whose view is still enabled, in tab order. Tabs disabled
     * by the sexCode rule are left out. It is empty before the first build.
     */
    public ArrayList<String> getEnabledFamilyMembersNames() {
        ArrayList<String> familyMembersNames = new ArrayList<>();
        for (int i = 0; i < this.getTabCount(); i++) {
            View tabView = this.getTabAt(i).getCustomView();

            if (tabView.isEnabled()) {
                TextView tabTitle = tabView.findViewById(R.id.tab_title);
                familyMembersNames.add(tabTitle.getText().toString());
            }
        }
        return familyMembersNames;
    }
}
