package share;

/**
 * What the member asked for with the lab results PDF: keep it on the device, or hand it to a share
 * target. The container's observer goes by the ordinal (SHARE = 1).
 */
public enum SaveAndShareAction {
    SAVE,
    SHARE
}
