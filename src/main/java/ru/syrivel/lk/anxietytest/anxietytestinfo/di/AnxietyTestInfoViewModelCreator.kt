/*
 * Supplies AnxietyTestInfoViewModel as a function from OrderedParams, built from four injected
 * services.
 */
package ru.syrivel.lk.anxietytest.anxietytestinfo.di

import unnamed.AnxietyTestInfoViewModel
import unnamed.AppointmentSourceProvider
import unnamed.OrderedParams
import unnamed.PagedInfectionsProvider
import unnamed.SessionService
import unnamed.TestCountLoader

internal class AnxietyTestInfoViewModelCreator(
    private val sessionService: SessionService,
    private val testCountLoader: TestCountLoader,
    private val appointmentSourceProvider: AppointmentSourceProvider,
    private val pagedInfectionsProvider: PagedInfectionsProvider
): (OrderedParams) -> AnxietyTestInfoViewModel {

    /**
     * orderedParams is ignored, so every call returns a new view model sharing the same four
     * dependencies.
     */
    override fun invoke(orderedParams: OrderedParams) = AnxietyTestInfoViewModel(
        sessionService = sessionService,
        testCountLoader = testCountLoader,
        appointmentSourceProvider = appointmentSourceProvider,
        pagedInfectionsProvider = pagedInfectionsProvider
    )
}
