/*
 * Client builder that the Play services framework calls to create the connection client for the
 * API declared in SmsRetrieverClient.
 */
package app.sms.retriever;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import app.sms.SmsRetrieverApiClient;

import com.google.android.gms.common.api.Api;

public final class SmsRetrieverClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        Api.ApiOptions.NoOptions typedOptions = (Api.ApiOptions.NoOptions) options;
        // Builds an SmsRetrieverApiClient from the context, looper, client settings and both
        // callbacks each time the framework asks for one.
        return new SmsRetrieverApiClient(context, looper, clientSettings, callbacks, listener);
    }
}
