/*
 * Shows working hours for a main service provider and, when the model has one, a substitute, each
 * as a card. On each card the first two hour rows sit in a collapsed table and the rest in an
 * expanded table that can be shown or hidden. bind subscribes to three LiveData values of
 * WorkingHoursViewModel: provider hours drive renderModel, which fills titles, icons and tables,
 * and the two expanded flags drive setMainExpanded and setSubstituteExpanded, which animate the
 * expanded tables in and out. Clicking the main card calls the view model, while clicking the
 * substitute card flips substituteExpanded directly, so both paths come back through the
 * observers. The observers are removed when the view leaves the window.
 */
package com.renletix.obnetec.ui.custom.expandableserviceprovider.serviceproviderworkinghours.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.renletix.obnetec.R;

import java.util.List;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.mobile.client.ui.common.view.utils.UiUtils;
import app.mobile.client.ui.services.provider.hours.model.ServiceProvider;
import app.mobile.client.ui.services.provider.hours.model.ServiceProviderHours;
import app.mobile.client.ui.services.provider.hours.model.WorkingHoursEntry;
import app.mobile.client.ui.services.provider.hours.viewmodel.WorkingHoursViewModel;
import app.mobile.client.databinding.WorkingHoursRowBinding;

public class ExpandableServiceProviderWorkingHoursView extends ConstraintLayout {

    /**
     * Number of leading hour rows kept in the always-visible collapsed table; rows beyond it go to
     * the expanded table.
     */
    private static final int LINES_IN_COLLAPSED_VIEW = 2;
    /**
     * Transition lengths in milliseconds; opening uses the longer one.
     */
    private static final long EXPAND_DURATION = 300L;
    private static final long COLLAPSE_DURATION = 200L;
    /**
     * Arrow rotation in degrees: 180 points it up when expanded, and 0 leaves it pointing down
     * when collapsed.
     */
    private static final float UP_ARROW_ROTATION = 180.0F;
    private static final float DOWN_ARROW_ROTATION = 0.0F;

    public ConstraintLayout mainProviderLayout;
    public TextView mainTitle;
    public TextView mainSubtitle;
    public ImageView mainIcon;
    public TextView mainMoreHours;
    public TextView mainHoursTitle;
    public TableLayout mainCollapsedTable;
    public TableLayout mainExpandedTable;
    public ImageView mainExpandIcon;

    public ConstraintLayout substituteLayout;
    public TextView substituteTitle;
    public TextView substituteSubtitle;
    public ImageView substituteIcon;
    public TextView substituteHoursTitle;
    public TableLayout substituteCollapsedTable;
    public TableLayout substituteExpandedTable;
    public ImageView substituteExpandIcon;
    public TextView substituteMoreHours;
    public Group substituteGroup;
    public Group mainHoursGroup;
    public TextView substituteDividerTitle;

    public WorkingHoursViewModel viewModel;
    public LifecycleOwner lifecycleOwner;
    public ServiceProviderHours providerModel;

    public ExpandableServiceProviderWorkingHoursView(Context context) {
        this(context, null);
    }

    public ExpandableServiceProviderWorkingHoursView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableServiceProviderWorkingHoursView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this view; both cards come from the same included layout, so
        // shared ids such as tv_provider_title are looked up inside each card's root to tell them
        // apart.
        View view = ViewGroup.inflate(getContext(), R.layout.layout_expandable_service_provider_working_hours, this);

        mainProviderLayout = view.findViewById(R.id.include_main_service_provider);
        mainTitle = mainProviderLayout.findViewById(R.id.tv_provider_title);
        mainSubtitle = mainProviderLayout.findViewById(R.id.tv_provider_subtitle);
        mainIcon = mainProviderLayout.findViewById(R.id.iv_provider_ic);
        mainMoreHours = mainProviderLayout.findViewById(R.id.tv_more_hours);
        mainExpandIcon = mainProviderLayout.findViewById(R.id.iv_expand_icon);
        // The hours group is looked up only in the main card; the substitute card has no matching
        // field, while substituteGroup below is found at the top level.
        mainHoursGroup = mainProviderLayout.findViewById(R.id.cg_service_provider_working_hours_views);

