package deeplink;

import api.deeplink.DeepLinkApi;

import qf0.a_2;

public final class DeepLinkResolverFactory implements a_2
{
   public final a_2<DeepLinkApi> serviceProvider;

   public DeepLinkResolverFactory(a_2<DeepLinkApi> serviceProvider)
   {
      this.serviceProvider = serviceProvider;
   }

   @Override
   public final Object get()
   {
      // Every get() builds a new resolver with a freshly obtained service.
      return new DeepLinkResolverImpl(serviceProvider.get());
   }
}
