/*
 * Runs on each emission, ignoring the emitted value. If the fragment holds a referral sheet, it
 * posts a DismissSheetRunnable built from that sheet to the main thread with a 250 ms delay.
 */
package app.obligations.referral;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import app.accessory.stage2.DismissSheetRunnable;
import singleselect.SingleSelectionBottomSheet;

public final class SheetShowObserver implements Observer {
    public final ReferralDetailsFragment fragment;

    public SheetShowObserver(ReferralDetailsFragment referralDetailsFragment) {
        this.fragment = referralDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SingleSelectionBottomSheet referralSheet = this.fragment.referralSheet;
        // When no sheet has been stored yet, nothing is scheduled.
        if (referralSheet != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new DismissSheetRunnable(referralSheet, 1), 250L);
        }
    }
}
