/*
 * Builds an intent whose extras describe a member, waiting-list status, entity, provider and
 * selected date, and turns them back into string params for the Flutter entrypoint
 * "belvoLorFiltersEntryPoint". The member ids are also stored once in the view model. After the
 * base setup, it binds push registration to the view model and opens a channel through the
 * injected message handler. It then observes the handler's completion event and the view model's
 * message, error and navigation streams, each with its own observer.
 */
package com.renletix.obnetec.ui.flutter.switch_it.filters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import bubbles.MessageDialogBuilder
import app.bubbles.BubblesMessageHandler
import com.google.gson.Gson
import com.renletix.obnetec.ui.flutter.switch_it.filters.model.BelvoLorFiltersFeatureArgs
import com.renletix.obnetec.ui.push.view.PushNotificationRegistrationView
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import flutter.host.BaseFlutterSingleFragmentActivity
import injection.HasFragmentInjector
import javax.inject.Inject
import app.navigation3.NavigationManager
import ui.belvolor.ErrorDisplayObserver
import ui.belvolor.FlutterBelvoLorFiltersViewModel
import ui.belvolor.MessagesAlertObserver
import ui.belvolor.MessagesDialogObserver
import ui.belvolor.NavigationObserver
import ui.belvolor.SubscriptionObserver

class FlutterBelvoLorFiltersActivity : BaseFlutterSingleFragmentActivity(), HasFragmentInjector {

    companion object Launcher {
        /**
         * The extra keys here must match those read in getInitialParams. entityId and
         * providerDetails are later read with !!, so an intent built elsewhere without them fails
         * when the params are built.
         */
        fun createIntent(
            context: Context?,
            memberId: Int,
            memberIdCode: Int,
            waitingListStatus: String,
            entityId: String,
            providerDetails: BelvoLorFiltersFeatureArgs.ProviderDetails,
            defaultPreference: Boolean,
            appointmentSelectedDate: String
        ): Intent {
            return Intent(context, FlutterBelvoLorFiltersActivity::class.java).apply {
                putExtra("EXTRA_MEMBER_ID", memberId)
                putExtra("EXTRA_MEMBER_ID_CODE", memberIdCode)
                putExtra("EXTRA_WAITING_LIST_STATUS", waitingListStatus)
                putExtra("EXTRA_ENTITY_ID", entityId)
                putExtra("EXTRA_PROVIDER_DETAIL", providerDetails)
                putExtra("EXTRA_DEFAULT_PREFERENCE", defaultPreference)
                putExtra("EXTRA_SELECTED_DATE", appointmentSelectedDate)
            }
        }
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var dependency: NavigationManager

    @Inject
    lateinit var belvoLorChannelHandler: BubblesMessageHandler

    @Inject
    lateinit var tracker: MessageDialogBuilder

    @Inject
    lateinit var gson: Gson

    override val viewModel by viewModels<FlutterBelvoLorFiltersViewModel> { viewModelFactory }

    /**
     * Every observer is tied to this activity's lifecycle, so it stops getting updates once the
     * activity is destroyed.
     */
    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        super.onPostCreateSetup(savedInstanceState)
        PushNotificationRegistrationView(this, this, this).bindViewModel(viewModel)
        createSwitchChannel(belvoLorChannelHandler)
        belvoLorChannelHandler.filtersOnCompleteEvent.observe(this, SubscriptionObserver(this))
        viewModel.belvoLorMessages.observe(this, MessagesAlertObserver(this))
        viewModel.errorMessages.observe(this, MessagesDialogObserver(this))
        viewModel.errorState.observe(this, ErrorDisplayObserver(this))
        viewModel.errorEvents.observe(this, NavigationObserver(this))
    }

    override fun getDartEntrypoint() = "belvoLorFiltersEntryPoint"

    override fun getInitialParams(): Map<String, String> {
        // A missing member id or code defaults to -1, which then reaches Flutter as the string
        // "-1".
        val memberIdCode: Int = intent.getIntExtra("EXTRA_MEMBER_ID_CODE", -1)
        val memberId: Int = intent.getIntExtra("EXTRA_MEMBER_ID", -1)
        val waitingListStatus: String? = intent.getStringExtra("EXTRA_WAITING_LIST_STATUS")
        // Throws NullPointerException if the intent has no entity id.
        val entityId: String = intent.getStringExtra("EXTRA_ENTITY_ID")!!
        // If the extra is absent, default preferences are treated as true.
        val defaultPreference: Boolean = intent.getBooleanExtra("EXTRA_DEFAULT_PREFERENCE", true)
        // A missing date becomes an empty string. It is not null, so the JSON filter below keeps
        // it.
        val selectedDate: String = intent.getStringExtra("EXTRA_SELECTED_DATE").orEmpty()
        // Throws if the extra is missing, or ClassCastException if it holds another Parcelable
        // type.
        val providerDetails: BelvoLorFiltersFeatureArgs.ProviderDetails =
            intent.getParcelableExtra<Parcelable>("EXTRA_PROVIDER_DETAIL")!! as BelvoLorFiltersFeatureArgs.ProviderDetails

        with(viewModel) {
            // The initialized flag keeps the first member values. Because viewModels survives
            // configuration changes, later calls on a recreated activity don't overwrite them.
            if (!initialized) {
                initialized = true
                this.memberIdCode = memberIdCode
                this.memberId = memberId
            }
        }

        val args = BelvoLorFiltersFeatureArgs(
            selectedMember = BelvoLorFiltersFeatureArgs.SelectedMember(memberId.toString(), memberIdCode.toString()),
            entityId,
            alreadyRegistered = waitingListStatus.equals("3", ignoreCase = false),
            providersDetails = providerDetails,
            defaultPreferences = defaultPreference,
            appointmentSelectedDate = selectedDate
        )

        // Non-null JSON fields become params; primitives as plain text, other values as JSON.
        return gson.toJsonTree(args).asJsonObject.entrySet()
            .filter { (_, value) -> !value.isJsonNull }
            .associate { (key, value) ->
                if (value.isJsonPrimitive) {
                    // For example, defaultPreferences true becomes "true", and a selected date of
                    // "" stays "".
                    key to value.asString
                } else {
                    // Nested values such as the provider details or selected member are sent as a
                    // JSON string, which the Dart side must parse.
                    key to gson.toJson(value)
                }
            }
    }

    override fun getInitialRoute() = "/"

    /**
     * Fragments hosted here take their injections from this dispatching injector.
     */
    override fun androidInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector
}
