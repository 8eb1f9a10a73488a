package unnamed

import io.reactivex.Single
import retrofit2.Response

/** A failed Single with this message. */
fun <T> String.asFailure(): Single<T> = Single.error(IllegalStateException(this))

/** The step response mapped to an EcoStep (absent for an error body the converter can't read). */
fun DataMapper.map(response: Response<FaqResponse>) = OptionalValue(adaptResponse(response).value)
