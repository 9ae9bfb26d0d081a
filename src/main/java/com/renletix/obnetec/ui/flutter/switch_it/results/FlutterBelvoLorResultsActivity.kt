/*
 * Hosts a Flutter screen and hands it its start-up data. Values arrive as intent extras and are
 * read in getInitialParams into fields. A subset is packed into BelvoLorResultsFeatureArgs,
 * serialized to JSON and returned under the single key argsJson, along with a named Dart entry
 * point and the "/" route. During setup, two events on the injected channel handler are observed
 * with this activity as owner, and the same handler is passed to createSwitchChannel.
 */
package com.renletix.obnetec.ui.flutter.switch_it.results

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.bubbles.BubblesMessageHandler
import app.navigation3.NavigationManager
import com.google.gson.GsonBuilder
import com.renletix.obnetec.ui.flutter.switch_it.results.model.BelvoLorResultsFeatureArgs
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import flutter.host.BaseFlutterSingleFragmentActivity
import state.StateHandler
import observers.ResultsObserver
import observers.StateObserver
import serviceprovider.ExpandableServiceProviderDetails
import dagger.android.HasAndroidInjector
import java.util.Date
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * Implements HasAndroidInjector so that Dagger's Android injection can reach
 * dispatchingAndroidInjector through androidInjector().
 */
class FlutterBelvoLorResultsActivity : BaseFlutterSingleFragmentActivity(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var belvoLorChannelHandler: BubblesMessageHandler

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var stateHandler: StateHandler

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        super.onPostCreateSetup(savedInstanceState)
        // Inside apply the handler is the receiver, so this@FlutterBelvoLorResultsActivity is
        // needed to pass the activity, not the handler, as lifecycle owner and observer argument.
        belvoLorChannelHandler.apply {
            backTimelineEvent.observe(this@FlutterBelvoLorResultsActivity, ResultsObserver(this@FlutterBelvoLorResultsActivity))
            navigateFiltersEvent.observe(this@FlutterBelvoLorResultsActivity, StateObserver(this@FlutterBelvoLorResultsActivity))
        }
        createSwitchChannel(belvoLorChannelHandler)
    }

    /**
     * Delegates.notNull throws IllegalStateException if this is read before getInitialParams
     * assigns it, and the lateinit fields below throw UninitializedPropertyAccessException in the
     * same case.
     */
    private var memberId: Int by Delegates.notNull()
    private var memberIdCode: Int by Delegates.notNull()
    lateinit var appointmentId: String
    lateinit var appointmentDate: Date
    lateinit var waitingListStatus: String
    lateinit var expendableServiceProviderDetails: ExpandableServiceProviderDetails
    /**
     * Stays true until getInitialParams runs, and also stays true when the extra is absent.
     */
    var defaultPreferences = true

    override fun getInitialParams(): Map<String, String> {
        // A missing integer extra yields -1 instead of failing.
        memberIdCode = intent.getIntExtra(EXTRA_MEMBER_ID_CODE, -1)
        memberId = intent.getIntExtra(EXTRA_MEMBER_ID, -1)
        // String extras read with !! are required: an absent one throws NullPointerException here,
        // before any JSON is built.
        appointmentId = intent.getStringExtra(EXTRA_APPOINTMENT_ID)!!
        waitingListStatus = intent.getStringExtra(EXTRA_WAITING_LIST_STATUS)!!
        defaultPreferences = intent.getBooleanExtra(EXTRA_DEFAULT_PREFERENCES, true)
        // API 33 and later use the typed overload. Earlier versions use the deprecated untyped
        // call with a safe cast, so an extra of another type becomes null and the trailing !!
        // throws.
        expendableServiceProviderDetails =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    EXTRA_EXPENDABLE_SERVICE_PROVIDER_DETAILS,
                    ExpandableServiceProviderDetails::class.java
                )


            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>(EXTRA_EXPENDABLE_SERVICE_PROVIDER_DETAILS) as? ExpandableServiceProviderDetails

            })!!
        // Same version split for the Serializable date, and a missing or non-Date value throws at
        // the !!.
        appointmentDate = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_APPOINTMENT_DATE, Date::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra(EXTRA_APPOINTMENT_DATE) as? Date
        })!!
        val doctorName = intent.getStringExtra(EXTRA_DOCTOR_NAME)!!
        val doctorSpeciality = intent.getStringExtra(EXTRA_DOCTOR_SPECIALITY)!!
        // Only the visit description may be absent; it stays null and is passed on as nullable.
        val visitDescription = intent.getStringExtra(EXTRA_VISIT_DESCRIPTION)

        // Only the member ids and appointment fields go into the args. waitingListStatus,
        // defaultPreferences and the service provider details stay on the activity.
        val belvoLorResultsArgs = BelvoLorResultsFeatureArgs(memberId,
            memberIdCode,BelvoLorResultsFeatureArgs.AppointmentInformationArgs(
                id = appointmentId,
                visitDescription = visitDescription,
                doctorSpeciality = doctorSpeciality,
                doctorName = doctorName,
                appointmentTime = appointmentDate
                ))
        // Dates are written as year-month-day, a literal T, then 24-hour hours:minutes:seconds in
        // the default time zone. The string carries no milliseconds and no zone offset.
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()
        // The whole argument set travels as one JSON string under argsJson.
        return mapOf(
            ARGS_JSON to gson.toJson(belvoLorResultsArgs)
        )
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun getDartEntrypoint() = FLUTTER_ENTRYPOINT

    override fun getInitialRoute() = DEFAULT_ROUTE_NAME

    /**
     * Keys under which the extras are read; the starting intent must use the same literal strings.
     */
    companion object {
        private const val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"
        private const val EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE"
        private const val EXTRA_APPOINTMENT_ID = "EXTRA_APPOINTMENT_ID"
        private const val EXTRA_WAITING_LIST_STATUS = "EXTRA_WAITING_LIST_STATUS"
        private const val EXTRA_DEFAULT_PREFERENCES = "EXTRA_DEFAULT_PREFERENCES"
        private const val EXTRA_EXPENDABLE_SERVICE_PROVIDER_DETAILS = "EXTRA_EXPENDABLE_SERVICE_PROVIDER_DETAILS"
        private const val EXTRA_APPOINTMENT_DATE = "EXTRA_APPOINTMENT_DATE"
        private const val EXTRA_DOCTOR_NAME = "EXTRA_DOCTOR_NAME"
        private const val EXTRA_DOCTOR_SPECIALITY = "EXTRA_DOCTOR_SPECIALITY"
        private const val EXTRA_VISIT_DESCRIPTION = "EXTRA_VISIT_DESCRIPTION"
        private const val ARGS_JSON = "argsJson"
        private const val FLUTTER_ENTRYPOINT = "belvoLorResultsEntryPoint"
        private const val DEFAULT_ROUTE_NAME = "/"
    }
}
