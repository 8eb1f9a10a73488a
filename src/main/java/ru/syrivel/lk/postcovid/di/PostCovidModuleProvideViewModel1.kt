/*
 * Acts as a factory that builds a PostcovidStepsViewModel from seven dependencies captured at
 * construction. invoke does not use its OrderedParams argument, so each call returns a new view
 * model built from the same dependency instances.
 */
package ru.syrivel.lk.postcovid.di

import unnamed.AnswersHolder
import unnamed.SchedulerProvider
import unnamed.ConditionCatalog
import unnamed.PostcovidGateway
import unnamed.OrderedParams
import unnamed.GetSelectedEhrUseCase
import unnamed.PostcovidStepsViewModel
import unnamed.EventTracker
import unnamed.TestCountLoader

internal class PostCovidModuleProvideViewModel1(
    private val conditionCatalog: ConditionCatalog,
    private val itemStore: PostcovidGateway,
    private val sessionService: EventTracker,
    private val answersHolder: AnswersHolder,
    private val testCountLoader: TestCountLoader,
    private val appointmentSourceProvider: SchedulerProvider,
    private val pagedInfectionsProvider: GetSelectedEhrUseCase
) : (OrderedParams) -> PostcovidStepsViewModel {
    /**
     * The arguments are positional and are passed in the same order as the fields are declared, so
     * that order must match the view model's constructor.
     */
    override fun invoke(paramsHolder: OrderedParams) =
        PostcovidStepsViewModel(
            conditionCatalog,
            itemStore,
            sessionService,
            answersHolder,
            testCountLoader,
            appointmentSourceProvider,
            pagedInfectionsProvider)
}
