/*
 * Unwraps an Optional of medical info. A present value is wrapped with ResultHandler.of, and an
 * absent one becomes a ResultFactory.failure result.
 */
package unnamed

object MedicalInfoMapper : Function<Optional<FullMedicalInfoModel>, ResultHandler<FullMedicalInfoModel>> {

    override fun apply(optional: Optional<FullMedicalInfoModel>): ResultHandler<FullMedicalInfoModel> {
        return  if (optional.hasValue()) {
            ResultHandler.of(optional.value as FullMedicalInfoModel)
        } else {
            ResultFactory.failure("Optional value is null")
        }
    }
}
