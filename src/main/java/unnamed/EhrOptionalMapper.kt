/*
 * An RxJava Function that unwraps an Optional EhrModel into a Single. A present value is emitted
 * through Single.just, and an empty Optional returns the Single from FragmentUtils.failure with a
 * fixed message.
 */
package unnamed

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

internal object EhrOptionalMapper : io.reactivex.functions.Function<Optional<EhrModel>, io.reactivex.Single<EhrModel>> {
    override fun apply(optional: Optional<EhrModel>): io.reactivex.Single<EhrModel> =
        if (optional.hasValue()) {
            io.reactivex.Single.just(optional.value as EhrModel)
        } else {
            FragmentUtils.failure("Optional value is null")
        }
}
