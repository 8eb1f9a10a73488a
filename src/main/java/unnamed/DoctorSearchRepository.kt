/*
 * Fetches doctor lists, specialities and a doctor description from DoctorsApiService and maps each
 * response inside an RxJava Single chain. Every method sends the patient type by its enum name,
 * runs one mapper on the raw response, then unwraps it with an Optional mapper in flatMap. Each
 * chain is cast to the operator class its last step builds.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import ru.syrivel.lk.data.doctors.api.service.DoctorsApiService
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType

class DoctorSearchRepository(
	val apiService: DoctorsApiService,
	@JvmField val doctorMapper: DoctorListResponseMapper,
	val resultMapper: AppointmentDiscountMapper,
	val descriptionMapper: AppointmentMapper
) : AppointmentSlotsRepository2 {

	override fun getSlotsByName(
		text: String?,
		patientTypeId: PatientType,
		excludeModel: Boolean,
		searchMode: AppointmentCategoryTypeModel
	): SingleMap<*, *> {
		// Asks for up to 20 results; after PRIMARY_INSTANCE unwraps the mapped list, only its
		// doctors are emitted, so the last step is map and the cast is to SingleMap.
		return apiService.searchForDoctors(text, patientTypeId.name, 20, excludeModel, searchMode)
			.map { doctorMapper.mapResponse(it, DoctorListResponseMapper.PatientTypeBox(patientTypeId)) }
			.flatMap(OptionalMapper3.PRIMARY_INSTANCE)
			.map { it.doctors } as SingleMap<*, *>
	}

	@Suppress("UNCHECKED_CAST")
	override fun getSlotsByPage(
		page: Int,
		patientTypeId: PatientType,
		excludeModel: Boolean,
		mode: AppointmentCategoryTypeModel?,
		clinics: List<*>
	): SingleFlatMap<*, *> {
		// The List<Long> cast checks no elements; unlike getSlotsByName, the unwrapped result is
		// emitted whole, not narrowed to doctors.
		return apiService.getDoctors(page, patientTypeId.name, 20, clinics as List<Long>, mode, excludeModel)
			.map { doctorMapper.mapResponse(it, DoctorListResponseMapper.PatientTypeBox(patientTypeId)) }
			.flatMap(OptionalMapper3.SECONDARY_INSTANCE) as SingleFlatMap<*, *>
	}

	/**
	 * Adapts the description response, then unwraps it with OptionalDoctorDescriptionMapper.
	 */
	override fun getDoctorDescription(doctorId: Long): SingleFlatMap<*, *> {
		return apiService
				.getDoctorDescription(doctorId)
				.map { descriptionMapper.adaptResponse(it) }
				.flatMap(OptionalDoctorDescriptionMapper) as SingleFlatMap<*, *>
	}


	override fun getSlotsByClinicId(
		clinicId: Long?,
		searchMode: AppointmentCategoryTypeModel?,
		patientTypeId: PatientType,
		excludeModel: Boolean
	): SingleFlatMap<*, *> {
		// clinicId reaches the API as its doctorId argument, and excludeModel as online.
		return apiService.getDoctorSpecialities(
				doctorId = clinicId,
				mode = searchMode,
				doctorType = patientTypeId.name,
				online = excludeModel
			)
			.map { resultMapper.adaptResponse(it) }
			.flatMap(OptionalSpecialitiesMapper.INSTANCE) as SingleFlatMap<*, *>
	}

	override fun getSlotsByDoctorId(
		clinicId: Long?,
		mode: AppointmentCategoryTypeModel?,
		patientType: PatientType,
		excludeWithoutAppointments: Boolean
	): SingleFlatMap<*, *> {
		// -1 stands for "no clinic selected"
		val filteredClinicId = if (clinicId == -1L) null else clinicId

		// So both -1 and null reach getLastVisitedDoctors as null, while any other id, 0 included,
		// is sent unchanged.
		return apiService.getLastVisitedDoctors(filteredClinicId, patientType.name, excludeWithoutAppointments, mode)
			.map { doctorMapper.mapResponse(it, DoctorListResponseMapper.PatientTypeBox(patientType)) }
			.flatMap(OptionalMapper3.PRIMARY_INSTANCE) as SingleFlatMap<*, *>
	}

	override fun getSlotsByNameAndType(
		text: String?,
		patientTypeId: PatientType,
		excludeModel: Boolean,
		searchMode: AppointmentCategoryTypeModel?
	): SingleFlatMap<*, *> {
		// Same mapping as getSlotsByClinicId, but the query is search text instead of an id.
		return apiService.searchForDoctorsSpecialities(
				search = text,
				mode = searchMode,
				doctorType = patientTypeId.name,
				online = excludeModel
			)
			.map { resultMapper.adaptResponse(it) }
			.flatMap(OptionalSpecialitiesMapper.INSTANCE) as SingleFlatMap<*, *>
	}
}
