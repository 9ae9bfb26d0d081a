/*
 * Declares the model side of the screen: callback interfaces that callers pass into loading calls,
 * and operations to attach a view and listener, load pages, download or open documents, and clear
 * or renew subscriptions.
 */
package app.melvirel;

import app.casework.ProviderAppendixObligation;
import app.casework.ServiceItem;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.melvirel.ResponseMaxPayments;

/**
 * The loading callbacks receive a preview or an error. Implementations are also cast to concrete classes
 * such as MelviRelPresenter to reach their other members.
 */
public interface MelviRelContract {

    /**
     * Receives either the loaded page as a preview file or the failure.
     */
    interface PageCallback {
        void showPreview(PreviewFile file);

        void onError(Throwable e);
    }

    interface ViewCallback {
        void onError(Throwable e);
    }

    interface PresenterCallback {
    }

    interface DownloadCallback {
        void showPreview(PreviewFile file);

        void onError(Throwable e);
    }

    /**
     * Unlike the other callbacks, the success value here is a ResponseMaxPayments, not a preview
     * file.
     */
    interface ScaledPageCallback {
        void showPreview(ResponseMaxPayments payments);

        void onError(Throwable e);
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

    /**
     * The zoom ratio is a float, so fractional scales can be requested.
     */
    void loadScaledPage(float zoomRatio, ScaledPageCallback callback);

}
