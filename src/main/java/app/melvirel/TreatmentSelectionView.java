/*
 * View side of the treatment selection screen, typed through PresenterView to a
 * TreatmentSelectionPresenterView. It covers progress and empty-state toggles, the title,
 * summaries, lists, categories, details and file previews, errors and messages, treatment updates
 * and closing. The default showDialog adapts two plain Runnables onto the listener-based
 * showDialog overload.
 */
package app.melvirel;

import android.content.DialogInterface;

import app.casework.Obligation;
import app.casework.ServiceRequest2;
import app.casework.ServiceRequestDetails;
import app.casework.TitledStatusWithCount;
import app.casework.TitledStatusWithFlags;
import app.ui.base.PresenterView;
import app.upload.UploadItem;

import com.renletix.obnetec.api.model.common.PreviewFile;

import java.util.List;

import ui.dialog2.DialogButton;

public interface TreatmentSelectionView extends PresenterView<TreatmentSelectionPresenterView> {

    void clearSelection();

    void showProgress();

    void showTitle(String title);

    void hideProgress();

    void showSummary(ServiceRequest2 serviceRequest);

    void showList(TitledStatusWithFlags titledStatus, List<UploadItem> uploadItems, boolean isRetry);

    void showCategory(TitledStatusWithCount status, List<UploadItem> uploadItems, ServiceRequestDetails request);

    void showDetails(ServiceRequestDetails details);

    void showPreview(PreviewFile file);

    void showDone();

    void showException(Throwable e);

    void showDialog( DialogButton.ButtonListener listener, DialogInterface.OnShowListener dialogShowListener);

    void showEmpty();

    void hideEmpty();

    void showMessage(int serviceRequestIdHistory, String id);

    void updateTreatment(ServiceRequestDetails request, Obligation treatment);

    void close();

    /**
     * Retry runs on the dialog's button; dispose runs when the dialog is cancelled instead.
     */
    default void showDialog(Runnable retry, Runnable dispose) {
        // The dialog is dismissed before retry runs. The show listener casts the shown
        // DialogInterface to android.app.Dialog, so the abstract overload must show an
        // android.app.Dialog or the cast throws ClassCastException.
        showDialog(dialog -> {
            dialog.dismiss();
            retry.run();
        }, shown -> ((android.app.Dialog) shown).setOnCancelListener(cancelled -> dispose.run()));
    }
}
