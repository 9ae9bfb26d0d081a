/*
 * Builds a new NavigationTargetResolver on each get() call, asking each of the four injected
 * providers for its value at that moment. The providers are stored without null checks, so a null
 * one fails only when get() runs. The argument order in get() matches the resolver's constructor.
 */
package app.navigation2;

import javax.inject.Provider;
import phone.PhoneUtil;

import data.cache.ResultStore;

public final class NavigationTargetResolverFactory implements Provider {
    public final Provider<ActionIntentBuilder> navigationResolverProvider;
    public final Provider<ActionFragmentResolver> actionFragmentResolverProvider;
    public final Provider<ResultStore> routerRepositoryProvider;
    public final Provider<PhoneUtil> phoneUtilProvider;

    public NavigationTargetResolverFactory(Provider<ActionIntentBuilder> navigationResolverProvider, Provider<ActionFragmentResolver> actionFragmentResolverProvider, Provider<ResultStore> routerRepositoryProvider, Provider<PhoneUtil> phoneUtilProvider) {
        this.navigationResolverProvider = navigationResolverProvider;
        this.actionFragmentResolverProvider = actionFragmentResolverProvider;
        this.routerRepositoryProvider = routerRepositoryProvider;
        this.phoneUtilProvider = phoneUtilProvider;
    }

    @Override
    public Object get() {
        return new NavigationTargetResolver(navigationResolverProvider.get(), actionFragmentResolverProvider.get(), routerRepositoryProvider.get(), phoneUtilProvider.get());
    }
}
