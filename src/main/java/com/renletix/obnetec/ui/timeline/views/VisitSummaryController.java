package com.renletix.obnetec.ui.timeline.views;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.renletix.obnetec.R;

import app.common2.ResourceHelper;
import app.ui.listeners.ClickDispatcher;

/**
 * Visit summary app bar of the timeline screen; reports back to its VisitSummaryListener.
 */
public final class VisitSummaryController {

    public final Activity activity;
    public final VisitSummaryListener listener;
    public final ResourceHelper resourceHelper;
    public final View filterContainer;
    public final View subtitleContainer;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * The filter views are looked up inside the app bar. A click on the filter reports to the
     * listener through ClickDispatcher.
     */
    public VisitSummaryController(Activity activity, AppBarLayout appBar, VisitSummaryListener listener, ResourceHelper resourceHelper) {
        this.activity = activity;
        this.listener = listener;
        this.resourceHelper = resourceHelper;
        this.filterContainer = appBar.findViewById(R.id.timeline_filter_container);
        this.subtitleContainer = appBar.findViewById(R.id.timeline_subtitle_container);
        this.titleView = appBar.findViewById(R.id.timeline_filter_title);
        this.subtitleView = appBar.findViewById(R.id.timeline_filter_subtitle);
        filterContainer.setOnClickListener(new ClickDispatcher(this, 6));
    }

    /**
     * Implemented by TimelineActivity; callers cast the listener back to it.
     */
    public interface VisitSummaryListener {

    }
}
