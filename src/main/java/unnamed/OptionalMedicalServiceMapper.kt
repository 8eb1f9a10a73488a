/*
 * Performs the same unwrapping as the EHR mapper, but for MedicalServiceListModel, with Single
 * imported under the alias AsyncResult. A present value is emitted directly, and an empty Optional
 * returns the Single from FragmentUtils.failure.
 */
package unnamed

import io.reactivex.Single as AsyncResult

internal object OptionalMedicalServiceMapper :
    io.reactivex.functions.Function<Optional<MedicalServiceListModel>, AsyncResult<MedicalServiceListModel>> {
    override fun apply(optional: Optional<MedicalServiceListModel>): AsyncResult<MedicalServiceListModel> =
        if (optional.hasValue()) {
            AsyncResult.just(optional.value as MedicalServiceListModel)
        } else {
            FragmentUtils.failure("Optional value is null")
        }
}
