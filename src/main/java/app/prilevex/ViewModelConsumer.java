package app.prilevex;

import app.errordialog.ErrorDialogAction;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Kind 2 starts the loader when a load is subscribed; kinds 1 and 3 show a failed call's error. */
public final class ViewModelConsumer implements Consumer<Object> {
    public final ServiceRequestViewModel viewModel;
    public final int kind;

    public ViewModelConsumer(ServiceRequestViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 2) {
            viewModel.disposables.add((Disposable) value);
            viewModel.isUploadEnabled.setValue(Boolean.TRUE);
        } else {
            viewModel.handleError((Throwable) value, ErrorDialogAction.DISMISS_ONLY);
        }
    }
}
