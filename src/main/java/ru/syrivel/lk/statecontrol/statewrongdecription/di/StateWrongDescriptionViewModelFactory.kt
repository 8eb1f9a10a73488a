/*
 * Builds the wrong-description view model from a supplier of screen arguments and providers of its
 * collaborators. On each invoke the arguments are fetched once and their doctorName is passed on,
 * and every Provider3 is resolved with get() at that moment, so each view model gets whatever
 * instances the providers hand out then. navigator is the exception: the same held object goes to
 * every view model built by this factory.
 */
package ru.syrivel.lk.statecontrol.statewrongdecription.di

import ru.syrivel.lk.statecontrol.statewrongdecription.arguments.StateWrongDescriptionArguments
import unnamed.AppointmentSourceProvider
import unnamed.DoctorsWrapper
import unnamed.OrderedParams
import unnamed.Provider3
import unnamed.ResourceProvider
import unnamed.SessionService
import unnamed.StateWrongDescriptionViewModel
import unnamed.ThrowableMapper
import unnamed.ValueFunction

class StateWrongDescriptionViewModelFactory(
        private val argumentsProvider: Provider3<StateWrongDescriptionArguments>,
        private val resourcesManager: Provider3<ResourceProvider>,
        private val navigator: DoctorsWrapper,
        private val schedulers: Provider3<AppointmentSourceProvider>,
        private val errorMessageFactory: Provider3<ThrowableMapper>,
        private val eventTracker: Provider3<SessionService>
) : ValueFunction<OrderedParams, StateWrongDescriptionViewModel> {

    override operator fun invoke(it: OrderedParams): StateWrongDescriptionViewModel =
            with(argumentsProvider.get()) {
                StateWrongDescriptionViewModel(
                        resourceProvider = resourcesManager.get(),
                        doctorName = doctorName,
                        sendRequestCallDoctorUseCase = navigator,
                        doctorCallEvents = schedulers.get(),
                        doctorCallHandler = errorMessageFactory.get(),
                        analyticsTracker = eventTracker.get())
            }
}
