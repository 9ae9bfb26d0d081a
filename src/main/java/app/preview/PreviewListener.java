/*
 * Callbacks for a preview: retry, dismissal, and delivery of a ready preview file.
 */
package app.preview;

import com.renletix.obnetec.api.model.common.PreviewFile;

public interface PreviewListener {

  void onRetry();

  void onDismiss();

  void onPreviewReady(PreviewFile preview);

}
