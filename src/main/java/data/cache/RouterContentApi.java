package data.cache;

import chatraw.ChatContentRaw;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The router's question flow of a route (ScreenRoute code), as the server sends it.
 */
public interface RouterContentApi {
    @GET("esbapi/mac/v1/contents/router/{route_code}")
    Single<ChatContentRaw> getRouterContent(@Path("route_code") int routeCode);
}
