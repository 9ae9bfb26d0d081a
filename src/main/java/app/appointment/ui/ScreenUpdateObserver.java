/*
 * Updates the appointment screen from view-model events, with kind choosing one of six reactions.
 * They start the time-selection intro, track a calendar click, finish the activity, show the month
 * title, show or hide the visit-days container, or show a date-range description. The intro wires
 * up MotionTransitionListener and posts DelayedActionRunnable kind 1. The visit-days reaction
 * posts kind 0 once, guarded by the fragment's scrollToDaysPending flag.
 */
package app.appointment.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.common2.DensityUtils;
import app.appointments3.AppointmentDateRange;
import app.appointments3.ConsumeTouchListener;
import app.appointments.tracking.CalendarLogPaths;

/*
    Observer for updating the screen or specific UI elements based on view model events.
 */
public final class ScreenUpdateObserver implements Observer<Object> {
    public final AppointmentFragment owner;
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                AppointmentFragment owner = this.owner;
                // Adds 100 dp of bottom padding, converted to pixels, so the content can scroll
                // clear of the overlay.
                owner.contentLayout.setPadding(0, 0, 0, (int) DensityUtils.dpToPx(100.0F));
                // The listener is installed before the transition is started 3000 ms later, so its
                // completion is caught. Until then the scroll content is hidden from accessibility
                // and the container blocks touches.
                owner.motionLayout.setTransitionListener(new MotionTransitionListener(owner));
                owner.scrollView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                owner.iconImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                owner.containerLayout.setOnTouchListener(ConsumeTouchListener.timeSelectionSecondTouchBlocker);
                owner.tooltipView.setVisibility(View.VISIBLE);
                owner.motionLayout.postDelayed(new DelayedActionRunnable(owner, 1), 3000L);
                // Alpha is set to 0 before the animation starts, so the tooltip always fades in
                // from fully transparent to opaque.
                owner.tooltipView.setAlpha(0.0F);
                owner.tooltipView.animate().alpha(1.0F).setListener(new FadeInAnimatorListener(owner)).start();
                return;
            }
            case 1: {
                this.owner.appointmentViewModel.trackEvent(CalendarLogPaths.CalendarLogEvent.EXPANDABLE_PROVIDER_CALENDAR_CLICK);
                return;
            }
            case 2: {
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when this event arrives.
                this.owner.requireActivity().finish();
                return;
            }
            case 3: {
                Date date = (Date) obj;
                if (date != null) {
                    // The month name is formatted with the "iw" locale, so it appears in that
                    // language regardless of the device locale. A null date leaves the old title
                    // in place.
                    Locale locale = new Locale("iw");
                    String monthText = new SimpleDateFormat("MMMM yyyy", locale).format(date);
                    this.owner.monthTitle.setText(monthText);
                }
                return;
            }
            case 4: {
                AppointmentFragment owner = this.owner;
                Boolean visible = (Boolean) obj;
                if (visible != null && visible) {
                    owner.evvaTroContainer.setVisibility(View.VISIBLE);
                    // Showing fades the container in over 250 ms. Hiding sets alpha to 0 at once
                    // before GONE, so the next show starts its fade from transparent.
                    owner.evvaTroContainer.animate().alpha(1.0F).setDuration(250L);
                    // Scroll to the visit days only the first time they are shown
                    if (owner.scrollToDaysPending) {
                        owner.scrollToDaysPending = false;
                        // The 1000 ms delay gives the newly visible container time to lay out
                        // before DelayedActionRunnable kind 0 scrolls past the header.
                        owner.scrollView.postDelayed(new DelayedActionRunnable(owner, 0), 1000L);
                    }
                } else {
                    owner.evvaTroContainer.animate().alpha(0.0F).setDuration(0L);
                    owner.evvaTroContainer.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                // Every kind above 4 ends here and shows the range's description text.
                AppointmentDateRange dateRange = (AppointmentDateRange) obj;
                this.owner.dateRangeText.setText(dateRange.description);
                return;
            }
        }
    }

    public ScreenUpdateObserver(AppointmentFragment owner2, int kind) {
        this.kind = kind;
        this.owner = owner2;
    }
}
