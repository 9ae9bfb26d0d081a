package navigation;

/**
 * What the document screens' file picker offers (AlvizoActivity, request 103): config holds the MIME types that the
 * picked file may have, the ones the activity's result handling takes (a PDF for preview, a JPEG or PNG for cropping).
 */
public final class Navigator {
    public final String[] config;

    public Navigator() {
        this.config = new String[]{"application/pdf", "image/jpeg", "image/png"};
    }
}
