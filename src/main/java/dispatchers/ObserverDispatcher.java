package dispatchers;

import android.view.View;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentsActivity;
import com.renletix.obnetec.ui.singlefamilymemberpicker.SingleFamilyMemberPickerFragment;

/**
 * Merged LiveData observer: the kind picks the screen the value belongs to, and target is that
 * screen. Kinds whose body is lost only receive the value (2, 19).
 */
public final class ObserverDispatcher implements Observer {
    public final Object target;
    public final int kind;

    public ObserverDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 3: {
                // true shows the loading mask and plays its animation; false hides it.
                AppointmentsActivity activity = (AppointmentsActivity) target;
                if (Boolean.TRUE.equals(value)) {
                    activity.contentContainer.setVisibility(View.VISIBLE);
                    activity.loadingAnimation.playAnimation();
                } else {
                    activity.hideLoading();
                }
                return;
            }
            case 20: {
                // The picker event reports that the default member stays selected.
                SingleFamilyMemberPickerFragment fragment = (SingleFamilyMemberPickerFragment) target;
                if (fragment.listener != null) {
                    fragment.listener.onDefaultMemberSelected();
                }
                return;
            }
            default:
                // Body lost: nothing in the screen tells what the value drives.
                return;
        }
    }
}
