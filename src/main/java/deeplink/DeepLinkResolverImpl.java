/*
 * Strips the leading slash from a short deep-link URL's path, collects its query into an ordered
 * parameter map, and asks DeepLinkApi.fetchDeepLink for the full link, mapped to a URL by
 * ResultMapper.DeepLinkUrl.
 */
package deeplink;

import api.deeplink.DeepLinkApi;
import doctors.ResultMapper;
import kotlin.jvm.internal.Intrinsics;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import io.reactivex.Single;

public final class DeepLinkResolverImpl implements DeepLinkResolver
{
   public final DeepLinkApi service;

   public DeepLinkResolverImpl(DeepLinkApi service)
   {
      Intrinsics.checkNotNullParameter(service, "service");
      this.service = service;
   }

   @Override
   public final Single<URL> resolve(URL shortDeepLinkUrl)
   {
      String path = shortDeepLinkUrl.getPath();
      Intrinsics.checkNotNullExpressionValue(path, "shortDeepLinkUrl.path");
      String shortPath = StringsKt.removePrefix(path, "/");
      String query = shortDeepLinkUrl.getQuery();
      Map<String, String> params = new LinkedHashMap<>();
      if (query != null)
      {
         // Split "key=value" pairs of the query string
         for (String param : StringsKt.split(query, new String[]{ "&" }, false, 0))
         {
            // Splits at the first "=", so "a=1=2" maps a to "1=2"; a pair without "=" maps its
            // whole text to itself, and a repeated key keeps its last value.
            params.put(StringsKt.substringBefore(param, "=", param), StringsKt.substringAfter(param, "=", param));
         }
      }
      return service.fetchDeepLink(shortPath, params).map(ResultMapper.DeepLinkUrl);
   }
}
