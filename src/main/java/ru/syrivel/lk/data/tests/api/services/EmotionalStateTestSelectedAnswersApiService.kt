/*
 * Posts the emotional-state answers to survey/tests/reviews with the request object as body and
 * the test kind as the type query value; the Completable reports only success or failure.
 */
package ru.syrivel.lk.data.tests.api.services

import ru.syrivel.lk.data.tests.api.model.TestType
import unnamed.Completable
import retrofit2.http.Body as ParameterAnnotation
import unnamed.Post
import unnamed.Query
import unnamed.EmotionalStateTestAnswersRequest

interface EmotionalStateTestSelectedAnswersApiService {

    @Post("survey/tests/reviews")
    fun sendEmotionalStateTestAnswers(
        @ParameterAnnotation surveyResponse: EmotionalStateTestAnswersRequest,
        @Query("type") type: TestType
    ): Completable
}
