package ru.syrivel.lk.appointments.survey.questionnaire.di

import kotlin.jvm.internal.Lambda

import ru.syrivel.lk.appointments.survey.questionnaire.arguments.AppointmentQuestionnaireFillArguments
import ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCellsBuilderKt
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.survey.model.SurveyCellsHandler

import unnamed.AppointmentQuestionnairePresenter
import unnamed.AppointmentSourceProvider
import unnamed.DateTimeLabelFormatter
import unnamed.ItemFactory
import unnamed.OrderedParams
import unnamed.ReferralsDependencies
import unnamed.SessionService
import unnamed.ValueFunction

/**
 * Builds a presenter for the questionnaire screen; arity 1 matches the single OrderedParams input
 * of invoke.
 */
internal class AppointmentQuestionnairePresenterProvider(
    @JvmField val arguments: AppointmentQuestionnaireFillArguments,
    @JvmField val presenterFactory: AppointmentSourceProvider,
    @JvmField val zeroDataHandler: DefaultZeroDataFactory,
    @JvmField val cellsHandler: SurveyCellsHandler,
    @JvmField val adapterBuilder: AppointmentSurveyCellsBuilderKt,
    @JvmField val itemFactory: ItemFactory,
    @JvmField val router: DateTimeLabelFormatter,
    @JvmField val repository: SessionService,
    @JvmField val listener: ReferralsDependencies
) : Lambda<AppointmentQuestionnairePresenter>(1), ValueFunction<OrderedParams, AppointmentQuestionnairePresenter> {

    override fun invoke(it: OrderedParams): AppointmentQuestionnairePresenter {
        // Every call creates a new presenter. Arguments are positional, so their order must match
        // the presenter's constructor. mainDoctorId is passed on its own as well as inside
        // arguments, and may be null.
        return AppointmentQuestionnairePresenter(
            presenterFactory,
            zeroDataHandler,
            cellsHandler,
            arguments.mainDoctorId,
            adapterBuilder,
            itemFactory,
            arguments,
            router,
            repository,
            listener
        )
    }
}
