package labresults;

/**
 * Constants of the lab results document download. Reading VERSION also loads this class, the
 * way the lab document mapper in doctors.ResultMapper does before it decodes a document.
 */
public final class LabResultsConstants {
    /** Version of the lab results document format the app decodes. */
    public static final int VERSION = 0;

    private LabResultsConstants() {
    }
}
