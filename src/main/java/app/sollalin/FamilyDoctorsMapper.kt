package app.sollalin

import app.doctor6.PractitionerRecord
import app.search.state.SearchDoctorViewModel
import io.reactivex.functions.Predicate

/**
 * Keeps the doctors of the member's history that the viewer may see: a doctor without concealment codes always, one
 * with codes when ConcealmentValidator allows them for the member's age. Only another family member sees the doctors
 * of a member over 16 as concealed from her (isMoreThen16); the member herself (the primary member) does not.
 */
class FamilyDoctorsMapper(private val viewModel: SearchDoctorViewModel, private val isPrimaryMember: Boolean) :
    Predicate<PractitionerRecord> {

    override fun test(record: PractitionerRecord): Boolean {
        if (record.concealments.isEmpty()) {
            return true
        }
        val age = viewModel.getMemberAge()
        return viewModel.concealmentHelper.validate(record.concealments.map { it.code }.toTypedArray(), age,
            !isPrimaryMember && age > 16)
    }
}
