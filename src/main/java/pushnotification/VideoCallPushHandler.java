/*
 * Holds a ConfigDefaults instance, checked for null at construction, in the public field
 * videoCallPushNotificationParser. The class has no other behaviour, so any use of that value
 * happens in callers that read the field.
 */
package pushnotification;

import app.config.ConfigDefaults;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoCallPushHandler {

    public final ConfigDefaults videoCallPushNotificationParser;

    static {
        new Companion(null);
    }

    public VideoCallPushHandler( ConfigDefaults videoCallPushNotificationParser) {
        Intrinsics.checkNotNullParameter(videoCallPushNotificationParser, "videoCallPushNotificationParser");
        this.videoCallPushNotificationParser = videoCallPushNotificationParser;
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
