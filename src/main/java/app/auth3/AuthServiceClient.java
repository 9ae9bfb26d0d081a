package app.auth3;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import api.client.BaseGmsClient;
import api.client.ClientSettings;
import api.client.OptionalApi;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import app.gms.tasks.ConnectionFailedListener;

import authapi.AuthOptions;
import authapi.CredentialsApis;

import com.google.android.gms.common.api.Api;

/**
 * Client for the IAuthService binder interface, started with the action from
 * getStartServiceAction.
 */
public final class AuthServiceClient extends BaseGmsClient {
    public final Bundle extraArgs;

    public AuthServiceClient(Context context, Looper looper, ClientSettings clientSettings, AuthOptions authOptions, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 16, clientSettings, connectionCallbacks, connectionFailedListener);
        // Without options the extras are an empty bundle. Otherwise they are a copy, so later
        // changes here do not alter authOptions.extras.
        if (authOptions == null) {
            this.extraArgs = new Bundle();
        } else {
            this.extraArgs = new Bundle(authOptions.extras);
        }
    }

    @Override
    public final boolean hasAccountAndScopes() {
        ClientSettings clientSettings = this.clientSettings;
        Account account = clientSettings.account;
        boolean hasAccountName = !TextUtils.isEmpty(account != null ? account.name : null);
        Api api = CredentialsApis.API;
        OptionalApi optionalApi = clientSettings.optionalApis.get(api);
        boolean hasOptionalScopes = optionalApi != null && !optionalApi.scopes.isEmpty();
        if (hasAccountName) {
            return !clientSettings.scopes.isEmpty() || hasOptionalScopes;
        }
        return false;
    }

    @Override
    public final IInterface asAuthService(IBinder binder) {
        IInterface service;
        if (binder == null) {
            return null;
        }
        // Reuses the local object when the binder lives in this process. Otherwise a proxy wraps
        // the remote binder.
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
    public final Bundle getExtraArgs() {
        return this.extraArgs;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must equal the descriptor passed to queryLocalInterface in asAuthService.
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
