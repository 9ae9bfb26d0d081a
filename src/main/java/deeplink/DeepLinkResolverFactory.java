/*
 * Dependency-injection provider that builds a new DeepLinkResolverImpl on each get call, taking
 * the DeepLinkApi from its own provider at that moment.
 */
package deeplink;

import api.deeplink.DeepLinkApi;

import javax.inject.Provider;

public final class DeepLinkResolverFactory implements Provider
{
   public final Provider<DeepLinkApi> serviceProvider;

   public DeepLinkResolverFactory(Provider<DeepLinkApi> serviceProvider)
   {
      this.serviceProvider = serviceProvider;
   }

   @Override
   public final Object get()
   {
      return new DeepLinkResolverImpl(serviceProvider.get());
   }
}
