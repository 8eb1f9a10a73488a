/*
 * Submits selected answers for two kinds of test. loadPage sends lifestyle answers with
 * TestType.LIFEWAY, and loadNextPage sends emotional-state answers with TestType.EMOTION. Each
 * method casts every item of the untyped list to its answer model, copies the question and answer
 * into a request entry, and wraps the API result in a CompletionWrapper.
 */
package unnamed

import java.util.ArrayList
import ru.syrivel.lk.data.tests.api.model.TestType
import ru.syrivel.lk.data.tests.api.services.EmotionalStateTestSelectedAnswersApiService
import ru.syrivel.lk.data.tests.api.services.LifestyleTestSelectedAnswersApiService
import ru.syrivel.lk.domain.tests.model.EmotionalStateTestSelectedAnswers
import ru.syrivel.lk.domain.tests.model.LifestyleTestSelectedAnswers
import unnamed.BonusInfoSubscriber as CompletionWrapper

class TestAnswersRepository(
    val lifestyleApi: LifestyleTestSelectedAnswersApiService,
    val emotionalStateApi: EmotionalStateTestSelectedAnswersApiService
) : PagedLoader<Unit> {
    override fun loadPage(lifestyleTestResultId: Int, testId: Long, items: ArrayList<*>): CompletionWrapper = QuestionnaireResult(
        lifestyleTestResultId,
        testId,
        items.mapTo(ArrayList()) { anyItem ->
            val answer = anyItem as LifestyleTestSelectedAnswers
            QuestionnaireResult.QuestionAnswer(answer.question, answer.answer)
        }
    ).let { request ->
        CompletionWrapper(lifestyleApi.sendLifestyleTestAnswers(request, TestType.LIFEWAY))
    }

    /**
     * The first argument becomes the request's testId and the second its userId.
     */
    override fun loadNextPage(testId: Int, userId: Long, items: ArrayList<*>): CompletionWrapper =
        EmotionalStateTestAnswersRequest(
            testId,
            userId,
            items.mapTo(ArrayList()) { anyItem ->
                val answer = anyItem as EmotionalStateTestSelectedAnswers
                EmotionalStateTestAnswersRequest.QuestionAnswer(answer.question, answer.answer)
            }
        ).let { request ->
            CompletionWrapper(emotionalStateApi.sendEmotionalStateTestAnswers(request, TestType.EMOTION))
        }
}
