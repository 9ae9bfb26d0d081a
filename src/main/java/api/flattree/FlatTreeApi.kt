/*
 * Retrofit endpoints that fetch a flat tree node by numeric ID, either general or medical forms;
 * their relative paths are appended to the base URL's path.
 */
package api.flattree

import flattreemodels.FlatTreeNode
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface FlatTreeApi {

    @GET("webapi/mac/umbraco/Api/Tree/GetFlatTree/{ID}")
    fun getFlatTree(@Path("ID") id: Int): Single<FlatTreeNode>

    @GET("webapi/mac/umbraco/Api/Tree/GetFlatTreeMedicalFormsV2/{ID}")
    fun getFlatTreeMedicalForms(@Path("ID") id: Int): Single<FlatTreeNode>

}
