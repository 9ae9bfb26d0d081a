package landevex;

/**
 * A click event's code, the third part of a click log id (module:screen:event:1611).
 */
public enum EventCode {
    ORDER_VIA_OBNETEC_PHARM("4641"),
    ORDER_VIA_SUPER_PHARM("4642");

    public final String code;

    EventCode(String code) {
        this.code = code;
    }
}
