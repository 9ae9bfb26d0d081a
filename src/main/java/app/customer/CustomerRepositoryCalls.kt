package app.customer

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import model.TytoPatient

// Suspend forms of CustomerRepository's continuation-style calls, the way the Kotlin view models
// call them.

suspend fun CustomerRepository.getMembers(technicalId: String): List<TytoPatient> =
    suspendCoroutineUninterceptedOrReturn { fetchDocuments(technicalId, it) }

suspend fun CustomerRepository.getTechnicalId(technicalId: String): String =
    suspendCoroutineUninterceptedOrReturn { fetchUserId(technicalId, it) }

suspend fun CustomerRepository.updatePhone(technicalId: String, document: String) {
    suspendCoroutineUninterceptedOrReturn<Unit> { submitDocument(technicalId, document, it) }
}

suspend fun CustomerRepository.isRegistered(): Boolean =
    suspendCoroutineUninterceptedOrReturn { isLoggedIn(it) }
