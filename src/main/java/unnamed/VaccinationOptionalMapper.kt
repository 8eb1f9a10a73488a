package unnamed

import io.reactivex.Single

object VaccinationOptionalMapper :
    io.reactivex.functions.Function<NullableValue<VaccinationFullModel?>, Single<VaccinationFullModel>> {

    override fun apply(optional: NullableValue<VaccinationFullModel?>): Single<VaccinationFullModel> =
        optional.run {
            // A present value is cast to VaccinationFullModel; an empty one becomes a failure
            // result, not an exception.
            if (hasValue()) Single.just(optional.value as VaccinationFullModel)
            else FragmentUtils.failure("Optional value is null")
        }
}
