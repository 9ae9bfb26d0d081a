package app.melvirel;

import app.casework.ProviderAppendixObligation;
import app.casework.ServiceItem;

/**
 * The nested callback interfaces declare no methods. Implementations cast them to concrete classes
 * such as MelviRelPresenter to reach their members.
 */
public interface MelviRelContract {

    interface PageCallback {
    }

    interface ViewCallback {
    }

    interface PresenterCallback {
    }

    interface DownloadCallback {
    }

    interface ScaledPageCallback {
    }

    interface ErrorHandler {
    }

    interface LoadingView {
    }

    interface DocumentView {
    }

    interface PreviewFileCallback {
    }

    interface ErrorCallback {
    }

    void attach(ResultCallback view, PresenterCallback listener);

    void loadPage(int pageNumber, PageCallback callback);

    void clear();

    void downloadFile(ProviderAppendixObligation item, DownloadCallback presenterListener);

    void setListener(ViewCallback viewListener);

    void openDocument(ServiceItem document, DownloadCallback presenterListener);

    void renewDisposables();

    void loadScaledPage(float zoomRatio, ScaledPageCallback callback);

}
