/*
 * Abstract Play services client bound to one shared Api descriptor named "SmsRetriever.API", built
 * once in the static block with a fresh client key and the builder that creates its connection.
 * Both constructors pass no options and default settings, differing only in taking an Activity or
 * a Context.
 */
package app.sms.retriever;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public abstract class SmsRetrieverClient extends GoogleApi<Api.ApiOptions.NoOptions> {

    public static final Api<Api.ApiOptions.NoOptions> API;
    public static final SmsRetrieverClientBuilder clientBuilder;

    static {
        Api.ClientKey key = new Api.ClientKey<>();
        clientBuilder = new SmsRetrieverClientBuilder();
        API = new Api<>("SmsRetriever.API", clientBuilder, key);
    }

    public SmsRetrieverClient(Activity activity) {
        super(activity, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public SmsRetrieverClient(Context context) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
