/*
 * Routes LiveData values to the timeline fragment, with the type code fixed at construction
 * choosing the branch. Code 0 switches between the results content and the item list, and 1 stores
 * the item map and applies the selected filter once. Code 2 stores a new filter and marks the list
 * for a scroll to the top, 3 and 4 open future appointment screens, 5 opens a test result, and
 * every other code opens a service guide destination for doctor details. Values are cast to the
 * type each stream carries.
 */
package app.timeline4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.appointment4.TimelineAppointment;
import app.appointment5.AppointmentSummary;
import app.detail2.DetailViewModel;
import app.detail2.TimelineViewModel;
import app.navigation3.CallbackActivity;
import app.navigation3.Destination;
import app.lormeren.DoctorDetails;
import app.timeline.TimelineAppointmentFutureModel;
import app.timeline.TimelineTestResultModel;
import app.timeline2.ToolbarFilterItem;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointments.future.ObnetecFutureAppointmentActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.galsalin.futureappointment.views.GalsalinFutureAppointmentActivity;

import java.util.Map;
import java.util.Objects;

/**
 * Keeps only the code and its fragment; each branch reads the fragment's fields at the moment a
 * value arrives.
 */
public final class TimelineLiveDataObserver implements Observer {
    public final int type;
    public final TimelineFragment owner;

    public TimelineLiveDataObserver (final TimelineFragment obj, final int type) {
        this.type = type;
        this.owner = obj;
    }

    @Override
    public final void onChanged(final Object obj) {
        switch (this.type) {
            case 0: {
                final TimelineFragment fragment = this.owner;
                final Boolean bool = (Boolean) obj;
                final int zeroValue = TimelineFragment.ZERO_VALUE;
                Objects.requireNonNull(fragment);
                // true shows the content group with the results image and title, hides the
                // recycler, scrolls to the top and clears isFetchingTabs; false swaps the image
                // and brings the recycler back. A null value throws on unboxing.
                if (bool) {
                    fragment.binding.resultsImage.setImageResource(R.drawable.ic_timeline_live_data_results_image);
                    fragment.getString(R.string.timeline_live_data_text_2);
                    fragment.titleText.setText(fragment.getString(R.string.timeline_live_data_text));
                    fragment.contentGroup.setVisibility(View.VISIBLE);
                    fragment.timelineRecycler.setVisibility(View.GONE);
                    fragment.scrollToTop();
                    fragment.timelineViewModel.isFetchingTabs.setValue(false);
                } else {
                    fragment.binding.resultsImage.setImageResource(R.drawable.ic_timeline_live_data_results_image_2);
                    fragment.contentGroup.setVisibility(View.GONE);
                    fragment.timelineRecycler.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                final TimelineFragment owner = this.owner;
                final Map<?, ?> map = (Map<?, ?>) obj;
                final DetailViewModel sharedViewModel = owner.sharedViewModel;
                // The map is stored raw, with no check of its key or value types.
                sharedViewModel.itemsByType = (Map) map;
                // Only the first map triggers selectFilter, applying the selected item once data
                // exists; later maps replace itemsByType without selecting again.
                if (!sharedViewModel.resultsReady) {
                    sharedViewModel.resultsReady = true;
                    sharedViewModel.selectFilter(sharedViewModel.selectedItem);
                    break;
                }
                break;
            }
            case 2: {
                final TimelineFragment fragment3 = this.owner;
                final ToolbarFilterItem filterItem = (ToolbarFilterItem) obj;
                final TimelineViewModel timelineViewModel = fragment3.timelineViewModel;
                // isExpanded tells TimelineStateObserver2 to scroll to the top when the next item
                // list arrives, and that observer clears it.
                timelineViewModel.isExpanded = true;
                timelineViewModel.stateMapper.currentFilter = filterItem;
                // The filter is stored whatever shouldSync is; only the reload depends on it.
                if (timelineViewModel.shouldSync) {
                    timelineViewModel.loadTabs();
                }
                break;
            }
            case 3: {
                final Fragment fragment4 = this.owner;
                final TimelineAppointmentFutureModel appointmentModel = (TimelineAppointmentFutureModel) obj;
                final int zeroValue2 = TimelineFragment.ZERO_VALUE;
                Objects.requireNonNull(fragment4);
                // Codes 3 and 4 take the same future appointment model but wrap it in different
                // types and open different screens under the same extra key, so the screen depends
                // on which stream the observer was attached to.
                final TimelineAppointment timelineAppointment = new TimelineAppointment(appointmentModel);
                // requireActivity throws IllegalStateException if the fragment is not attached.
                final FragmentActivity activity = fragment4.requireActivity();
                int defaultFlag = ObnetecFutureAppointmentActivity.DEFAULT_FLAG;
                final Intent intent = new Intent(activity, ObnetecFutureAppointmentActivity.class);
                intent.putExtra("EXTRA_FUTURE_APPOINTMENT_DATA", timelineAppointment);
                fragment4.startActivity(intent);
                break;
            }
            case 4: {
                final Fragment fragment5 = this.owner;
                final TimelineAppointmentFutureModel timelineAppointmentFutureModel = (TimelineAppointmentFutureModel) obj;
                final int zeroValue3 = TimelineFragment.ZERO_VALUE;
                Objects.requireNonNull(fragment5);
                final AppointmentSummary appointmentSummary = new AppointmentSummary(timelineAppointmentFutureModel);
                final FragmentActivity activity2 = fragment5.requireActivity();
                final int defaultFlags = GalsalinFutureAppointmentActivity.DEFAULT_FLAGS;
                final Intent intent2 = new Intent(activity2, GalsalinFutureAppointmentActivity.class);
                intent2.putExtra("EXTRA_FUTURE_APPOINTMENT_DATA", appointmentSummary);
                fragment5.startActivity(intent2);
                break;
            }
            case 5: {
                // The test result is handed to the fragment's static openItemScreen together with
                // the fragment.
                TimelineFragment.openItemScreen (
                        this.owner, (TimelineTestResultModel)obj);
                break;
            }
            default: {
                final TimelineFragment fragment6 = this.owner;
                final DoctorDetails doctorDetails = (DoctorDetails) obj;
                final int zeroValue4 = TimelineFragment.ZERO_VALUE;
                Objects.requireNonNull(fragment6);
                final Bundle bundle = new Bundle();
                // Member code and id come from the timeline view model's selected appointment, not
                // from the doctor details, so that appointment must be set before this value
                // arrives.
                bundle.putInt("EXTRA_MEMBER_ID_CODE", fragment6.timelineViewModel.selectedAppointment.getMemberIdCode());
                bundle.putString("EXTRA_MEMBER_ID", fragment6.timelineViewModel.selectedAppointment.getMemberId());
                bundle.putParcelable("b_facility_details", doctorDetails);
                // The destination is opened with the resource id R.id.navigate_with_request_2 as
                // its request; the host activity must be a CallbackActivity.
                fragment6.userInfo.navigateWithRequest((CallbackActivity)fragment6.requireActivity(), Destination.SERVICE_GUIDE_STRONG_NO_FAMILY_PICKER, R.id.navigate_with_request_2, bundle);
                break;
        }}
    }
}
