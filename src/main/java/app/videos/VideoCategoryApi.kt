/*
 * Retrofit interface whose absolute URL bypasses the base URL, returning one category's videos as
 * a Single.
 */
package app.videos

import videomodel.VideoAppointmentResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

interface VideoCategoryApi {

    @GET("https://portal.example/umbraco/api/media_videos/v1")
    fun getVideosByCategory(@Query("category_id") categoryId: String): Single<VideoAppointmentResponse>
}
