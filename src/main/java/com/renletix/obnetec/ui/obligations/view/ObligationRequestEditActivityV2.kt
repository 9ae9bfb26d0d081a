/*
 * Runs the edit screen for one obligation request. It inflates a fragment container, wraps the
 * container and the animation view in a LoaderManager, and starts the activity-scoped view model.
 * On a fresh start it copies the intent extras into that view model and fetches basic customer
 * info on an IO thread, handling the result on the main thread. On every creation it then attaches
 * one observer per view model LiveData, so status, navigation, loading, screen, toolbar, progress
 * and reset events drive the activity.
 */
package com.renletix.obnetec.ui.obligations.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renletix.obnetec.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.errordialog.ErrorDialogAction
import errordialog.ErrorDialogPresenter
import injection.HasFragmentInjector
import javax.inject.Inject
import app.obligations.listeners.BackPressObserver
import app.obligations.listeners.ConfirmDialogObserver
import app.obligations.listeners.EditErrorObserver
import app.obligations.listeners.EditFinishObserver
import app.obligations.listeners.FragmentSwitchObserver
import app.obligations.listeners.LoaderObserver
import app.obligations.listeners.ToolbarMessageObserver
import loader.LoaderManager
import io.reactivex.android.schedulers.AndroidSchedulers
import app.navigation3.CallbackActivity
import app.obligation.ui3.AppointmentEditViewModel
import app.obligation.ui3.CustomerInfoConsumer
import io.reactivex.schedulers.Schedulers

class ObligationRequestEditActivityV2 : CallbackActivity(), HasFragmentInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: ErrorDialogPresenter
    /**
     * Assigned in onPostCreateSetup once the layout is set; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoaderManager
    /**
     * Created lazily on first access through the injected factory, so injection must have run
     * before anything touches it; being activity-scoped, it outlives configuration changes.
     */
    val viewModel: AppointmentEditViewModel by viewModels { viewModelFactory }

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {

        // Must come before the findViewById calls below, which would otherwise find no views.
        setContentView(R.layout.layout_fragment_container)

        binding = LoaderManager(
                findViewById(R.id.fl_fragment_container),
                findViewById(R.id.animation_view)
        )

        viewModel.start()

        // Extras are read only on a fresh start; when a saved state exists this whole block is
        // skipped and the view model keeps whatever it already holds.
        if (savedInstanceState == null) {
            // Only these three extras are required; the date, place flag, provider name and expiry
            // extras are optional.
            if (intent.hasExtra(EXTRA_MEMBER_ID_CODE) &&
                    intent.hasExtra(EXTRA_MEMBER_ID) &&
                    intent.hasExtra(EXTRA_OBLIGATION_NUMBER)) {

                //assign main objects to variables
                val index = intent.extras!!.getInt(EXTRA_MEMBER_ID_CODE)
                // Throws if the key is present but mapped to null, since hasExtra only checks the
                // key.
                val memberId = intent.extras!!.getString(EXTRA_MEMBER_ID)!!
                val previousFilter = intent.extras!!.getString(EXTRA_DATE_yyyy_MM_dd)
                // An absent flag counts as true.
                val placeNotChangeable = intent.extras!!.getBoolean(EXTRA_PLACE_NOT_CHANGEABLE, true)
                val obligationNumber = intent.extras!!.getString(EXTRA_OBLIGATION_NUMBER)!!
                val memberName = intent.extras!!.getString(EXTRA_OBLIGATION_SERVICE_PROVIDER, "")
                // getLong gives 0 when the key is absent, and takeIf turns 0 into null, so both a
                // missing extra and an explicit 0 give a null pendingId, while 42 stays 42.
                val pendingId = intent.extras!!.getLong(EXTRA_OBLIGATION_EXPIRES_ON).takeIf { it != 0L }

                // Guards against seeding the view model and starting the customer fetch a second
                // time if it was already populated.
                if (!viewModel.flagged) {
                    viewModel.flagged = true
                    viewModel.obligationIndex = index
                    viewModel.memberId = memberId
                    viewModel.previousFilter = previousFilter
                    viewModel.obligationNumber = obligationNumber
                    viewModel.firstLoad = placeNotChangeable
                    viewModel.placeName = memberName
                    viewModel.pendingId = pendingId

                    // The subscription is kept in the view model's disposables so it is tied to
                    // the view model rather than to this activity instance; a failure is routed to
                    // handleError with BACK_PREVIOUS_FRAGMENT.
                    viewModel.disposables.add(viewModel.userRepository.getBasicCustomerInfo(
                            index,
                            memberId
                    )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ customer ->
                                // Stores the customer, then loads the family colours and, where the
                                // place may change, the obligation's providers before the details screen.
                                CustomerInfoConsumer(viewModel, 0).accept(customer)
                            }, { error ->
                                viewModel.handleError(error, ErrorDialogAction.BACK_PREVIOUS_FRAGMENT)
                            }))
                }

            } else {
                viewModel.showTechnicalError("Missing essential extras(member id / member id code)")
            }
        }

        // Registered outside the saved-state check so a recreated activity re-attaches; with this
        // activity as lifecycle owner, LiveData drops each observer when the activity is
        // destroyed.
        viewModel.statusLiveData.observe(this, EditErrorObserver(this))
        viewModel.navigationEvents.observe(this, EditFinishObserver(this))
        viewModel.loadingState.observe(this, LoaderObserver(this))
        viewModel.screenEvents.observe(this, FragmentSwitchObserver(this))
        viewModel.toolbarState.observe(this, ToolbarMessageObserver(this))
        viewModel.progressVisibility.observe(this, ConfirmDialogObserver(this))
        viewModel.resetEvents.observe(this, BackPressObserver(this))
    }

    /**
     * Lets fragments hosted here obtain their dependencies from the injected dispatching injector.
     */
    override fun androidInjector(): AndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }

    /**
     * Callers must put the extras under exactly these keys for the checks above to find them.
     */
    companion object {
        // Intent extra keys
        const val EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE"
        const val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"
        const val EXTRA_DATE_yyyy_MM_dd = "EXTRA_DATE_yyyy_MM_dd"
        const val EXTRA_PLACE_NOT_CHANGEABLE = "EXTRA_PLACE_NOT_CHANGEABLE"
        const val EXTRA_OBLIGATION_NUMBER = "EXTRA_OBLIGATION_NUMBER"
        const val EXTRA_OBLIGATION_SERVICE_PROVIDER = "EXTRA_OBLIGATION_SERVICE_PROVIDER"
        const val EXTRA_OBLIGATION_EXPIRES_ON = "EXTRA_OBLIGATION_EXPIRES_ON"
    }
}
