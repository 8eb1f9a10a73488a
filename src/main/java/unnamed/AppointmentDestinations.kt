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
 * Each nullable property is a preselected value. When it is set, the matching method puts the
 * builder's destinations for it before that step's own chooser destination.
 */
class AppointmentDestinations(
	val doctor: AppointmentDoctorData?,
	val patient: AppointmentPatientData?,
	val appointmentType: BookingAppointmentType?,
	val clinic: AppointmentClinicData?,
	val session: AppointmentScheduleArgs
) {

	fun patientDestinations(
		builder: (AppointmentPatientData) -> List<DestinationData>
	): List<DestinationData> = if (patient != null) {
		// The builder's destinations come first. This step's own chooser destinations are always
		// appended last, here the patient chooser followed by the categories step.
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
		// Without a preselected patient the categories step is left out, because its arguments
		// need a patient.
		listOf(choosePatientDestination())
	}

	fun doctorDestinations(
		model: AppointmentCategoryTypeModel,
		patient: AppointmentPatientData,
		builder: (AppointmentDoctorData) -> List<DestinationData>?
	): List<DestinationData> {
		val doctorsDest = DestinationData(
			R.id.chooseDoctorFragment,
			bundleOf(
				"ChooseDoctorFragment_ARG_KEY" to ChooseDoctorArguments(
					3,
					7,
					patient,
					session.source,
					session.openEvent,
					session.closeEvent,
					session.toMovingAppointmentData(),
					session.toScheduleDatesRangeData(),
					model
				)
			)
		)
		// A preselected doctor with a null or empty speciality is ignored, and only the doctor
		// chooser is returned.
		return if (doctor != null && !StringUtils.isNullOrEmpty(doctor.doctorSpeciality)) {
			(builder(doctor) ?: emptyList()) + listOf(doctorsDest)
		} else {
			listOf(doctorsDest)
		}
	}

	fun clinicDestinations(
		model: AppointmentCategoryTypeModel,
		patient: AppointmentPatientData,
		doctor: AppointmentDoctorData,
		type: BookingAppointmentType,
		builder: (AppointmentClinicData) -> List<DestinationData>?
	): List<DestinationData> {
		val clinicsDest = DestinationData(
			R.id.chooseClinicFragment,
			bundleOf(
				"ChooseClinicFragment_ARG_KEY" to ChooseClinicArguments(
					5,
					7,
					doctor,
					patient,
					type,
					session.source,
					session.openEvent,
					session.closeEvent,
					session.toMovingAppointmentData(),
					session.availableClinicIds,
					session.toScheduleDatesRangeData(),
					model = model
				)
			)
		)
		return if (clinic != null) {
			(builder(clinic) ?: emptyList()) + listOf(clinicsDest)
		} else {
			listOf(clinicsDest)
		}
	}

	/**
	 * Unlike the other steps, no leading number pair or date range is passed here.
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

	fun appointmentTypeDestinations(
		model: AppointmentCategoryTypeModel,
		patient: AppointmentPatientData,
		doctor: AppointmentDoctorData,
		builder: (BookingAppointmentType) -> List<DestinationData>?
	): List<DestinationData> = DestinationData(
		R.id.chooseAppointmentTypeFragment,
		bundleOf(
			"ChooseAppointmentTypeFragment_ARG_KEY" to AppointmentTypeStepArguments(
				4,
				7,
				doctor,
				patient,
				session.source,
				session.openEvent,
				session.closeEvent,
				session.toMovingAppointmentData(),
				session.toScheduleDatesRangeData(),
				null,
				model
			)
		)
	)
		.let { dest ->
			if (appointmentType != null) {
				(builder(appointmentType) ?: emptyList()) + listOf(dest)
			} else {
				listOf(dest)
			}
		}

	/**
	 * destination выбора сеанса; если у врача есть id, перед ним идут destinations из [anyDoctorHandler].
	 *
	 * [clinicData] - целевая клиника
	 */
	fun scheduleDestinations(
		model: AppointmentCategoryTypeModel,
		patient: AppointmentPatientData,
		doctor: AppointmentDoctorData,
		type: BookingAppointmentType,
		clinicData: AppointmentClinicData?,
		anyDoctorHandler: ResultSupplier<List<DestinationData>>?
	): List<DestinationData> {
		//без выбранной клиники передаётся клиника без id
		val clinic = clinicData ?: AppointmentClinicData(clinicId = null)
		val idResId = R.id.scheduleFragment
		// moving and moveModel come from two separate calls to toMovingAppointmentData on the same
		// session.
		val moving = session.toMovingAppointmentData()
		val moveModel = session.toMovingAppointmentData()
		val scheduleDest = DestinationData(
			idResId,
			bundleOf(
				"ScheduleFragment_ARG_KEY" to ScheduleArguments(
					6,
					7,
					clinic,
					session.availableClinicIds,
					doctor = doctor,
					patient = patient,
					appointmentType = type,
					lastDate = moveModel?.toTime ?: Date().time,
					source = session.source,
					openEvent = session.openEvent,
					closeEvent = session.closeEvent,
					moving = moving,
					scheduleDateRange = session.toScheduleDatesRangeData(),
					timelineDateBanner = session.dashboardBanner,
					categoryModel = model
				)
			)
		)
		// A doctor with no id skips anyDoctorHandler entirely. A null handler, or a null value
		// from it, also leaves only the schedule destination.
		return if (doctor.doctorId == null) {
			listOf(scheduleDest)
		} else {
			(anyDoctorHandler?.currentValue() ?: emptyList()) + listOf(scheduleDest)
		}
	}

	fun timeDestinations(
		model: AppointmentCategoryTypeModel,
		patient: AppointmentPatientData,
		doctor: AppointmentDoctorData,
		type: BookingAppointmentType,
		clinicData: AppointmentClinicData?
	): List<DestinationData> {
		//без выбранной клиники передаётся клиника без id
		val idResId = R.id.timeChooseFragment
		val clinic = clinicData ?: AppointmentClinicData(clinicId = null)
		val moveModel = session.toMovingAppointmentData()
		// This passes the same 6 and 7 as scheduleDestinations. The time fallback is the same as
		// for lastDate there.
		val paramsArguments = TimeChooseArguments(
			6,
			7,
			type,
			null,
			moveModel?.toTime ?: Date().time,
			clinic,
			doctor,
			patient,
			session.source,
			session.openEvent,
			session.closeEvent,
			session.toMovingAppointmentData(),
			session.toScheduleDatesRangeData(),
			session.dashboardBanner,
			false,
			model
		)
		return listOf(
			DestinationData(idResId, bundleOf("TimeChooseFragment_ARG_KEY" to paramsArguments))
		)
	}
}
