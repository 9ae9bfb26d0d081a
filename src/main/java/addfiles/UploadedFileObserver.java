/*
 * Builds a Doc from a (Uri, Boolean) pair. The Doc is keyed by the Uri's string form, has status
 * SHOULD_BE_UPLOADED and takes the Boolean as its third argument. It is stored in the view model's
 * docsMap, and then openUrlEvent is fired with the same key.
 */
package addfiles;

import android.net.Uri;

import androidx.lifecycle.Observer;

import model.doc.Doc;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.appointments.viewmodel.AddFilesViewModel;

import java.util.Map;

public final class UploadedFileObserver implements Observer {
	public final AddFilesFragment fragment;

  @Override
  public final void onChanged(Object t) {
    Pair eventPair = (Pair) t;
    AddFilesFragment addFilesFragment = fragment;
    AddFilesFragment.Companion companion = AddFilesFragment.companion;
    AddFilesViewModel viewModel = addFilesFragment.getViewModel();
    Uri uri = (Uri) eventPair.getFirst();
    boolean value = (Boolean) eventPair.getSecond();
    // String.valueOf turns a null Uri into the text null, so a null first element still produces a
    // key instead of throwing.
    String docId = String.valueOf(uri);
    Doc newDoc = new Doc(docId, "SHOULD_BE_UPLOADED", value);
    Map docsMap = viewModel.docsMap;
    if (docsMap == null) {
			Intrinsics.throwUninitializedPropertyAccessException("docsMap");
			throw null;
		}
    String newDocId = newDoc.docId;
    // put replaces any Doc already stored under the same Uri string, so a repeated Uri keeps only
    // the latest entry. The entry is stored before openUrlEvent fires below.
    docsMap.put(newDocId, newDoc);
    viewModel.openUrlEvent.setValue(docId);
  }

  public UploadedFileObserver(AddFilesFragment arg1) {
		fragment = arg1;
  }
}
