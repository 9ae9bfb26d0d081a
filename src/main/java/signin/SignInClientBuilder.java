/*
 * Client builder whose buildClient never returns a client. Every call ends in an exception, so
 * code that requests a client through it must expect failure.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.zac;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class SignInClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings
            clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectedListener,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Options of any other type fail here with ClassCastException.
        zac casted = (zac) apiOptions;
        // If the cast succeeds, throwing null raises a NullPointerException.
        throw null;
    }
}
