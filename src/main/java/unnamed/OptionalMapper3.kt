/*
 * Unwraps an Optional of DoctorsListModel into a Single, emitting the value if present and a
 * failure otherwise.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

class OptionalMapper3 :
    Function<Optional<DoctorsListModel>, Single<DoctorsListModel>> {

    override fun apply(optional: Optional<DoctorsListModel>): Single<DoctorsListModel> {
        return if (optional.hasValue()) {
            Single.just(optional.value as DoctorsListModel)
        } else {
            FragmentUtils.failure("Optional value is null")
        }
    }

    /**
     * apply keeps no state, so both instances behave the same.
     */
    companion object {
        @JvmField
        val PRIMARY_INSTANCE = OptionalMapper3()
        @JvmField
        val SECONDARY_INSTANCE = OptionalMapper3()
    }
}
