/*
 * Declares Retrofit calls for a member's files: uploading, listing what was already uploaded,
 * changing descriptions and deleting. It also declares one call that reports appointment
 * documents. Each call returns an RxJava type, and the request is sent only when that type is
 * subscribed to. Completable is used where success returns nothing to read, and Single where the
 * response is decoded. The paths have no leading slash, so Retrofit resolves them relative to the
 * base URL's path.
 */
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
import io.reactivex.Completable
import io.reactivex.Single

interface AppointmentFilesApi {

    @POST("esbapi/mac/v1/members/files")
    fun uploadNewFiles(@Body uploadNewFilesBody: UploadNewFilesBody): Completable

    /**
     * This uses POST even though it fetches data, so the search criteria go in the request body
     * rather than in the URL.
     */
    @POST("esbapi/mac/v1/members/files/uploaded")
    fun fetchUploadedFiles(@Body memberUploadedFilesBody: MemberUploadedFilesBody): Single<WelneVanRaw>

    @PATCH("esbapi/mac/v1/members/files/description")
    fun updateFilesDescription(@Body filesDescriptionBody: FilesDescriptionBody): Completable

    /**
     * This shares its path with uploadNewFiles but uses PATCH. Which files to delete is given by
     * the body.
     */
    @PATCH("esbapi/mac/v1/members/files")
    fun deleteUploadedFiles(@Body deleteUploadedFilesBody: DeleteUploadedFilesBody): Completable

    @POST("esbapi/mac/v1/appointments/documents/indication")
    fun indicateUploadedFiles(@Body body: UploadedFilesIndicationBody): Single<UploadedFilesIndicationRaw>
}
