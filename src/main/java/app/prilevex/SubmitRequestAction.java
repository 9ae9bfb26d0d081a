/*
 * Builds a Completable source whose work depends on kind. Kind 0 hands the same emitter to a
 * CreateRequestAction built with the form data. Any other kind sends the form through the view
 * model's submitRequest, with an ErrorCallbackAdapter wrapping the emitter as the callback.
 */
package app.prilevex;

import app.bottomsheet.ValtaTroStage2Data;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/** Kind 0 creates the service request; kind 1 sends the form with it. */
public final class SubmitRequestAction implements CompletableOnSubscribe {
    public final ServiceRequestViewModel viewModel;
    public final ValtaTroStage2Data data;
    public final int kind;

    public SubmitRequestAction(ServiceRequestViewModel viewModel, ValtaTroStage2Data data, int kind) {
        this.viewModel = viewModel;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        // Only 0 is tested, so kind 1 and every other value take the submit path.
        if (kind == 0) {
            new CreateRequestAction(viewModel, data, 0).subscribe(emitter);
        } else {
            viewModel.submitRequest(data, new ErrorCallbackAdapter(emitter));
        }
    }
}
