package app.customer

import com.renletix.obnetec.api.model.user.CustomerInfo

object SignedInCustomer {
    // The signed-in customer; set on login, read by the screens that need the member's details.
    @JvmField var info: CustomerInfo? = null
}
