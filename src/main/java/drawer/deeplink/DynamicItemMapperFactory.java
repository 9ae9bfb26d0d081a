package drawer.deeplink;

import app.deeplink.DeepLinkRouter;
import app.deeplink.IconResourceMapper;

import qf0.a_2;

/**
 * Each get builds a new mapper from the providers' current values, so instances are never shared.
 */
public final class DynamicItemMapperFactory implements a_2 {
   public final a_2<DeepLinkRouter> deepLinkHandlerProvider;
   public final a_2<IconResourceMapper> dynamicParamsHelperProvider;

   public DynamicItemMapperFactory(a_2<DeepLinkRouter> deepLinkHandlerProvider, a_2<IconResourceMapper> dynamicParamsHelperProvider) {
      this.deepLinkHandlerProvider = deepLinkHandlerProvider;
      this.dynamicParamsHelperProvider = dynamicParamsHelperProvider;
   }

   @Override
   public Object get() {
      return new DynamicItemMapper((DeepLinkRouter)this.deepLinkHandlerProvider.get(), (IconResourceMapper)this.dynamicParamsHelperProvider.get());
   }
}
