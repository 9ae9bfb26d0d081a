/*
 * Actions the medication-info views call on their presenter: preview and guideline clicks,
 * leaving, error handling, analytics events, and the prescription and member identifiers.
 */
package app.medication;

import app.ui.base.Presenter;

import app.errordialog.ErrorDialogAction;

import app.landevex.ScreenCode;

public interface MedicationsInfoPresenter extends Presenter {
    void onPreviewClicked();

    int getPrescriptionId();

    void onLeave();

    String getMemberIdNumber();

    void handleError(Throwable throwable, ErrorDialogAction errorDialogAction);

    void trackEvent(String str);

    void onUsageGuidelinesClicked();

    void trackScreenEvent(ScreenCode screenCode);
}
