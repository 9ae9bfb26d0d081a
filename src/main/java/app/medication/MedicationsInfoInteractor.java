/*
 * Loads a preview file or customer data through callbacks, and cancels pending loads.
 */
package app.medication;

public interface MedicationsInfoInteractor {
    void loadPreviewFile(String str, PreviewCallback previewCallback);

    void cancelRequests();

    void loadCustomer(CustomerCallback customerCallback);

    public interface PreviewCallback {}

    public interface CustomerCallback {}
}
