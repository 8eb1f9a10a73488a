/*
 * Turns an Optional into a SurveyResultModel single, or a failure single when empty.
 */
package unnamed

object OptionalSurveyMapper : RxFunction<Optional<*>, RxSingle<SurveyResultModel>> {

    override fun apply(optional: Optional<*>): RxSingle<SurveyResultModel> =
        if (!optional.isPresent) ResultFactory.failure("Optional value is null")
        else RxSingle.of(optional.value as SurveyResultModel)
}
