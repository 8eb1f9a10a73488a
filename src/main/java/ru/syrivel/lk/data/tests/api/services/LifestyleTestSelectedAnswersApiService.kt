/*
 * Posts a questionnaire result to the same survey/tests/reviews path as the emotional-state
 * service; only the body class and type value differ.
 */
package ru.syrivel.lk.data.tests.api.services

import ru.syrivel.lk.data.tests.api.model.TestType
import unnamed.Completable
import retrofit2.http.Body as ParameterAnnotation
import unnamed.Post
import unnamed.QuestionnaireResult
import unnamed.Query
interface LifestyleTestSelectedAnswersApiService {
    @Post("survey/tests/reviews")
    fun sendLifestyleTestAnswers(
        @ParameterAnnotation questionnaireResult: QuestionnaireResult,
        @Query("type") type: TestType
    ): Completable
}
