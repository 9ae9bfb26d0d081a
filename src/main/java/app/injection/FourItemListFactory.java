/*
 * A Provider whose get asks each of four injected providers for one instance and returns them
 * together in a list. The InterceptorModule is held only to be null-checked, and no other state is
 * kept between calls.
 */
package app.injection;

import app.auth2.ItemProviderThree;
import app.network2.MacSessionInterceptor;
import app.network2.NetworkLoggingInterceptor;

import java.util.ArrayList;
import java.util.Objects;
import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class FourItemListFactory implements Provider {
    public final InterceptorModule module;
    public final Provider<MacSessionInterceptor> firstProvider;
    public final Provider<HttpLoggingInterceptor> secondProvider;
    public final Provider<NetworkLoggingInterceptor> thirdProvider;
    public final Provider<ItemProviderThree> fourthProvider;

    public FourItemListFactory(InterceptorModule module, Provider<MacSessionInterceptor> firstProvider, Provider<HttpLoggingInterceptor> secondProvider, Provider<NetworkLoggingInterceptor> thirdProvider, Provider<ItemProviderThree> fourthProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Returns Object because Provider is implemented as a raw type, so callers must cast the
     * result to a list before use.
     */
    @Override
    public final Object get() {
        InterceptorModule interceptorModule = this.module;
        MacSessionInterceptor macSessionInterceptor = this.firstProvider.get();
        // Despite its name, this holds the HttpLoggingInterceptor from the second provider.
        HttpLoggingInterceptor authInterceptor = this.secondProvider.get();
        NetworkLoggingInterceptor networkLoggingInterceptor = this.thirdProvider.get();
        ItemProviderThree itemProviderThree = this.fourthProvider.get();
        // Runs only after all four providers have been called, so a null module still triggers
        // those calls before the NullPointerException is thrown.
        Objects.requireNonNull(interceptorModule);
        // The order is fixed: MAC session, HTTP logging, network logging, then ItemProviderThree. The element type
        // is Object, so the list holds mixed types. Each call builds a new list.
        ArrayList<Object> list = new ArrayList<>(4);
        list.add(macSessionInterceptor);
        list.add(authInterceptor);
        list.add(networkLoggingInterceptor);
        list.add(itemProviderThree);
        return list;
    }
}
