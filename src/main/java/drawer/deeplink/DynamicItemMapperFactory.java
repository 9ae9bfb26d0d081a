/*
 * Provider that builds a new DynamicItemMapper on each get. It takes the router and the icon
 * mapper from their own providers at that moment, so whether they are shared depends on how those
 * providers are scoped.
 */
package drawer.deeplink;

import app.deeplink.DeepLinkRouter;
import app.deeplink.IconResourceMapper;

import javax.inject.Provider;

public final class DynamicItemMapperFactory implements Provider {
   public final Provider<DeepLinkRouter> deepLinkHandlerProvider;
   public final Provider<IconResourceMapper> dynamicParamsHelperProvider;

   public DynamicItemMapperFactory(Provider<DeepLinkRouter> deepLinkHandlerProvider, Provider<IconResourceMapper> dynamicParamsHelperProvider) {
      this.deepLinkHandlerProvider = deepLinkHandlerProvider;
      this.dynamicParamsHelperProvider = dynamicParamsHelperProvider;
   }

   @Override
   public Object get() {
      return new DynamicItemMapper(this.deepLinkHandlerProvider.get(), this.dynamicParamsHelperProvider.get());
   }
}
