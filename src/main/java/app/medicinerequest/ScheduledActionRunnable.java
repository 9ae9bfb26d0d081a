/*
 * Scrolls the fragment's scroll view to its bottom in two steps chosen by the type code. Type 0
 * only posts a type-1 instance to the scroll view, so the scroll runs in a later pass of the UI
 * message queue, after work already queued there. Any other type scrolls down at once.
 */
package app.medicinerequest;

import android.view.View;

public final class ScheduledActionRunnable implements Runnable {
    public final MedicineApprovalRequestFragment fragment;
    public final int type;

    @Override
    public final void run() {
        int type = this.type;
        MedicineApprovalRequestFragment medicineApprovalRequestFragment = this.fragment;
        switch (type) {
            case 0:
                medicineApprovalRequestFragment.scrollView.post(new ScheduledActionRunnable(medicineApprovalRequestFragment, 1));
                return;
            default:
                medicineApprovalRequestFragment.scrollView.fullScroll(View.FOCUS_DOWN);
                return;
        }
    }

    public ScheduledActionRunnable(MedicineApprovalRequestFragment medicineApprovalRequestFragment, int type) {
        this.type = type;
        this.fragment = medicineApprovalRequestFragment;
    }
}
