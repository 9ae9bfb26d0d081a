/*
 * View model for an upload preview that holds a PdfState live value and two event objects, one for
 * a URI and one for finishing, and returns false from its StatusViewModel base's isStatusEnabled.
 */
package app.upload;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.StatusViewModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import livedata.SingleLiveEvent2;

import kotlin.Unit;

import pdfstate.PdfState;

public final class UploadViewModel
extends StatusViewModel {
    public final SingleLiveEvent2<Unit> finishEvent;
    public final MutableLiveData<PdfState> state;
    public final SingleLiveEvent2<Uri> uriEvent;

    public UploadViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.state = new MutableLiveData();
        this.finishEvent = new SingleLiveEvent2();
        this.uriEvent = new SingleLiveEvent2();
    }

    /** The previewed document was approved: the preview ends through finishEvent. */
    public final void onAttachmentPreviewReceived() {
        // Unit.INSTANCE is the payload because the event carries no data, so observers react only
        // to its arrival.
        this.finishEvent.setValue(Unit.INSTANCE);
    }

    @Override
    public boolean isStatusEnabled() {
        return false;
    }
}
