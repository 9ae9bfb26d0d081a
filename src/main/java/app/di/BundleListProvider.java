/*
 * Builds a new OkHttpClient on each get. Each get takes a builder and two interceptor lists from
 * three providers, appends both lists to the builder's own mutable lists, and constructs the
 * client from the builder. The appended entries go after any interceptors that the builder already
 * holds, and they keep their list order.
 */
package app.di;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.ArrayList;

import javax.inject.Provider;

public final class BundleListProvider implements Provider {
    public final Provider<OkHttpClient.Builder> builderProvider;
    public final Provider<ArrayList<Interceptor>> interceptorsProvider;
    public final Provider<ArrayList<Interceptor>> networkInterceptorsProvider;

    public BundleListProvider(Provider<OkHttpClient.Builder> builderProvider, Provider<ArrayList<Interceptor>> interceptorsProvider, Provider<ArrayList<Interceptor>> networkInterceptorsProvider) {
        this.builderProvider = builderProvider;
        this.interceptorsProvider = interceptorsProvider;
        this.networkInterceptorsProvider = networkInterceptorsProvider;
    }

    @Override
    public final Object get() {
        OkHttpClient.Builder httpClientBuilder = this.builderProvider.get();
        ArrayList<Interceptor> interceptors = this.interceptorsProvider.get();
        ArrayList<Interceptor> networkInterceptors = this.networkInterceptorsProvider.get();
        // The list returned by the builder is changed in place. If the builder provider returns
        // the same builder on every call, each get appends the same interceptors again.
        java.util.List builderInterceptors = httpClientBuilder.networkInterceptors();
        builderInterceptors.addAll(interceptors);
        java.util.List builderNetworkInterceptors = httpClientBuilder.interceptors();
        builderNetworkInterceptors.addAll(networkInterceptors);
        // The builder is read only after both lists have been appended, so the client sees every
        // interceptor added above.
        return new OkHttpClient(httpClientBuilder);
    }
}
