package unnamed

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

/**
 * An empty Optional becomes a failed result with a message, never a null value.
 */
internal object EhrOptionalMapper : io.reactivex.functions.Function<Optional<EhrModel>, AsyncResult<EhrModel>> {
    override fun apply(optional: Optional<EhrModel>): AsyncResult<EhrModel> =
        if (optional.hasValue()) {
            AsyncResult.of(optional.value as EhrModel)
        } else {
            FragmentUtils.failure("Optional value is null")
        }
}
