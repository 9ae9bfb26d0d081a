/*
 * Associates each request status with a drawable resource id; WAITING_FOR_APPROVAL and UNAPPROVED
 * share one icon.
 */
package request;

import com.renletix.obnetec.R;

public enum StatusIcon {

    APPROVED(R.drawable.ic_status_icon_approved),
    WAITING_FOR_APPROVAL(R.drawable.ic_status_icon_waiting_for_approval),
    UNAPPROVED(R.drawable.ic_status_icon_waiting_for_approval),
    ERROR(R.drawable.ic_status_icon_error);

    public final int iconResId;

    StatusIcon(int iconResId) {
        this.iconResId = iconResId;
    }
}
