/*
 * Holds UNSET, set to 0 when the class loads; loading it also constructs a
 * DocumentUploadViewModel.
 */
package ads.identifier;

public final class AdvertisingIdConstants {
    public static final int UNSET;

    static {
        UNSET = 0;
        new DocumentUploadViewModel();
    }
}
