/*
 * Turns an Optional list of dates into a Single. An empty Optional becomes the ResultFactory
 * failure with a fixed message; otherwise the list is emitted.
 */
package unnamed

import io.reactivex.Single
import renrerel.kotlin.datetime.model.DateModel

object OptionalListMapper2 : io.reactivex.functions.Function<Optional<List<DateModel>>, Single<List<DateModel>>> {


    override fun apply(optional: Optional<List<DateModel>>): Single<List<DateModel>> {
        return when {

            !optional.hasValue() -> ResultFactory.failure("Optional value is null")

            else -> Single.just(optional.value as List<DateModel>)
        }
    }

}
