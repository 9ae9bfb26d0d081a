package app.upload;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import livedata.SingleLiveEvent2;

import kotlin.Unit;

/**
 * Holds the shown image URI and one-shot retry, share and close events.
 */
public final class AttachmentViewModel
extends BaseViewModel {
    public final SingleLiveEvent2<Unit> closeEvent;
    public final MutableLiveData<Uri> imageUri;
    /**
     * The constructor does not set pendingUri, so it stays null until assigned.
     */
    public Uri pendingUri;
    public final SingleLiveEvent2<Unit> retryEvent;
    public final SingleLiveEvent2<Uri> shareEvent;

    public AttachmentViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.retryEvent = new SingleLiveEvent2();
        this.imageUri = new MutableLiveData();
        this.shareEvent = new SingleLiveEvent2();
        this.closeEvent = new SingleLiveEvent2();
    }

    /**
     * The user approved the shown document. Without a pending URI there is nothing to send, and
     * the error closes the activity, as for share.
     */
    public final void onApproveUpload() {
        if (this.pendingUri == null) {
            handleError(new com.renletix.obnetec.ui.navigation.exceptions.TechnicalException("uri is null"), app.errordialog.ErrorDialogAction.EXIT_ACTIVITY);
        }
    }
}
