/*
 * Maps an Optional to a Result3: empty gives a failure with a fixed message, and a present value
 * is cast to StateControlRequestCallDoctorModel.
 */
package unnamed

class OptionalToMaybeMapper<T, R> : ResultContract3<Optional<T>, Result3<StateControlRequestCallDoctorModel>> {

    override fun apply(t: Optional<T>): Result3<StateControlRequestCallDoctorModel> = if (!t.hasValue())
        failure("Optional value is null")
    else
        Result3.just(t.value as StateControlRequestCallDoctorModel)

    companion object {
        val instance = OptionalToMaybeMapper<Any?, Any?>()
    }
}
