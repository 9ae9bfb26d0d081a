/*
 * Shows a service provider as a collapsible card. The summary row holds the avatar, title and
 * subtitle, with an expanded subtitle and three optional sections below it. The
 * SummaryStateHolder's isLoading flag is the expanded state. bindViewModel must supply that holder
 * and its lifecycle owner before any toggle, update or detach, and the model field must be set for
 * the updates to change anything. A click routed through onToggleClicked flips the flag, notifies
 * the holder's callback, starts an animated transition, then updates section visibility, the
 * spoken description and the arrow; getAvatar picks the provider icon and fills in the
 * accessibility text that updateContentDescription reads.
 */
package com.renletix.obnetec.ui.custom.expandableserviceprovider.serviceproviderdetails.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.renletix.obnetec.R;
import databinding.ScreenRootBinding;

import java.util.Locale;

import app.ui.observers.ObserverDispatcher;

import androidx.core.content.res.ResourcesCompat;

import serviceprovider.ExpandableServiceProviderDetailsEntry;
import serviceprovider.ServiceProviderDetailsTitleEntry;

import summary.SummaryStateHolder;

import okhttp.tracing.ClickTrace;

public class ExpandableServiceProviderDetailsView extends ConstraintLayout {
    public ImageView arrowView;
    public ScreenRootBinding binding;
    public ConstraintLayout section1Layout;
    public ConstraintLayout section2Layout;
    public ConstraintLayout section3Layout;
    public TableLayout detailsTable;
    public ConstraintLayout summaryLayout;
    /**
     * The collapse hint, spoken as the summary's action while expanded; collapsedDescription is
     * the expand hint, spoken while collapsed.
     */
    public String expandedDescription;
    public String collapsedDescription;

    /**
     * Set from outside. While it is null, updateVisibility only rotates the arrow,
     * updateContentDescription does nothing and getAvatar returns null.
     */
    public ExpandableServiceProviderDetailsEntry model;

    public TextView titleText;
    public LifecycleOwner lifecycleOwner;
    public SummaryStateHolder summaryStateHolder;
    /** The provider's title row at the top of the summary. */
    public Header headerView;
    /** The title entry the header shows: the one getAvatar last completed with its icon description. */
    public ServiceProviderDetailsTitleEntry headerModel;

    public ExpandableServiceProviderDetailsView(Context context) {
        this(context, null);
    }

    public ExpandableServiceProviderDetailsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ExpandableServiceProviderDetailsView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.binding = (ScreenRootBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_expandable_service_provider_details, this, true, null);
        this.collapsedDescription = getResources().getString(R.string.accessibility_expandable_content_expand);
        this.expandedDescription = getResources().getString(R.string.accessibility_expandable_content_collapse);
        this.arrowView = (ImageView) this.binding.root.findViewById(R.id.arrow_view);
        this.summaryLayout = (ConstraintLayout) this.binding.root.findViewById(R.id.summary_layout);
        this.section1Layout = (ConstraintLayout) this.binding.root.findViewById(R.id.section1_layout);
        this.section2Layout = (ConstraintLayout) this.binding.root.findViewById(R.id.section2_layout);
        this.section3Layout = (ConstraintLayout) this.binding.root.findViewById(R.id.section3_layout);
        this.titleText = (TextView) this.binding.root.findViewById(R.id.title_text_3);
        this.detailsTable = (TableLayout) this.binding.root.findViewById(R.id.top_navigation);
        // The summary's title line is a TextView created here and appended to summaryLayout; the
        // expanded subtitle reuses titleText from the inflated layout.
        TextView headerTitle = new TextView(context);
        this.summaryLayout.addView(headerTitle);
        this.headerView = new Header(headerTitle, this.titleText);
    }

    /**
     * The title row: the provider's avatar, title and subtitle on one line, and the expanded
     * subtitle in titleText.
     */
    public static final class Header {
        public final TextView titleView;
        public final TextView expandedView;

        public Header(TextView titleView, TextView expandedView) {
            this.titleView = titleView;
            this.expandedView = expandedView;
        }

        public final void setModel(ServiceProviderDetailsTitleEntry entry) {
            // A null entry leaves both views as they were.
            if (entry == null) {
                return;
            }
            String subtitle = entry.subtitle;
            // A missing or empty subtitle gives just the title. For title "Clinic" and subtitle
            // "North", the line reads "Clinic North".
            this.titleView.setText(subtitle == null || subtitle.isEmpty() ? entry.title : entry.title + " " + subtitle);
            // The icon sits at the start edge, which follows layout direction; a null icDoctor
            // clears it.
            this.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(entry.icDoctor, null, null, null);
            this.expandedView.setText(entry.subtitleExpanded);
        }
    }

    private void toggleExpanded(View view) {
        SummaryStateHolder summaryStateHolder = this.summaryStateHolder;
        // Flips the flag. The callback below receives the negation of isLoading() as read after
        // this set.
        summaryStateHolder.loading.setValue(!summaryStateHolder.isLoading());
        SummaryStateHolder.Callback loadingListener = summaryStateHolder.callback;
        if (loadingListener != null) {
            loadingListener.onResult(!summaryStateHolder.isLoading());
        }
        // The transition starts before any view changes so it can record the old state and animate
        // to the new one; changing visibility first would leave nothing to animate.
        Transition inflateTransition = TransitionInflater.from(view.getContext()).inflateTransition(R.transition.transition_expandable_service_provider_details_inflate_transition);
        // 300 ms when the card is now expanded, 200 ms when collapsing.
        inflateTransition.setDuration(this.summaryStateHolder.isLoading() ? 300 : 200);
        // Rooting the transition at the window's root view also animates views outside this card
        // that move as it resizes.
        TransitionManager.beginDelayedTransition((ViewGroup) getRootView(), inflateTransition);
        updateVisibility();
        updateContentDescription();
        this.arrowView.setRotation(this.summaryStateHolder.isLoading() ? 180.0f : 0.0f);
    }

    /**
     * A section is touched only if it has content, and empty sections keep their current
     * visibility. thirdSectionText and fourthSectionItems must not be null.
     */
    public final void updateVisibility() {
        // The arrow is turned 180 degrees when expanded and 0 when collapsed.
        this.arrowView.setRotation(this.summaryStateHolder.isLoading() ? 180.0f : 0.0f);
        if (this.model != null) {
            String subtitleExpanded = this.model.serviceProviderTitleEntry.subtitleExpanded;
            if (subtitleExpanded != null && subtitleExpanded.length() > 0) {
                // 0 is View.VISIBLE and 8 is View.GONE, so each filled section shows while
                // expanded and is removed from layout while collapsed.
                this.titleText.setVisibility(this.summaryStateHolder.isLoading() ? 0 : 8);
            }
            String sectionSpecializationText = this.model.sectionSpecializationText;
            if (sectionSpecializationText != null && sectionSpecializationText.length() > 0) {
                this.section1Layout.setVisibility(this.summaryStateHolder.isLoading() ? 0 : 8);
            }
            if (this.model.sectionAddressText.length() > 0) {
                this.section2Layout.setVisibility(this.summaryStateHolder.isLoading() ? View.VISIBLE : View.GONE);
            }
            if (!this.model.sectionProvidersMeansOfCommunicationList.isEmpty()) {
                this.section3Layout.setVisibility(this.summaryStateHolder.isLoading() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Example result: "<icon desc> <title> <subtitle> <expanded text>". providerIcContentDesc is
     * filled by getAvatar; while it has none (getAvatar has not run, or the type has no icon) it
     * formats as an empty string.
     */
    public final void updateContentDescription() {
        if (this.model != null) {
            View view = this.summaryLayout;
            Object[] objArr = new Object[4];
            // A null icon description and a null subtitle become empty strings. Collapsed, with
            // title "Clinic" and neither set, the result is " Clinic  " followed by the expand
            // hint.
            objArr[0] = this.model.serviceProviderTitleEntry.providerIcContentDesc == null ? "" : this.model.serviceProviderTitleEntry.providerIcContentDesc;
            objArr[1] = this.model.serviceProviderTitleEntry.title;
            objArr[2] = this.model.serviceProviderTitleEntry.subtitle == null ? "" : this.model.serviceProviderTitleEntry.subtitle;
            // While expanded, the summary is described with the collapse hint, which tells what a
            // click will do next.
            objArr[3] = this.summaryStateHolder.isLoading() ? this.expandedDescription : this.collapsedDescription;
            view.setContentDescription(String.format(Locale.getDefault(), "%s %s %s %s", objArr));
        }
    }

    public final void bindViewModel(SummaryStateHolder summaryStateHolder, LifecycleOwner owner) {
        this.summaryStateHolder = summaryStateHolder;
        this.lifecycleOwner = owner;
        // Registers this view, through an ObserverDispatcher, for the holder's state changes tied
        // to owner; onDetachedFromWindow removes them.
        summaryStateHolder.state.observe(owner, new ObserverDispatcher(this, 10));
    }

    // Also stores the matching icon description on the title entry.
    public Drawable getAvatar() {
        if (this.model != null) {
            // headerModel tracks the model's title entry on every call, even when no icon is
            // found.
            this.headerModel = this.model.serviceProviderTitleEntry;
            // The choice depends on the enum's declaration order. Ordinals 1 to 5 each map to one
            // drawable and one description, so reordering the constants changes the icons.
            int ordinal = this.model.serviceProviderTitleEntry.providerType.ordinal();
            if (ordinal == 1) {
                this.model.serviceProviderTitleEntry.providerIcContentDesc = getResources().getString(R.string.accessibility_service_provider_doctor_male);
                return ResourcesCompat.getDrawable(getResources(), R.drawable.ic_expandable_service_provider_details_2, null);
            } else if (ordinal == 2) {
                this.model.serviceProviderTitleEntry.providerIcContentDesc = getResources().getString(R.string.accessibility_service_provider_doctor_female);
                return ResourcesCompat.getDrawable(getResources(), R.drawable.ic_expandable_service_provider_details_5, null);
            } else if (ordinal == 3) {
                this.model.serviceProviderTitleEntry.providerIcContentDesc = getResources().getString(R.string.accessibility_service_provider_therapist_male);
                return ResourcesCompat.getDrawable(getResources(), R.drawable.ic_expandable_service_provider_details_4, null);
            } else if (ordinal == 4) {
                this.model.serviceProviderTitleEntry.providerIcContentDesc = getResources().getString(R.string.accessibility_service_provider_therapist_female);
                return ResourcesCompat.getDrawable(getResources(), R.drawable.ic_expandable_service_provider_details_3, null);
            } else if (ordinal != 5) {
                // Ordinal 0, or any ordinal above 5, returns no icon and leaves
                // providerIcContentDesc at its earlier value, which may be null.
                return null;
            } else {
                this.model.serviceProviderTitleEntry.providerIcContentDesc = getResources().getString(R.string.accessibility_service_provider_clinic);
                return ResourcesCompat.getDrawable(getResources(), R.drawable.ic_expandable_service_provider_details, null);
            }
        }
        return null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // removeObservers drops every observer of state tied to lifecycleOwner, not only the one
        // added in bindViewModel.
        this.summaryStateHolder.state.removeObservers(this.lifecycleOwner);
    }

    public static void onToggleClicked(ExpandableServiceProviderDetailsView view, View clickedView) {
        // Each click is wrapped in the trace's enter and exit. exit runs on both the normal and
        // the throwing path, and the throwable is rethrown unchanged.
        ClickTrace.enter(clickedView);
        try {
            view.toggleExpanded(clickedView);
            ClickTrace.exit();
            return;
        } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
        }
    }
}