        ConstraintLayout mainTableContainer = mainProviderLayout.findViewById(R.id.include_service_provider_working_hours_table);
        mainCollapsedTable = mainTableContainer.findViewById(R.id.working_hours_table_collapsed);
        mainExpandedTable = mainTableContainer.findViewById(R.id.working_hours_table_expanded);
        mainHoursTitle = mainTableContainer.findViewById(R.id.working_hours_title);

        substituteLayout = view.findViewById(R.id.include_substitute_service_provider);
        substituteTitle = substituteLayout.findViewById(R.id.tv_provider_title);
        substituteSubtitle = substituteLayout.findViewById(R.id.tv_provider_subtitle);
        substituteIcon = substituteLayout.findViewById(R.id.iv_provider_ic);
        substituteExpandIcon = substituteLayout.findViewById(R.id.iv_expand_icon);
        substituteMoreHours = substituteLayout.findViewById(R.id.tv_more_hours);

        ConstraintLayout substituteTableContainer = substituteLayout.findViewById(R.id.include_service_provider_working_hours_table);
        substituteCollapsedTable = substituteTableContainer.findViewById(R.id.working_hours_table_collapsed);
        substituteExpandedTable = substituteTableContainer.findViewById(R.id.working_hours_table_expanded);
        substituteHoursTitle = substituteTableContainer.findViewById(R.id.working_hours_title);
        substituteGroup = view.findViewById(R.id.cg_substitute_service_provider);
        substituteDividerTitle = view.findViewById(R.id.tv_substitute_divider_title);

