package api.deeplink;

import com.renletix.obnetec.api.deeplinks.model.FullDeepLinkUrlRaw;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The short-link service: a short link's path (with its query) resolves to the full deep link.
 */
public interface DeepLinkApi {
    @GET("{shortPath}")
    Single<FullDeepLinkUrlRaw> fetchDeepLink(@Path(value = "shortPath", encoded = true) String shortPath,
                                             @QueryMap Map<String, String> params);
}
