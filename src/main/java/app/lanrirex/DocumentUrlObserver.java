package app.lanrirex;

import androidx.lifecycle.Observer;

import app.member.selection.SelectionPresenterImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each posted string to clearItemSelected. lanriRexPresenter must be assigned before the
 * first event, or the call throws.
 */
public final class DocumentUrlObserver
  implements Observer {
  public final AppointmentFilesFragment fragment;

  public DocumentUrlObserver(AppointmentFilesFragment paramAppointmentFilesFragment) {
    fragment = paramAppointmentFilesFragment;
  }

  @Override
  public final void onChanged(Object paramT) {
      SelectionPresenterImpl localSelectionPresenterImpl = fragment.lanriRexPresenter;
      if (localSelectionPresenterImpl != null) {
          localSelectionPresenterImpl.clearItemSelected((String) paramT);
          return;
      }
    Intrinsics.throwUninitializedPropertyAccessException("lanriRexPresenter");
    throw null;
  }
}
