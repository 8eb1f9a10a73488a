package ru.syrivel.lk.examinations.list.arguments

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

/**
 * Аргументы экрана списка обследований.
 * Содержат только данные для аналитики.
 */
@Parcelize
class ExaminationsListArguments(
    /** Источник открытия экрана. */
    val source: AnalyticsEventsFactory.SummaryOpenSource? = null
) : Parcelable
