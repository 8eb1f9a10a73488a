/*
 * Unwraps an Optional section model into an RxJava Single. It emits the value when present;
 * otherwise it returns ResultFactory.failure with a fixed message.
 */
package unnamed

import io.reactivex.Single

object OptionalDoctorDescriptionMapper : io.reactivex.functions.Function<Optional<SectionModel>, Single<SectionModel>> {

    override fun apply(optional: Optional<SectionModel>): Single<SectionModel> {
        optional.apply {
            return if (isPresent()) {
                Single.just(value as SectionModel)
            } else {
                ResultFactory.failure("Optional value is null")
            }
        }
    }

}