        // Both subtitles start with this badge style; renderModel overrides the colour and
        // background for disabled providers.
        setSubtitleStyle(mainSubtitle);
        setSubtitleStyle(substituteSubtitle);
    }

    /**
     * Styles a subtitle as a badge: white 12sp text on a purple rounded background, with 6dp of
     * horizontal padding converted to pixels.
     */
    private void setSubtitleStyle(TextView subtitle) {
        subtitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subtitle.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.purple_rounded_corners_rectangle, null));
        int px = (int) UiUtils.dpToPx(getContext(), 6);
        subtitle.setPadding(px, 0, px, 0);
    }

    /**
     * Must be called before the cards are clicked, since the click listeners read viewModel.
     * Observers are tied to lifecycleOwner, so they only receive values while it is at least
     * started, and each call adds a further set of observers.
     */
    public void bind(WorkingHoursViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        viewModel.getProviderHours().observe(this.lifecycleOwner, this::renderModel);
        viewModel.mainExpanded.observe(this.lifecycleOwner, this::setMainExpanded);
        viewModel.substituteExpanded.observe(this.lifecycleOwner, this::setSubstituteExpanded);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Guarded because bind may never have run, which leaves viewModel null. All three bound
        // values are handled here.
        if (viewModel != null) {
            // removeObservers(owner) drops every observer registered with that owner on these
            // values, not only this view's; after reattaching, bind must run again to resume
            // updates.
            viewModel.providerHours.removeObservers(lifecycleOwner);
            viewModel.mainExpanded.removeObservers(lifecycleOwner);
            viewModel.substituteExpanded.removeObservers(lifecycleOwner);
        }
    }

    public final void fillTables(TableLayout collapsedTable, TableLayout expandedTable, List<WorkingHoursEntry> workingHoursList) {
        // Clearing first lets renderModel run again on new data without duplicating rows.
        collapsedTable.removeAllViews();
        expandedTable.removeAllViews();
        // Adding 2 lines on collapsed table.
        int index = 0;
        // index carries over into the second loop, so with 5 entries rows 0 and 1 go to the
        // collapsed table and rows 2 to 4 go to the expanded one.
        for (; index < LINES_IN_COLLAPSED_VIEW && index < workingHoursList.size(); index++) {
            addHourRow(collapsedTable, workingHoursList.get(index));
        }
        // adding other lines in expanded table.
        if (workingHoursList.size() > LINES_IN_COLLAPSED_VIEW) {
            for (; index < workingHoursList.size(); index++) {
                addHourRow(expandedTable, workingHoursList.get(index));
            }
        } else {
            // With two or fewer entries nothing can expand, so the card's more-hours text and
            // arrow are hidden. View does not override equals, so any table other than the main
            // collapsed one is treated as the substitute card.
            if (collapsedTable.equals(mainCollapsedTable)) {
                mainMoreHours.setVisibility(GONE);
                mainExpandIcon.setVisibility(GONE);
            } else {
                substituteMoreHours.setVisibility(GONE);
                substituteExpandIcon.setVisibility(GONE);
            }
        }
    }

    public final void renderModel(ServiceProviderHours model) {
        providerModel = model;
        ServiceProvider mainProvider = providerModel.mainProvider;
        mainTitle.setText(mainProvider.getName());
        mainSubtitle.setText(mainProvider.getSubtitle());

        Drawable icon = getProviderIcon(mainProvider);
        mainIcon.setImageDrawable(icon);

        // A missing or empty list hides the hours views and sets no click listener, so the main
        // card cannot be toggled.
        if (providerModel.mainWorkingHours == null || providerModel.mainWorkingHours.isEmpty()) {
            mainCollapsedTable.setVisibility(GONE);
            mainHoursGroup.setVisibility(GONE);
            mainMoreHours.setVisibility(GONE);
            mainExpandIcon.setVisibility(GONE);
        } else {
            fillTables(mainCollapsedTable, mainExpandedTable, providerModel.mainWorkingHours);
            // The click is handed to the view model; the card changes only when mainExpanded is
            // observed with a new value.
            mainProviderLayout.setOnClickListener(v -> viewModel.onMainCardClicked());
        }

        // Disabled providers get grey text and a grey outlined subtitle badge in place of the
        // purple one set in the constructor; enabled ones only get the ghost white background.
        if (mainProvider.isEnabled()) {
            mainProviderLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.ghost_white, null));
        } else {
            mainTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.davy_grey, null));
            mainSubtitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.davy_grey, null));
            mainSubtitle.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.grey_stroke_rounded_corners_rectangle, null));
        }

        // Without a substitute, the substitute views are left exactly as they were.
        if (model.hasSubstitute) {
            ServiceProvider substituteProvider = providerModel.substituteProvider;
            substituteGroup.setVisibility(VISIBLE);
            substituteTitle.setText(substituteProvider.getName());
            substituteSubtitle.setText(substituteProvider.getSubtitle());

            icon = getProviderIcon(substituteProvider);
            substituteIcon.setImageDrawable(icon);

            substituteDividerTitle.setText(providerModel.substituteDividerTitleRes);
            substituteLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.ghost_white, null));
            substituteLayout.setOnClickListener(v -> {
                WorkingHoursViewModel currentViewModel = viewModel;
                // Clicks do nothing until substituteExpanded holds a value; otherwise the stored
                // value is inverted, for example false becomes true, and the observer then runs
                // setSubstituteExpanded.
                if (currentViewModel.substituteExpanded.getValue() != null) {
                    // Toggle the substitute expanded state
                    MutableLiveData<Boolean> expandedState = currentViewModel.substituteExpanded;
                    Boolean isExpanded = expandedState.getValue();
                    expandedState.setValue(!(isExpanded == null ? false : isExpanded));
                }
            });

            // The click listener set above stays in place even when this card has no hours.
            if (providerModel.substituteWorkingHours == null || providerModel.substituteWorkingHours.isEmpty()) {
                substituteCollapsedTable.setVisibility(GONE);
                substituteMoreHours.setVisibility(GONE);
                substituteExpandIcon.setVisibility(GONE);
            } else {
                fillTables(substituteCollapsedTable, substituteExpandedTable, providerModel.substituteWorkingHours);
            }

            if (substituteProvider.isEnabled()) {
                substituteLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.ghost_white, null));
            } else {
                substituteTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.davy_grey, null));
                substituteSubtitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.davy_grey, null));
                substituteSubtitle.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.grey_stroke_rounded_corners_rectangle, null));
            }
        }
    }

    public final void setMainExpanded(boolean expanded) {
        // beginDelayedTransition records the card's current state, so it has to come before the
        // visibility and rotation changes it animates; expanding runs over 300 ms and collapsing
        // over 200 ms.
        Transition tr = TransitionInflater.from(getContext()).inflateTransition(R.transition.info_card_toggle);
        tr.setDuration(expanded ? EXPAND_DURATION : COLLAPSE_DURATION);
        TransitionManager.beginDelayedTransition(mainProviderLayout, tr);
        mainExpandedTable.setVisibility(expanded ? VISIBLE : GONE);
        mainExpandIcon.setRotation(expanded ? UP_ARROW_ROTATION : DOWN_ARROW_ROTATION);
        // Along with the description on the more-hours text, the hours title announces the new
        // state to accessibility services.
        mainMoreHours.setContentDescription(
                expanded ? getContext().getString(R.string.content_description_expanded_extra_hours) : getContext().getString(R.string.content_description_collapsed_extra_hours));
        mainHoursTitle.announceForAccessibility(
                expanded ? getContext().getString(R.string.content_description_expanded_display) : getContext().getString(R.string.content_description_collapsed_display));
    }

    public final void setSubstituteExpanded(boolean expanded) {
        Transition tr = TransitionInflater.from(getContext()).inflateTransition(R.transition.info_card_toggle);
        tr.setDuration(expanded ? EXPAND_DURATION : COLLAPSE_DURATION);
        TransitionManager.beginDelayedTransition(substituteLayout, tr);
        substituteExpandedTable.setVisibility(expanded ? VISIBLE : GONE);
        substituteExpandIcon.setRotation(expanded ? UP_ARROW_ROTATION : DOWN_ARROW_ROTATION);
        // On this card the description goes on the arrow icon rather than on the more-hours text.
        substituteExpandIcon
                .setContentDescription(expanded ? getContext().getString(R.string.content_description_expanded_extra_hours) : getContext().getString(
                        R.string.content_description_collapsed_extra_hours));
        substituteHoursTitle.announceForAccessibility(
                expanded ? getContext().getString(R.string.content_description_expanded_display) : getContext().getString(R.string.content_description_collapsed_display));
    }

    public final void addHourRow(TableLayout tableLayout, WorkingHoursEntry workingHour) {
        // Inflated with no parent and not attached, then added to the table explicitly below.
        WorkingHoursRowBinding rowBinding = WorkingHoursRowBinding.inflate(LayoutInflater.from(getContext()), null, false);
        // Day and hours are trimmed and so must be non-null; a null note is passed through as
        // null.
        rowBinding.dayView.setText(workingHour.getDay().trim());
        rowBinding.hoursView.setText(workingHour.getHours().trim());
        String rawNote = workingHour.getNote();
        String note = rawNote != null ? rawNote.trim() : rawNote;
        rowBinding.noteView.setText(note);
        tableLayout.addView(rowBinding.getRoot());
    }

    public final Drawable getProviderIcon(ServiceProvider serviceProvider) {
        // -1 is never used as a drawable id, because each path either assigns a real id or returns
        // early.
        int icon = -1;
        // Returns null, which clears the icon in renderModel, when the gender is null or its
        // ordinal is neither 1 nor 2.
        if (serviceProvider.getGender() == null) {
            return null;
        }
        // Gender ordinal 1 is a man, 2 is a woman
        switch (serviceProvider.getGender().ordinal()) {
            // Ordinals follow the enum's declaration order, so reordering the gender constants
            // changes which icon is chosen; each case also picks a disabled variant for disabled
            // providers.
            case 1:
                icon = serviceProvider.isEnabled() ? R.drawable.ic_man_doctor_btn : R.drawable.ic_man_doctor_disabled_btn;
                break;
            case 2:
                icon = serviceProvider.isEnabled() ? R.drawable.ic_woman_doctor_btn : R.drawable.ic_woman_doctor_btn_disable;
                break;
            default:
                return null;
        }
        return ResourcesCompat.getDrawable(getResources(), icon, null);
    }
}
