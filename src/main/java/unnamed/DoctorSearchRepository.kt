package unnamed

import io.reactivex.Single
import ru.syrivel.lk.data.doctors.api.service.DoctorsApiService
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType

/**
 * Each method calls apiService, maps the response with one function, then flattens it with a
 * second into the returned type.
 */
class DoctorSearchRepository(
	val apiService: DoctorsApiService,
	val doctorMapper: DoctorMapper,
	val resultMapper: AppointmentDiscountMapper,
	val descriptionMapper: AppointmentMapper
) : DoctorsRepository {

	override fun searchDoctors(
		text: String,
		patientTypeId: PatientType,
		excludeModel: Boolean,
		searchMode: AppointmentCategoryTypeModel
	): Single<List<DoctorMarker>> {
		// PatientType is sent by its constant name, so renaming a constant changes the request. 20
		// is fixed here and in getDoctors.
		return apiService.searchForDoctors(text, patientTypeId.name, 20, excludeModel, searchMode)
			.map(ReferralFunction(1, patientTypeId, this))
			.flatMap(SearchFlatMapper)
			.map(SearchResponseTransformer())
	}

	override fun getDoctors(
		page: Int,
		patientTypeId: PatientType,
		excludeModel: Boolean,
		mode: AppointmentCategoryTypeModel,
		clinics: List<Long>?
	): Single<List<DoctorMarker>> {
		return apiService.getDoctors(page, patientTypeId.name, 20, clinics, mode, excludeModel)
			.map(DoctorsFlatFunction(patientTypeId, this))
			.flatMap(OptionalMapper)
	}

	/**
	 * The description comes wrapped in Optional, so callers must handle an absent value.
	 */
	override fun getDoctorDescription(doctorId: Long): Single<Optional<DoctorDescription>> {
		return apiService
				.getDoctorDescription(doctorId)
				.map(ActionDispatcher(7, descriptionMapper))
				.flatMap(OptionalDoctorDescriptionMapper)
	}


	/**
	 * clinicId may be null and is forwarded unchanged.
	 */
	override fun getDoctorsByClinic(
		clinicId: Long?,
		searchMode: AppointmentCategoryTypeModel,
		patientTypeId: PatientType,
		excludeModel: Boolean
	): Single<List<AppointmentGroup>> {
		return apiService.getDoctorSpecialities(
				id = clinicId,
				modelId = searchMode,
				patientType = patientTypeId.name,
				isEmptyAppointmentExcluded = excludeModel
			)
			.map(EhrIdPairFilter(4, resultMapper))
			.flatMap(MedicalRecordView4)
	}

	/**
	 * Unlike the other list calls, this result is wrapped in Optional.
	 */
	override fun getLastVisitedDoctors(
		clinicId: Long?,
		mode: AppointmentCategoryTypeModel,
		patientType: PatientType,
		excludeWithoutAppointments: Boolean
	): Single<Optional<List<DoctorMarker>>> {
		// -1 stands for "no clinic selected"
		val filteredClinicId = if (clinicId == -1L) null else clinicId

		// Only -1 is replaced; any other id, including null, passes through as given.
		return apiService.getLastVisitedDoctors(filteredClinicId, patientType.name, excludeWithoutAppointments, mode)
			.map(LastVisitedDoctorsMapper(patientType, this))
			.flatMap(OptionalMapper3)
	}

	override fun searchDoctorsByText(
		text: String,
		patientTypeId: PatientType,
		excludeModel: Boolean,
		searchMode: AppointmentCategoryTypeModel
	): Single<List<AppointmentGroup>> {
		return apiService.searchForDoctorsSpecialities(
				search = text,
				modelId = searchMode,
				patientType = patientTypeId.name,
				isEmptyAppointmentExcluded = excludeModel
			)
			.map(SpecialitiesSearchFunction(6, resultMapper))
			.flatMap(OptionalSpecialitiesMapper)
	}
}
