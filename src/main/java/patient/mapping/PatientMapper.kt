package patient.mapping

import com.renletix.obnetec.api.tyto.prv.model.TytoServiceGetAccountPatientsRaw
import model.TytoPatient

/**
 * Maps the patients of a Tyto account, as the service sends them, to the app's TytoPatient, in
 * the same order. The member id code comes as a string of digits.
 */
class PatientMapper {

    fun mapPatients(patients: List<TytoServiceGetAccountPatientsRaw.Patient>): List<TytoPatient> =
        patients.map { TytoPatient(it.idCode.toInt(), it.idNumber, it.technicalId, it.status, it.tytoEntity) }
}
