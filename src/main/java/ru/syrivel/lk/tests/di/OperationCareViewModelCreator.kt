/*
 * Builds a new OperationCareViewModel from dependencies captured at construction. Because it is
 * typed as a function from OrderedParams to OperationCareViewModel, callers can hold and invoke it
 * like a plain lambda.
 */
package ru.syrivel.lk.tests.di

import unnamed.AppointmentSourceProvider
import unnamed.EhrSelectionObserver
import unnamed.OnActionListener
import unnamed.OperationCareViewModel
import unnamed.OrderedParams
import unnamed.PagedInfectionsProvider
import unnamed.ValueProvider
import unnamed.ScheduleGatewayWrapper
import unnamed.SessionService
import unnamed.TestCountLoader

/**
 * The class implements the Kotlin function type directly. Calling an instance with parentheses
 * runs invoke, and every call creates a fresh view model instance. Note that sessionService is
 * supplied as the getPatientId constructor argument.
 */
internal class OperationCareViewModelCreator(
    private val appointmentSourceProvider: ValueProvider<AppointmentSourceProvider>,
    private val pagedInfectionsProvider: ValueProvider<PagedInfectionsProvider>,
    private val scheduleGatewayWrapper: ScheduleGatewayWrapper,
    private val sessionService: SessionService,
    private val testCountLoader: TestCountLoader,
    private val onActionListener: OnActionListener,
    private val ehrSelectionObserver: EhrSelectionObserver
) : (OrderedParams) -> OperationCareViewModel {
    /**
     * params is not used. provideValue() is called on both ValueProviders at each call, while the other
     * dependencies are passed as held.
     */
    override fun invoke(
      params: OrderedParams
    ): OperationCareViewModel = OperationCareViewModel(
        appointmentSourceProvider = appointmentSourceProvider.provideValue(),
        pagedInfectionsProvider = pagedInfectionsProvider.provideValue(),
        scheduleGatewayWrapper = scheduleGatewayWrapper,
        getPatientId = sessionService,
        testCountLoader = testCountLoader,
        onActionListener = onActionListener,
        ehrSelectionObserver = ehrSelectionObserver
    )
}
