/*
 * Opens a PreviewFile in another app through an ACTION_VIEW intent whose uri comes from
 * FileProvider under the configured authority. Image and PDF files get their MIME type from string
 * resources. If starting the activity fails, a non-cancelable error dialog is shown once, but only
 * when the activity implements CustomDialogFragmentListener, and openFile returns false.
 */
package app.documents2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.common2.AppUtils;
import app.ui.dialog.ButtonConfig;
import app.ui.dialog.CustomDialogFragment;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.common.PreviewFile;

import java.io.File;

import timber.log.Timber;

public final class FilePreviewHelper {
	/** The FileProvider authority that files are shared under. */
	private String authority = "com.renletix.obnetec.fileprovider";

	public FilePreviewHelper() {
	}

	/**
	 * This must be called before openFile when files are shared under a different FileProvider
	 * authority, because getUriForFile throws IllegalArgumentException for an authority with no
	 * matching provider.
	 */
	public final void configure(String authority) {
		this.authority = authority;
	}

	public final boolean openFile(final Activity activity, final PreviewFile previewFile) {
		boolean result;

		File fileToShow = previewFile.getFile();

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		// This call is outside the try block, so a file outside the provider's configured paths
		// throws to the caller instead of returning false.
		Uri uri = FileProvider.getUriForFile(activity,
				this.authority, fileToShow);

		switch (previewFile.getFileType()) {
			case IMAGE:
				intent.setDataAndType(uri, activity.getString(R.string.preview_document_image_type));
				break;
			case PDF:
				intent.setDataAndType(uri, activity.getString(R.string.preview_document_pdf_type));
				break;
			default:
				break;
		}

		// The read grant lets the receiving app open the content uri, which it could not read
		// without permission.
		intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			activity.startActivity(intent);
			result = true;
		} catch (Exception e) {
			Timber.tag("ActivityHelper").log(20, "handleShowPreviewFileEvent: no app for opening this file type");

			// In case no app can open this type of files display a dialog, unless it is already shown
			if (activity instanceof CustomDialogFragment.CustomDialogFragmentListener) {
				FragmentActivity fragmentActivity = (AppCompatActivity) activity;
				FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
				// Looking up the fragment by its tag keeps a second failure from stacking a second
				// dialog while the first is still showing.
				if ((CustomDialogFragment) fragmentManager.findFragmentByTag("OPEN_PDF_FILE_ERROR_DIALOG_TAG") == null) {
					ButtonConfig buttonConfig = new ButtonConfig.ButtonConfigBuilder(R.string.approval).build();
					CustomDialogFragment.CustomDialogFragmentBuilder builder =
							new CustomDialogFragment.CustomDialogFragmentBuilder(fragmentActivity, "OPEN_PDF_FILE_ERROR_DIALOG_TAG");
					builder.setImageRes(R.drawable.ic_sad_face);
					builder.setMainTitle(R.string.file_preview_error_dialog);
					builder.setBody(R.string.file_preview_text);
					builder.setBlueButton(buttonConfig);
					CustomDialogFragment dialog = builder.build();
					// Back presses and outside taps don't dismiss the dialog, so the user must
					// press its button.
					dialog.setCancelable(false);
					dialog.show(fragmentManager, dialog.getRequestTag());
				}
			}
			result = false;
		}
		return result;
	}

	/**
	 * Hands the fixed number string to AppUtils.dialPhone for the given activity.
	 */
	public static void showErrorMessage(final Activity activity) {
		AppUtils.dialPhone(activity, "* 5550");
	}
}
