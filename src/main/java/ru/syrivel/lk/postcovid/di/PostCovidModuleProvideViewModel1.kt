package ru.syrivel.lk.postcovid.di

import unnamed.AnswersHolder
import unnamed.AppointmentSourceProvider
import unnamed.ConditionCatalog
import unnamed.ItemStore
import unnamed.OrderedParams
import unnamed.PagedInfectionsProvider
import unnamed.PostcovidStepsViewModel
import unnamed.SessionService
import unnamed.TestCountLoader

/**
 * Kept as a function value, so each call builds a fresh PostcovidStepsViewModel from the same
 * injected dependencies.
 */
internal class PostCovidModuleProvideViewModel1(
    private val conditionCatalog: ConditionCatalog,
    private val itemStore: ItemStore,
    private val sessionService: SessionService,
    private val answersHolder: AnswersHolder,
    private val testCountLoader: TestCountLoader,
    private val appointmentSourceProvider: AppointmentSourceProvider,
    private val pagedInfectionsProvider: PagedInfectionsProvider
) : (OrderedParams) -> PostcovidStepsViewModel {
    /**
     * The passed OrderedParams is never used; only the constructor dependencies reach the view
     * model.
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
