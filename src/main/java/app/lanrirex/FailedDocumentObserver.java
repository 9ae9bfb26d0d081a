package app.lanrirex;

import androidx.lifecycle.Observer;

import app.member.selection.SelectionPresenterImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Told the id of a document that failed validation on save. The save loop has already marked the
 * entry (needsValidation), so the doc loader list is redrawn to show its error.
 */
public final class FailedDocumentObserver
  implements Observer {
  public final AppointmentFilesFragment fragment;

  public FailedDocumentObserver(AppointmentFilesFragment paramAppointmentFilesFragment) {
    fragment = paramAppointmentFilesFragment;
  }

  @Override
  public final void onChanged(Object paramT) {
      SelectionPresenterImpl localSelectionPresenterImpl = fragment.lanriRexPresenter;
      if (localSelectionPresenterImpl != null) {
          localSelectionPresenterImpl.view.refreshList();
          return;
      }
    Intrinsics.throwUninitializedPropertyAccessException("lanriRexPresenter");
    throw null;
  }
}
