package pdfview

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.renletix.obnetec.R
import java.util.WeakHashMap

/** Texts of the dialog that offers to show the PDF again, read from the fragment's resources. */
class ResourcesRetryDialogProvider(private val fragment: PdfPreviewFragment) {
    val message: String get() = fragment.getString(R.string.temporary_issue_please_try_again_later)
    val retryText: String get() = fragment.getString(R.string.try_again_text)
    val cancelText: String get() = fragment.getString(android.R.string.cancel)

    /** Retry shows the pending document again; cancel closes the dialog. */
    fun onRetry() {
        fragment.pdfViewModel.imageUri.value = fragment.pdfViewModel.pendingUri
    }

    fun onCancel() {
        fragment.pdfViewModel.closeEvent.value = null
    }
}

/** Title of the system share sheet, read from the fragment's resources. */
class ResourcesShareDialogProvider(private val fragment: PdfPreviewFragment) {
    val title: String get() = fragment.getString(R.string.abc_shareactionprovider_share_with)
}

/** The dialog each fragment shows, so closeDialog can dismiss it. */
private val shownDialogs = WeakHashMap<Fragment, Dialog>()

fun Fragment.openRetryDialog(provider: ResourcesRetryDialogProvider) {
    closeDialog()
    val dialog = AlertDialog.Builder(requireContext())
        .setMessage(provider.message)
        .setPositiveButton(provider.retryText) { _, _ -> provider.onRetry() }
        .setNegativeButton(provider.cancelText) { _, _ -> provider.onCancel() }
        .create()
    shownDialogs[this] = dialog
    dialog.show()
}

/** Hands the document to the system share sheet, with read access for the receiving app. */
fun Fragment.openShareDialog(provider: ResourcesShareDialogProvider, uri: Uri) {
    val send = Intent(Intent.ACTION_SEND)
        .setType("application/pdf")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(send, provider.title))
}

fun Fragment.closeDialog() {
    shownDialogs.remove(this)?.dismiss()
}
