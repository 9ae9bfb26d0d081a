package appointments.files.api

import com.renletix.obnetec.api.appointmentfiles.model.DeleteUploadedFilesBody
import com.renletix.obnetec.api.appointmentfiles.model.FilesDescriptionBody
import com.renletix.obnetec.api.appointmentfiles.model.MemberUploadedFilesBody
import com.renletix.obnetec.api.appointmentfiles.model.UploadNewFilesBody
import com.renletix.obnetec.api.appointmentfiles.model.UploadedFilesIndicationBody
import com.renletix.obnetec.api.model.appointmentsfiles.WelneVanRaw
import com.renletix.obnetec.api.model.appointmentsfiles.UploadedFilesIndicationRaw
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import app.rx2.a_2
import app.rx2.q_2

/**
 * Paths have no leading slash, so Retrofit resolves them under the base URL's own path, unlike the
 * root-relative paths in TytoApi.
 */
interface AppointmentFilesApi {

    @POST("esbapi/mac/v1/members/files")
    fun uploadNewFiles(@Body uploadNewFilesBody: UploadNewFilesBody): a_2

    /**
     * Fetching existing files is a POST with a body rather than a GET, so the member filter
     * travels in the request body.
     */
    @POST("esbapi/mac/v1/members/files/uploaded")
    fun fetchUploadedFiles(@Body memberUploadedFilesBody: MemberUploadedFilesBody): q_2<WelneVanRaw>

    @PATCH("esbapi/mac/v1/members/files/description")
    fun updateFilesDescription(@Body filesDescriptionBody: FilesDescriptionBody): a_2

    /**
     * Deletion uses the same path as the upload, so only PATCH versus POST tells the two calls
     * apart.
     */
    @PATCH("esbapi/mac/v1/members/files")
    fun deleteUploadedFiles(@Body deleteUploadedFilesBody: DeleteUploadedFilesBody): a_2

    @POST("esbapi/mac/v1/appointments/documents/indication")
    fun indicateUploadedFiles(@Body body: UploadedFilesIndicationBody): q_2<UploadedFilesIndicationRaw>
}
