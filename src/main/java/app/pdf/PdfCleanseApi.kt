/*
 * Retrofit interface with one call: it posts a PdfCleanseBody to the PDF convert endpoint and
 * emits the PdfCleanseRaw reply as a Single.
 */
package app.pdf

import app.telemetry.LogTag
import com.renletix.obnetec.api.model.pdfcleansing.PdfCleanseBody
import com.renletix.obnetec.api.model.pdfcleansing.PdfCleanseRaw
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface PdfCleanseApi {
    @LogTag("51116")
    @POST("webapi/mac/v1/convert/pdf")
    fun convertPdf(@Body body: PdfCleanseBody): Single<PdfCleanseRaw>
}
