/*
 * Maps a push-registration response to a MemberStatus, which RxJava can use as a Function. It
 * turns the raw status code into a Status value and copies the device push id, entity id, platform
 * and status string unchanged.
 */
package registration.status;

import kotlin.jvm.internal.Intrinsics;
import member.status.MemberStatus;
import member.push.model.PushNotificationResponse;
import io.reactivex.functions.Function;

public final class RegistrationStatusMapper implements Function<PushNotificationResponse, MemberStatus> {
    @Override
    public MemberStatus apply(PushNotificationResponse statusRaw) {
        // A null response throws here. A response whose statusRaw is null throws
        // NullPointerException at the hashCode call.
        Intrinsics.checkNotNullParameter(statusRaw, "statusRaw");
        MemberStatus.Status status;
        String code = statusRaw.statusRaw;
        // Comparing hash codes first narrows the choice, and equals then confirms the exact
        // string. For example, "11" has hash 49*31+49 = 1568, passes the first three tests and
        // maps to USER_NOT_REGISTERED.
        int hashCode = code.hashCode();
        // 1536 is the hash of "00", 1537 of "01", 1567 of "10", 1568 of "11" and 48625 of "100".
        // Any other string, or a string that shares one of these hashes but differs, ends as
        // ERROR.
        if (hashCode != 1536) {
            if (hashCode != 1537) {
                if (hashCode != 1567) {
                    if (hashCode != 1568) {
                        if (hashCode == 48625 && code.equals("100")) {
                            status = MemberStatus.Status.REGISTERED;
                        } else {
                            status = MemberStatus.Status.ERROR;
                        }
                    } else if (code.equals("11")) {
                        status = MemberStatus.Status.USER_NOT_REGISTERED;
                    } else {
                        status = MemberStatus.Status.ERROR;
                    }
                } else if (code.equals("10")) {
                    // "10" and "00" both map to DEVICE_REGISTERED_OTHER.
                    status = MemberStatus.Status.DEVICE_REGISTERED_OTHER;
                } else {
                    status = MemberStatus.Status.ERROR;
                }
            } else if (code.equals("01")) {
                status = MemberStatus.Status.USER_REGISTERED_OTHER;
            } else {
                status = MemberStatus.Status.ERROR;
            }
        } else if (code.equals("00")) {
            status = MemberStatus.Status.DEVICE_REGISTERED_OTHER;
        } else {
            status = MemberStatus.Status.ERROR;
        }
        return new MemberStatus(status, statusRaw.devicePushId, statusRaw.entityId, statusRaw.platform, statusRaw.statusString);
    }
}
