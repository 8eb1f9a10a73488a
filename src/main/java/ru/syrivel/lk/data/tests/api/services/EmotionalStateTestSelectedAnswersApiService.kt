package ru.syrivel.lk.data.tests.api.services

import ru.syrivel.lk.data.tests.api.model.TestType
import io.reactivex.Completable
import retrofit2.http.Body as ParameterAnnotation
import retrofit2.http.POST as Post
import retrofit2.http.Query
import unnamed.EmotionalStateTestAnswersRequest

interface EmotionalStateTestSelectedAnswersApiService {

    /**
     * Same path as the lifestyle answers; only the body type and the type query differ.
     */
    @Post("survey/tests/reviews")
    fun sendEmotionalStateTestAnswers(
        @ParameterAnnotation surveyResponse: EmotionalStateTestAnswersRequest,
        @Query("type") type: TestType
    ): Completable
}
