/*
 * Turns an Optional survey result into a Single, returning failure when hasValue is false and
 * Single.success with the cast value otherwise.
 */
package unnamed

object OptionalSurveyResultMapper :
    Function2<Optional<SurveyResultModel?>, Single<SurveyResultModel>> {

    override fun apply(optional: Optional<SurveyResultModel?>): Single<SurveyResultModel> {
        if (!optional.hasValue()) {
            return failure("Optional value is null")
        }
        return Single.success(optional.value as SurveyResultModel)
    }
}
