package unnamed

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

internal object EhrModelOptionalMapper : MapperFunction<OptionalValue<EhrModel>, Result3<EhrModel>> {

    /**
     * An empty optional yields a failure, so later steps see only a present record.
     */
    override fun apply(optional: OptionalValue<EhrModel>): Result3<EhrModel> {
        return if (optional.hasValue()) {
            Result3.just(optional.value as EhrModel)
        } else {
            FragmentUtils.failure("Optional value is null")
        }
    }
}
