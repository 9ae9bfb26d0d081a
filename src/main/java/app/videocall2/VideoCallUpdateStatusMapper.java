/*
 * Turns a raw update-status response into a VideoCallUpdateStatusResponse carrying the message
 * code, type and text, plus a flag saying whether any of them has content. A missing messages
 * object makes all three null and the flag false.
 */
package app.videocall2;

import com.renletix.obnetec.api.videocall.waitingroom.model.Messages;
import com.renletix.obnetec.api.videocall.waitingroom.model.VideoCallUpdateStatusResponseRaw;

import app.video2.VideoCallUpdateStatusResponse;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class VideoCallUpdateStatusMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        VideoCallUpdateStatusResponseRaw responseRaw = (VideoCallUpdateStatusResponseRaw) obj;
        Intrinsics.checkNotNullParameter(responseRaw, "responseRaw");
        Messages messages = responseRaw.getMessages();
        String message = null;
        String code = messages != null ? messages.getCode() : null;
        String type = messages != null ? messages.getType() : null;
        boolean hasContent = false;
        if (messages != null) {
            message = messages.getMessage();
        }
        // Any non-empty field marks the response as carrying a message
        if (!(code == null || code.length() == 0) || !(type == null || type.length() == 0) || !(message == null || message.length() == 0)) {
            hasContent = true;
        }
        // Empty strings are passed through unchanged; only the flag treats them like null. For
        // example, code "" with type and message null gives false, while message "x" alone gives
        // true.
        return new VideoCallUpdateStatusResponse(code, type, message, hasContent);
    }
}
