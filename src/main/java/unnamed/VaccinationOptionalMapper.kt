/*
 * Converts a nullable wrapper into a Single. A present value is cast and emitted, and an absent
 * one yields a failure.
 */
package unnamed

object VaccinationOptionalMapper :
    Pp9OWelMb3ZnnUiyKe1lsMOu<NullableValue<VaccinationFullModel?>, Single<VaccinationFullModel>> {

    override fun apply(optional: NullableValue<VaccinationFullModel?>): Single<VaccinationFullModel> =
        optional.run {
            if (hasValue()) Single.EfcVhBKTa1o48OMCgwn4(optional.value as VaccinationFullModel)
            else failure("Optional value is null")
        }
}
