package app.servicerequest;

import android.net.Uri;

import app.casework.ServiceRequest2;
import app.member.selection.SelectionNavigator;

/**
 * What the request screens (obligation, medicine approval, refund) call on their presenter: the
 * loading state, the loaded request, an attached file, the picked upload option, the send and the
 * result. The presenter also takes the document list's events, as its SelectionNavigator.
 */
public interface ServiceRequestView extends SelectionNavigator {
    void showToast(String message);

    void hideLoading();

    void setLoading(boolean loading);

    void showFile(Uri fileUri, boolean isImage);

    void showServiceRequest(ServiceRequest2 serviceRequest);

    void showSuccess();

    /**
     * Sends the form: the request text, the contact phone and, where the form has one, a date.
     */
    void showAlsaZaDialog(String text, String phone, String date);

    /**
     * The code of the upload option picked in the attachment sheet.
     */
    void onOptionSelected(int code);
}
