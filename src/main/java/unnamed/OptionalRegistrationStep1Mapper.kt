/*
 * Unwraps an optional registration step 1 result as a flatMap step: a present value goes out
 * through Single.just, an absent one goes to singleError with the null message.
 */
package unnamed

import unnamed.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

object OptionalRegistrationStep1Mapper : Function<Optional<RegistrationStep1ResultModel>, SingleSource<RegistrationStep1ResultModel>> {
    override fun apply(optional: Optional<RegistrationStep1ResultModel>): SingleSource<RegistrationStep1ResultModel> {
        return if (optional.hasValue()) {
            Single.just(optional.value as RegistrationStep1ResultModel)
        } else {
            singleError("Optional value is null")
        }
    }
}
