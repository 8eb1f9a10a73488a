/*
 * Builds a ChooseAppointmentCategoriesViewModel from dependencies that are injected once into the
 * factory. Each invoke call makes a new view model that shares those same instances. The view
 * model starts loading in its constructor, so every call also starts a fresh list load and
 * authorization check.
 */
package ru.syrivel.lk.appointments.make.appointmentCategories.di

import ru.syrivel.lk.appointments.make.appointmentCategories.model.ChooseAppointmentCategoriesViewModel
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

import unnamed.EventTracker
import unnamed.FeatureToggleUseCase
import unnamed.IsUserAuthorizedUseCase
import unnamed.NoOpMarkerTwo
import unnamed.SchedulerProvider
import unnamed.StateWrapper
import unnamed.ValueFunction
import unnamed.OrderedParams

class ChooseAppointmentCategoriesViewModelFactory(
    private val eventTracker: EventTracker,
    private val authorizedCheck: IsUserAuthorizedUseCase,
    private val schedulers: SchedulerProvider,
    private val cellsBuilder: NoOpMarkerTwo,
    private val getListUseCase: StateWrapper,
    private val zerodataFactory: DefaultZeroDataFactory,
    private val getFeatureToggles: FeatureToggleUseCase,
) : ValueFunction<OrderedParams, ChooseAppointmentCategoriesViewModel> {
    /**
     * The OrderedParams argument is not read, so the result depends only on the factory's fields.
     */
    override fun invoke(it: OrderedParams): ChooseAppointmentCategoriesViewModel {
        // authorizedCheck is passed as isUserAuthorizedUseCase and getListUseCase as
        // getBookingModeListUseCase.
        return ChooseAppointmentCategoriesViewModel(
            eventTracker = eventTracker,
            isUserAuthorizedUseCase = authorizedCheck,
            schedulers = schedulers,
            cellsBuilder = cellsBuilder,
            getBookingModeListUseCase = getListUseCase,
            zeroDataFactory = zerodataFactory,
            getFeatureToggles = getFeatureToggles,
        )
    }
}
