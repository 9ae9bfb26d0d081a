package deeplink;

import api.deeplink.DeepLinkApi;
import doctors.ResultMapper;
import eg0.j_2;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.text3.w_2;

import app.rx2.q_2;

public final class DeepLinkResolverImpl implements DeepLinkResolver
{
   public final DeepLinkApi service;

   public DeepLinkResolverImpl(DeepLinkApi service)
   {
      j_2.g(service, "service");
      this.service = service;
   }

   @Override
   public final q_2<URL> resolve(URL shortDeepLinkUrl)
   {
      String path = shortDeepLinkUrl.getPath();
      j_2.f(path, "shortDeepLinkUrl.path");
      String shortPath = w_2.B(path, "/");
      String query = shortDeepLinkUrl.getQuery();
      // LinkedHashMap keeps parameters in query order. A repeated key keeps only its last value.
      Map<String, String> params = new LinkedHashMap<>();
      // A URL without a query sends an empty parameter map.
      if (query != null)
      {
         // Split "key=value" pairs of the query string
         for (String param : (List<String>) w_2.E(query, new String[]{ "&" }))
         {
            params.put(w_2.L(param, "="), w_2.G(param, "=", param));
         }
      }
      return service.fetchDeepLink(shortPath, params).p(ResultMapper.DeepLinkUrl);
   }
}
