/*
 * Declares one GET call that loads a questionnaire result, substituting id into the
 * survey/questionnaire/{id} path.
 */
package ru.syrivel.lk.data.appointments.survey.api.service

import unnamed.ApiResponse
import retrofit2.http.GET as MethodLabel2
import retrofit2.http.Path as ParamName
import unnamed.Single
import unnamed.SurveyResponse3

interface AppointmentQuestionnaireResultApiService {

    @MethodLabel2("survey/questionnaire/{id}")
    fun getResult(
        @ParamName("id") id: Long,
    ): Single<ApiResponse<SurveyResponse3>>

}
