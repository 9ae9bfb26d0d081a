/*
 * Lets a member pick a doctor through a SearchDoctorViewModel, launched from an Intent built by
 * newIntent that carries a member id string and an integer code. onCreate starts the view model
 * and then either forwards both extras to it or, when one is absent, reports a technical error
 * that ends the activity. onPostCreateSetup inflates the layout, creates the dialog controller and
 * attaches one observer per LiveData. Fragments are swapped into the container through
 * replaceFragment.
 */
package com.renletix.obnetec.ui.change_associated_doctor.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.searchdoctor.SearchDoctorViewModel
import app.doctor3.DoctorDetailsNavigator
import app.doctor3.DoctorErrorObserver
import app.doctor3.DoctorSearchResultNavigator
import app.doctor3.DoctorToolbarObserver
import app.doctor3.FinishOnResultObserver
import app.doctor3.LoaderVisibilityObserver
import app.doctor3.SearchDoctorNavigator
import app.doctor3.SearchResultObserver
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.dialog.DialogVisibilityController
import app.errordialog.ErrorDialogAction
import errordialog.ErrorDialogPresenter
import javax.inject.Inject
import timber.log.Timber
import app.navigation3.CallbackActivity
import dagger.android.support.HasSupportFragmentInjector

class ChangeBrireRaActivity : CallbackActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorDialogPresenter: ErrorDialogPresenter

    /**
     * Not injected: it is assigned in onPostCreateSetup, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogVisibilityController: DialogVisibilityController

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector

    val viewModel: SearchDoctorViewModel by viewModels {
        viewModelFactory
    }

    companion object {

        private const val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"
        private const val EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE"
        /**
         * onCreate rejects an Intent that lacks either key, so this builder, which always sets
         * both, is the way to launch the screen.
         */
        fun newIntent(context: Context, memberId: String, memberIdCode: Int): Intent {
            return Intent(context, ChangeBrireRaActivity::class.java)
                    .apply {
                        putExtra(EXTRA_MEMBER_ID, memberId)
                        putExtra(EXTRA_MEMBER_ID_CODE, memberIdCode)
                    }
        }
    }

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_navigation)

        findViewById<Toolbar>(R.id.toolbar)
        dialogVisibilityController = DialogVisibilityController(this)

        setObservers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is started before the extras are checked, so the error path below also
        // reports through a started view model.
        viewModel.start()

        // A missing key on either side takes the error path, and the early return keeps
        // viewModel.onCreate from running with made-up values.
        if (!intent.hasExtra(EXTRA_MEMBER_ID_CODE) || !intent.hasExtra(EXTRA_MEMBER_ID)) {
            val exception = TechnicalException("${ChangeBrireRaActivity::class.java.canonicalName} is missing essential arguments")
            Timber.tag("ChangeBrireRaActivity").e(exception)
            viewModel.handleError(exception, ErrorDialogAction.EXIT_ACTIVITY)
            return
        }
        // The empty string and -1 are used only when a key exists but holds null or a value of
        // another type.
        viewModel.onCreate(intent.getStringExtra(EXTRA_MEMBER_ID) ?: "", intent.getIntExtra(EXTRA_MEMBER_ID_CODE, -1))

    }

    /**
     * Each observer receives this activity and is tied to its lifecycle, so it stops getting
     * updates once the activity is destroyed.
     */
    private fun setObservers() {
        viewModel.statusLiveData.observe(this, DoctorErrorObserver(this))
        viewModel.errorLiveData.observe(this, DoctorToolbarObserver(this))
        viewModel.loadingLiveData.observe(this, LoaderVisibilityObserver(this))
        viewModel.closeEvent.observe(this, FinishOnResultObserver(this))
        viewModel.navigateToSearchEvent.observe(this, SearchDoctorNavigator(this))
        viewModel.doctorSelectedEvent.observe(this, SearchResultObserver(this))
        viewModel.clinicSelectedEvent.observe(this, DoctorSearchResultNavigator(this))
        viewModel.filterSelectedEvent.observe(this, DoctorDetailsNavigator(this))

    }



    /**
     * Replaces whatever is in fragment_container with the given fragment under the given tag. When
     * addToBackStack is true, the transaction is recorded under the same tag, so Back pops it and
     * restores the previous fragment.
     */
    inline fun replaceFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        supportFragmentManager.commit {
            replace(R.id.fragment_container, fragment, tag)
            if (addToBackStack) {
                addToBackStack(tag)
            }
        }
    }

}
