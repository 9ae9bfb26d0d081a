/*
 * Lists two channel types, each carrying a string code in value. Defaults is an empty nested class
 * whose single instance is exposed as DEFAULTS.
 */
package appointment.model2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ChannelType {
    VIDEO_CALL("1"),
    DEEP_LINK("2");

    public static final Defaults DEFAULTS = new Defaults(null);
    public final String value;

    private ChannelType(String value) {
        this.value = value;

    }

    public static final class Defaults {
        public Defaults(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }


}
