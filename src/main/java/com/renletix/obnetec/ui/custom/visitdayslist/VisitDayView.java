/*
 * Draws and drives one expandable visit day. bind copies the day's texts into the header, turns
 * its dates into hour labels for the HourPicker and picks one of two display modes; the chosen
 * mode then sets the expanded field, which later clicks read and flip. Row clicks go through
 * handleClick to toggleExpanded, which reports the new state to the parent EvvaTroList. Hour taps
 * reach EvvaTroList.onHourSelected through HourClickListener. bind must run before any click or
 * getDate, because they read visitDay and parent.
 */
package com.renletix.obnetec.ui.custom.visitdayslist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.visitdayslist.hourpicker.HourClickListener;
import com.renletix.obnetec.ui.custom.visitdayslist.hourpicker.HourPicker;

import app.common2.FormatUtils;

import hours.HourAdapter;

import okhttp.tracing.ClickTrace;

import java.util.ArrayList;
import java.util.Date;

import evvatro.VisitDayBase;
import evvatro.VisitDaySelectable;
import evvatro.VisitDayWithLabel;

/**
 * One visit-day row: two header texts, an arrow, and an hour picker shown when expanded. A
 * VisitDaySelectable day sets isGalsalin; every other day is treated as a VisitDayWithLabel.
 */
public final class VisitDayView extends FrameLayout {

    public static final int DEFAULT_VALUE = 0;

    public VisitDayParent parent;

    public VisitDayBase visitDay;

    public TextView primaryText;
    public TextView secondaryText;
    public ImageView arrowIcon;
    public ConstraintLayout expandedContainer;
    public TextView noteText;
    public HourPicker hourPicker;

    /**
     * True when the bound day is a VisitDaySelectable; this chooses which of the two expand and
     * collapse routines is used.
     */
    public boolean isGalsalin;
    /**
     * Current expanded state. setGalsalinData and toggleExpanded assign it directly, while
     * setObnetecVisitDayExpanded updates it only when the value changes.
     */
    public boolean expanded;

    public VisitDayView(Context context) {
        super(context);
        initViews();
    }

    public VisitDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VisitDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        View           rootView        = LayoutInflater.from(getContext())
            .inflate(R.layout.item_visit_day, this, true);
        primaryText = rootView.findViewById(R.id.primary_text);
        secondaryText = rootView.findViewById(R.id.secondary_text);
        arrowIcon = rootView.findViewById(R.id.arrow_icon);
        expandedContainer = rootView.findViewById(R.id.expanded_container);
        noteText = rootView.findViewById(R.id.note_text);
        hourPicker = rootView.findViewById(R.id.hour_picker);
        // The picker starts hidden; a display mode shows it later when the day is expanded.
        hourPicker.setVisibility(GONE);
    }

    public final void bind(VisitDayBase visitDay, VisitDayParent parent) {
        this.visitDay = visitDay;
        this.parent = parent;
        this.isGalsalin = visitDay instanceof VisitDaySelectable;
        primaryText.setText(visitDay.name);
        secondaryText.setText(visitDay.description);
        // visible comes from the caller: EvvaTroList sets it false for a lone day, so a one-day
        // list never shows the arrow.
        arrowIcon.setVisibility(visitDay.visible ? View.VISIBLE : View.GONE);
        ArrayList<String> hoursList = new ArrayList<>();
        // Labels are built in the same order as visitDay.dates, so adapter position n maps back to
        // dates.get(n) in the listener below; for example, position 2 is the third date.
        for (Date date : visitDay.dates) {
            hoursList.add(FormatUtils.formatTime(date.getTime()));
        }
        // A picked hour is reported with its date. parent must be a EvvaTroList.
        HourPicker.OnHourSelectedListener hourSelectedListener =
            (view, position) -> ((EvvaTroList) parent).onHourSelected(this.visitDay.dates.get(position));
        hourPicker.setAdapter(new HourAdapter(hoursList,
            new HourClickListener(hourPicker, hourSelectedListener)));

        setOnClickListener(view -> handleClick(this, view));

        if (isGalsalin) {
            setGalsalinData((VisitDaySelectable) visitDay);
        } else {
            setObnetecData((VisitDayWithLabel) visitDay);
        }
    }


    /**
     * With isGalsalin, the state flips only when the arrow is shown, but parent is notified either
     * way. Otherwise this view only collapses itself; in the other branch it reports true without
     * changing its own state.
     */
    private void toggleExpanded() {
        if (isGalsalin) {
            if (visitDay.visible) {
                expanded = !expanded;
                setGalsalinVisitDayExpanded(expanded);
            }
            if (parent != null) {
                ((EvvaTroList) parent).onDayExpansionChanged(this, expanded);
            }
        } else {
            boolean newState;

            if (expanded && visitDay.visible) {
                setObnetecVisitDayExpanded(false);
                newState = false;
            } else {
                newState = true;
            }
            if (parent != null) {
                ((EvvaTroList) parent).onDayExpansionChanged(this, newState);
            }
        }
    }

    // Runs the toggle inside the click tracing enter/exit pair
    public static void handleClick(VisitDayView dayView, View view) {
        // exit is called on both the normal and the failing path, so every enter is paired with an
        // exit, and the throwable is rethrown unchanged.
        ClickTrace.enter(view);
        try {
            dayView.toggleExpanded();
            ClickTrace.exit();
        } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
        }
    }


    private void setGalsalinData(VisitDaySelectable visitDay) {
        expanded = visitDay.selected;
        setGalsalinVisitDayExpanded(expanded);
    }

    /**
     * Only shows or hides the hours and turns the arrow (0 degrees open, 180 closed, over 250 ms);
     * callers keep expanded in step themselves.
     */
    private void setGalsalinVisitDayExpanded(boolean visible) {
        if (visible) {
            hourPicker.setVisibility(VISIBLE);
            arrowIcon.animate().rotation(0).setDuration(250).start();
        } else {
            hourPicker.setVisibility(GONE);
            arrowIcon.animate().rotation(180).setDuration(250).start();
        }
    }

    /**
     * Only valid after bind, since visitDay is null before it.
     */
    public Date getDate() {
        return visitDay.date;
    }

    public interface VisitDayParent{
    }

    public void setObnetecVisitDayExpanded(boolean visible) {
        // A call with the current state does nothing. So the first bind of a day without dates
        // (expanded already false) leaves the views as inflated, with the picker hidden by
        // initViews.
        if (visible != expanded) {
            if (visible) {
                // The note area opens only when the label has text, so an empty label expands just
                // the hour list.
                if (noteText.getText() != null &&
                    noteText.getText().length() > 0) {
                    expandedContainer.setVisibility(VISIBLE);
                }
                hourPicker.setVisibility(VISIBLE);
                arrowIcon.animate().rotation(0).setDuration(250).start();
            } else {
                expandedContainer.setVisibility(GONE);
                hourPicker.setVisibility(GONE);
                arrowIcon.animate().rotation(180).setDuration(250).start();
            }
            expanded = visible;
        }
    }



    private void setObnetecData(VisitDayWithLabel visitDay) {
        // The label is set first because expanding checks noteText. A day with at least one date
        // starts expanded; for example, three dates give true.
        noteText.setText(visitDay.label);
        setObnetecVisitDayExpanded(visitDay.dates != null && visitDay.dates.size() > 0);
    }


}
