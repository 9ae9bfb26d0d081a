package app.di;

import app.network2.MacSessionInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Builds an OkHttpClient like BundleListProvider does. It also swaps in a replacement session
 * interceptor and removes the first okhttp3.logging.HttpLoggingInterceptor on the builder before calling addNetworkInterceptor with the provided one.
 */
public final class FilteredListProvider implements Provider {
    public final Provider<OkHttpClient.Builder> builderProvider;
    public final Provider<ArrayList<Interceptor>> interceptorsProvider;
    public final Provider<ArrayList<Interceptor>> networkInterceptorsProvider;
    public final Provider<Interceptor> replacementInterceptorProvider;
    public final Provider<okhttp3.logging.HttpLoggingInterceptor> authInterceptorProvider;

    public FilteredListProvider(Provider<OkHttpClient.Builder> builderProvider, Provider<ArrayList<Interceptor>> interceptorsProvider, Provider<ArrayList<Interceptor>> networkInterceptorsProvider, Provider<Interceptor> replacementInterceptorProvider, Provider<okhttp3.logging.HttpLoggingInterceptor> authInterceptorProvider) {
        this.builderProvider = builderProvider;
        this.interceptorsProvider = interceptorsProvider;
        this.networkInterceptorsProvider = networkInterceptorsProvider;
        this.replacementInterceptorProvider = replacementInterceptorProvider;
        this.authInterceptorProvider = authInterceptorProvider;
    }

    @Override
    public final Object get() {
        OkHttpClient.Builder httpClientBuilder = this.builderProvider.get();
        ArrayList<Interceptor> interceptors = this.interceptorsProvider.get();
        ArrayList<Interceptor> networkInterceptors = this.networkInterceptorsProvider.get();
        Interceptor replacementInterceptor = this.replacementInterceptorProvider.get();
        okhttp3.logging.HttpLoggingInterceptor authInterceptor = this.authInterceptorProvider.get();
        // This works on a copy, so the list from interceptorsProvider is never changed.
        ArrayList updatedInterceptors = new ArrayList(interceptors);
        // position of the last session interceptor, replaced by the provided one
        int sessionIndex = -1;
        for (int position = 0; position < interceptors.size(); position++) {
            // This is an exact class match, so subclasses of MacSessionInterceptor are not replaced.
            // With [A, Session, B, Session] the index ends at 3, giving [A, Session, B,
            // replacement]. With no match it stays -1 and nothing is replaced.
            if (interceptors.get(position).getClass().equals(MacSessionInterceptor.class)) {
                sessionIndex = position;
            }
        }
        if (sessionIndex > -1) {
            updatedInterceptors.set(sessionIndex, replacementInterceptor);
        }
        httpClientBuilder.networkInterceptors().addAll(updatedInterceptors);
        httpClientBuilder.interceptors().addAll(networkInterceptors);
        // drop the first existing interceptor of this type before the provided one is added
        for (Interceptor interceptor : (ArrayList<Interceptor>) httpClientBuilder.networkInterceptors()) {
            if (interceptor instanceof okhttp3.logging.HttpLoggingInterceptor) {
                // Only the first match is removed. The break also stops the for-each, whose
                // iterator would throw ConcurrentModificationException after the removal.
                httpClientBuilder.networkInterceptors().remove(interceptor);
                break;
            }
        }
        httpClientBuilder.addNetworkInterceptor(authInterceptor);
        return new OkHttpClient(httpClientBuilder);
    }
}
