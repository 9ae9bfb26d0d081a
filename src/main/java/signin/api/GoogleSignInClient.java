package signin.api;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.auth.api.Auth;

/**
 * Client for accessing Google APIs that require sign-in.
 */
public final class GoogleSignInClient extends GoogleApi<GoogleSignInOptions> {
    /**
     * 1 means not yet worked out. Because the field is static, every instance in the process
     * shares the result.
     */
    public static int availabilityState = 1;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        super(context, Auth.GOOGLE_SIGN_IN_API, options, new ApiExceptionMapper());
    }

    /**
     * Works out once how sign-in can be served: 4 when Google Play services is available,
     * 3 when the error has no resolution but the fallback module is present, 2 otherwise.
     */
    public final synchronized int resolveAvailability() {
        int i = availabilityState;
        // Only the first call runs the checks. Later calls return the stored value.
        if (i == 1) {
            Context context = getApplicationContext();
            GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
            int status = availability.isGooglePlayServicesAvailable(context, 12451000);
            // Status 0 is the only result that stores 4.
            if (status == 0) {
                availabilityState = 4;
            } else if (availability.getErrorResolutionIntent(context, status, null) != null || DynamiteModule.getLocalVersion(context, "com.google.android.gms.auth.api.fallback") == 0) {
                availabilityState = 2;
            } else {
                availabilityState = 3;
            }
        }
        return availabilityState;
    }
}
