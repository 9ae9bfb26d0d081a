/*
 * Consumes Rx results for the appointment view model. Selector 0 reads a pair and, depending on
 * its Boolean first element, either shows the waiting-list state or posts a general error. Other
 * selectors scan the member's remarks and set isRegistrationPending.
 */
package app.appointments3;

import app.common2.DateUtils;
import app.member4.MemberRemarks;
import app.member4.Remark;
import member.remarks.MemberRemarksFetcher;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import io.reactivex.functions.Consumer;

public final class RemarksConsumer implements Consumer {
    public final int selector;
    public final AppointmentSetupViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0: {
                AppointmentSetupViewModel viewModel = this.viewModel;
                kotlin.Pair eventPair = (kotlin.Pair) obj;
                Objects.requireNonNull(viewModel);
                // The first element is unboxed, so a null there throws NullPointerException. The
                // second element is never read.
                if (((Boolean) eventPair.getFirst()).booleanValue()) {
                    viewModel.waitingListState.setValue(Boolean.TRUE);
                } else {
                    viewModel.generalErrorEvent.setValue(null);
                }
                return;
            }
            default: {
                AppointmentSetupViewModel viewModel2 = this.viewModel;
                MemberRemarks memberRemarks = (MemberRemarks) obj;
                MemberRemarksFetcher remarksFetcher = viewModel2.resourceProvider;
                List<Remark> remarks = memberRemarks.remarks;
                // Starts as false, so an empty remarks list leaves registration marked as not
                // pending.
                boolean pending = false;
                Iterator<Remark> iterator = remarks.iterator();
                while (iterator.hasNext()) {
                    Remark remark = iterator.next();
                    // Only code 1918 is considered, and the first such remark that has not expired
                    // ends the scan.
                    if (remark.remarkCode == 1918) {
                        // a remark without an expiry date always counts
                        Date expiryDate = remark.remarkEndDate;
                        // The expiry is compared with server time from the fetcher, not the device
                        // clock. For example, an end date one day before now is not after now, so
                        // that remark is skipped and the scan continues.
                        if (expiryDate == null || DateUtils.isAfter(expiryDate, remarksFetcher.serverTimeHolder.now())) {
                            pending = true;
                            break;
                        }
                    }
                }
                // Written on every call, so a true value from an earlier emission is cleared when
                // no remark qualifies.
                viewModel2.isRegistrationPending = pending;
                return;
            }
        }
    }
    public RemarksConsumer(AppointmentSetupViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }
}
