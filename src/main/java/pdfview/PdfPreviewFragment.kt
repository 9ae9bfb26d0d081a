/*
 * Shows a PDF whose Uri arrives in the fragment arguments and lets the user approve or cancel it.
 * onActivityCreated copies the Uri into the attachment view model and then observes that model's
 * imageUri, which calls openPdf on the view bound in onViewCreated. Its other observed events
 * route to dialogs or to finishing. Approval notifies both view models and sets the activity
 * result to the pending Uri. Cancel finishes the activity without setting a result.
 */
package pdfview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import com.renletix.obnetec.ui.pdfview.BasicPdfView
import app.errordialog.ErrorDialogAction
import di.injection.ContentView
import javax.inject.Inject
import app.upload.AttachmentViewModel
import app.upload.UploadViewModel

/**
 * A class that displays an [Uri] as a PDF document.
 */
class PdfPreviewFragment : Fragment(), ContentView {

    companion object {
        const val EXTRA_URI = "EXTRA_URI"
    }

    /**
     * Scoped to the host activity, so every fragment of that activity using this class shares the
     * same instance and its finishEvent.
     */
    private val viewModel by activityViewModels<UploadViewModel> { viewModelFactory }
    /**
     * Scoped to this fragment; it holds the Uri being previewed.
     */
    val pdfViewModel by viewModels<AttachmentViewModel> { viewModelFactory }

    /**
     * Must be injected before either view model is first read, because both lazy delegates resolve
     * this factory on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var pdfView: BasicPdfView

    private lateinit var confirmView: RelativeLayout
    private lateinit var cancelView: LinearLayout

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Null arguments or a missing key both fall to the else branch and report an error that
        // exits the activity.
        if (arguments?.containsKey(EXTRA_URI) == true) {
            val args = arguments!!
            try {
                // A null stored value throws here, and the catch below reports it as an error.
                val uri = args.getParcelable<Uri>(EXTRA_URI)!!
                // Kept separately so that onClickSend can return it as the activity result.
                pdfViewModel.pendingUri = uri
                // The value is set before the observer is added, and LiveData delivers the latest
                // value once the observer becomes active, so the PDF still opens.
                pdfViewModel.imageUri.value = uri
            } catch (e: Exception) {
                pdfViewModel.handleError(
                    e,
                    ErrorDialogAction.EXIT_ACTIVITY
                )
            }
        } else {
            pdfViewModel.handleError(
                TechnicalException("Bundle must contain an extra Uri"),
                ErrorDialogAction.EXIT_ACTIVITY
            )
        }
        viewModel.finishEvent.observe(this) {
            FinishHandler.finish(activity, FinishHandler.FinishType.USER)
        }
        pdfViewModel.retryEvent.observe(this) {
            openRetryDialog(ResourcesRetryDialogProvider(this))
        }
        pdfViewModel.imageUri.observe(this) {
            openPdf(it)
        }
        pdfViewModel.shareEvent.observe(this) {
            openShareDialog(ResourcesShareDialogProvider(this), it)
        }
        pdfViewModel.closeEvent.observe(this) {
            this.closeDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pdf_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pdfView = view.findViewById<BasicPdfView>(R.id.pdfView)!!
        confirmView = view.findViewById<RelativeLayout>(R.id.confirm_send)!!
        cancelView = view.findViewById<LinearLayout>(R.id.cancel_action)!!
        confirmView.setOnClickListener(this@PdfPreviewFragment::onClickSend)
        cancelView.setOnClickListener {
            this@PdfPreviewFragment.requireActivity().finish()
        }
    }

    private fun openPdf(uri: Uri) {
        pdfView.open(uri)
    }

    /**
     * Tells the attachment model first, then returns the Uri, then signals the shared upload
     * model.
     */
    private fun onClickSend(source: View) {
        pdfViewModel.onApproveUpload()
        // The approved document goes back to the caller (request 104), which uploads it.
        requireActivity().setResult(android.app.Activity.RESULT_OK, android.content.Intent().setData(pdfViewModel.pendingUri))
        viewModel.onAttachmentPreviewReceived()
    }
}
