package familymembers2;
import app.customer.SignedInCustomer;

/**
 * Stands for the signed-in user's lookup in the use cases and view models that take it. Its
 * callers read the stored user themselves (one static CustomerInfo field), so it keeps no state and
 * every instance is the same.
 */
public final class GetAuthenticatedUser {
    /** The signed-in user, or null before sign-in completes. */
    public final com.renletix.obnetec.api.model.user.CustomerInfo getAuthenticatedUserInfo() {
        return SignedInCustomer.info;
    }

    /** The use case called as a function, as its Kotlin callers do. */
    public final com.renletix.obnetec.api.model.user.CustomerInfo invoke() {
        return getAuthenticatedUserInfo();
    }

    /** The signed-in user as the screens read it (userSession.customerInfo). */
    public final com.renletix.obnetec.api.model.user.CustomerInfo getCustomerInfo() {
        return getAuthenticatedUserInfo();
    }
}
