package unnamed

/**
 * Maps the details of a recommended test (GET survey/tests/{type}) to the question set the test
 * screen shows.
 */
class ErrorBodyHolder(errorBodyConverter: ServiceProxyFactory) : AbstractResponseHandler<SurveyResponse, QuestionSet>(errorBodyConverter) {

    override fun mapResponse(response: SurveyResponse): QuestionSet {
        val test = response.data ?: error("Server returned no data")
        // The response has no button text, so the description stays null and the send button
        // keeps its own label.
        return QuestionSet(
            test.name.orEmpty(),
            null,
            test.questions.orEmpty().map { question ->
                QuestionModel(
                    question.id ?: -1,
                    question.title.orEmpty(),
                    question.subtitle,
                    question.answers.orEmpty().map { CodeLabelPair(it.id ?: -1, it.value.orEmpty()) }
                )
            }
        )
    }
}
