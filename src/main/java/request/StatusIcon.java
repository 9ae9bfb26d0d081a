package request;

public enum StatusIcon {

    APPROVED(2131230996),
    /**
     * WAITING_FOR_APPROVAL and UNAPPROVED share the same icon resource.
     */
    WAITING_FOR_APPROVAL(2131231003),
    UNAPPROVED(2131231003),
    ERROR(2131231001);

    public final int iconResId;

    StatusIcon(int iconResId) {
        this.iconResId = iconResId;
    }
}
