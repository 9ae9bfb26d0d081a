package app.digitalcards

import android.net.Uri
import api.digitalcards.PriteRixApi
import app.uri.UriMapper
import digitalcardmodels.PriteRixRequest
import io.reactivex.Single

/** Asks the server for the Google digital cards of the given members and returns the link to add them. */
class PriteRixRepository(private val api: PriteRixApi, private val uriMapper: UriMapper) {

    fun requestGooglePriteRix(memberCode: Int, memberId: String, request: PriteRixRequest): Single<Uri> =
        api.requestGooglePriteRix(memberCode, memberId, request).map { uriMapper.apply(it) as Uri }
}
