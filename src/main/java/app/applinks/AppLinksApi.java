/*
 * One Retrofit GET that yields the configured links as one list, or an error.
 */
package app.applinks;

import io.reactivex.Single;
import java.util.List;
import retrofit2.http.GET;

/**
 * The app's configured links.
 */
public interface AppLinksApi {
    @GET("esbapi/mac/v1/configuration/app_links")
    Single<List<AppLink>> fetchAppLinks();
}
