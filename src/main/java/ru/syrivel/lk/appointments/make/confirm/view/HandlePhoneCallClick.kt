/*
 * Bound zero-argument reference to handlePhoneCallClick, which reports the call tap to analytics
 * and then opens the dialer with the service phone from the view model.
 */
package ru.syrivel.lk.appointments.make.confirm.view

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

import unnamed.ContextExtensions
import unnamed.ResultSupplier

internal class HandlePhoneCallClick(receiver: Any) :
	FunctionReferenceImpl(
		0,
		receiver,
		ConfirmAppointmentFragment::class.java,
		"handlePhoneCallClick",
		"handlePhoneCallClick()V",
		0
	),
	ResultSupplier<Any?> {
	override fun currentValue(): Any =
		with<ConfirmAppointmentFragment, Unit>(
			receiver as ConfirmAppointmentFragment
		) {
			viewModel.createAppointmentDoctorsAndSpecialitiesStepSearch.accept(
				AnalyticsEventsFactory.tapToCall
			)
			// requireContext throws IllegalStateException if the fragment is not attached.
			ContextExtensions.dialPhone(requireContext(), viewModel.getServicePhone())
		}
}
