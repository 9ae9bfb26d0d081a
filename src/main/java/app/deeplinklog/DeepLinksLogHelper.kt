package app.deeplinklog

import app.deeplink.DeepLinkParams
import app.deeplink.DeepLinkTarget

/**
 * What DeepLinkRouter logs for an incoming link: the BI event of each target (a target without
 * an entry logs nothing) and the parser of the link's query params sent with some events.
 */
class DeepLinksLogHelper {
    val deepLinkBiEvent: MutableMap<DeepLinkTarget?, String> = HashMap()
    val biParamsResolver = DeepLinkParams()
}
