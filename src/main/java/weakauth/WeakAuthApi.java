package weakauth;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The SSL-VPN gateway's login pages for the weak login (ID number and birth date). Redirects are
 * not followed: WeakAuthenticator reads each response's location header and cookies itself.
 */
public interface WeakAuthApi {

    /** The gateway's start page; its redirect names the login page. */
    @GET("dana-na/auth/url_default/welcome.cgi")
    Call<Void> welcome();

    /** Posts the login form to the page the welcome redirect named. */
    @FormUrlEncoded
    @POST
    Call<Void> weakLogin(@Url String loginUrlPart, @Field("username") String username,
            @Field("password") String password, @Field("realm") String realm);

    /** Follows a redirect with the session cookies, to learn the DanaInfo of the next location. */
    @GET
    Call<Void> followRedirect(@Url String url, @Header("Cookie") String cookieHeader);
}
