package approval;

import request.StatusIcon;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Manager for notifying listeners on approval status changes.
 */
public final class ApprovalManager {
    /**
     * setStatus keeps this field and statusSubject in step.
     */
    public static StatusIcon currentStatus = StatusIcon.UNAPPROVED;
    public static final BehaviorSubject<StatusIcon> statusSubject = BehaviorSubject.create();

    /**
     * Method to set the current approval status.
     * @param status current approval status.
     */
    public static void setStatus(StatusIcon status) {
        // The field is written before the relay emits, so subscribers that read currentStatus see
        // the new value.
        currentStatus = status;
        statusSubject.onNext(status);
    }

    /** The terms of use were accepted (APPROVED) or not (UNAPPROVED). */
    public static void setApproved(boolean approved) {
        setStatus(approved ? StatusIcon.APPROVED : StatusIcon.UNAPPROVED);
    }

    /**
     * Method called in order to update the current approval status.
     * @param hasError whether an error occurred.
     */
    public static void updateStatus(boolean hasError) {
        final StatusIcon WAITING_FOR_APPROVAL = StatusIcon.WAITING_FOR_APPROVAL,
                UNAPPROVED = StatusIcon.UNAPPROVED;

        // Branches on the position of the current status within StatusIcon.
        switch (ApprovalManager.currentStatus.ordinal()) {
            case 0:
                setStatus(
                        hasError
                                ? UNAPPROVED
                                : StatusIcon.APPROVED
                );
                break;
            case 2:
                setStatus(
                        hasError
                                ? UNAPPROVED
                                : WAITING_FOR_APPROVAL
                );
                break;
            case 3:
                setStatus(
                        hasError
                                ? StatusIcon.ERROR
                                : WAITING_FOR_APPROVAL
                );
                break;
            default:
                break;
        }
    }
}
