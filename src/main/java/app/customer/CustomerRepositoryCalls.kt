/*
 * Each extension forwards to exactly one CustomerRepository suspend call under another name,
 * passing its arguments unchanged and returning that call's result as it is.
 */
package app.customer

import model.TytoPatient

// The Kotlin view models' names for CustomerRepository's suspend calls.

suspend fun CustomerRepository.getMembers(technicalId: String): List<TytoPatient> = fetchDocuments(technicalId)

suspend fun CustomerRepository.getTechnicalId(technicalId: String): String = fetchUserId(technicalId)

suspend fun CustomerRepository.updatePhone(technicalId: String, document: String) {
    submitDocument(technicalId, document)
}

suspend fun CustomerRepository.isRegistered(): Boolean = isLoggedIn()
