/*
 * Shows a PDF preview. On a fresh start it reads the uri and title from the launching intent and
 * pushes the title into the view model's state and the uri into its uriEvent. Observers registered
 * afterwards then react to status, state and uri changes. Missing or null extras become a
 * technical error that exits the activity. Back presses are handed to the view model instead of
 * finishing directly.
 */
package com.renletix.obnetec.ui.pdfviewer.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.errordialog.ErrorDialogAction
import errordialog.ErrorDialogPresenter
import injection.HasFragmentInjector
import javax.inject.Inject
import pdfobservers.PdfStateObserver
import pdfobservers.PdfStatusObserver
import pdfobservers.PdfUriObserver
import pdfstate.PdfState
import app.upload.UploadViewModel

class PdfPreviewActivity : BaseActivity(), HasFragmentInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: ErrorDialogPresenter

    val viewModel : UploadViewModel by viewModels { viewModelFactory }

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {

        // Every error raised during this setup closes the activity rather than returning to an
        // earlier screen.
        val technicalErrorAction = ErrorDialogAction.EXIT_ACTIVITY

        setContentView(R.layout.layout_fragment_container)

        viewModel.start()

        if(savedInstanceState == null){
            if(intent.hasExtra(EXTRA_URI) && intent.hasExtra(EXTRA_TITLE)){

                try {
                    // createIntent accepts a null uri, which passes hasExtra but fails here; the
                    // catch below reports it as a technical error.
                    val uri = intent.extras!!.getParcelable<Uri>(EXTRA_URI)!!
                    val title = intent.extras!!.getString(EXTRA_TITLE)!!

                    // Set before the observers are attached; LiveData hands its latest value to an
                    // observer once it becomes active, so these values still reach the screen.
                    viewModel.state.value = PdfState(title = title)
                    viewModel.uriEvent.value = uri
                } catch (ex: Exception){
                    viewModel.handleError(ex, technicalErrorAction)
                }
            } else{
                viewModel.handleError(TechnicalException("Bundle must contain extra Uri and title"), technicalErrorAction)
            }
        }

        viewModel.statusLiveData.observe(this, PdfStatusObserver(this))
        viewModel.state.observe(this, PdfStateObserver(this))
        viewModel.uriEvent.observe(this, PdfUriObserver(this))
    }

    /**
     * Does not call super, so back never finishes the activity on its own; it only posts a null
     * value to finishEvent.
     */
    override fun onBackPressed() {
        viewModel.finishEvent.value = null
    }

    override fun androidInjector(): AndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }

    companion object{

        const val EXTRA_URI = "EXTRA_URI"
        const val EXTRA_TITLE = "EXTRA_TITLE"

        /**
         * A null uri still produces an intent, but the activity then fails at startup and exits
         * through the error dialog.
         */
        fun createIntent(context: Context, title: String, uri: Uri?) : Intent{

            val intent = Intent(context, PdfPreviewActivity::class.java)
            intent.putExtra(EXTRA_URI, uri)
            intent.putExtra(EXTRA_TITLE, title)

            return intent
        }
    }
}
