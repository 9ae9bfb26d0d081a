/*
 * Holds the lookup, authentication and repository dependencies for the signed-in account, and
 * invoke hands the work to ExecuteCoroutine, which calls back into removeMembers.
 */
package bubbles2

import app.customer.CustomerRepository
import app.customer.updatePhone
import familymembers2.GetAuthenticatedUser
import familymembers2.GetCustomerInfo

class RegisterAndRemoveTytoPatientsFromUserAccount(
    val getAuthenticatedUser: GetAuthenticatedUser,
    val getCustomerInfo: GetCustomerInfo,
    val tytoRepository: CustomerRepository
) {

    data class MemberId(val idCode: Int, val idNumber: String)

    /** Registers the first list's members on the account, then removes the second's (ExecuteCoroutine). */
    suspend operator fun invoke(membersToRegister: List<MemberId>, membersToRemove: List<MemberId>) =
        ExecuteCoroutine(this, membersToRegister, membersToRemove).run()

    suspend fun removeMembers(
        technicalId: String,
        membersToRemove: List<MemberId>
    ) {
        /**
         * Each member is looked up for its technical id, which updatePhone receives alongside the
         * account's own; an empty list makes no calls.
         */
        membersToRemove.forEach { unregisteredMember ->
            val unregisteredTechnicalId =
                getCustomerInfo(unregisteredMember.idCode, unregisteredMember.idNumber).blockingGet().technicalId
            tytoRepository.updatePhone(technicalId, unregisteredTechnicalId)
        }
    }
}
