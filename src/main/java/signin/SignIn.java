/*
 * The static initializer runs once, on first use of the class, and creates the two public option
 * objects. It also builds two Api descriptors, each paired with its own freshly created client
 * key.
 */
package signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.zaa;

public final class SignIn {

    public static final zaa signInOptions;

    public static final SignInClientBuilder internalOptions;

    static {
        // Each Api gets its own key instance, so the two descriptors do not share a key.
        Api.ClientKey clientKey = new Api.ClientKey<>();
        Api.ClientKey internalClientKey = new Api.ClientKey<>();
        signInOptions = new zaa();
        internalOptions = new SignInClientBuilder();
        new Scope("profile");
        new Scope("email");
        new Api<>("SignIn.API", signInOptions, clientKey);
        new Api<>("SignIn.INTERNAL_API", internalOptions, internalClientKey);
    }
}
