/*
 * LiveData observer whose kind picks one of three reactions: kind 0 logs an eligibility click for
 * the current member, kind 1 turns a Boolean into either loading appointment setup or finishing
 * the screen, and any other kind writes a String into the primary button's underline text.
 * EligibilityFragment registers kinds 0, 1 and 2 on visitTypesEnabledState, loadingLiveData and
 * messageLiveData. The branches read views and view models that the fragment sets in onViewCreated
 * and onActivityCreated.
 */
package appointments.eligibility;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.common2.AppUtils;

import java.util.Objects;

import app.appointments.tracking.CalendarLogPaths;

import app.juniper.ConnectionStrength;

public final class ActionObserver implements Observer {

    public final int kind;
    public final EligibilityFragment fragment;

    @Override
    public void onChanged(@Nullable Object value) {
        switch (kind) {
            case 0:
                String memberId = fragment.appointmentsViewModel.sessionData.getMemberId();
                int memberIdCode = fragment.appointmentsViewModel.sessionData.getMemberIdCode();
                // Log event
                fragment.eligibilityViewModel.trackEvent(
                        !fragment.eligibilityViewModel.isEligible() ? CalendarLogPaths.CalendarLogEvent.EXPANDABLE_PROVIDER_ELIGIBILITY_CLICK
                        : CalendarLogPaths.CalendarLogEvent.EXPANDABLE_PROVIDER_ELIGIBILITY_CLICK_CODE25, memberIdCode, memberId);
                break;
            case 1:
                Boolean isLoading = (Boolean) value;
                Objects.requireNonNull(fragment);
                // A null value matches neither branch, so nothing happens; a non-Boolean value
                // fails the cast above.
                if (isLoading != null && isLoading) {
                    if (fragment.eligibilityViewModel.getConnectionStrength() == ConnectionStrength.STRONG) {
                        fragment.appointmentsViewModel.loadAppointmentSetup();
                    } else {
                        fragment.finishWithResult(EligibilityFragment.RESULT_BACK);
                    }
                } else if (isLoading != null) {
                    int statusCode = fragment.eligibilityViewModel.statusCode;
                    // Example: statusCode -111, the default when no result argument was given,
                    // finishes with RESULT_BACK (2); statusCode 5 finishes with 5.
                    fragment.finishWithResult(statusCode == EligibilityFragment.EXPLICIT_CANCELLATION_RETURN_CODE
                            ? EligibilityFragment.RESULT_BACK : statusCode);
                }
                break;
            default:
                String buttonText = (String) value;
                Objects.requireNonNull(fragment);
                if (!AppUtils.isNullOrEmpty(buttonText)) {
                    fragment.primaryButton.setUnderlineText(buttonText);
                }
                break;
        }
    }

    public ActionObserver(EligibilityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
