/*
 * Builds DecisionDetailViewModel from injected providers and the screen's arguments. On each
 * invoke it calls get() on every InstanceProvider, and it passes ServiceInfoUseCases,
 * EventBusHolder and the email-result use case through unchanged. It takes the id and the decision
 * source from DecisionDetailArguments.
 */
package ru.syrivel.lk.decisions.details.di

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.decisions.details.arguments.DecisionDetailArguments
import ru.syrivel.lk.decisions.details.model.DecisionDetailViewModel
import ru.syrivel.lk.domain.featuretoggles.usecases.IsResultReceiveByEmailEnabledUseCase
import unnamed.CreationDateItemsBuilder
import unnamed.EventBusHolder
import unnamed.OrderedParams
import unnamed.InstanceProvider
import unnamed.ResourceProvider
import unnamed.ScreenAnalytics
import unnamed.ServiceInfoUseCases
import unnamed.SessionService
import unnamed.ValueFunction
import unnamed.DecisionStatusProvider
import unnamed.AppointmentSourceProvider
import unnamed.ObdProvider

/**
 * analyticsProvider yields a ResourceProvider and resourceProvider yields the ScreenAnalytics.
 * scope is the ServiceInfoUseCases and errorHandler is the EventBusHolder, and each is routed to
 * the view-model parameter of its type.
 */
private class DecisionDetailViewModelCreator(
    private val obdProvider: InstanceProvider<ObdProvider>,
    private val profileProvider: InstanceProvider<AppointmentSourceProvider>,
    private val arguments: DecisionDetailArguments,
    private val ruleProvider: InstanceProvider<CreationDateItemsBuilder>,
    private val sessionProvider: InstanceProvider<SessionService>,
    private val zeroDataProvider: InstanceProvider<DefaultZeroDataFactory>,
    private val analyticsProvider: InstanceProvider<ResourceProvider>,
    private val statusProvider: InstanceProvider<DecisionStatusProvider>,
    private val resourceProvider: InstanceProvider<ScreenAnalytics>,
    private val scope: ServiceInfoUseCases,
    private val errorHandler: EventBusHolder,
    private val isResultReceiveByEmailEnabledUseCase: IsResultReceiveByEmailEnabledUseCase,
) : ValueFunction<OrderedParams, DecisionDetailViewModel> {

    /**
     * The providers are resolved here, at creation time, rather than when the creator is
     * constructed. arguments.arg becomes medicalId and arguments.decisionSource becomes
     * demoSourceProvider.
     */
    override operator fun invoke(it: OrderedParams): DecisionDetailViewModel =
        DecisionDetailViewModel(
            obdProvider = obdProvider.get(),
            profileProvider = profileProvider.get(),
            demoSourceProvider = arguments.decisionSource,
            creationDateBuilder = ruleProvider.get(),
            sessionService = sessionProvider.get(),
            medicalId = arguments.arg,
            zeroDataProvider = zeroDataProvider.get(),
            analyticsProvider = analyticsProvider.get(),
            decisionStatusProvider = statusProvider.get(),
            screenAnalytics = resourceProvider.get(),
            serviceInfoUseCases = scope,
            errorHandler = errorHandler,
            isResultReceiveByEmailEnabledUseCase = isResultReceiveByEmailEnabledUseCase
        )
}
