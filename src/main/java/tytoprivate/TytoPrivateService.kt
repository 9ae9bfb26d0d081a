package tytoprivate

import com.renletix.obnetec.api.tyto.prv.model.TytoServiceGetAccountPatientsRaw
import com.renletix.obnetec.api.tyto.prv.model.TytoServiceGetDeepLinkRaw
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The private part of the Tyto account service: the patients of an account and the partner app's
 * deep link for it. Paths start with "/", like those of TytoApi, so they resolve from the host root.
 */
interface TytoPrivateService {

    /**
     * The whole response is returned: an account without patients answers 204 with no body.
     */
    @GET("/esbapi/mac/v1/providers/tyto/accounts/{account_technical_id}/patients")
    suspend fun getAccountPatients(@Path("account_technical_id") accountTechnicalId: String): Response<TytoServiceGetAccountPatientsRaw>

    @GET("/esbapi/mac/v1/providers/tyto/accounts/{account_technical_id}/deeplink")
    suspend fun getDeepLink(@Path("account_technical_id") accountTechnicalId: String): TytoServiceGetDeepLinkRaw
}
