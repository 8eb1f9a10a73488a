/*
 * Turns an optional registration-request result into a Result3. It gives success with the value
 * when one is present, otherwise failure with a fixed message.
 */
package unnamed

object OptionalUnwrapMapper2 : Function<Optional<EsiaRegistrationRequestResultModel>, Result3<EsiaRegistrationRequestResultModel>> {

    override fun apply(
            optional: Optional<EsiaRegistrationRequestResultModel>
    ): Result3<EsiaRegistrationRequestResultModel> =
        if (optional.hasValue()) {
            Result3.success(optional.value as EsiaRegistrationRequestResultModel)
        } else {
            failure("Optional value is null")
        }

}
