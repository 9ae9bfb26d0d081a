/*
 * Implements AppointmentApi on top of three Tyto services and a patient mapper. The suspend
 * methods move each blocking service call onto Dispatchers.IO. The two Rx methods reformat their
 * inputs into request bodies and return the service's Completable for the caller to subscribe to.
 */
package app.providers2

import app.common2.FormatUtils
import io.reactivex.Completable
import com.google.gson.JsonObject
import com.renletix.obnetec.api.tyto.model.TytoPatientRegistrationBody
import com.renletix.obnetec.api.tyto.model.TytoServiceRemovePatientFromAccountBody
import com.renletix.obnetec.api.tyto.model.TytoUserRegistrationBody
import api.tyto.TytoOpeningApi
import data.remote.AppointmentApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Gender
import patient.mapping.PatientMapper
import tytoprivate.TytoPrivateService
import tyto.api.TytoApi
import tytoresult.TytoResultMappers
import java.util.Date

class TytoRemoteDataSource(
        private val tytoRegistrationService: TytoApi,
        private val privateService: TytoPrivateService,
        private val publicService: TytoOpeningApi,
        private val patientsMapper: PatientMapper
) : AppointmentApi {

    override suspend fun fetchDocuments(userTechnicalId: String) = withContext(Dispatchers.IO) {

        val patients = privateService.getAccountPatients(userTechnicalId)

        // Any exception here is caught, including the NullPointerException thrown when the body is
        // missing. Only a 204 response turns it into an empty list; any other code rethrows it.
        try {
            patientsMapper.mapPatients(patients.body()!!.patients)
        } catch (ex: Exception) {
            // 204 No Content: the account has no patients
            if (patients.raw().code == 204) emptyList()
            else throw ex
        }
    }

    override suspend fun fetchUserId(userTechnicalId: String) = withContext(Dispatchers.IO) {
        val patients = privateService.getDeepLink(userTechnicalId)
        patients.url
    }

    override suspend fun submitDocument(userTechnicalId: String, documentId: String) {
        // blockingAwait holds the IO thread until the Completable ends and rethrows its error, so
        // the suspend call completes or fails with it.
        withContext(Dispatchers.IO) {
            tytoRegistrationService.removePatientFromAccount(
                    userTechnicalId,
                    TytoServiceRemovePatientFromAccountBody(documentId)
            ).blockingAwait()
        }
    }

    override suspend fun isLoggedIn(): Boolean = withContext(Dispatchers.IO) {
        // The active check sends an empty JSON object and returns only the isActive flag from the
        // response.
        publicService.checkTytoServiceActive(JsonObject()).isActive
    }

    override fun bookAppointment(
        idNumber: String,
        idType: String,
        birthDate: Date,
        gender: Gender,
        email: String,
        technicalId: String,
        phone: String,
        statusCode: Int?
    ): Completable {
        // Keeps only the first character, so "Passport" gives "P", and an empty idType throws
        // StringIndexOutOfBoundsException.
        val formattedIdType = idType.substring(0, 1)
        // The pattern gives year-month-day, a literal T, then hours, minutes, seconds and
        // milliseconds.
        val formattedBirthDate = FormatUtils.formatDate(birthDate, "yyyy-MM-dd'T'HH:mm:ss.SSS")
        val formattedGender = gender.value
        // A null status code stays null, and 3 becomes "3".
        val formattedStatusCode = statusCode?.toString()

        val registration = TytoUserRegistrationBody(
                idNumber,
                formattedIdType,
                formattedBirthDate,
                formattedGender,
                email,
                technicalId,
                phone,
                formattedStatusCode
        )
        // The registration response is turned into a Completable by
        // TytoResultMappers.REGISTRATION_RESULT.
        return tytoRegistrationService.registerUser(registration).flatMapCompletable(TytoResultMappers.REGISTRATION_RESULT)
    }

    override fun rescheduleAppointment(
        userTechnicalId: String,
        idNumber: String,
        idType: String,
        date: Date,
        gender: Gender,
        email: String,
        technicalId: String,
        statusCode: Int?
    ): Completable {
        // Uses the same conversions as bookAppointment, but the date parameter fills the birth
        // date field and no phone is sent.
        val formattedIdType = idType.substring(0, 1)
        val formattedBirthDate = FormatUtils.formatDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSS")
        val formattedGender = gender.value
        val formattedStatusCode = statusCode?.toString()

        val registration = TytoPatientRegistrationBody(
                idNumber,
                formattedIdType,
                formattedBirthDate,
                formattedGender,
                email,
                technicalId,
                formattedStatusCode
        )
        // Unlike bookAppointment, the update Completable is returned without passing through a
        // result mapper.
        return tytoRegistrationService.updatePatient(userTechnicalId, registration)
    }
}
