package deeplink;

import java.net.URL;

import app.rx2.q_2;

public interface DeepLinkResolver
{
   /**
    * Resolves a short deep link URL through the deep link service.
    */
   q_2<URL> resolve(URL shortDeepLinkUrl);
}
