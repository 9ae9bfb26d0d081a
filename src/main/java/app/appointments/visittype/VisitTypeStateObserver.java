/*
 * Handles two LiveData streams for the visit type fragment. Kind 0 sends an expandable provider
 * click event each time the enabled state changes, whatever the Boolean value is. Any other kind
 * redraws the fragment from a VisitTypeScreen. Each title and list is shown only when non-empty,
 * the two lists go to the fragment's two adapters, and the provider flag toggles the provider
 * details panel and the top title style.
 */
package app.appointments.visittype;

import android.view.View;
import androidx.lifecycle.Observer;

import app.appointments.tracking.CalendarLogPaths;
import app.common2.AppUtils;

import java.util.List;
import java.util.Objects;

import visittype.model.VisitTypeScreen;
import visittype.model.VisitTypeUiEntity;

public final class VisitTypeStateObserver implements Observer {
    /**
     * 0 for the enabled state and any other value for screen descriptions. The fragment creates
     * one of each.
     */
    public final int kind;
    public final AppointmentVisitTypeFragment owner;

    public VisitTypeStateObserver(AppointmentVisitTypeFragment appointmentVisitTypeFragment, int kind) {
        this.kind = kind;
        this.owner = appointmentVisitTypeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                AppointmentVisitTypeFragment appointmentVisitTypeFragment = this.owner;
                Boolean bool = (Boolean) obj;
                // The Boolean is cast but not read, so only the change itself triggers the event.
                appointmentVisitTypeFragment.parentViewModel.sendCommonEvent(CalendarLogPaths.CalendarLogEvent.EXPANDABLE_PROVIDER_VISIT_TYPE_CLICK);
                return;
            default:
                AppointmentVisitTypeFragment appointmentVisitTypeFragment2 = this.owner;
                VisitTypeScreen visitTypeScreen = (VisitTypeScreen) obj;
                int i = AppointmentVisitTypeFragment.DEFAULT_INDEX;
                // Each section below is GONE when its text or list is empty and VISIBLE
                // otherwise.
                Objects.requireNonNull(appointmentVisitTypeFragment2);
                // Text is set only on the visible path, so a hidden view keeps its earlier text
                // until the next non-empty title arrives.
                if (AppUtils.isNullOrEmpty(visitTypeScreen.topTitle)) {
                    appointmentVisitTypeFragment2.titleView.setVisibility(View.GONE);
                } else {
                    appointmentVisitTypeFragment2.titleView.setText(visitTypeScreen.topTitle);
                    appointmentVisitTypeFragment2.titleView.setVisibility(View.VISIBLE);
                }
                if (AppUtils.isNullOrEmpty(visitTypeScreen.firstTitle)) {
                    appointmentVisitTypeFragment2.subtitleView.setVisibility(View.GONE);
                } else {
                    appointmentVisitTypeFragment2.subtitleView.setText(visitTypeScreen.firstTitle);
                    appointmentVisitTypeFragment2.subtitleView.setVisibility(View.VISIBLE);
                }
                List<VisitTypeUiEntity> firstList = visitTypeScreen.firstList;
                // A null or empty list hides the view without calling submitList, so the adapter
                // keeps its previous rows while hidden.
                if (firstList == null || firstList.isEmpty()) {
                    appointmentVisitTypeFragment2.visitTypeList.setVisibility(View.GONE);
                } else {
                    appointmentVisitTypeFragment2.visitTypeList.setVisibility(View.VISIBLE);
                    // submitList diffs against the current rows off the main thread and applies
                    // the changes when the diff is done.
                    appointmentVisitTypeFragment2.visitTypeAdapter.submitList(visitTypeScreen.firstList);
                }
                if (AppUtils.isNullOrEmpty(visitTypeScreen.secondTitle)) {
                    appointmentVisitTypeFragment2.commentView.setVisibility(View.GONE);
                } else {
                    appointmentVisitTypeFragment2.commentView.setText(visitTypeScreen.secondTitle);
                    appointmentVisitTypeFragment2.commentView.setVisibility(View.VISIBLE);
                }
                List<VisitTypeUiEntity> secondList = visitTypeScreen.secondList;
                if (secondList == null || secondList.isEmpty()) {
                    appointmentVisitTypeFragment2.instructionsList.setVisibility(View.GONE);
                } else {
                    appointmentVisitTypeFragment2.instructionsList.setVisibility(View.VISIBLE);
                    appointmentVisitTypeFragment2.otherVisitTypeAdapter.submitList(visitTypeScreen.secondList);
                }
                // With the provider panel shown, the title gets the smaller regular style. With
                // the panel hidden, it gets the larger semibold one.
                if (visitTypeScreen.showProviderDetails) {
                    appointmentVisitTypeFragment2.serviceProviderDetails.setVisibility(View.VISIBLE);
                    appointmentVisitTypeFragment2.updateTitleStyle(false);
                    return;
                } else {
                    appointmentVisitTypeFragment2.serviceProviderDetails.setVisibility(View.GONE);
                    appointmentVisitTypeFragment2.updateTitleStyle(true);
                    return;
                }
        }
    }
}
