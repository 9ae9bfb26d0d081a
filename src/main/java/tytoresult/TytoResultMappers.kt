package tytoresult

import io.reactivex.Completable
import io.reactivex.functions.Function
import retrofit2.HttpException
import retrofit2.Response

/**
 * Turns the Tyto service's bare responses into completion: a 2xx answer completes, any other
 * fails with the HttpException of that response.
 */
object TytoResultMappers {

    @JvmField
    val REGISTRATION_RESULT = Function<Response<Unit>, Completable> { response ->
        if (response.isSuccessful) Completable.complete() else Completable.error(HttpException(response))
    }
}
