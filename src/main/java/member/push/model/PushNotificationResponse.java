package member.push.model;

/**
 * The push service's answer for one member device: the registration status code ("100"
 * registered, "11" not registered, "01" and "00"/"10" registered elsewhere) and the device's
 * registration details.
 */
public final class PushNotificationResponse {
    public String statusRaw;
    public String devicePushId;
    public String entityId;
    public String platform;
    public String statusString;
}
