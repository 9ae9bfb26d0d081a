/*
 * Opens each emitted PreviewFile with the fragment's FilePreviewHelper, using the fragment's host
 * activity. If activityHelper is unassigned, a Kotlin uninitialized-property exception is thrown
 * and nothing is opened.
 */
package addfiles;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.api.model.common.PreviewFile;
import kotlin.jvm.internal.Intrinsics;
import app.documents2.FilePreviewHelper;

public final class PreviewObserver implements Observer {
	public final AddFilesFragment fragment;

  @Override
  public final void onChanged(Object t) {
    PreviewFile it = (PreviewFile) t;
    FilePreviewHelper activityHelper = fragment.activityHelper;
    if (activityHelper == null) {
			Intrinsics.throwUninitializedPropertyAccessException("activityHelper");
			throw null;
		}

    activityHelper.openFile(fragment.getHostActivity(), it);
  }

  public PreviewObserver(AddFilesFragment arg1) {
		fragment = arg1;
  }
}
