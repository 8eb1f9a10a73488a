/*
 * Handles a two-argument department tap by first logging an analytics event for the department,
 * then navigating from the confirmation screen to department info with arguments built from the id
 * and the list. Because logging comes first, the event is accepted even if navigation fails.
 */
package ru.syrivel.lk.appointments.make.confirm.view

import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.FunctionReferenceImpl

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.departments.info.argument.DepartmentInfoArguments

import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.BinaryTransform
import unnamed.BundleFactory

internal class DepartmentClick(receiver: Any) :
	FunctionReferenceImpl(
		2,
		receiver,
		ConfirmAppointmentFragment::class.java,
		"onDepartmentClick",
		"onDepartmentClick(JLjava/util/List;)V",
		0
	),
	BinaryTransform<Any, Any, Any?> {
	override fun apply(
		p1: Any,
		p2: Any
	): Any = with<ConfirmAppointmentFragment, Unit>(
		receiver as ConfirmAppointmentFragment
	) {
		// p1 may be any Number and is widened to Long, e.g. Int 42 becomes 42L and is logged as
		// "42".
		val departmentId = (p1 as Number).toLong()

		viewModel.createAppointmentDoctorsAndSpecialitiesStepSearch.accept(
			AnalyticsEvent(
				"Create Appointment Confirmation Department More",
				AnalyticsParams.of("Department", departmentId.toString())
			)
		)

		// At runtime the cast only checks that p2 is a List; its element types are not checked.
		@Suppress("UNCHECKED_CAST")
		val departmentInfoArguments = DepartmentInfoArguments(
			departmentId,
			AnalyticsEventsFactory.DepartmentSource.CREATE_APPOINTMENT,
			p2 as List<Nothing>
		)

		NavHostFragment.findNavController(this).navigate(
			R.id.action_confirm_appointment_to_department_info,
			BundleFactory.create(
				"DepartmentInfoFragment_ARG_KEY" to departmentInfoArguments
			),
			null,
			null
		)
	}
}
