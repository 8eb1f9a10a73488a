package ru.syrivel.lk.appointments.preparation.di

import ru.syrivel.lk.appointments.preparation.arguments.AppointmentPreparationArguments

import unnamed.AppointmentFullCell
import unnamed.OrderedParams
import unnamed.Provider2
import unnamed.EventTracker

internal class AppointmentPreparationViewModelFunction(
    private val eventTracker: Provider2<EventTracker>,
    private val arguments: AppointmentPreparationArguments
) : Function1<OrderedParams, AppointmentFullCell> {
    /**
     * The OrderedParams value is ignored. Each call asks the provider for an EventTracker and
     * reuses the same model and flag.
     */
    override fun invoke(it: OrderedParams): AppointmentFullCell {
        return AppointmentFullCell(
            eventTracker.get(),
            arguments.model,
            arguments.uploadingDocumentsEnabled
        )
    }
}
