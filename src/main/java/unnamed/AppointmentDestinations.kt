/*
 * Builds ordered lists of navigation destinations for the steps of booking an appointment:
 * patient, category, doctor, appointment type, clinic, schedule and time. Each destination pairs a
 * fragment id with a bundle that holds one arguments object under a fixed string key. Most of
 * these objects carry a step number out of 7 plus the source, open and close events, moving data
 * and date range read from the shared session. When a value for a step is already known, the
 * caller's lambda output for that value is placed first and the step's own screen last.
 */
package unnamed

import androidx.core.os.bundleOf
import java.util.Date
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.appointmentCategories.view.args.ChooseAppointmentCategoriesArguments
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.clinic.view.args.ChooseClinicArguments
import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments
import ru.syrivel.lk.appointments.make.patients.view.ChoosePatientArguments
import ru.syrivel.lk.appointments.make.schedule.view.args.ScheduleArguments
import ru.syrivel.lk.appointments.make.time.view.args.TimeChooseArguments
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType

/**
 * The nullable fields only decide whether caller destinations are prepended. Apart from
 * patientDestinations, the argument contents come from method parameters and session, not from
 * these fields.
 */
class AppointmentDestinations(
	val doctor: AppointmentDoctorData?,
	val patient: AppointmentPatientData?,
	val appointmentType: BookingAppointmentType?,
	val clinic: AppointmentClinicData?,
	val session: AppointmentScheduleArgs
) {

	/**
	 * With a known patient, the result is builder's list, then the patient chooser, then the
	 * category chooser at step 2 of 7. For example, a builder returning [A] gives [A, patient,
	 * categories]. Without a patient, only the patient chooser is returned and builder is never
	 * called.
	 */
	fun patientDestinations(
		builder: (AppointmentPatientData) -> List<DestinationData>
	): List<DestinationData> = if (patient != null) {
		builder(patient) + listOf(
			choosePatientDestination(),
			DestinationData(
				R.id.chooseAppointmentCategoriesFragment,
				bundleOf(
					"ChooseAppointmentCategoriesFragment_ARG_KEY" to ChooseAppointmentCategoriesArguments(
						2,
						7,
						patient,
						session.source,
						session.openEvent,
						session.closeEvent,
						session.toMovingAppointmentData(),
						session.toScheduleDatesRangeData()
					)
				)
			)
		)
	} else {
		listOf(choosePatientDestination())
	}

	/**
	 * The doctor chooser at step 3 of 7 is always the last element. Its arguments use patientData,
	 * not the patient field.
	 */
	fun doctorDestinations(
		serviceCategory: AppointmentCategoryTypeModel,
		patientData: AppointmentPatientData,
		navigationProvider: (AppointmentDoctorData) -> List<DestinationData>?
	): List<DestinationData> {
		val doctorsDest = DestinationData(
			R.id.chooseDoctorFragment,
			bundleOf(
				"ChooseDoctorFragment_ARG_KEY" to ChooseDoctorArguments(
					3,
					7,
					patientData,
					session.source,
					session.openEvent,
					session.closeEvent,
					session.toMovingAppointmentData(),
					session.toScheduleDatesRangeData(),
					serviceCategory
				)
			)
		)
		// A doctor whose speciality is null or empty counts as absent, so navigationProvider runs
		// only for a doctor with a non-empty speciality. A null result from it is treated as an
		// empty list.
		return if (doctor != null && !doctor.selectedDoctorSpeciality.isNullOrEmpty()) {
			(navigationProvider(doctor) ?: emptyList()) + listOf(doctorsDest)
		} else {
			listOf(doctorsDest)
		}
	}

	/**
	 * The clinic chooser at step 5 of 7 also receives session.availableClinicIds.
	 * restrictionProvider runs only when the clinic field is set, and a null result adds nothing.
	 */
	fun clinicDestinations(
		serviceCategory: AppointmentCategoryTypeModel,
		patientData: AppointmentPatientData,
		doctorData: AppointmentDoctorData,
		selectedAppointmentType: BookingAppointmentType,
		restrictionProvider: (AppointmentClinicData) -> List<DestinationData>?
	): List<DestinationData> {
		val clinicsDest = DestinationData(
			R.id.chooseClinicFragment,
			bundleOf(
				"ChooseClinicFragment_ARG_KEY" to ChooseClinicArguments(
					5,
					7,
					doctorData,
					patientData,
					selectedAppointmentType,
					session.source,
					session.openEvent,
					session.closeEvent,
					session.toMovingAppointmentData(),
					session.availableClinicIds,
					session.toScheduleDatesRangeData(),
					mode = serviceCategory
				)
			)
		)
		return if (clinic != null) {
			(restrictionProvider(clinic) ?: emptyList()) + listOf(clinicsDest)
		} else {
			listOf(clinicsDest)
		}
	}

	/**
	 * Unlike the step screens, the patient chooser gets no step number, patient or date range. It
	 * gets only source, events and moving data.
	 */
	fun choosePatientDestination(): DestinationData {
		return DestinationData(
			R.id.choosePatientFragment,
			bundleOf(
				"ChoosePatientFragment_ARG_KEY" to ChoosePatientArguments(
					session.source,
					session.openEvent,
					session.closeEvent,
					session.toMovingAppointmentData()
				)
			)
		)
	}

	/**
	 * Builds the appointment-type screen at step 4 of 7, passing null for one positional argument.
	 * When appointmentType is already set, navigationProvider's destinations are placed before it.
	 */
	fun appointmentTypeDestinations(
		serviceCategory: AppointmentCategoryTypeModel,
		patientData: AppointmentPatientData,
		doctorData: AppointmentDoctorData,
		navigationProvider: (BookingAppointmentType) -> List<DestinationData>?
	): List<DestinationData> = DestinationData(
		R.id.chooseAppointmentTypeFragment,
		bundleOf(
			"ChooseAppointmentTypeFragment_ARG_KEY" to AppointmentTypeStepArguments(
				4,
				7,
				doctorData,
				patientData,
				session.source,
				session.openEvent,
				session.closeEvent,
				session.toMovingAppointmentData(),
				session.toScheduleDatesRangeData(),
				null,
				serviceCategory
			)
		)
	)
		.let { dest ->
			if (appointmentType != null) {
				(navigationProvider(appointmentType) ?: emptyList()) + listOf(dest)
			} else {
				listOf(dest)
			}
		}

	/**
	 * destination выбора сеанса; если у врача есть id, перед ним идут destinations из [restrictionProvider].
	 *
	 * [selectedClinicData] - целевая клиника
	 */
	fun scheduleDestinations(
		serviceCategory: AppointmentCategoryTypeModel,
		patientData: AppointmentPatientData,
		doctorData: AppointmentDoctorData,
		selectedAppointmentType: BookingAppointmentType,
		selectedClinicData: AppointmentClinicData?,
		restrictionProvider: (() -> List<DestinationData>?)?
	): List<DestinationData> {
		//без выбранной клиники передаётся клиника без id
		val clinic = selectedClinicData ?: AppointmentClinicData(clinicId = null as Long?)
		val idResId = R.id.scheduleFragment
		// moving and moveModel come from two separate calls to session.toMovingAppointmentData().
		// moving is sent as the moving appointment, and moveModel only supplies the start date.
		val moving = session.toMovingAppointmentData()
		val moveModel = session.toMovingAppointmentData()
		// The schedule screen shares step 6 of 7 with the time screen. initialDateMillis uses the
		// moving appointment's toTime when present; otherwise it is the current time, e.g.
		// Date().time when no appointment is being moved.
		val scheduleDest = DestinationData(
			idResId,
			bundleOf(
				"ScheduleFragment_ARG_KEY" to ScheduleArguments(
					6,
					7,
					clinic,
					session.availableClinicIds,
					doctorData = doctorData,
					patientData = patientData,
					appointmentType = selectedAppointmentType,
					initialDateMillis = moveModel?.toTime ?: Date().time,
					confirmationSource = session.source,
					onConfirmationScreenEvent = session.openEvent,
					confirmAppointmentEvent = session.closeEvent,
					movingAppointment = moving,
					scheduleDatesRangeData = session.toScheduleDatesRangeData(),
					dashboardBannerData = session.dashboardBanner,
					mode = serviceCategory
				)
			)
		)
		// A doctor with no id skips restrictionProvider entirely. A null handler, or a null value
		// from it, also leaves only the schedule destination.
		return if (doctorData.selectedDoctorId == null) {
			listOf(scheduleDest)
		} else {
			(restrictionProvider?.invoke() ?: emptyList()) + listOf(scheduleDest)
		}
	}

	/**
	 * Always returns exactly one time-chooser destination and never consults a provider. It also
	 * uses step 6 of 7, the same number as scheduleDestinations.
	 */
	fun timeDestinations(
		serviceCategory: AppointmentCategoryTypeModel,
		patientData: AppointmentPatientData,
		doctorData: AppointmentDoctorData,
		selectedAppointmentType: BookingAppointmentType,
		selectedClinicData: AppointmentClinicData?
	): List<DestinationData> {
		//без выбранной клиники передаётся клиника без id
		val idResId = R.id.timeChooseFragment
		val clinic = selectedClinicData ?: AppointmentClinicData(clinicId = null as Long?)
		val moveModel = session.toMovingAppointmentData()
		// Positional order matters here. The start time follows the same rule as in
		// scheduleDestinations, and a literal false is passed before serviceCategory.
		val paramsArguments = TimeChooseArguments(
			6,
			7,
			selectedAppointmentType,
			null,
			moveModel?.toTime ?: Date().time,
			clinic,
			doctorData,
			patientData,
			session.source,
			session.openEvent,
			session.closeEvent,
			session.toMovingAppointmentData(),
			session.toScheduleDatesRangeData(),
			session.dashboardBanner,
			false,
			serviceCategory
		)
		return listOf(
			DestinationData(idResId, bundleOf("TimeChooseFragment_ARG_KEY" to paramsArguments))
		)
	}
}
