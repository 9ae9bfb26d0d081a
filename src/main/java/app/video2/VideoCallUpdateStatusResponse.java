/*
 * Immutable value class for the result of a video call status update, holding an error code, a
 * message type, a message and an error flag. toString, equals and hashCode all use the same four
 * fields, so two responses with equal fields compare equal and hash alike.
 */
package app.video2;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCallUpdateStatusResponse {

    public final String errorCode;
    public final String message;
    public final String messageType;
    public final boolean isErroneous;

    public VideoCallUpdateStatusResponse(String errorCode, String messageType, String message, boolean isErroneous) {
        this.errorCode = errorCode;
        this.messageType = messageType;
        this.message = message;
        this.isErroneous = isErroneous;
    }

    /**
     * Null fields print as the text null, for example
     * VideoCallUpdateStatusResponse(errorCode=null, messageType=null, message=null,
     * isErroneous=false).
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("VideoCallUpdateStatusResponse(errorCode=");
        builder.append(this.errorCode);
        builder.append(", messageType=");
        builder.append(this.messageType);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", isErroneous=");
        builder.append(this.isErroneous);
        builder.append(')');
        return builder.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoCallUpdateStatusResponse)) {
            return false;
        }
        VideoCallUpdateStatusResponse videoCallUpdateStatusResponse = (VideoCallUpdateStatusResponse) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two responses that both have a null
        // errorCode still pass this check.
        if (!Intrinsics.areEqual(this.errorCode, videoCallUpdateStatusResponse.errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, videoCallUpdateStatusResponse.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, videoCallUpdateStatusResponse.message)) {
            return false;
        }
        return this.isErroneous == videoCallUpdateStatusResponse.isErroneous;
    }

    /**
     * Folds the fields as ((h(errorCode) * 31 + h(messageType)) * 31 + h(message)) * 31 + flag,
     * with null strings hashing to 0 and the flag counting as 1 or 0. For all-null strings this
     * gives 1 when erroneous and 0 otherwise. Larger values wrap on int overflow.
     */
    public int hashCode() {
        String errorCode = this.errorCode;
        int i = 0;
        int hashCode = (errorCode == null ? 0 : errorCode.hashCode()) * 31;
        String messageType = this.messageType;
        int hashCode2 = (hashCode + (messageType == null ? 0 : messageType.hashCode())) * 31;
        String message = this.message;
        if (message != null) {
            i = message.hashCode();
        }
        int i2 = (hashCode2 + i) * 31;
        boolean z = this.isErroneous;
        if (z) {
            z = true;
        }
        return i2 + (z ? 1 : 0);
    }
}
