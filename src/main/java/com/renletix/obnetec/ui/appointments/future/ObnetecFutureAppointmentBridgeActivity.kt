/*
 * Opens a single future appointment from an intent. onCreate starts the view model and then either
 * loads the appointment by its string id and match count or reports missing arguments.
 * onPostCreateSetup attaches observers that turn the view model's status, loading and appointment
 * streams into reactions on screen. The view model is the state the two methods share, and errors,
 * loading and the opened result reach the screen only through those observers.
 */
package com.renletix.obnetec.ui.appointments.future

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.appointment.observers.FutureAppointmentBridgeViewModel
import app.appointment.observers.FutureAppointmentErrorObserver
import app.appointment.observers.FutureAppointmentLoaderObserver
import app.appointment.observers.FutureAppointmentOpenObserver
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.dialog.DialogVisibilityController
import app.errordialog.ErrorDialogAction
import errordialog.ErrorDialogPresenter
import injection.FragmentInjectorProvider
import javax.inject.Inject
import app.navigation3.CallbackActivity

class ObnetecFutureAppointmentBridgeActivity : CallbackActivity(), FragmentInjectorProvider {
    companion object {
        internal const val EXTRA_FUTURE_APPOINTMENT_ID = "EXTRA_FUTURE_APPOINTMENT_ID"
        internal const val EXTRA_MATCHES = "EXTRA_MATCHES"
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorDisplayer: ErrorDialogPresenter

    /**
     * Resolved lazily on first access, so viewModelFactory must already be injected by then; the
     * same instance is kept across configuration changes.
     */
    val viewModel by viewModels<FutureAppointmentBridgeViewModel> { viewModelFactory }
    lateinit var loaderManager: DialogVisibilityController

    override fun androidInjector(): AndroidInjector<Fragment> =
        dispatchingAndroidInjector

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        this.loaderManager = DialogVisibilityController(this)
        viewModel.statusLiveData.observe(this, FutureAppointmentErrorObserver(this))
        viewModel.loadingState.observe(this, FutureAppointmentLoaderObserver(this))
        viewModel.futureAppointment.observe(this, FutureAppointmentOpenObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.start()
        // Only the presence of the id key is checked; the !! then throws if the stored value is
        // not a String, and a missing EXTRA_MATCHES falls back to 0.
        if (intent.hasExtra(EXTRA_FUTURE_APPOINTMENT_ID)) {
            viewModel.load(
                intent.getStringExtra(EXTRA_FUTURE_APPOINTMENT_ID)!!,
                intent.getIntExtra(EXTRA_MATCHES, 0)
            )
        } else {
            // Without an id there is nothing to load, so the error is handed to the view model
            // with EXIT_ACTIVITY instead of being thrown from onCreate.
            viewModel.handleError(
                TechnicalException("${ObnetecFutureAppointmentBridgeActivity::class.java.canonicalName} is missing essential arguments"),
                ErrorDialogAction.EXIT_ACTIVITY
            )
        }
    }
}
