/*
 * Contract for turning a short deep-link URL into its full URL asynchronously.
 */
package deeplink;

import java.net.URL;

import io.reactivex.Single;

public interface DeepLinkResolver
{
   Single<URL> resolve(URL shortDeepLinkUrl);
}
