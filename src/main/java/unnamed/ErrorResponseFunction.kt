package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.HttpException
import retrofit2.Response

/**
 * Turns an HTTP error back into its response, so the status check sees its code; any other error
 * stays an error.
 */
class ErrorResponseFunction<T> : Function<Throwable, Single<Response<T>>> {
    override fun apply(error: Throwable): Single<Response<T>> {
        val response = (error as? HttpException)?.response()
        @Suppress("UNCHECKED_CAST")
        return if (response != null) Single.just(response as Response<T>) else Single.error(error)
    }
}
