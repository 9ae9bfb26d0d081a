/*
 * Copies each appointment screen state into the fragment's detail views. These are the visit
 * description, subsidiary details, date and hour text, the ways-of-arrival title and text, the
 * call button's visibility, and spoken descriptions for hour, date and ways of arrival. A state
 * whose details are null changes nothing. Every view is a late-initialised fragment field, so the
 * fragment must bind its views before the first state is delivered. An unbound view throws an
 * uninitialised-property exception naming that view.
 */
package app.appointments.future;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.appointment4.AppointmentDetails2;
import app.appointment4.AppointmentScreenState;
import kotlin.jvm.internal.Intrinsics;
import com.renletix.obnetec.R;

public final class AppointmentDetailsObserver implements Observer {
    /**
     * The fragment owns every view touched below; the observer reads those fields and calls
     * getString on it for formatted descriptions.
     */
    public final SubsidiaryFutureAppointmentsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        AppointmentScreenState state = (AppointmentScreenState) obj;
        SubsidiaryFutureAppointmentsFragment fragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(state, "it");
        AppointmentDetails2 details = state.details;
        // Null details leave every view as it was, including the visibility of the ways block and
        // the call button, so the previous state's content stays on screen.
        if (details != null) {
            String visitDescription = details.visitDescription;
            // Only the visit description gets an empty-text fallback. Subsidiary details, date and
            // hour are passed to setText exactly as given.
            if (visitDescription == null) {
                visitDescription = "";
            }
            TextView tvVisitDescription = fragment.descriptionView;
            if (tvVisitDescription == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvVisitDescription");
                throw null;
            }
            tvVisitDescription.setText(visitDescription);
            String subsidiaryDetails = details.subsidiaryDetails;
            TextView tvSubsidiaryDetails = fragment.subsidiaryDetailsView;
            if (tvSubsidiaryDetails == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvSubsidiaryDetails");
                throw null;
            }
            tvSubsidiaryDetails.setText(subsidiaryDetails);
            String date = details.date;
            TextView tvDate = fragment.dateView;
            if (tvDate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvDate");
                throw null;
            }
            tvDate.setText(date);
            String hour = details.hour;
            TextView tvHour = fragment.hourView;
            if (tvHour == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvHour");
                throw null;
            }
            tvHour.setText(hour);
            boolean showWaysOfArrival = state.showWaysOfArrival;
            String waysOfArrivals = state.waysOfArrivals;
            // This fallback applies to the shown text and to the content description further
            // down.
            if (waysOfArrivals == null) {
                waysOfArrivals = "";
            }
            // The ways title and text always share one visibility, taken from the
            // showWaysOfArrival flag. When the block is hidden, the text is also cleared.
            if (showWaysOfArrival) {
                TextView waysText = fragment.waysOfArrivalsTextView;
                if (waysText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvWaysOfArrivalText");
                    throw null;
                }
                waysText.setText(waysOfArrivals);
                View waysTitle = fragment.waysOfArrivalsTitleView;
                if (waysTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvWaysOfArrivalTitle");
                    throw null;
                }
                waysTitle.setVisibility(View.VISIBLE);
                // This is the same text view set just above, fetched again as a plain View to
                // change its visibility.
                View waysTextView = fragment.waysOfArrivalsTextView;
                if (waysTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvWaysOfArrivalText");
                    throw null;
                }
                waysTextView.setVisibility(View.VISIBLE);
            } else {
                TextView waysText = fragment.waysOfArrivalsTextView;
                if (waysText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvWaysOfArrivalText");
                    throw null;
                }
                waysText.setText("");
                View waysTitle = fragment.waysOfArrivalsTitleView;
                if (waysTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvWaysOfArrivalTitle");
                    throw null;
                }
                waysTitle.setVisibility(View.GONE);
                View waysTextView = fragment.waysOfArrivalsTextView;
                if (waysTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvWaysOfArrivalText");
                    throw null;
                }
                waysTextView.setVisibility(View.GONE);
            }
            boolean showCall = state.showCall;
            View ibCall = fragment.ibCall;
            if (ibCall == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ibCall");
                throw null;
            }
            // GONE rather than INVISIBLE, so a hidden call button also frees its space in the
            // layout.
            ibCall.setVisibility(showCall ? View.VISIBLE : View.GONE);
            // The hour and date are inserted into formatted string resources. The details were
            // already checked non-null above, so these not-null checks on the same state object
            // pass.
            Object[] hourArgs = new Object[1];
            AppointmentDetails2 hourDetails = state.details;
            Intrinsics.checkNotNull(hourDetails);
            hourArgs[0] = hourDetails.hour;
            String hourDescription = fragment.getString(R.string.appointment_hour_description, hourArgs);
            Intrinsics.checkNotNullExpressionValue(hourDescription, "getString(R.string.time_\u2026ppointmentDetails!!.hour)");
            Object[] dateArgs = new Object[1];
            AppointmentDetails2 dateDetails = state.details;
            Intrinsics.checkNotNull(dateDetails);
            dateArgs[0] = dateDetails.date;
            String dateDescription = fragment.getString(R.string.date_x, dateArgs);
            Intrinsics.checkNotNullExpressionValue(dateDescription, "getString(R.string.date_\u2026ppointmentDetails!!.date)");
            // The description is built and set even when the ways block is hidden. In that case
            // the view is GONE and accessibility services do not reach it.
            String waysDescription = fragment.getString(R.string.appointment_ways_description, waysOfArrivals);
            Intrinsics.checkNotNullExpressionValue(waysDescription, "getString(R.string.ways_\u2026_x, entry.waysOfArrivals)");
            View hourView = fragment.hourView;
            if (hourView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvHour");
                throw null;
            }
            // Each content description replaces the view's visible text for accessibility
            // services, so the hour, date and ways of arrival are announced through their resource
            // wording.
            hourView.setContentDescription(hourDescription);
            View dateView = fragment.dateView;
            if (dateView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvDate");
                throw null;
            }
            dateView.setContentDescription(dateDescription);
            View waysView = fragment.waysOfArrivalsTextView;
            if (waysView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvWaysOfArrivalText");
                throw null;
            }
            waysView.setContentDescription(waysDescription);
        }
    }

    public AppointmentDetailsObserver(SubsidiaryFutureAppointmentsFragment fragment) {
        this.fragment = fragment;
    }
}
