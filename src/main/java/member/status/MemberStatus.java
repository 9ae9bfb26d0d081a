package member.status;

/**
 * The push-registration state of the member's device, as the push service reports it, with the
 * response's other fields. The status is changed in place once a registration or removal succeeds.
 */
public final class MemberStatus {
    public Status status;
    public final String devicePushId;
    public final String entityId;
    public final String platform;
    public final String statusString;

    public MemberStatus(Status status, String devicePushId, String entityId, String platform, String statusString) {
        this.status = status;
        this.devicePushId = devicePushId;
        this.entityId = entityId;
        this.platform = platform;
        this.statusString = statusString;
    }

    public enum Status {
        DEVICE_REGISTERED_OTHER,
        REGISTERED,
        USER_REGISTERED_OTHER,
        USER_NOT_REGISTERED,
        ERROR
    }

    @Override
    public String toString() {
        return "MemberStatus(status=" + status + ", devicePushId=" + devicePushId + ", entityId=" + entityId
                + ", platform=" + platform + ", statusString=" + statusString + ')';
    }
}
