/*
 * Applies timeline LiveData values to the fragment, with the type code fixed at construction
 * choosing the branch. Code 0 switches between the results content and the item list, 1 refreshes
 * the item list, and 2 and 3 record bottom-view visibility and the current tab. Code 4 opens
 * SubsidiaryFutureAppointmentsActivity, 5 opens MelviRelActivity, and every other code opens
 * VisitSummaryActivity. The list case does the most: it refills the shared view model's entities,
 * keeps the current filter's test-result flag in step, creates or refreshes the adapter, and
 * consumes the isExpanded flag to scroll to the top.
 */
package app.timeline4;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.appointment4.AppointmentArgs;
import app.detail2.DetailViewModel;
import app.detail2.TimelineViewModel;
import app.family4.FamilyMember;
import app.casework.InteractionType;
import app.timeline.TimelineAppointmentFutureModel;
import app.timeline.TimelineAppointmentPreviousModel;
import app.timeline.TimelineRequestsAndApprovalsModel;
import app.timeline2.TimelineCategory;
import app.timeline2.TimelineTestResultEntity;
import app.timeline2.ToolbarFilterItem;
import app.timeline.adapter.TimelineAdapter;
import adapter.TimelineScrollListener;
import android.view.View;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointments.future.view.SubsidiaryFutureAppointmentsActivity;
import com.renletix.obnetec.ui.melvirel.MelviRelActivity;
import com.renletix.obnetec.ui.visitsummary.views.VisitSummaryActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Works on the same fragment as TimelineActionObserver and TimelineLiveDataObserver; the list case
 * creates the fragment's adapter and scroll listener on first use.
 */
public final class TimelineStateObserver2 implements Observer {
    public final int type;
    public final TimelineFragment owner;

    public TimelineStateObserver2 (final TimelineFragment obj, final int type) {
        this.type = type;
        this.owner = obj;
    }

