/*
 * Bound zero-argument reference to onPriceTooltipClick; calling currentValue only reports the
 * price tooltip tap to analytics through the view model.
 */
package ru.syrivel.lk.appointments.make.confirm.view

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

import unnamed.ResultSupplier

internal class PriceTooltipClick(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        ConfirmAppointmentFragment::class.java,
        "onPriceTooltipClick",
        "onPriceTooltipClick()V",
        0
    ),
    ResultSupplier<Any?> {
    /**
     * The receiver must be a ConfirmAppointmentFragment or the cast throws; the Unit from with is
     * returned.
     */
    override fun currentValue(): Any = with<ConfirmAppointmentFragment, Unit>(receiver as ConfirmAppointmentFragment) {
        viewModel.createAppointmentDoctorsAndSpecialitiesStepSearch.accept(
            AnalyticsEventsFactory.createAppointmentConfirmationTapPrice
        )
    }
}
