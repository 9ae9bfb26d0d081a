// Process-wide state of the app's own code and the padding calls that the shrinker gathered into this class; Kotlin, because Dp (a value class) has no Java form.
package androidx.activity

import com.renletix.obnetec.api.model.user.CustomerInfo

object q_2 {
    // The signed-in customer; set on login, read by the screens that need the member's details.
    @JvmField var E: CustomerInfo? = null

}