    @Override
    public final void onChanged (final Object obj) {
        switch (this.type) {
            case 0: {
                final TimelineFragment fragment = owner;
                // true shows the content group with the second results image and text and hides
                // the recycler; false only swaps visibility back and leaves the image as it was. A
                // null value throws on unboxing.
                if ((Boolean) obj) {
                    fragment.binding.resultsImage.setImageResource(R.drawable.ic_timeline_live_data_results_image_2);
                    final String message = fragment.getString(R.string.timeline_live_data_text_2);
                    fragment.getString(R.string.timeline_live_data_text);
                    fragment.titleText.setText(message);
                    fragment.contentGroup.setVisibility(View.VISIBLE);
                    fragment.timelineRecycler.setVisibility(View.GONE);
                    fragment.scrollToTop();
                    fragment.timelineViewModel.isFetchingTabs.setValue(false);
                } else {
                    fragment.contentGroup.setVisibility(View.GONE);
                    fragment.timelineRecycler.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                final TimelineFragment fragment2 = this.owner;
                final List list = (List) obj;
                final DetailViewModel sharedViewModel = fragment2.sharedViewModel;
                // The entity list is cleared and refilled in place rather than replaced, so any
                // holder of the same list object sees the new items.
                sharedViewModel.entities.clear();
                sharedViewModel.entities.addAll(list);
                final ToolbarFilterItem filterItem = sharedViewModel.uiState.getValue();
                // With no current filter the message is left unchanged.
                if (filterItem != null) {
                    sharedViewModel.updateMessage(filterItem.typeFilterId);
                }
                List<?> iterator;
                {

                    // Counts only TimelineTestResultEntity elements: [result, appointment, result]
                    // keeps two, so boolean1 is true, while an empty list gives false.
                    final ArrayList entities = sharedViewModel.entities;
                    Intrinsics.checkNotNullParameter(entities, "entities");
                    final ArrayList<TimelineTestResultEntity> list2 = new ArrayList<TimelineTestResultEntity>();
                    for (Object t : entities) {
                        if (t instanceof TimelineTestResultEntity) {
                            list2.add((TimelineTestResultEntity)t);
                        }
                    }

                    iterator = list2;
                }

                final boolean boolean1 = iterator.size() > 0;
                final boolean specialItem = sharedViewModel.isTestResultFilter(sharedViewModel.selectedItem);
                final ToolbarFilterItem currentFilterItem = sharedViewModel.uiState.getValue();
                // hasTestResults is written and pendingState set only when the selected item is a
                // test-result filter and the flag actually changes, so repeated lists with the
                // same outcome do not notify pendingState again.
                if (specialItem && currentFilterItem != null && currentFilterItem.hasTestResults != boolean1) {
                    currentFilterItem.hasTestResults = boolean1;
                    sharedViewModel.pendingState.setValue(currentFilterItem);
                }
                final TimelineAdapter timelineAdapter = fragment2.timelineAdapter;
                // The first list builds the adapter with the appointment count (0 while
                // appointments is null) and attaches it; later lists reuse it, swap its items and
                // rebind every row through notifyDataSetChanged.
                if (timelineAdapter == null) {
                    final TimelineAdapter timelineAdapter2 =
                            fragment2.timelineAdapter = new TimelineAdapter(fragment2.getContext(), list, fragment2,
                                    fragment2.timelineViewModel.appointments == null ? 0 : fragment2.timelineViewModel.appointments.size());
                    fragment2.timelineRecycler.setAdapter(timelineAdapter2);
                } else {
                    Intrinsics.checkNotNullParameter(list, "items");
                    timelineAdapter.items = list;
                    timelineAdapter.notifyDataSetChanged();
                }
                final TimelineViewModel timelineViewModel = fragment2.timelineViewModel;
                // isExpanded is set by TimelineLiveDataObserver's filter case; the first list
                // after a filter change scrolls to the top and clears it, so later lists keep the
                // scroll position.
                if (timelineViewModel.isExpanded) {
                    timelineViewModel.isExpanded = false;
                    fragment2.scrollToTop();
                }
                // The button flag is turned off after every list.
                fragment2.sharedViewModel.isButtonEnabled.setValue(false);
                // The scroll listener is made once, with the fragment's layout manager, on the
                // first list.
                if (fragment2.scrollListener == null) {
                    fragment2.scrollListener = new TimelineScrollListener(fragment2, fragment2.layoutManager);
                    break;
                }
                break;
            }
            case 2: {
                final TimelineFragment timelineFragment = this.owner;
                final Boolean bottomViewVisible = (Boolean) obj;
                final int zeroValue = TimelineFragment.ZERO_VALUE;
                timelineFragment.setBottomViewVisible(bottomViewVisible);
                break;
            }
            case 3: {
                final TimelineFragment fragment3 = this.owner;
                final TimelineCategory currentTab = (TimelineCategory) obj;
                // Only the current tab is recorded; nothing is reloaded here.
                fragment3.timelineViewModel.currentTab = currentTab;
                break;
            }
            case 4: {
                final TimelineFragment fragment4 = this.owner;
                final TimelineAppointmentFutureModel appointmentModel = (TimelineAppointmentFutureModel) obj;
                final int zeroValue2 = TimelineFragment.ZERO_VALUE;
                Objects.requireNonNull(fragment4);
                final AppointmentArgs appointmentArgs = new AppointmentArgs(appointmentModel);
                final SubsidiaryFutureAppointmentsActivity.Companion companion = SubsidiaryFutureAppointmentsActivity.Companion;
                // requireContext throws IllegalStateException if the fragment is not attached.
                final Context requireContext = fragment4.requireContext();
                Objects.requireNonNull(companion);
                Intrinsics.checkNotNullParameter(requireContext, "context");
                final Intent intent = new Intent(requireContext, SubsidiaryFutureAppointmentsActivity.class);
                intent.putExtra("EXTRA_FUTURE_APPOINTMENT_DATA", appointmentArgs);
                fragment4.startActivity(intent);
                break;
            }
            case 5: {
                final TimelineFragment fragment5 = this.owner;
                final TimelineRequestsAndApprovalsModel requestModel = (TimelineRequestsAndApprovalsModel) obj;
                final int zeroValue3 = TimelineFragment.ZERO_VALUE;
                Objects.requireNonNull(fragment5);
                final InteractionType interactionType = requestModel.interactionType;
                final DetailViewModel sharedViewModel2 = fragment5.sharedViewModel;
                final String searchMemberId = requestModel.getMemberId();
                // Gender of the family member the request belongs to, -1 if not found
                final List<FamilyMember> familyMembers = sharedViewModel2.listItems.getValue();
                int gender = -1;
                // The first member whose memberId equals the request's member id decides: with
                // members A of sexCode 1 and B of sexCode 2, a request for B gives 2, while a null
                // or empty list or no match leaves -1.
                if (familyMembers != null && familyMembers.size() > 0) {
                    for (final FamilyMember familyMember2 : familyMembers) {
                        if (familyMember2.memberId.equals(searchMemberId)) {
                            gender = familyMember2.sexCode;
                            break;
                        }
                    }
                }
                final Context context = fragment5.getContext();
                final int memberIdCode = requestModel.getMemberIdCode();
                final String memberId = requestModel.getMemberId();
                final String interactionId = requestModel.interactionId;
                final boolean isRead = requestModel.isRead();
                final String requestStatusCode = requestModel.status;
                final int defaultValue = MelviRelActivity.DEFAULT_VALUE;
                final Intent intent2 = new Intent(context, MelviRelActivity.class);
                intent2.putExtra("EXTRA_MEMBER_ID_CODE", memberIdCode);
                intent2.putExtra("EXTRA_MEMBER_ID", memberId);
                // The interaction type is passed as its label, so interactionType must not be
                // null.
                intent2.putExtra("EXTRA_INTERACTION_TYPE", interactionType.label);
                intent2.putExtra("EXTRA_INTERACTION_ID", interactionId);
                intent2.putExtra("EXTRA_IS_READ_STATE", isRead);
                // The status is passed as a String here, while TimelineActionObserver's doctor
                // request case puts an int under the same key.
                intent2.putExtra("EXTRA_REQUEST_STATUS_CODE", requestStatusCode);
                intent2.putExtra("EXTRA_GENDER", gender);
                fragment5.startActivity(intent2);
                break;
            }
            default: {
                final TimelineFragment fragment6 = this.owner;
                final TimelineAppointmentPreviousModel previousAppointment = (TimelineAppointmentPreviousModel) obj;
                final String id = previousAppointment.getMemberId();

                // The member is looked up by the appointment's member id; if the lookup returns
                // null, the next field read throws.
                final FamilyMember familyMember = fragment6.timelineViewModel.findAppointmentById(id);
                final int memberIdCode = familyMember.memberIdCode;
                final int barColor = familyMember.barColor; // bar color

                final String memberId = familyMember.memberId;
                final String memberName = familyMember.firstName;

                final String objectType = previousAppointment.objectType;
                final String objectId = previousAppointment.objectId;
                final String employeeId = previousAppointment.employeeId;
                final String visitId = previousAppointment.appointmentId;
                final Context context2 = fragment6.getContext();
                // The filter comes from stateMapper.currentFilter, which
                // TimelineLiveDataObserver's filter case sets; it must be non-null when a previous
                // appointment is opened.
                final Integer filterId = fragment6.timelineViewModel.stateMapper.currentFilter.typeFilterId;
                final boolean isAdvertise = previousAppointment.isAdvertised;
                final int defaultValue2 = VisitSummaryActivity.DEFAULT_VALUE;
                // Member fields come from the family member found above and visit fields from the
                // appointment, all passed as extras to the summary screen.
                final Intent intent3 = new Intent(context2, VisitSummaryActivity.class);
                intent3.putExtra("ARG_MEMBER_ID_CODE", memberIdCode);
                intent3.putExtra("ARG_MEMBER_ID", memberId);
                intent3.putExtra("ARG_MEMBER_NAME", memberName);
                intent3.putExtra("ARG_MEMBER_BAR_COLOR", barColor);
                intent3.putExtra("ARG_VISIT_ID", visitId);
                intent3.putExtra("ARG_OBJECT_TYPE", objectType);
                intent3.putExtra("ARG_OBJECT_ID", objectId);
                intent3.putExtra("ARG_EMPLOYEE_ID", employeeId);
                intent3.putExtra("EXTRA_FILTER_ID", filterId);
                intent3.putExtra("ARG_IS_ADVERTISE", isAdvertise);
                fragment6.startActivity(intent3);
                break;
            }
        }
    }
}
