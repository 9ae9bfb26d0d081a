package member.push.model;

/** A device, by its push id, with its push state. */
public final class ApiClient {
    public final String devicePushId;
    public final DocumentUploadViewModel pushStatus;

    public ApiClient(String devicePushId, DocumentUploadViewModel pushStatus) {
        this.devicePushId = devicePushId;
        this.pushStatus = pushStatus;
    }
}
