package unnamed

import io.reactivex.Single

object OptionalSurveyResultMapper :
    io.reactivex.functions.Function<Optional<SurveyResultModel?>, Single<SurveyResultModel>> {

    override fun apply(optional: Optional<SurveyResultModel?>): Single<SurveyResultModel> {
        // An empty Optional fails the Single, so the cast below sees a value.
        if (!optional.hasValue()) {
            return FragmentUtils.failure("Optional value is null")
        }
        return Single.success(optional.value as SurveyResultModel)
    }
}
