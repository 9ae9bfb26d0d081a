package config;

import com.renletix.obnetec.api.model.configuration.ConfigurationServiceRaw;

import io.reactivex.Single;

import retrofit2.http.GET;

/**
 * The portal's app configuration in its raw server form, beside the bubbles API on the same portal.
 * The path is chosen here: the first commit names the raw models and the repository, not the path.
 */
public interface ConfigurationApi {

    @GET("https://portal.healthfund.example/umbraco/api/configuration/v1")
    Single<ConfigurationServiceRaw> fetchConfiguration();
}
