/*
 * Reports each posted document id to the fragment's DocumentUploadViewModel as a failed upload.
 */
package app.lanrirex;

import androidx.lifecycle.Observer;

import app.documents.DocumentUploadViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentErrorObserver
  implements Observer {
  public final AppointmentFilesFragment fragment;

  public DocumentErrorObserver(AppointmentFilesFragment paramAppointmentFilesFragment) {
    fragment = paramAppointmentFilesFragment;
  }

  @Override
  public final void onChanged(Object paramT) {
      String docId = (String) paramT;
      AppointmentFilesFragment.Companion companion = AppointmentFilesFragment.Companion;
      DocumentUploadViewModel localDocumentUploadViewModel = fragment.getViewModel();
      // A null id throws here, so onDocumentUploadFailed only ever receives a non-null id.
      Intrinsics.checkNotNullExpressionValue(docId, "it");
      localDocumentUploadViewModel.onDocumentUploadFailed(docId);
  }
}
