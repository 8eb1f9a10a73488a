/*
 * Builds a ChatSurveyPresenter from dependencies that are fixed when the factory is constructed.
 * invoke ignores its OrderedParams argument. It passes the twelve held values straight to the
 * presenter constructor, so every presenter it creates shares the same dependency instances.
 */
package ru.syrivel.lk.chat.survey.di

import ru.syrivel.lk.chat.survey.arguments.ChatSurveyArguments
import ru.syrivel.lk.chat.survey.view.adapter.builder.ChatSurveyCellsBuilderKt
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.survey.model.SurveyCellsHandler
import unnamed.AppointmentSourceProvider
import unnamed.ChatSurveyPresenter
import unnamed.CommonGetSurveyUseCase
import unnamed.EventTracker
import unnamed.OrderedParams
import unnamed.PagedInfectionsProvider
import unnamed.PayloadHolder3
import unnamed.SessionService
import unnamed.SurveyDataSource
import unnamed.SurveyMapper
import unnamed.ValueFunction

class ChatSurveyPresenterFactory(
    val zeroDataFactory: DefaultZeroDataFactory,
    val cellsHandler: SurveyCellsHandler,
    val repository: AppointmentSourceProvider,
    val adapterBuilder: ChatSurveyCellsBuilderKt,
    val dataSource: SurveyDataSource,
    val arguments: ChatSurveyArguments,
    val navigator: SessionService,
    val resourceProvider: PayloadHolder3,
    val eventTracker: EventTracker,
    val scheduler: CommonGetSurveyUseCase,
    val mapper: SurveyMapper,
    val pagedInfectionsProvider: PagedInfectionsProvider
) : ValueFunction {

    /**
     * Arguments are positional, so this list must stay in the order of ChatSurveyPresenter's
     * constructor parameters. A new presenter instance is built on every call.
     */
    override fun invoke(it: OrderedParams): ChatSurveyPresenter = ChatSurveyPresenter(
        zeroDataFactory,
        cellsHandler,
        repository,
        adapterBuilder,
        dataSource,
        arguments,
        navigator,
        resourceProvider,
        eventTracker,
        scheduler,
        mapper,
        pagedInfectionsProvider
    )
}
