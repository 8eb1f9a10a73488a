package ru.syrivel.lk.data.tests.api.services

import ru.syrivel.lk.data.tests.api.model.TestType
import unnamed.Completable
import unnamed.ParameterAnnotation
import unnamed.Post
import unnamed.Query
import unnamed.SurveyResponse

interface EmotionalStateTestSelectedAnswersApiService {

    /**
     * Same path as the lifestyle answers; only the body type and the type query differ.
     */
    @Post("survey/tests/reviews")
    fun sendEmotionalStateTestAnswers(
        @ParameterAnnotation surveyResponse: SurveyResponse,
        @Query("type") type: TestType
    ): Completable
}
