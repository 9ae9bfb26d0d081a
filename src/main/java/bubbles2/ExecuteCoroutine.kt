/*
 * Registers each member of the first list in turn, looking them up and waiting on the repository
 * call, then fetches the signed-in user's technical id and passes the removal list to
 * removeMembers.
 */
package bubbles2

import model.Gender

class ExecuteCoroutine(
    private val useCase: RegisterAndRemoveTytoPatientsFromUserAccount,
    private val membersToRegister: List<RegisterAndRemoveTytoPatientsFromUserAccount.MemberId>,
    private val membersToRemove: List<RegisterAndRemoveTytoPatientsFromUserAccount.MemberId>
) {

    suspend fun run() {
        membersToRegister.forEach { registeredMember ->
            val customer = useCase.getCustomerInfo(registeredMember.idCode, registeredMember.idNumber).blockingGet()
            // "נ" marks a female customer
            val gender = if (customer.sex == "נ") Gender.Female else Gender.Male

            useCase.tytoRepository.registerCustomer(
                customer.firstNameHebrew, customer.lastNameHebrew, customer.birthDate, gender,
                customer.technicalId, customer.idNumber, customer.idCode
            ).blockingAwait()
        }

        // This is reached only if every registration completed, because a failed lookup or
        // registration throws out of the loop.
        val myTechnicalId = useCase.getAuthenticatedUser().technicalId

        useCase.removeMembers(myTechnicalId, membersToRemove)
    }
}
