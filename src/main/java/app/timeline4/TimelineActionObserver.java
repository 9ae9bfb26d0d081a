/*
 * Dispatches LiveData values to the timeline fragment, with one class serving several streams
 * through the type code fixed at construction. Codes 0 to 2 set the greeting and the shared view
 * model's button and confirmation state. Codes 3 and 4 feed the timeline view model and may reload
 * its tabs, 5 opens a doctor request screen, and every other code opens medication info for an
 * item. Each branch casts the value to the type its stream carries, so an observer built with the
 * wrong code fails with a ClassCastException on its first value.
 */
package app.timeline4;

import app.common.AlertDialogHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.detail2.DetailViewModel;
import app.detail2.TimelineViewModel;
import app.family4.FamilyMember;
import app.navigation3.CallbackActivity;
import app.navigation3.Destination;
import app.navigation3.NavigationManager;
import app.timeline.TimelineDoctorRequestModel;
import app.timeline.TimelineItem2;

import com.renletix.obnetec.ui.rensarel.views.RensaRelActivity;
import com.renletix.obnetec.ui.medications.info.MedicationsInfoActivity;
import com.renletix.obnetec.ui.viewdoctorrequestdetails.view.ViewDoctorRequestDetailsActivity;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Keeps only the code and its fragment; the fragment's binding, view models and navigation fields
 * must already be set when the first value arrives.
 */
public final class TimelineActionObserver implements Observer {
    public final int type;
    public final TimelineFragment owner;

    public TimelineActionObserver (final TimelineFragment obj, final int type) {
        this.type = type;
        this.owner = obj;
    }

    @Override
    public final void onChanged(final Object obj) {
        switch (this.type) {
            case 0: {
                final TimelineFragment fragment = this.owner;
                final String s = (String) obj;
                // The name is put into the greeting pattern under the Hebrew ("iw") locale; a null
                // name is formatted as the text "null".
                fragment.binding.setGreeting(String.format(new Locale("iw"), "שלום %s", s));
                break;
            }
            case 1: {
                final TimelineFragment owner = this.owner;
                // The value is unboxed, so a null value throws NullPointerException.
                final boolean booleanValue = (boolean) obj;
                owner.sharedViewModel.isButtonEnabled.setValue(booleanValue);
                break;
            }
            case 2: {
                final TimelineFragment fragment3 = this.owner;
                final Boolean b = (Boolean) obj;
                final DetailViewModel sharedViewModel = fragment3.sharedViewModel;
                sharedViewModel.canSubmit = b;
                final boolean eligible = sharedViewModel.isEligible();
                // Confirmation is false only when submitting is allowed but the model is not
                // eligible: canSubmit true with isEligible false gives false, while canSubmit
                // false gives true whatever isEligible returns.
                if (sharedViewModel.canSubmit && !eligible) {
                    sharedViewModel.updateConfirmed(false);
                } else {
                    sharedViewModel.updateConfirmed(true);
                }
                break;
            }
            case 3: {
                final TimelineFragment fragment4 = this.owner;
                final List<?> list = (List<?>) obj;
                final TimelineViewModel timelineViewModel = fragment4.timelineViewModel;
                // The list is stored with an unchecked cast, so element types are not checked
                // until the elements are read.
                timelineViewModel.appointments = (List<FamilyMember>) list;
                // Tabs reload only while shouldSync is set; otherwise the list is just kept in the
                // view model.
                if (timelineViewModel.shouldSync) {
                    timelineViewModel.loadTabs();
                    break;
                }
                break;
            }
            case 4: {
                final TimelineFragment fragment5 = this.owner;
                final Boolean collapsed = (Boolean) obj;
                final TimelineViewModel timelineViewModel2 = fragment5.timelineViewModel;
                Objects.requireNonNull(timelineViewModel2);
                timelineViewModel2.isCollapsed = collapsed;
                // Unlike the appointment list case, a collapse change always reloads the tabs.
                timelineViewModel2.loadTabs();
                break;
            }
            case 5: {
                final TimelineFragment fragment6 = this.owner;
                final TimelineDoctorRequestModel request = (TimelineDoctorRequestModel) obj;
                final int zeroValue = TimelineFragment.ZERO_VALUE;
                Objects.requireNonNull(fragment6);
                final int memberIdCode = request.getMemberIdCode();
                final String memberId = request.getMemberId();
                final String requestId = request.requestId;
                // A status code above zero opens the existing request through openDoctorRequest;
                // zero or below navigates to the edit screen, with 0 passed as the fourth argument
                // of createArguments.
                if (request.requestStatusCode > 0) {
                    final NavigationManager userInfo = fragment6.userInfo;
                    // The host activity must be a CallbackActivity, and requireActivity throws
                    // IllegalStateException if the fragment is not attached.
                    final CallbackActivity activity = (CallbackActivity) fragment6.requireActivity();
                    // requestId must be a decimal integer string; anything else, null included,
                    // throws NumberFormatException.
                    final int value = Integer.parseInt(requestId);
                    final boolean isRead = request.isRead();
                    final int statusCode = request.requestStatusCode;
                    final int defaultValue = ViewDoctorRequestDetailsActivity.DEFAULT_VALUE;
                    final Bundle bundle = AlertDialogHelper.createBundle("EXTRA_MEMBER_ID_CODE", memberIdCode, "EXTRA_MEMBER_ID", memberId);
                    bundle.putInt("EXTRA_REQUEST_ID", value);
                    bundle.putBoolean("EXTRA_IS_READ_STATE", isRead);
                    bundle.putInt("EXTRA_REQUEST_STATUS_CODE", statusCode);
                    userInfo.openDoctorRequest(activity, bundle);
                } else {
                    final NavigationManager navigationManager = fragment6.userInfo;
                    final CallbackActivity activity2 = (CallbackActivity) fragment6.requireActivity();
                    final Bundle arguments = RensaRelActivity.createArguments (
                            memberIdCode, memberId, Integer.parseInt(requestId), 0, request.isRead());
                    Objects.requireNonNull(navigationManager);
                    navigationManager.navigateTo(activity2, Destination.EDIT_DOCTOR_REQUESTS, arguments);
                    break;
                }
                break;
            }
            // Any code outside 0 to 5, negative ones included, lands here and treats the value as
            // a medication timeline item.
            default: {
                final TimelineFragment fragment7 = this.owner;
                final TimelineItem2 drugItem = (TimelineItem2) obj;
                final int zeroValue2 = TimelineFragment.ZERO_VALUE;
                final Context context = fragment7.getContext();
                final int defaultValue2 = MedicationsInfoActivity.DEFAULT_VALUE;
                final Intent intent = new Intent(context, MedicationsInfoActivity.class);
                final Bundle extras = new Bundle();
                extras.putParcelable("EXTRA_TIMELINE_DRUG", drugItem);
                intent.putExtras(extras);
                fragment7.startActivity(intent);
                break;
            }
        }
    }
}
