/*
 * Shows a member's future appointments through a ProfileViewModel. onCreate starts the view model,
 * then either loads with the parcelled AppointmentArgs or sends an argument error through the view
 * model. onPostCreateSetup inflates the layout and subscribes one observer to each of the model's
 * status and event streams. Back presses are turned into a dismiss event instead of the default
 * handling, so closing the screen goes through the same observer path as the other view-model
 * events.
 */
package com.renletix.obnetec.ui.appointments.future.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.appointment4.AppointmentArgs
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.dialog.DialogVisibilityController
import app.errordialog.ErrorDialogAction
import errordialog.ErrorDialogPresenter
import injection.FragmentInjectorProvider
import javax.inject.Inject
import timber.log.Timber
import app.navigation3.CallbackActivity
import app.ui3.ProfileViewModel
import app.appointments.future.ActivityErrorObserver
import app.appointments.future.AppointmentDialogObserver
import app.appointments.future.FinishActivityObserver
import app.appointments.future.FutureAppointmentFragmentObserver
import app.appointments.future.MessageObserver
import app.appointments.future.UrlOpenObserver

class SubsidiaryFutureAppointmentsActivity : CallbackActivity(), FragmentInjectorProvider {

    companion object {
        const val EXTRA_FUTURE_APPOINTMENT_DATA = "EXTRA_FUTURE_APPOINTMENT_DATA"
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var tracker: ErrorDialogPresenter

    /**
     * Created lazily, so viewModelFactory must be injected before first use; the instance is kept
     * across configuration changes.
     */
    val viewModel by viewModels<ProfileViewModel> { viewModelFactory }

    override fun androidInjector(): AndroidInjector<Fragment> =
        dispatchingAndroidInjector

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_subsidiary_future_appointments)
        val toolbar: Toolbar = findViewById(R.id.toolbar)!!

        val helper = DialogVisibilityController(this)

        // Each stream gets its own observer bound to this activity; messageEvent and
        // openInAppLinkEvent are both handled by UrlOpenObserver.
        viewModel.statusLiveData
            .observe(this, ActivityErrorObserver(this))
        viewModel.errorEvent
            .observe(this, AppointmentDialogObserver(this))
        viewModel.buttonEvent
            .observe(this, FutureAppointmentFragmentObserver(this))
        viewModel.titleEvent
            .observe(this, MessageObserver(this))
        viewModel.messageEvent
            .observe(this, UrlOpenObserver(this))
        viewModel.openInAppLinkEvent
            .observe(this, UrlOpenObserver(this))
        viewModel.dismissEvent
            .observe(this, FinishActivityObserver(this))
    }

    /**
     * super is not called, so the default back handling does not run; setting the value, even to
     * null, dispatches to the FinishActivityObserver registered above.
     */
    override fun onBackPressed() {
        viewModel.dismissEvent.value = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.start()
        // A missing parcel ends the launch with IllegalStateException, while incomplete fields in
        // a present parcel go through the view model's error handling below.
        val appointmentArgs: AppointmentArgs =
            intent.getParcelableExtra<AppointmentArgs>(EXTRA_FUTURE_APPOINTMENT_DATA) ?: throw IllegalStateException(
                "Intent data is null"
            )

        // An idCode of -1 or an empty memberId sends the launch to the error branch; for example,
        // idCode 7 with memberId "" is rejected.
        if (appointmentArgs.idCode != -1 && appointmentArgs.memberId.isNotEmpty()) {
            viewModel.load(appointmentArgs.idCode, appointmentArgs.memberId, appointmentArgs.displayName)
        } else {
            val exception =
                TechnicalException("${SubsidiaryFutureAppointmentsActivity::class.java.canonicalName} is missing essential arguments")
            // The exception is logged under a fixed tag before it is passed to the view model with
            // EXIT_ACTIVITY.
            Timber.tag("SubsidiaryFutureAppointmentsActivity").e(exception)
            viewModel.handleError(
                exception,
                ErrorDialogAction.EXIT_ACTIVITY
            )
        }
    }
}
