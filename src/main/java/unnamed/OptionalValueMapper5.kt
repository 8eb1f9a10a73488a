/*
 * Maps an Optional holding a RegistrationStep2ResultModel to a Single: a present value is emitted
 * through Single.just, and an absent one goes to failure with a fixed message.
 */
package unnamed

class OptionalValueMapper5<T : Any, R : Any> : Function<Optional<RegistrationStep2ResultModel>, Single<RegistrationStep2ResultModel>> {

    companion object {
        @JvmField
        val instance = OptionalValueMapper5<Any, Any>()
    }

    override fun apply(optional: Optional<RegistrationStep2ResultModel>): Single<RegistrationStep2ResultModel> {
        return when {
            optional.hasValue() -> Single.just(optional.value as RegistrationStep2ResultModel)
            else                -> failure("Optional value is null")
        }
    }
}
