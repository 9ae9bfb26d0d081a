/*
 * Touch listener whose behaviour is picked by an index fixed at construction, with five shared
 * instances for indexes 0 to 4. Every branch of onTouch returns true. Whichever instance is
 * attached therefore consumes each touch event it receives, and the view's own touch handling does
 * not see it.
 */
package app.medication;

import android.view.MotionEvent;
import android.view.View;

import com.renletix.obnetec.ui.medications.info.MedicationsInfoActivity;
import com.renletix.obnetec.ui.melvirel.MelviRelActivity;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsActivity;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestActivity;

public final class ActivityTouchListener implements View.OnTouchListener {
    public static final ActivityTouchListener MEDICATIONS_INFO = new ActivityTouchListener(0);
    public static final ActivityTouchListener NONE = new ActivityTouchListener(1);
    public static final ActivityTouchListener SERVICES_AND_APPROVALS = new ActivityTouchListener(2);
    public static final ActivityTouchListener UPDATE_PERSONAL_DETAILS = new ActivityTouchListener(3);
    public static final ActivityTouchListener CREATE_EDIT_REFUND = new ActivityTouchListener(4);
    public final int index;
    public ActivityTouchListener(int index) {
        this.index = index;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Indexes 0, 2 and 3 each read a default constant from a different activity class, and
        // index 1 does nothing. Any index above 3, such as 4, takes the default branch.
        switch (index) {
            case 0:
                int medicationsInfoValue = MedicationsInfoActivity.DEFAULT_INT;
                return true;
            case 1:
                break;
            case 2:
                int servicesValue = MelviRelActivity.DEFAULT_VALUE;
                break;
            case 3:
                int updateDetailsValue = UpdatePersonalDetailsActivity.REQUEST_CODE_DEFAULT;
                return true;
            default:
                int refundValue = CreateEditRefundRequestActivity.DEFAULT_VALUE;
                return true;
        }
        return true;
    }
}
