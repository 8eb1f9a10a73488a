package ru.syrivel.lk.data.tests.api.services

import ru.syrivel.lk.data.tests.api.model.TestType
import io.reactivex.Completable
import retrofit2.http.Body as ParameterAnnotation
import retrofit2.http.POST as Post
import unnamed.QuestionnaireResult
import retrofit2.http.Query
interface LifestyleTestSelectedAnswersApiService {
    /**
     * Same path as the emotional-state answers; the type query and the body type tell them apart.
     */
    @Post("survey/tests/reviews")
    fun sendLifestyleTestAnswers(
        @ParameterAnnotation questionnaireResult: QuestionnaireResult,
        @Query("type") type: TestType
    ): Completable
}
