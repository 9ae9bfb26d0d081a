package app.videos

import app.videomodels.VideoResponse
import tj0.f_2
import tj0.t_2
import app.rx2.q_2

/**
 * Fetches the videos for one category ID.
 */
interface VideoCategoryApi {

    @f_2("https://portal.example/umbraco/api/media_videos/v1")
    fun getVideosByCategory(@t_2("category_id") categoryId: String): q_2<VideoResponse>
}
