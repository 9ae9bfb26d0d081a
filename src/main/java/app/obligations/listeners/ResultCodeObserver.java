/*
 * Routes an integer code from the observed data to one of three activity methods: 101 calls
 * checkCameraPermissionAndStart, 100 calls showGalleryDialog and 103 calls showFilePickerDialog.
 */
package app.obligations.listeners;

import androidx.lifecycle.Observer;

import app.clicklisteners.AlvizoActivity;

import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;

public final class ResultCodeObserver implements Observer<Integer> {
    public final ObligationRequestActivityV2 activity;

    public ResultCodeObserver(ObligationRequestActivityV2 obligationRequestActivityV2) {
        this.activity = obligationRequestActivityV2;
    }

    @Override
    public final void onChanged(Integer num) {
        AlvizoActivity alvizoActivity = this.activity;
        // The activity is used through its AlvizoActivity type; null and any other code pass
        // through all branches and do nothing.
        if (num != null && num.intValue() == 101) {
            alvizoActivity.checkCameraPermissionAndStart();
        } else if (num != null && num.intValue() == 100) {
            alvizoActivity.showGalleryDialog();
        } else if (num != null && num.intValue() == 103) {
            alvizoActivity.showFilePickerDialog();
        }
    }
}
