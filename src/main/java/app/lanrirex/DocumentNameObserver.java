package app.lanrirex;

import androidx.lifecycle.Observer;

import app.member.selection.SelectionPresenterImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pushes each posted name into the presenter's view. lanriRexPresenter must be assigned before
 * the first event, or the call throws.
 */
public final class DocumentNameObserver
  implements Observer {
  public final AppointmentFilesFragment fragment;

  public DocumentNameObserver(AppointmentFilesFragment paramAppointmentFilesFragment) {
    fragment = paramAppointmentFilesFragment;
  }

    @Override
    public final void onChanged(Object paramT) {
        SelectionPresenterImpl localSelectionPresenterImpl = fragment.lanriRexPresenter;
        if (localSelectionPresenterImpl != null) {
            localSelectionPresenterImpl.view.setLanriRexTitle((String) paramT);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("lanriRexPresenter");
        throw null;
    }
}
