/*
 * Turns an incoming deep-link URI into navigation. resolveType maps the "module" query parameter
 * to a DeepLinkTarget. routeUri first logs a BI event for that target, then branches on the target
 * to build extras and hands off to DeepLinkNavigationHandler or its navigationManager. When a
 * target's required parameter is missing or invalid, the route falls back to handleDeepLink with a
 * message. routeUriString and isSupportedDeepLink parse a string first and treat a null string as
 * no URI. The router keeps no state between calls, and it reads the session store only for the
 * GENERAL target.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import app.landevex.BiLogger
import app.deeplinklog.DeepLinksLogHelper
import app.documents.list.SectionKind
import app.juniper.ConnectionStrength
import app.juniper.JuniperSession
import app.juniper.JuniperSessionStore
import timber.log.Timber
import app.navigation3.CallbackActivity
import app.navigation3.DeepLinkNavigationHandler
import app.navigation3.Destination
import com.renletix.obnetec.ui.mydocuments.view.MyDocumentsActivity
import com.renletix.obnetec.ui.timeline.views.TimelineActivity
import com.renletix.obnetec.ui.viewdoctorrequestdetails.view.ViewDoctorRequestDetailsActivity
import com.renletix.obnetec.videocall.waitingroom.view.VideoCallWaitingRoomActivity

class DeepLinkRouter(
        private val sessionHolder: JuniperSessionStore,
        private val deepLinksLogHelper: DeepLinksLogHelper,
        private val deepLinkNavigationHandler: DeepLinkNavigationHandler,
        private val deepLinkDynamicParamsResolver: DeepLinkParams,
) {
    /**
     * Query parameter names read from the URI; only MODULE_PARAM selects the target, and the
     * others feed individual branches.
     */
    companion object {
        private const val MODULE_PARAM = "module"
        private const val REQUEST_PARAM = "req"
        private const val APPOINTMENT_ID_PARAM = "appointmentID"
        private const val MATCH_PARAM = "match"
        private const val CASE_FILTER_PARAM = "caseFilter"
        private const val TAB_PARAM = "tab"
    }

    /**
     * Returns the enum entry whose path equals the "module" value, so "?module=X" resolves to the
     * entry with path X. A null URI, a missing module or an unknown value all give GENERAL.
     */
    fun resolveType(uriData: Uri?): DeepLinkTarget {
        var targetToReturn = DeepLinkTarget.GENERAL
        uriData?.let { it ->
            val deepLinkMainPathSegment = it.getQueryParameter(MODULE_PARAM)
            targetToReturn = deepLinkMainPathSegment?.let { deepLinkPath ->
                DeepLinkTarget.values().firstOrNull {
                    it.path == deepLinkPath
                } ?: run {
                    Timber.tag("DeepLinkType").log(Log.ERROR, "Deep link type not supported , returning default value")
                    // targetToReturn is still GENERAL here, so an unsupported module logs an error
                    // and resolves to the default.
                    targetToReturn
                }
            } ?: targetToReturn
        }
        return targetToReturn
    }

    /**
     * Does nothing at all when uriData is null, and the callback is not invoked in that case
     * either.
     */
    fun routeUri(activity: CallbackActivity, uriData: Uri?, destinationExtras: Bundle?, internalDeepLinkBiEvent: String? = null, callback: Callback? = null) {
        uriData?.let { it ->
            val deepLinkTarget = resolveType(it)
            // A caller-supplied BI event replaces all of the logging below, including the shortcut
            // check and the per-target event.
            if (internalDeepLinkBiEvent != null) {
                BiLogger.logEvent(internalDeepLinkBiEvent)
            } else {
                destinationExtras?.let {
                    if (!it.isEmpty) {
                        // A non-empty "SHORTCUT" extra is mapped to a target only to decide
                        // whether to log the URI; it never changes deepLinkTarget, which still
                        // comes from the URI.
                        it.getString("SHORTCUT", "").takeIf { shortcutId -> shortcutId.isNotEmpty() }?.let { shortcutId ->
                            val target = when (shortcutId) {
                                "lab_results" -> DeepLinkTarget.TIMELINE_TESTS_RESULTS
                                "visit_without_card" -> DeepLinkTarget.NO_CARD_VISIT
                                "new_appointment" -> DeepLinkTarget.SUMMON_APPOINTMENT
                                else -> null
                            }

                            // An unrecognised shortcut id yields a null target, and the URI is
                            // logged only when the lookup for the mapped target returns an event.
                            if (deepLinksLogHelper.deepLinkBiEvent[target] != null) {
                                Timber.tag("DeepLinksLogHelper").log(20, "app_shortcut_deepLink_uri - $uriData")
                            }
                        }
                    }
                }
                // The listed targets log their event together with the link's parsed query
                // parameters. Every other target logs just the event name, and a target with no
                // entry in deepLinkBiEvent logs nothing.
                when (deepLinkTarget) {
                    DeepLinkTarget.TIMELINE_SERVICES_AND_APPROVALS,
                    DeepLinkTarget.DOCTOR_REQUEST_BY_REQUEST_ID,
                    DeepLinkTarget.VIDEO_CALL_WAITING_ROOM,
                    DeepLinkTarget.MY_DOCUMENTS,
                    DeepLinkTarget.GUIDE_THERAPIST,
                    DeepLinkTarget.GUIDE_DOCTORS,
                    DeepLinkTarget.CORONA_VACCINE,
                    DeepLinkTarget.CORONA_VACCINE_KIDS,
                    -> {
                        // these events are sent together with the query params of the link
                        val params = deepLinksLogHelper.biParamsResolver.parseQueryParams(it)
                        deepLinksLogHelper.deepLinkBiEvent[deepLinkTarget]?.let { biEvent ->
                            BiLogger.logVariables(biEvent, params)
                        }
                    }
                    else -> {
                        deepLinksLogHelper.deepLinkBiEvent[deepLinkTarget]?.let { biEvent ->
                            BiLogger.logEvent(biEvent)
                        }
                    }
                }
            }
            // The navigation branch runs whether or not BI logging happened.
            when (deepLinkTarget) {
                DeepLinkTarget.GENERAL -> {
                    // Only an active session with STRONG connection strength goes to the default
                    // screen; any other session state routes GENERAL through navigate with an
                    // empty argument.
                    if (sessionHolder.session.state == JuniperSession.SessionState.ACTIVE && sessionHolder.session.type == ConnectionStrength.STRONG) {
                        deepLinkNavigationHandler.navigateToDefault(activity)
                    } else {
                        deepLinkNavigationHandler.navigate(activity, deepLinkTarget, "")
                    }
                }
                DeepLinkTarget.VIDEO_CALL_WAITING_ROOM -> {
                    // A missing parameter becomes "", so both absent and empty ids take the
                    // fallback branch.
                    val appointmentId = it.getQueryParameter(APPOINTMENT_ID_PARAM) ?: ""
                    if (appointmentId.isNotEmpty()) {
                        val intent = Intent(activity, VideoCallWaitingRoomActivity::class.java)
                        intent.putExtra("EXTRA_APPOINTMENT_ID", appointmentId)
                        // Only the Intent's extras bundle, which carries the appointment id, is
                        // passed on; the Intent itself is never started.
                        deepLinkNavigationHandler.navigationManager.navigateTo(activity, Destination.VIDEO_CALL_WAITING_ROOM, intent.extras)
                    } else {
                        deepLinkNavigationHandler.handleDeepLink(activity, "Got a null or empty appointment id to navigate with to waiting room - navigating to Bubbles")
                    }
                }
                DeepLinkTarget.MY_DOCUMENTS -> {
                    // For example, tab=ref selects REFERRALS, while a missing tab or a value such
                    // as tab=x gives null and falls back.
                    val tab = it.getQueryParameter(TAB_PARAM)?.let { tabPath ->
                        when (tabPath) {
                            "approval" -> SectionKind.APPROVALS
                            "tutorials" -> SectionKind.TUTORIALS
                            "ref" -> SectionKind.REFERRALS
                            else -> null
                        }
                    }
                    tab?.let { it ->
                        deepLinkNavigationHandler.navigationManager.navigateTo(activity, Destination.MY_DOCUMENTS, MyDocumentsActivity.createArguments(it))
                    } ?: deepLinkNavigationHandler.handleDeepLink(activity, "Got a null/empty/wrong tab as My documents tab target to navigate with - navigating to Bubbles")
                }
                DeepLinkTarget.SUMMON_APPOINTMENT -> {
                    val appointmentId = it.getQueryParameter(APPOINTMENT_ID_PARAM)
                    val matches = it.getQueryParameter(MATCH_PARAM)?.toIntOrNull()
                    // Only a missing id falls back; matches defaults to 0 when the match param is
                    // absent or not a number.
                    appointmentId?.let { id ->
                        val extras = Bundle().apply {
                            // The id is passed through as text without validation.
                            putString("EXTRA_FUTURE_APPOINTMENT_ID", id)
                            putInt("EXTRA_MATCHES", matches ?: 0)
                        }
                        deepLinkNavigationHandler.navigationManager.navigateTo(activity, Destination.OBNETEC_FUTURE_APPOINTMENT, extras)
                    } ?: run {
                        deepLinkNavigationHandler.handleDeepLink(activity, "Got a null or empty appointment id to navigate to future appointment - navigating to Bubbles")
                    }
                }
                DeepLinkTarget.DOCTOR_REQUEST_BY_REQUEST_ID -> {
                    val requestId = it.getQueryParameter(REQUEST_PARAM)
                    try {
                        // A missing req throws on the null assertion and a non-numeric value such
                        // as req=abc throws on parsing; both are caught below. Any exception from
                        // the navigation calls inside the try also lands in the fallback.
                        val requestIdInteger = Integer.parseInt(requestId!!)
                        val intent = ViewDoctorRequestDetailsActivity.newIntent(requestIdInteger)
                        // Passes along whether TimelineActivity's sResumed flag is currently set.
                        intent.putBoolean("EXTRA_TIMELINE_HAS_BEEN_VISITED", TimelineActivity.sResumed)
                        deepLinkNavigationHandler.navigationManager.navigateTo(activity, Destination.VIEW_DOCTOR_REQUEST, intent)
                    } catch (error: Exception) {
                        deepLinkNavigationHandler.handleDeepLink(activity, "Got a null or empty request id to navigate with - navigating to Bubbles")
                    }
                }
                DeepLinkTarget.TIMELINE_SERVICES_AND_APPROVALS -> {
                    // A missing caseFilter is passed as an empty string rather than falling back.
                    val caseFilterFilePath = it.getQueryParameter(CASE_FILTER_PARAM) ?: ""
                    deepLinkNavigationHandler.navigate(activity, deepLinkTarget, caseFilterFilePath)
                }
                DeepLinkTarget.DEEP_LINK_MOBILITY_DEVICE -> {
                    deepLinkNavigationHandler.navigate(activity, DeepLinkTarget.DEEP_LINK_MOBILITY_DEVICE, "")
                }
                DeepLinkTarget.GUIDE_THERAPIST,
                DeepLinkTarget.GUIDE_DOCTORS,
                DeepLinkTarget.CORONA_VACCINE,
                DeepLinkTarget.CORONA_VACCINE_KIDS,
                DeepLinkTarget.OFFICE_SERVICE,
                -> {
                    // The service-guide targets share one path; uriToUse is the URI that both
                    // parameter resolvers read.
                    var uriToUse = it
                    if (deepLinkTarget == DeepLinkTarget.CORONA_VACCINE || deepLinkTarget == DeepLinkTarget.CORONA_VACCINE_KIDS) {
                        // corona vaccine links always open the therapist guide with weak authentication
                        uriToUse = Uri.parse("https://mc.clinic.example/transfer/?module=guidetherapist&field=021&object_type=_3&authentication=weak")
                    }
                    // get dynamic params
                    val dynamicParamsMap = deepLinkDynamicParamsResolver.paramsFor(deepLinkTarget, uriToUse) as HashMap<String, String>
                    // get the query params of the uri
                    val uriWithParams = deepLinkDynamicParamsResolver.parseQueryParams(uriToUse)
                    // get required authentication strength
                    var requiredStrength: ConnectionStrength = ConnectionStrength.NONE
                    // The authentication value is compared with the lowercased enum names, so
                    // authentication=weak gives WEAK. An absent value, or any other value such as
                    // "Weak" or "none", leaves NONE.
                    uriWithParams?.let { uriWithUpdatedParams ->
                        if (uriWithUpdatedParams.containsKey("authentication")) {
                            when (uriWithUpdatedParams["authentication"]) {
                                ConnectionStrength.WEAK.name.lowercase() -> {
                                    requiredStrength = ConnectionStrength.WEAK
                                }
                                ConnectionStrength.STRONG.name.lowercase() -> {
                                    requiredStrength = ConnectionStrength.STRONG
                                }
                            }
                        }
                    }
                    // Without dynamic parameters the guide is not opened; the route falls back
                    // instead.
                    if (dynamicParamsMap.isNotEmpty()) {
                        val params = dynamicParamsMap
                        // This when is an expression with no else, so the compiler requires it to
                        // cover every ConnectionStrength value; each required strength picks its
                        // own service-guide destination.
                        val destination = when (requiredStrength) {
                            ConnectionStrength.NONE -> Destination.SERVICE_GUIDE_NONE_AUTHENTICATION
                            ConnectionStrength.WEAK -> Destination.SERVICE_GUIDE_WEAK_AUTHENTICATION
                            ConnectionStrength.STRONG -> Destination.SERVICE_GUIDE_STRONG_AUTHENTICATION
                        }
                        var finalDestination = destination
                        if (destinationExtras != null) {
                            // With no DESTINATION_EXTRA key, getSerializable returns null and the
                            // cast throws. The catch then keeps the strength-based destination, so
                            // only an explicit Destination in the extras overrides it.
                            try {
                                finalDestination = destinationExtras.getSerializable("DESTINATION_EXTRA") as Destination
                            } catch (e: Exception) {
                                // no usable destination in the extras, keep the default one
                            }
                        }
                        // The value returned by iconFor is used as the request code for the
                        // navigation call.
                        val requestCode = deepLinkNavigationHandler.deepLinkParamsHelper.iconFor(deepLinkTarget)
                        val intentExtras = Bundle().apply {
                            // The map is put first and the caller's extras afterwards, so a caller
                            // bundle holding the same key would replace the map.
                            // DESTINATION_EXTRA, if present, is forwarded as well.
                            putSerializable("DEEP_LINK_DYNAMIC_PARAMETERS_MAP_EXTRA", params)
                            destinationExtras?.let {
                                putAll(it)
                            }
                        }
                        deepLinkNavigationHandler.navigationManager.navigateWithRequest(activity, finalDestination, requestCode, intentExtras)
                    } else {
                        deepLinkNavigationHandler.handleDeepLink(activity, "Didn't get dynamic parameters to navigate with to service guide - navigating to Bubbles instead")
                    }
                }
                else -> {
                    // Any target without its own branch navigates by target alone with an empty
                    // argument.
                    deepLinkNavigationHandler.navigate(activity, deepLinkTarget, "")
                }
            }
            // Runs only after a branch returns normally; a fallback still counts, but an exception
            // thrown from a branch skips it.
            callback?.onComplete()
        }
    }

    fun routeUriString(
            activity: CallbackActivity,
            uriString: String?,
            destinationExtras: Bundle? = null,
            internalDeepLinkBiEvent: String? = null,
            callback: Callback? = null,
    ) {
        val uriData = try {
            // A null string throws on the null assertion and is turned into a null URI, so
            // routeUri then does nothing.
            Uri.parse(uriString!!)
        } catch (e: Exception) {
            null
        }
        routeUri(activity, uriData, destinationExtras, internalDeepLinkBiEvent, callback)
    }

    /**
     * True only for a parsable, non-null string whose module resolves to a target other than
     * GENERAL.
     */
    fun isSupportedDeepLink(uriString: String?): Boolean {
        val uriData = try {
            Uri.parse(uriString!!)
        } catch (e: Exception) {
            null
        }
        return (uriData != null && resolveType(uriData) != DeepLinkTarget.GENERAL)
    }
}
