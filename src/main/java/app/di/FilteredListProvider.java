package app.di;

import app.network2.SessionInterceptor;
import bj0.Interceptor;
import bj0.OkHttpClient;

import java.util.ArrayList;

import qf0.Provider;

/**
 * Builds an OkHttpClient like BundleListProvider does. It also swaps in a replacement session
 * interceptor and removes the first nj0.a_2 on the builder before calling b with the provided one.
 */
public final class FilteredListProvider implements Provider {
    public final Provider<OkHttpClient.Builder> builderProvider;
    public final Provider<ArrayList<Interceptor>> interceptorsProvider;
    public final Provider<ArrayList<Interceptor>> networkInterceptorsProvider;
    public final Provider<Interceptor> replacementInterceptorProvider;
    public final Provider<nj0.a_2> authInterceptorProvider;

    public FilteredListProvider(Provider<OkHttpClient.Builder> builderProvider, Provider<ArrayList<Interceptor>> interceptorsProvider, Provider<ArrayList<Interceptor>> networkInterceptorsProvider, Provider<Interceptor> replacementInterceptorProvider, Provider<nj0.a_2> authInterceptorProvider) {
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
        nj0.a_2 authInterceptor = this.authInterceptorProvider.get();
        // This works on a copy, so the list from interceptorsProvider is never changed.
        ArrayList updatedInterceptors = new ArrayList(interceptors);
        // position of the last session interceptor, replaced by the provided one
        int sessionIndex = -1;
        for (int position = 0; position < interceptors.size(); position++) {
            // This is an exact class match, so subclasses of SessionInterceptor are not replaced.
            // With [A, Session, B, Session] the index ends at 3, giving [A, Session, B,
            // replacement]. With no match it stays -1 and nothing is replaced.
            if (interceptors.get(position).getClass().equals(SessionInterceptor.class)) {
                sessionIndex = position;
            }
        }
        if (sessionIndex > -1) {
            updatedInterceptors.set(sessionIndex, replacementInterceptor);
        }
        httpClientBuilder.f.addAll(updatedInterceptors);
        httpClientBuilder.e.addAll(networkInterceptors);
        // drop the first existing interceptor of this type before the provided one is added
        for (Interceptor interceptor : (ArrayList<Interceptor>) httpClientBuilder.f) {
            if (interceptor instanceof nj0.a_2) {
                // Only the first match is removed. The break also stops the for-each, whose
                // iterator would throw ConcurrentModificationException after the removal.
                httpClientBuilder.f.remove(interceptor);
                break;
            }
        }
        httpClientBuilder.b(authInterceptor);
        return new OkHttpClient(httpClientBuilder);
    }
}
