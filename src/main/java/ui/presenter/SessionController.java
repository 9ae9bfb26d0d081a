/*
 * Declares accessors for a Doctor data source, an error count and a title, plus back, close,
 * refresh and message callbacks.
 */
package ui.presenter;

import app.requests.Doctor;

public interface SessionController {
    Doctor getDataSource();

    int getErrorCount();

    String getTitle();

    void onBack();

    void onClose();

    void onRefresh();

    void showMessage(String str);

    void showWarning(String str);
}
