/*
 * Lets an app talk to the Play services auth service as a GmsClient, which binds using the start
 * action and descriptor strings below and requires Google Play services. The constructor copies
 * the credentials options into an extras bundle. GmsClient gets that bundle back each time it
 * builds a service request. requiresSignIn reads the client settings to decide whether a signed-in
 * account is needed. createServiceInterface turns the binder the service returns into an
 * AuthServiceProxy.
 */
package app.auth3;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;


import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.zab;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.Auth.AuthCredentialsOptions;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class AuthServiceClient extends GmsClient {
    /**
     * Extras sent with every service request; set once in the constructor and never reassigned.
     */
    public final Bundle extraArgs;

    public AuthServiceClient(Context context, Looper looper, ClientSettings clientSettings, AuthCredentialsOptions authOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // Hands the looper, client settings and both callbacks to GmsClient, which runs the
        // connection and reports back through the callbacks.
        super(context, looper, 16, clientSettings, connectionCallbacks, connectionFailedListener);
        // Without options the extras are an empty bundle. Otherwise they are a copy, so later
        // changes here do not alter the options.
        if (authOptions == null) {
            this.extraArgs = new Bundle();
        } else {
            this.extraArgs = new Bundle(authOptions.zba());
        }
    }

    @Override
    public final boolean requiresSignIn() {
        ClientSettings clientSettings = getClientSettings();
        Account account = clientSettings.getAccount();
        // An account that is null or has a null or empty name counts as no account, and then
        // sign-in is never required.
        boolean hasAccountName = !TextUtils.isEmpty(account != null ? account.name : null);
        Api api = Auth.CREDENTIALS_API;
        // Looks up the settings entry for Auth.CREDENTIALS_API; a missing entry or an empty zaa
        // gives no scopes from this source.
        zab optionalApi = (zab) clientSettings.zad().get(api);
        boolean hasOptionalScopes = optionalApi != null && !optionalApi.zaa.isEmpty();
        // Needs a named account plus at least one scope from either source: a named account with
        // no required scopes and an empty zaa returns false.
        if (hasAccountName) {
            return !clientSettings.getRequiredScopes().isEmpty() || hasOptionalScopes;
        }
        return false;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        IInterface service;
        // A null binder gives null instead of a proxy.
        if (binder == null) {
            return null;
        }
        // If the service runs in this process, queryLocalInterface returns the interface
        // registered under this descriptor, which is reused when it is already an
        // AuthServiceProxy; otherwise the raw binder is wrapped.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
        if (localInterface instanceof AuthServiceProxy) {
            service = (AuthServiceProxy) localInterface;
        } else {
            service = new AuthServiceProxy(binder);
        }
        return service;
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        // Returns the same bundle object on every call, not a copy, so a caller that edits it
        // changes the extras for all later requests.
        return this.extraArgs;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor string queried in createServiceInterface, or a local interface
        // will not be found.
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }
}
