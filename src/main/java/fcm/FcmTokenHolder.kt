package fcm

/**
 * The device's current Firebase messaging token: the messaging service stores each new one here,
 * and the push registration reads it as the device id. Null until the first token arrives.
 */
object FcmTokenHolder {
    @JvmField
    var token: String? = null
}
