/*
 * Routes a document-preview outcome by kind. Kind 0 calls showEmpty and then showPreview on the
 * presenter's view with the file. Any other kind passes the value, as a Throwable, to the
 * presenter's handleError.
 */
package app.melvirel;

import com.renletix.obnetec.api.model.common.PreviewFile;

import io.reactivex.functions.Consumer;

/**
 * Result handler selected by kind. The callback must be a MelviRelPresenter.
 */
public final class PreviewResultConsumer implements Consumer {

    public final int kind;
    public final MelviRelContract.DownloadCallback view;

    public PreviewResultConsumer(MelviRelContract.DownloadCallback view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void accept(Object result) {
        switch (this.kind) {
            case 0:
                PreviewFile file = (PreviewFile) result;
                // The cast throws ClassCastException for any other DownloadCallback
                // implementation.
                MelviRelPresenter presenter = (MelviRelPresenter) view;
                presenter.view.showEmpty();
                presenter.view.showPreview(file);
                break;
            default:
                ((MelviRelPresenter) view).handleError((Throwable) result);
        }
    }
}
