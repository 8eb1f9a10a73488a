package ru.syrivel.lk.appointments.survey.questionnaire.arguments

import android.os.Parcelable

import renrerel.kotlin.datetime.model.DateTimeModel

import kotlinx.parcelize.Parcelize

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.survey.model.SurveyTrigger

/**
 * Аргументы создания экрана заполнения анкеты.
 *
 * @param trigger триггер загрузки анкеты.
 * @param source источник открытия анкеты.
 * @param appointmentId идентификатор записи на прием.
 * @param dateTime дата и время записи на прием.
 * @param questionIds список идентификаторов вопросов анкеты.
 * @param mainDoctorId идентификатор основного врача.
 */
@Parcelize
data class AppointmentQuestionnaireFillArguments(
    val trigger: SurveyTrigger,
    val source: AnalyticsEventsFactory.QuestionnaireSource,
    val appointmentId: Long,
    val dateTime: DateTimeModel,
    val caption: String,
    val subtitle: String,
    val questionIds: List<String>,
    val mainDoctorId: Long?,
    val ownerName: String
) : Parcelable
