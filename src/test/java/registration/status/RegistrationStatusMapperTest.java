/*
 * Feeds RegistrationStatusMapper a PushNotificationResponse whose raw status code varies, with a
 * fixed device push id and entity id. It checks the MemberStatus status each code yields and that
 * the device push id carries over.
 */
package registration.status;

import static org.junit.Assert.assertEquals;

import member.push.model.PushNotificationResponse;
import member.status.MemberStatus;

import org.junit.Test;

/** Settings' push toggle: the push service's status code of a device becomes the member's registration status. */
public class RegistrationStatusMapperTest {

    private static MemberStatus map(String code) {
        PushNotificationResponse response = new PushNotificationResponse();
        response.statusRaw = code;
        response.devicePushId = "device-1";
        response.entityId = "T-1";
        return new RegistrationStatusMapper().apply(response);
    }

    @Test
    public void eachStatusCodeNamesWhoHoldsTheRegistrationAndAnUnknownOneIsAnError() {
        // "00" and "10" both give DEVICE_REGISTERED_OTHER, while a one-digit code such as "1"
        // gives ERROR.
        assertEquals(MemberStatus.Status.REGISTERED, map("100").status);
        assertEquals(MemberStatus.Status.USER_NOT_REGISTERED, map("11").status);
        assertEquals(MemberStatus.Status.USER_REGISTERED_OTHER, map("01").status);
        assertEquals(MemberStatus.Status.DEVICE_REGISTERED_OTHER, map("10").status);
        assertEquals(MemberStatus.Status.DEVICE_REGISTERED_OTHER, map("00").status);
        assertEquals(MemberStatus.Status.ERROR, map("1").status);
        assertEquals("device-1", map("100").devicePushId);
    }
}
